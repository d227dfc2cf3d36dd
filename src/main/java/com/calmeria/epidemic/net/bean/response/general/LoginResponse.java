package com.calmeria.epidemic.net.bean.response.general;

import com.google.gson.annotations.SerializedName;

import com.calmeria.epidemic.net.bean.response.base.BaseResponse;

/**
 * Fields here are mapped through SerializedName annotations, so Java names may differ from the JSON keys.
 */
public class LoginResponse extends BaseResponse {
    @SerializedName("User")
    public User user;

    public static class User {
        @SerializedName("UserId")
        public long account;
        @SerializedName("UserName")
        public String name;
        @SerializedName("RegionId")
        public int regionID;
        @SerializedName("AgencyId")
        public int agencyID;
        @SerializedName("AgencyName")
        public String agencyName;
        @SerializedName("Avatar")
        public String avatar;
    }
}

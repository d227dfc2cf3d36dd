package com.calmeria.xdrinfo.net.bean.response.general;

import com.google.gson.annotations.SerializedName;

import com.calmeria.xdrinfo.net.bean.response.base.BaseResponse;

/**
 * 登陆完成的时候返回的信息
 */
public class LoginResponse extends BaseResponse {

    /**
     * Token is mapped by the inherited Token field; this field is not read from the reply.
     */
    @SerializedName("Token")
    public transient String token;

    @SerializedName("User")
    public User user;

    /**
     * UserId is held as long while AgencyId and RegionId are int.
     */
    public static class User {
        /** 用户ID号 */
        @SerializedName("UserId")
        public long account;
        /** 用户名字 */
        @SerializedName("UserName")
        public String name;
        /** 所属基层技术推广机构ID号 */
        @SerializedName("AgencyId")
        public int agencyID;
        /** 所属基层技术推广机构名称 */
        @SerializedName("AgencyName")
        public String agencyName;
        /** 用户头像URL */
        @SerializedName("Avatar")
        public String avatar;
        /** 行政区别ID号 */
        @SerializedName("RegionId")
        public int regionID;
    }
}

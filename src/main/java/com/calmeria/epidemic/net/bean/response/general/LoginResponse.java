package com.calmeria.epidemic.net.bean.response.general;

import b.c.a.v.c_2;

import com.calmeria.epidemic.net.bean.response.base.BaseResponse;

/**
 * Fields here are mapped through c_2 annotations, so Java names may differ from the JSON keys.
 */
public class LoginResponse extends BaseResponse {
    @c_2("User")
    public User user;

    public static class User {
        @c_2("UserId")
        public long account;
        @c_2("UserName")
        public String name;
        @c_2("RegionId")
        public int regionID;
        @c_2("AgencyId")
        public int agencyID;
        @c_2("AgencyName")
        public String agencyName;
        @c_2("Avatar")
        public String avatar;
    }
}

package com.calmeria.xdrinfo.net.bean.response.general;

import b.c.a.v.c_2;

import com.calmeria.xdrinfo.net.bean.response.base.BaseResponse;

/**
 * 登陆完成的时候返回的信息
 */
public class LoginResponse extends BaseResponse {

    /**
     * Token is mapped both here and in the inherited Token field, so the two may be read
     * separately.
     */
    @c_2("Token")
    public String token;

    @c_2("User")
    public User user;

    /**
     * UserId is held as long while AgencyId and RegionId are int.
     */
    public static class User {
        /** 用户ID号 */
        @c_2("UserId")
        public long account;
        /** 用户名字 */
        @c_2("UserName")
        public String name;
        /** 所属基层技术推广机构ID号 */
        @c_2("AgencyId")
        public int agencyID;
        /** 所属基层技术推广机构名称 */
        @c_2("AgencyName")
        public String agencyName;
        /** 用户头像URL */
        @c_2("Avatar")
        public String avatar;
        /** 行政区别ID号 */
        @c_2("RegionId")
        public int regionID;
    }
}

/*
 * Adds two strings, exponent and modulus, to the base reply fields; this class neither parses nor
 * validates them and keeps them exactly as set.
 */
package com.calmeria.xdrinfo.net.bean.response.general;

import com.calmeria.xdrinfo.net.bean.response.base.BaseResponse;

public class GetPublicKeyResponse extends BaseResponse {

    private String Exponent;
    private String Modulus;

    public String getExponent() {
        return Exponent;
    }

    public String getModulus() {
        return Modulus;
    }

    public void setExponent(String exponent) {
        Exponent = exponent;
    }

    public void setModulus(String modulus) {
        Modulus = modulus;
    }
}

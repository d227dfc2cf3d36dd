/*
 * Adds two strings, an exponent and a modulus, to the base response. They are stored and returned
 * exactly as given, with no parsing or checks here.
 */
package com.calmeria.epidemic.net.bean.response.general;

import com.calmeria.epidemic.net.bean.response.base.BaseResponse;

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

/*
 * Carries three config strings, host, image and html, on top of the base reply fields, and prints
 * all three for logging.
 */
package com.calmeria.xdrinfo.net.bean.response.immune;

import com.calmeria.xdrinfo.net.bean.response.base.BaseResponse;

public class GetConfigResponse extends BaseResponse {

    private String Host;
    private String Image;
    private String Html;

    public String getHost() {
        return Host;
    }

    public String getHtml() {
        return Html;
    }

    public String getImage() {
        return Image;
    }

    public void setHost(String host) {
        Host = host;
    }

    public void setHtml(String html) {
        Html = html;
    }

    public void setImage(String image) {
        Image = image;
    }

    @Override
    public String toString() {
        // Each value is quoted as it stands, so an unset field prints as null inside the quotes,
        // for example Host='null', Image='a.png', Html='null'.
        return "GetConfigResponse{" +
                "Host='" + Host + '\'' +
                ", Image='" + Image + '\'' +
                ", Html='" + Html + '\'' +
                '}';
    }
}

/*
 * Adds three configuration strings, host, image and html, to the base response, with a getter and
 * setter for each.
 */
package com.calmeria.epidemic.net.bean.response.immune;

import com.calmeria.epidemic.net.bean.response.base.BaseResponse;

/**
 * 获取其他配置信息响应
 */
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
        // Prints only this class's three fields, leaving out the inherited message, result and
        // token; an unset field prints as the word null.
        return "GetConfigResponse{" +
                "Host='" + Host + '\'' +
                ", Image='" + Image + '\'' +
                ", Html='" + Html + '\'' +
                '}';
    }
}

/*
 * Pairs an int XdrId with an ImgName string in a Serializable value; it is the element type of the
 * list in EditRegionXdrReponseBean.
 */
package com.calmeria.epidemic.entity;

import java.io.Serializable;

public class EditXdrReponse implements Serializable {
    /**
     * This is an int, while GetRegionXdrs keeps XdrId as a long, so an id above Integer.MAX_VALUE
     * cannot be held here.
     */
    private int XdrId;
    private String ImgName;

    public String getImgName() {
        return ImgName;
    }

    public int getXdrId() {
        return XdrId;
    }

    public void setImgName(String imgName) {
        ImgName = imgName;
    }

    public void setXdrId(int xdrId) {
        XdrId = xdrId;
    }

    @Override
    public String toString() {
        return "EditXdrReponse{" +
                "XdrId=" + XdrId +
                ", ImgName='" + ImgName + '\'' +
                '}';
    }
}

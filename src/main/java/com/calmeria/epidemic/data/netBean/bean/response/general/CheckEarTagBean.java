/*
 * Public-field holder for an int result code, a message and a data string.
 */
package com.calmeria.epidemic.data.netBean.bean.response.general;

public class CheckEarTagBean {
    public String Data;
    public String Message;
    public int Result;
}

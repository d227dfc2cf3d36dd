/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.calmeria.epidemic.data.netBean.bean.request;

public class GetXdrInfoBean {
}

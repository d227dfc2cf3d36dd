/*
 * Reads the PostMobileQueueDataResponse reply's Status as a primitive int, so an absent Status
 * reads as 0.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PostMobileQueueDataResponse")
public class PostMobileQueueDataResponse {
    @Element(name = "Status", required = false) public int status;
}

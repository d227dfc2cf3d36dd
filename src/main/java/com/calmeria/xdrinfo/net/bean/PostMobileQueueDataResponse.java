/*
 * Reads the Status integer of a PostMobileQueueDataResponse reply; an absent Status reads as 0.
 */
package com.calmeria.xdrinfo.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PostMobileQueueDataResponse")
public class PostMobileQueueDataResponse {
    @Element(name = "Status", required = false)
    public int status;
}

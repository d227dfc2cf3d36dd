/*
 * Builds the MYCountReq request filtering by animal, ApcID, mode, region, tag and XdrID. Every
 * filter is an optional string, so any left null is omitted and numeric IDs must be converted to
 * text by the caller.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MYCountReq")
public class MYCountRequest {
    @Element(required = false, name = "AnimalID")
    public String animalID;
    @Element(required = false, name = "ApcID")
    public String apcID;
    @Element(required = false, name = "Mode")
    public String mode;
    @Element(required = false, name = "RegionID")
    public String regionID;
    @Element(required = false, name = "Tag")
    public String tag;
    @Element(required = false, name = "XdrID")
    public String xdrID;
}

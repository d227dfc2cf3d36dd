/*
 * Builds a request for the ear tags assigned to an animal owner, identified by name, ID number and
 * owner type, for one animal kind. The last two members are primitive longs, so they are always
 * written, and 0 is sent when they are unset.
 */
package com.calmeria.epidemic.net.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetEartagAssignRecordsRequest")
public class GetEartagAssignRecordsRequest {

    @Element(required = true, name = "AppCode")
    public String appCode;
    @Element(required = true, name = "DeviceID")
    public String deviceID;
    @Element(required = true, name = "AnimalOwner")
    public String animalOwner;
    @Element(required = true, name = "AnimalOwnerIDNo")
    public String animalOwnerIDNo;
    @Element(name = "AnimalOwnerType")
    public long animalOwnerType;
    @Element(name = "Animal")
    public long animal;
}

/*
 * Asks for the ear tags assigned to an animal owner, identified by owner name and ID number, along
 * with owner type and animal codes.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 获取耳标信息
 * <p>
 * 获取畜主分配的耳标
 */
@Root(name = "GetEartagAssignRecordsRequest")
public class GetEartagAssignRecordsRequest {
    @Element(name = "AppCode", required = true)
    public String appCode;
    @Element(name = "DeviceID", required = true)
    public String deviceID;
    /**
     * Primitive longs are always written, as 0 when unset.
     */
    @Element(name = "AnimalOwnerType")
    public long animalOwnerType;
    @Element(name = "Animal")
    public long animal;
    @Element(name = "AnimalOwner", required = true)
    public String animalOwner;
    @Element(name = "AnimalOwnerIDNo", required = true)
    public String animalOwnerIDNo;
}

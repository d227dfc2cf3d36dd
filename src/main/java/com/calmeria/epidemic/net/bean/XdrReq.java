/*
 * Serializable, paged request body XdrReq filtering by Xdr, animal and vet IDs, every value an
 * optional string that Simple XML leaves null when absent.
 */
package com.calmeria.epidemic.net.bean;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "XdrReq")
public class XdrReq implements Serializable {
    @Element(name = "PageIndex", required = false)
    public String pageIndex;

    @Element(name = "PageSize", required = false)
    public String pageSize;

    @Element(name = "XdrID", required = false)
    public String xdrID;

    @Element(name = "AnimalID", required = false)
    public String animalID;

    @Element(name = "VetID", required = false)
    public String vetID;
}

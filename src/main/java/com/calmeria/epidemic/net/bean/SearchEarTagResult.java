/*
 * One row of an ear-tag search reply, read as a Data entry of PagingOfSearchEarTagResult. All ten
 * fields are optional strings, so the tag number, status, date, region and owner details can each
 * be null on their own. Status and DateOn are not parsed here.
 */
package com.calmeria.epidemic.net.bean;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SearchEarTagResult")
public class SearchEarTagResult implements Serializable
{
    @Element(name = "XdrID", required = false)
    public String xdrID;

    @Element(name = "Tel", required = false)
    public String tel;

    @Element(name = "TagNumber", required = false)
    public String tagNumber;

    @Element(name = "ApUser", required = false)
    public String apUser;

    @Element(name = "Status", required = false)
    public String status;

    @Element(name = "Animal", required = false)
    public String animal;

    @Element(name = "DateOn", required = false)
    public String dateOn;

    @Element(name = "Region", required = false)
    public String region;

    @Element(name = "XdrNo", required = false)
    public String xdrNo;

    @Element(name = "Xdr", required = false)
    public String xdr;

}

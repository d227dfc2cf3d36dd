/*
 * Holds two lists of the same ImV entry type, one read from the FImvs element and one from the
 * SImvs element; either list stays null when its element is absent.
 */
package com.calmeria.epidemic.net.bean;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "SImvRes")
public class SImvRes implements Serializable
{
    @ElementList(name = "FImvs", type = ImV.class, required = false)
    public List<ImV> fImvs;

    @ElementList(name = "SImvs", type = ImV.class, required = false)
    public List<ImV> sImvs;
}

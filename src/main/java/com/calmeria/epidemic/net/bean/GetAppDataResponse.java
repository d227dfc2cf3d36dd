/*
 * Reads the reply to the app data request, which holds an Error code or a Data block. Data carries
 * the app code, name and description, plus a Config list whose entries are K/V attribute pairs.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetAppDataResponse")
public class GetAppDataResponse {

    @Element(required = false, name = "Error")
    public Error error;

    @Element(required = false, name = "Data")
    public Data data;

    public static class Error {
        /**
         * Code has no required flag and Simple XML defaults to required, so an Error element
         * without Code fails the read.
         */
        @Element(name = "Code")
        public int code;
    }

    public static class Data {

        @Element(required = true, name = "Code")
        public String code;
        @Element(required = true, name = "Name")
        public String name;
        @Element(required = true, name = "Description")
        public String description;

        /**
         * This list is not marked optional, so a Data element without Config fails to parse. Each
         * entry maps to Config.Item.
         */
        @ElementList(name = "Config")
        public List<Config.Item> config;

        public static class Config {

            @ElementList(required = false, name = "Config")
            public List<Item> item;

            public static class Item {
                /**
                 * K and V are read as XML attributes of each entry rather than as child elements,
                 * and both are required by default.
                 */
                @Attribute(name = "K")
                public String k;
                @Attribute(name = "V")
                public String v;
            }

        }
    }
}

/*
 * Simple XML mapping of the GetAppDataResponse reply, with optional Data and Error. Data carries
 * Name, Code, Description and a Config list of items that each hold K and V attributes.
 */
package com.calmeria.xdrinfo.net.bean;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetAppDataResponse")
public class GetAppDataResponse {

    @Element(name = "Data", required = false)
    public Data data;

    @Element(name = "Error", required = false)
    public Error error;

    public static class Data {

        @Element(name = "Name", required = true)
        public String name;

        @Element(name = "Code", required = true)
        public String code;

        @Element(name = "Description", required = true)
        public String description;

        /**
         * Typed to Config.Item directly, so each entry becomes an Item and the Config wrapper
         * class is not this field's type; being required by default, Config must be present
         * whenever Data is.
         */
        @ElementList(name = "Config")
        public List<Config.Item> config;

        public static class Config {

            @ElementList(name = "Config", required = false)
            public List<Item> item;

            public static class Item {
                @Attribute(name = "K")
                public String k;

                @Attribute(name = "V")
                public String v;
            }

        }

    }

    public static class Error {

        @Element(name = "Code")
        public int code;

    }

}

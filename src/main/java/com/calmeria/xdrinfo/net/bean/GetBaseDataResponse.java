/*
 * Simple XML mapping of the GetBaseDataResponse reply; Data carries an optional Timestamp and a
 * Base list whose entries each hold ID, Value and Name, while Error carries a Code.
 */
package com.calmeria.xdrinfo.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetBaseDataResponse")
public class GetBaseDataResponse {

    @Element(name = "Data", required = false)
    public Data data;

    @Element(name = "Error", required = false)
    public Error error;

    public static class Data {

        @Element(name = "Timestamp", required = false)
        public String timestamp;

        /**
         * Typed to Base.Item directly and required by default, so a Data element without Base
         * fails to parse.
         */
        @ElementList(name = "Base")
        public List<Base.Item> base;

        public static class Base {

            @ElementList(name = "Base", required = false)
            public List<Item> item;

            @Element(name = "Item")
            public static class Item {

                @Element(name = "ID")
                public String id;

                @Element(name = "Value")
                public String value;

                @Element(name = "Name")
                public String name;

            }

        }

    }

    public static class Error {

        @Element(name = "Code")
        public int code;

    }

}

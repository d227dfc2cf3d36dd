/*
 * Reads the base data reply into either an Error code or a Data block. Data holds a text
 * timestamp, a numeric version timestamp and a Base list of ID/Name/Value items. The toString
 * methods nest, so printing the response prints every item, for example Item{id='1', name='a',
 * value='b'} inside base=[...].
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetBaseDataResponse")
public class GetBaseDataResponse {

    @Element(required = false, name = "Error")
    public Error error;

    @Element(required = false, name = "Data")
    public Data data;


    @Override
    public String toString() {
        // Concatenation calls data's toString, which prints base through List.toString and so each
        // Item's own toString.
        return "GetBaseDataResponse{" +
                "data=" + data +
                ", error=" + error +
                '}';
    }

    public static class Error {
        /**
         * Code has no required flag, so it is required by default and an Error without it fails
         * the read.
         */
        @Element(name = "Code")
        public int code;
    }

    public static class Data {

        @Element(required = false, name = "Timestamp")
        public String timestamp;

        /**
         * VerTimestamp is a boxed Long, so an absent element leaves it null rather than 0.
         */
        @Element(required = false, name = "VerTimestamp")
        public Long verTimestamp;

        /**
         * Base is required by default, so a Data element without Base fails to parse. Each entry
         * maps to Base.Item.
         */
        @ElementList(name = "Base")
        public List<Base.Item> base;

        @Override
        public String toString() {
            return "Data{" +
                    "timestamp='" + timestamp + '\'' +
                    ", verTimestamp=" + verTimestamp +
                    ", base=" + base +
                    '}';
        }

        public static class Base {
            @ElementList(required = false, name = "Base")
            public List<Item> item;

            @Override
            public String toString() {
                return "Base{" +
                        "item=" + item +
                        '}';
            }

            @Element(name = "Item")
            public static class Item {

                /**
                 * ID, Name and Value are all required by default, so an item missing any one of
                 * them fails the read.
                 */
                @Element(name = "ID")
                public String id;

                @Element(name = "Name")
                public String name;

                @Element(name = "Value")
                public String value;

                @Override
                public String toString() {
                    return "Item{" +
                            "id='" + id + '\'' +
                            ", name='" + name + '\'' +
                            ", value='" + value + '\'' +
                            '}';
                }
            }
        }
    }

}

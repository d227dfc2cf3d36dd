/*
 * Maps the lightweight base-data reply into an optional Error and optional Data holding two
 * timestamps and a list of base items, each with ID, Name and Value. The toString methods chain
 * from Data down through the item list for logging.
 */
package daltavex.calmeria.mobile.xmodel;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 获取基础资料-轻量级
 */
@Root(name = "GetBaseDataResponse")
public class GetBaseDataResponse {
    @Element(name = "Error", required = false)
    public Error error;
    @Element(name = "Data", required = false)
    public Data data;

    @Override
    public String toString() {
        return "GetBaseDataResponse{" +
                "data=" + data +
                ", error=" + error +
                '}';
    }

    public static class Error {
        /**
         * Required by default, so an Error element lacking Code fails to parse.
         */
        @Element(name = "Code")
        public int code;
    }

    public static class Data {
        @Element(name = "Timestamp", required = false)
        public String timestamp;

        /**
         * A boxed Long, so a missing VerTimestamp stays null rather than 0.
         */
        @Element(name = "VerTimestamp", required = false)
        public Long verTimestamp;

        /**
         * No required flag, so a Data element must carry a Base list; the list holds Item objects
         * directly.
         */
        @ElementList(name = "Base")
        public List<Base.Item> base;

        public static class Base {
            @ElementList(name = "Base", required = false)
            public List<Item> item;

            @Element(name = "Item")
            public static class Item {
                /**
                 * ID, Name and Value are all required, so each item must carry all three.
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


        @Override
        public String toString() {
            return "Data{" +
                    "timestamp='" + timestamp + '\'' +
                    ", verTimestamp=" + verTimestamp +
                    ", base=" + base +
                    '}';
        }
    }

}

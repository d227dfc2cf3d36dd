/*
 * Maps the app-data reply into an optional Error and optional Data holding code, name, description
 * and a list of key/value config items read from K and V attributes.
 */
package daltavex.calmeria.mobile.xmodel;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 获取应用信息-注册应用
 */
@Root(name = "GetAppDataResponse")
public class GetAppDataResponse {
    @Element(name = "Error", required = false)
    public Error error;
    @Element(name = "Data", required = false)
    public Data data;

    public static class Error {
        /**
         * Code has no required flag, so Simple XML's default of true applies and an Error element
         * without Code fails to parse.
         */
        @Element(name = "Code")
        public int code;
    }

    public static class Data {
        @Element(name = "Code", required = true)
        public String code;
        @Element(name = "Name", required = true)
        public String name;
        @Element(name = "Description", required = true)
        public String description;
        /**
         * Required by default, so Data must contain a Config list; its entries are Item objects,
         * not the enclosing Config class.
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
}

/*
 * Maps the icon reply into an optional Data with an icon URL, a return time string and a list of
 * icons, each read from id and IconName attributes.
 */
package daltavex.calmeria.mobile.xmodel;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 获取主界面图标信息
 */
@Root(name = "GetAppMobileIconResponse")
public class GetAppMobileIconResponse {
    @Element(name = "Data", required = false)
    public Data data;

    public static class Data {
        @Element(name = "IconUrl", required = false)
        public String iconUrl;
        @Element(name = "IconReturnDateTime", required = false)
        public String iconReturnDateTime;

        @ElementList(name = "Items", required = false)
        public List<Items.Item> datas;

        public static class Items {
            @ElementList(name = "Items", required = false)
            public List<Item> item;

            public static class Item {
                /**
                 * Both attributes are required by default, so an icon entry missing id or IconName
                 * fails to parse.
                 */
                @Attribute(name = "id")
                public long id;
                @Attribute(name = "IconName")
                public String iconName;
            }
        }
    }
}

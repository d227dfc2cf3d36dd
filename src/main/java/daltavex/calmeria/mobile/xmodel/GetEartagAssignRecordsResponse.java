/*
 * Maps the ear-tag reply into an optional Error code and optional Data with a list of ear tag
 * strings.
 */
package daltavex.calmeria.mobile.xmodel;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 获取耳标信息
 * <p>
 * 获取畜主分配的耳标
 */
@Root(name = "GetEartagAssignRecordsResponse")
public class GetEartagAssignRecordsResponse {
    @Element(name = "Error", required = false)
    public Error error;
    @Element(name = "Data", required = false)
    public Data data;

    public static class Error {
        @Element(name = "Code", required = false)
        public int code;
    }

    public static class Data {
        /**
         * Required by default, so a Data element must contain an Eartags list.
         */
        @ElementList(name = "Eartags")
        public List<String> eartags;

        public static class Eartags {
            @ElementList(name = "Eartags")
            public List<String> eartag;
        }
    }
}

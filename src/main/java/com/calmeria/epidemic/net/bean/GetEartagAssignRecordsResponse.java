/*
 * Reads the reply that lists assigned ear tags as plain strings inside Data's Eartags element, or
 * else an Error code.
 */
package com.calmeria.epidemic.net.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetEartagAssignRecordsResponse")
public class GetEartagAssignRecordsResponse {

    @Element(required = false, name = "Error")
    public Error error;

    @Element(required = false, name = "Data")
    public Data data;

    public static class Error {
        /**
         * An Error without a Code child reads as 0.
         */
        @Element(required = false, name = "Code")
        public int code;
    }

    public static class Data {

        /**
         * Eartags is required by default, so a Data element that lacks it fails to parse.
         */
        @ElementList(name = "Eartags")
        public List<String> eartags;

        public static class Eartags {

            @ElementList(name = "Eartags")
            public List<String> eartag;
        }
    }

}

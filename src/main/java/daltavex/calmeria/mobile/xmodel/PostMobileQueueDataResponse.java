/*
 * Maps the reply's Status element; a missing Status leaves the primitive at 0.
 */
package daltavex.calmeria.mobile.xmodel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PostMobileQueueDataResponse")
public class PostMobileQueueDataResponse {
    @Element(name = "Status", required = false)
    public int status;
}

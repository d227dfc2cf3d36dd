/*
 * Unit tests for MobileUtils: XML mapping in both directions for the sign-in request and reply,
 * and the phone-number check used by SMS sign-in.
 */
package daltavex.calmeria.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import daltavex.calmeria.mobile.xmodel.AuthenticateRequest;
import daltavex.calmeria.mobile.xmodel.AuthenticateResponse;

import org.junit.Test;

/** The launcher's XML mapping of its SOAP requests and replies, and the phone rule of SMS sign-in. */
public class MobileUtilsTest {

    @Test
    public void requestAndReplyMapToXml() {
        AuthenticateRequest request = new AuthenticateRequest();
        request.appCode = "mobile";
        request.account = "zhang";
        request.password = "secret";
        // The root element is named after the class, and each field becomes a capitalised element.
        String xml = MobileUtils.toXml(request);
        assertTrue(xml, xml.startsWith("<AuthenticateRequest>"));
        assertTrue(xml, xml.contains("<Account>zhang</Account>"));
        // IsNotIMEIAuth is never set by the test, so its value 1 comes from the request itself.
        assertTrue(xml, xml.contains("<IsNotIMEIAuth>1</IsNotIMEIAuth>"));

        // Element text is converted to the field types: Account becomes a long and RegionID an
        // int.
        AuthenticateResponse reply = MobileUtils.fromXml(AuthenticateResponse.class,
                "<AuthenticateResponse><Data><Account>1001</Account><Name>Zhang</Name>"
                        + "<RegionID>110101</RegionID><AgencyName>Station</AgencyName></Data></AuthenticateResponse>");
        assertEquals(1001L, reply.data.account);
        assertEquals(110101, reply.data.regionID);
        // A reply without an Error element leaves error null.
        assertNull(reply.error);

        // a reply without the required Name is no reply
        assertNull(MobileUtils.fromXml(AuthenticateResponse.class,
                "<AuthenticateResponse><Data><Account>1</Account><AgencyName>x</AgencyName></Data></AuthenticateResponse>"));
    }

    @Test
    public void phoneNumbersAreElevenDigitsStartingWithOne() {
        assertTrue(MobileUtils.isValidPhone("13800138000"));
        // Rejected because the number starts with 2.
        assertFalse(MobileUtils.isValidPhone("23800138000"));
        // Rejected because it has only ten digits.
        assertFalse(MobileUtils.isValidPhone("1380013800"));
    }
}

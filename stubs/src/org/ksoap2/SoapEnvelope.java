// Stand-in for ksoap2-android's org.ksoap2.SoapEnvelope (not served by a registry): the SOAP version and
// the outgoing/incoming bodies.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** The SOAP version this envelope was made for. */
    public int version;
    /** The body sent (a SoapObject). */
    public Object bodyOut;
    /** The body received: the SoapObject of the method's response element. */
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}

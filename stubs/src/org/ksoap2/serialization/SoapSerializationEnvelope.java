// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapSerializationEnvelope (not served by a
// registry): holds the call to send (bodyOut) and the parsed response element (bodyIn).
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

import java.util.ArrayList;
import java.util.List;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET style: the method's parameters are written unqualified in the method's default namespace. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The result of the call: the response element's only child (its text, or a SoapObject), as ksoap2 gives it. */
    public Object getResponse() {
        if (!(bodyIn instanceof SoapObject)) {
            return bodyIn;
        }
        SoapObject in = (SoapObject) bodyIn;
        if (in.getPropertyCount() == 0) {
            return null;
        }
        if (in.getPropertyCount() == 1) {
            return in.getProperty(0);
        }
        // Several children give an ArrayList in this stub; ksoap2's getResponse gives a Vector.
        List<Object> all = new ArrayList<>();
        for (int i = 0; i < in.getPropertyCount(); i++) {
            all.add(in.getProperty(i));
        }
        return all;
    }
}

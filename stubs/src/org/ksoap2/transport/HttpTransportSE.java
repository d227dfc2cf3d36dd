// Stand-in for ksoap2-android's org.ksoap2.transport.HttpTransportSE (not served by a registry): a SOAP 1.1
// call over HttpURLConnection. Posts the envelope's bodyOut (.NET style) with the SOAPAction header and
// parses the reply's Body into envelope.bodyIn; a SOAP Fault or an HTTP status other than 200 throws.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpTransportSE {
    private final String url;
    private final int timeout;

    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        // The envelope's version and dotNet flag are not read, so the request is always written as
        // SOAP 1.1 in .NET style, whereas ksoap2 builds it from those envelope settings.
        byte[] request = requestData((SoapObject) envelope.bodyOut);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            conn.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
            conn.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(request);
            }
            int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            byte[] reply = in == null ? new byte[0] : readAll(in);
            Object body = null;
            if (reply.length > 0) {
                try {
                    body = parseBody(reply);
                } catch (XmlPullParserException e) {
                    if (status == HttpURLConnection.HTTP_OK) {
                        throw new IOException("Bad SOAP reply: " + e.getMessage(), e);
                    }
                }
            }
            if (body instanceof IOException) {
                throw (IOException) body;
            }
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            envelope.bodyIn = body;
        } finally {
            conn.disconnect();
        }
    }

    private static byte[] requestData(SoapObject rpc) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<soap:Envelope xmlns:soap=\"").append(SoapEnvelope.ENV).append("\"><soap:Body>");
        sb.append('<').append(rpc.getName()).append(" xmlns=\"").append(escape(rpc.getNamespace())).append("\">");
        writeProperties(sb, rpc);
        sb.append("</").append(rpc.getName()).append("></soap:Body></soap:Envelope>");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void writeProperties(StringBuilder sb, SoapObject obj) {
        for (int i = 0; i < obj.getPropertyCount(); i++) {
            PropertyInfo p = obj.getPropertyInfo(i);
            Object v = p.getValue();
            sb.append('<').append(p.getName()).append('>');
            if (v instanceof SoapObject) {
                writeProperties(sb, (SoapObject) v);
            } else if (v != null) {
                sb.append(escape(v.toString()));
            }
            sb.append("</").append(p.getName()).append('>');
        }
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** The Body's first element: a SoapObject for a response, an IOException for a Fault. */
    private static Object parseBody(byte[] reply) throws XmlPullParserException, IOException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser p = factory.newPullParser();
        p.setInput(new ByteArrayInputStream(reply), null);
        boolean inBody = false;
        for (int t = p.next(); t != XmlPullParser.END_DOCUMENT; t = p.next()) {
            if (t != XmlPullParser.START_TAG) {
                continue;
            }
            if (!inBody) {
                inBody = "Body".equals(p.getName()) && SoapEnvelope.ENV.equals(p.getNamespace());
                continue;
            }
            SoapObject element = new SoapObject(p.getNamespace(), p.getName());
            readElement(p, element);
            if ("Fault".equals(element.getName()) && SoapEnvelope.ENV.equals(element.getNamespace())) {
                // ksoap2 throws a SoapFault here, an IOException subclass with faultcode and
                // faultstring fields; this stub throws a plain IOException with them only in its
                // message, so a catch for SoapFault never sees it.
                return new IOException("SOAP Fault: " + child(element, "faultcode") + ": " + child(element, "faultstring"));
            }
            return element;
        }
        throw new XmlPullParserException("no SOAP Body element");
    }

    /** Reads the current element's children into obj; returns the element's own text. */
    private static String readElement(XmlPullParser p, SoapObject obj) throws XmlPullParserException, IOException {
        StringBuilder text = new StringBuilder();
        for (int t = p.next(); t != XmlPullParser.END_TAG; t = p.next()) {
            if (t == XmlPullParser.TEXT) {
                text.append(p.getText());
            } else if (t == XmlPullParser.START_TAG) {
                boolean nil = "true".equals(p.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "nil"));
                SoapObject child = new SoapObject(p.getNamespace(), p.getName());
                String childText = readElement(p, child);
                PropertyInfo prop = new PropertyInfo();
                prop.setName(child.getName());
                // Simple values are kept as plain Strings in this stub, whereas ksoap2 wraps them
                // in SoapPrimitive objects, so casting a property or response to String works only
                // here.
                prop.setValue(nil ? null : child.getPropertyCount() > 0 ? child : childText);
                obj.addProperty(prop);
            } else if (t == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of SOAP reply");
            }
        }
        return text.toString();
    }

    private static Object child(SoapObject obj, String name) {
        for (int i = 0; i < obj.getPropertyCount(); i++) {
            if (name.equals(obj.getPropertyInfo(i).getName())) {
                return obj.getProperty(i);
            }
        }
        return "";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}

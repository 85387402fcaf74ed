/* Stand-in for ksoap2's SoapSerializationEnvelope: only the members this app calls, and the
   write/parse that HttpTransportSE hands the request and the answer to. */
package org.ksoap2.serialization;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope {

    /**
     * True for an ASMX service: the parameters are written in the method's namespace.
     */
    public boolean dotNet;

    private SoapObject mBodyOut;
    private SoapObject mBodyIn;

    /**
     * Only SOAP 1.1 (SoapEnvelope.VER11) is written, whatever the version.
     */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        mBodyOut = soapObject;
    }

    /**
     * The first child of the answer's response element, or null when it has none.
     */
    public Object getResponse() {
        // Only the first child, even when there are several; ksoap2 then answers a Vector of them
        // all.
        return mBodyIn.getPropertyCount() > 0 ? mBodyIn.getProperty(0) : null;
    }

    /**
     * Writes the request: the method element in its namespace, one child per property with its
     * value as text (a null value as xsi:nil).
     */
    public void write(OutputStream out) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>");
        xml.append('<').append(mBodyOut.mName).append(" xmlns=\"").append(escape(mBodyOut.mNamespace)).append("\">");
        for (int i = 0; i < mBodyOut.getPropertyCount(); i++) {
            Object value = mBodyOut.getProperty(i);
            xml.append('<').append(mBodyOut.mPropertyNames.get(i));
            if (!dotNet) {
                xml.append(" xmlns=\"\"");
            }
            if (value == null) {
                xml.append(" xsi:nil=\"true\" />");
            } else {
                xml.append('>').append(escape(value.toString())).append("</").append(mBodyOut.mPropertyNames.get(i)).append('>');
            }
        }
        xml.append("</").append(mBodyOut.mName).append("></soap:Body></soap:Envelope>");
        out.write(xml.toString().getBytes("UTF-8"));
    }

    /**
     * Reads the answer; a SOAP Fault throws an Exception carrying its faultstring.
     */
    public void parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
        Element response = firstChildElement(firstChildElement(envelope, "Body"), null);
        if (response.getLocalName().equals("Fault")) {
            Element faultString = firstChildElement(response, "faultstring");
            throw new Exception(faultString != null ? faultString.getTextContent() : "SOAP Fault");
        }
        mBodyIn = (SoapObject) read(response);
    }

    /**
     * An element with child elements, or with nothing in it, is a SoapObject of its children by
     * local name; one with text only is a SoapPrimitive.
     */
    private Object read(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                object.addProperty(child.getLocalName(), read((Element) child));
            }
        }
        if (object.getPropertyCount() == 0 && element.getTextContent().length() > 0) {
            return new SoapPrimitive(element.getTextContent());
        }
        return object;
    }

    private static Element firstChildElement(Element parent, String localName) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && (localName == null || localName.equals(child.getLocalName()))) {
                return (Element) child;
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

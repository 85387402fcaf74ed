/*
 * Builds and sends one SOAP 1.1 call with ksoap2. Parameters gathered with addParameter become
 * properties of a SoapObject named by the namespace and method. The envelope is posted to the uri
 * with the SOAP action, and the response is returned in one of four forms. Each execute method
 * repeats these steps and empties the parameter map, so a client can be reused, but parameters
 * must be added again before each call. None of them catch errors: network, parse and cast
 * failures are thrown to the caller.
 */
package com.evnerio.MyFleetDemo.soap;

import com.evnerio.MyFleetDemo.utility.Utility;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SoapClient {
    /**
     * Copied into envelope.dotNet on every call, so a Boolean left null fails on unboxing when a
     * call is made.
     */
    private Boolean dotNet;
    private String uri;
    private String soapAction;
    /**
     * Null until the first addParameter or setParameters. When addParameter creates it, it is a
     * HashMap, so properties are sent in hash order rather than in the order they were added.
     */
    private Map<String, Object> parameters;
    private String namespace;
    private String methodName;

    public SoapClient(String soapAction, String methodName,
                      String namespace, String uri, Boolean dotNet) {
        setSoapAction(soapAction);
        setMethodName(methodName);
        setNamespace(namespace);
        setUri(uri);
        setDotNet(dotNet);
    }

    public String getSoapAction() {
        return soapAction;
    }

    public void setSoapAction(String soapAction) {
        this.soapAction = soapAction;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, Object> parameters) {
        this.parameters = parameters;
    }

    public Boolean getDotNet() {
        return dotNet;
    }

    public void setDotNet(Boolean dotNet) {
        this.dotNet = dotNet;
    }

    public void addParameter(String param, Object value) {
        // Created on first use. A repeated name replaces the earlier value rather than adding a
        // second property.
        if (getParameters() == null) {
            parameters = new HashMap<>();
        }
        getParameters().put(param, value);
    }

    public SoapObject executeCallResponse_getSoapObject() throws Exception {

        SoapObject soapObject = new SoapObject(this.getNamespace(),
                this.getMethodName());

        if (getParameters() != null) {
            Set<Entry<String, Object>> entryParameters = getParameters().entrySet();
            for (Map.Entry<String, Object> entryParam : entryParameters) {
                soapObject.addProperty(entryParam.getKey(), entryParam.getValue());
            }
            // Empties the map in place, so a map handed to setParameters is cleared for its owner
            // too.
            getParameters().clear();
        }

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);

        // When true, ksoap2 writes the envelope in the .NET style of encoding.
        envelope.dotNet = this.getDotNet();
        envelope.setOutputSoapObject(soapObject);


        Utility.appLog("request", ">>>> ::: " + soapObject.toString());
        // getUri().toString() throws if uri is null, before any request is sent.
        Utility.appLog("url", ">>>> ::: " + getUri().toString());

        // 60000 ms timeout for this call.
        HttpTransportSE httpTransport = new HttpTransportSE(getUri(), 60000);

        // Sets a JVM-wide system property, so keep-alive is turned off for all later HTTP
        // connections, not just this transport.
        System.setProperty("http.keepAlive", "false");
        httpTransport.call(this.getSoapAction(), envelope);
        // The cast fails if the reply is a primitive; executeCallResponse_getSoapPrimitive handles
        // that shape. A null response makes the toString on the next log line throw.
        SoapObject resultsRequestSOAP = (SoapObject) envelope.getResponse();

        Utility.appLog("response", ">>>> ::: " + resultsRequestSOAP.toString());

        return resultsRequestSOAP;
    }

    public SoapPrimitive executeCallResponse_getSoapPrimitive()
            throws Exception {
        Utility.appLog("======= Name Space", " :: " + this.getNamespace());

        Utility.appLog("======= Method Name", " :: " + this.getMethodName());

        SoapObject soapObject = new SoapObject(this.getNamespace(),
                this.getMethodName());

        if (getParameters() != null) {
            Set<Entry<String, Object>> entryParameters = getParameters().entrySet();
            for (Map.Entry<String, Object> entryParam : entryParameters) {
                soapObject.addProperty(entryParam.getKey(), entryParam.getValue());
            }
            getParameters().clear();
        }

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = this.getDotNet();
        envelope.setOutputSoapObject(soapObject);

        HttpTransportSE httpTransport = new HttpTransportSE(getUri(), 60000);

        Utility.appLog("REQUEST", ">>>" + soapObject);

        System.setProperty("http.keepAlive", "false");
        httpTransport.call(this.getSoapAction(), envelope);
        // An object-shaped reply throws a ClassCastException here; a null reply is returned and
        // logged as "null".
        SoapPrimitive result = (SoapPrimitive) envelope.getResponse();

        Utility.appLog("RESPONSE", ">>>" + result);

        return result;
    }

    public String executeCallResponse_getString() throws Exception {
        SoapObject soapObject = new SoapObject(this.getNamespace(),
                this.getMethodName());

        if (getParameters() != null) {
            Set<Entry<String, Object>> entryParameters = getParameters().entrySet();
            for (Map.Entry<String, Object> entryParam : entryParameters) {
                soapObject.addProperty(entryParam.getKey(), entryParam.getValue());
            }
            getParameters().clear();
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = this.getDotNet();
        envelope.setOutputSoapObject(soapObject);

        HttpTransportSE httpTransport = new HttpTransportSE(getUri(), 60000);

        System.setProperty("http.keepAlive", "false");
        httpTransport.call(this.getSoapAction(), envelope);
        SoapPrimitive resultsRequestSOAP = (SoapPrimitive) envelope
                .getResponse();

        // Returns the primitive's text, for example "42" for a numeric reply; a null response
        // throws here.
        String result = resultsRequestSOAP.toString();
        return result;
    }

    public boolean executeCall() throws Exception {
        SoapObject soapObject = new SoapObject(this.getNamespace(),
                this.getMethodName());

        if (getParameters() != null) {
            Set<Entry<String, Object>> entryParameters = getParameters().entrySet();
            for (Map.Entry<String, Object> entryParam : entryParameters) {
                soapObject.addProperty(entryParam.getKey(), entryParam.getValue());
            }
            getParameters().clear();
        }

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = this.getDotNet();
        envelope.setOutputSoapObject(soapObject);

        // Unlike the other three methods, no timeout is given, so the transport's default applies.
        HttpTransportSE httpTransport = new HttpTransportSE(getUri());

        System.setProperty("http.keepAlive", "false");
        httpTransport.call(this.getSoapAction(), envelope);

        // Returns true whenever the call completes without throwing; the response is never read.
        return true;
    }

}

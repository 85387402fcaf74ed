/*
 * Carries one request's outcome from the background work to onTaskComplete. It holds a success
 * flag plus whichever result form the call produced (a string, a SOAP object or a SOAP primitive),
 * along with a request code and a response type. Every field starts at its Java default until set.
 */
package com.evnerio.MyFleetDemo.soap;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ClsResponse {

    /**
     * Defaults to 0 until set, as does requestCode.
     */
    private int responseType;
    private String resultString;
    private SoapObject resultSoap;
    private SoapPrimitive resultPrimitive;
    /**
     * False by default; BaseAsyncTask sets it false explicitly along with a message string when
     * there is no network.
     */
    private boolean success;
    private int requestCode;

    public int getResponseType() {
        return responseType;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public String getResult_String() {
        return resultString;
    }

    public void setResult_String(String resultString) {
        this.resultString = resultString;
    }

    public SoapObject getResult_Soap() {
        return resultSoap;
    }

    public void setResult_Soap(SoapObject resultSoap) {
        this.resultSoap = resultSoap;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public SoapPrimitive getResult_Primitive() {
        return resultPrimitive;
    }

    public void setResult_Primitive(SoapPrimitive resultPrimitive) {
        this.resultPrimitive = resultPrimitive;
    }
}

/* Stand-in for ksoap2's HttpTransportSE: only the members this app calls. */
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts the envelope's request to the URL and hands the answer back to the envelope.
 */
public class HttpTransportSE {

    private String mUrl;
    private int mTimeout;

    /**
     * With the stand-in's default timeout of 20 seconds.
     */
    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    /**
     * @param timeout connect and read timeout in milliseconds
     */
    public HttpTransportSE(String url, int timeout) {
        mUrl = url;
        mTimeout = timeout;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
        connection.setConnectTimeout(mTimeout);
        connection.setReadTimeout(mTimeout);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        // Always the SOAP 1.1 type; ksoap2 sends application/soap+xml for a SOAP 1.2 envelope.
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        OutputStream out = connection.getOutputStream();
        envelope.write(out);
        out.close();

        // A SOAP Fault comes with status 500: its body is parsed like an answer, and parse throws
        // it. Any other error status throws from getInputStream.
        InputStream in = connection.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR
                ? connection.getErrorStream() : connection.getInputStream();
        try {
            envelope.parse(in);
        } finally {
            in.close();
            connection.disconnect();
        }
    }
}

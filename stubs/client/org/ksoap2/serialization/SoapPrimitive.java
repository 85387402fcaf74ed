/* Stand-in for ksoap2's SoapPrimitive: only the members this app calls. */
package org.ksoap2.serialization;

/**
 * An element of the answer that holds text only.
 */
public class SoapPrimitive {

    private String mValue;

    SoapPrimitive(String value) {
        mValue = value;
    }

    @Override
    public String toString() {
        return mValue;
    }
}

/* Stand-in for ksoap2's SoapObject: only the members this app calls. */
package org.ksoap2.serialization;

import java.util.ArrayList;

/**
 * A named element whose properties are its child elements, in order: the request's method element,
 * or an element of the answer that has child elements (or none at all).
 */
public class SoapObject {

    String mNamespace;
    String mName;
    ArrayList<String> mPropertyNames = new ArrayList<>();
    ArrayList<Object> mPropertyValues = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        mNamespace = namespace;
        mName = name;
    }

    public void addProperty(String name, Object value) {
        mPropertyNames.add(name);
        mPropertyValues.add(value);
    }

    public int getPropertyCount() {
        return mPropertyValues.size();
    }

    public Object getProperty(int index) {
        return mPropertyValues.get(index);
    }

    /**
     * The first property of that name; a missing one throws.
     */
    public Object getProperty(String name) {
        int index = mPropertyNames.indexOf(name);
        if (index < 0) {
            throw new RuntimeException("illegal property: " + name);
        }
        return mPropertyValues.get(index);
    }

    public boolean hasProperty(String name) {
        return mPropertyNames.contains(name);
    }

    /**
     * anyType{NAME=value; …}, so an empty element reads "anyType{}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("anyType{");
        for (int i = 0; i < mPropertyValues.size(); i++) {
            builder.append(mPropertyNames.get(i)).append('=').append(mPropertyValues.get(i)).append("; ");
        }
        return builder.append('}').toString();
    }
}

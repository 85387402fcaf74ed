/* Stand-in for Firebase's RemoteMessage: only the members this app calls. */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private String mFrom;
    private Map<String, String> mData;

    RemoteMessage(String from, Map<String, String> data) {
        mFrom = from;
        mData = data;
    }

    public String getFrom() {
        return mFrom;
    }

    public Map<String, String> getData() {
        return mData;
    }
}

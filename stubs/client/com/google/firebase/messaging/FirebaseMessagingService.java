/* Stand-in for Firebase's FirebaseMessagingService: only the members this app calls; it hands each
   intent it is started with to the callbacks, as the host would deliver a message. */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onDeletedMessages() {
    }

    /**
     * A "message_type" extra of "deleted_messages" goes to onDeletedMessages; any other intent is a
     * message from the "from" extra whose data are the other string extras.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent.getExtras();
        if ("deleted_messages".equals(extras.getString("message_type"))) {
            onDeletedMessages();
        } else {
            HashMap<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                if (!key.equals("from") && !key.equals("message_type")) {
                    data.put(key, extras.getString(key));
                }
            }
            onMessageReceived(new RemoteMessage(extras.getString("from"), data));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

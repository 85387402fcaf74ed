package com.evnerio.MyFleetDemo.push_notification;

import android.content.Context;
import android.content.Intent;

/**
 * Common Utilities
 */
public final class CommonUtilities {

	// give your server registration url here
    public static final String SERVER_URL = "http://10.0.2.2/" +
            "gcm_server_php/register.php";

    // Google project id
    public static final String SENDER_ID = "YOUR_SENDER_ID";

    // Tag used on log messages.
    static final String TAG = "AndroidHive GCM";

    /**
     * Action string for the broadcast; receivers must register for exactly this value to get
     * messages.
     */
    static final String DISPLAY_MESSAGE_ACTION = "com.app.ifleet.DISPLAY_MESSAGE";

    static final String EXTRA_MESSAGE = "message";

    // Notify UI to display a message.
    public static void displayMessage(Context context, String message) {
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        // Broadcast limited to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

}

/*
 * Turns incoming Firebase data messages into local notifications, and a tap on one opens a screen
 * chosen by a selector string. onMessageReceived and onDeletedMessages both feed
 * generateNotification. It maps the selector to an Intent, wraps that in a one-shot PendingIntent
 * and posts it on the channel named in resources. NotificationID holds the shared counter that
 * gives each notification both its PendingIntent request code and its notification id.
 */
package com.evnerio.MyFleetDemo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.evnerio.MyFleetDemo.appuntamento.StatusPendingActivity;
import com.evnerio.MyFleetDemo.elenco_riparazioni.ElencoRiparazioniActivity;
import com.evnerio.MyFleetDemo.elenco_riparazioni.ElencoRiparazioniDetailActivity;
import com.evnerio.MyFleetDemo.gomme.GommeActivity;
import com.evnerio.MyFleetDemo.multe_rinotificate.MulteRinotificateActivity;
import com.evnerio.MyFleetDemo.ordine_vetture.OrdineVettureActivity;
import com.evnerio.MyFleetDemo.percorrenza.PercorrenzaChilometricaActivity;
import com.evnerio.MyFleetDemo.scadenzari.ScadenzariActivity;
import com.evnerio.MyFleetDemo.soccorso_stradale.SoccorsoStradaleActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    private static final String TAG = "FCM Service";

    /**
     * Both text fields come from the message's data map, not its notification part. The "body"
     * value becomes the notification text and the "title" value is passed on as the screen
     * selector, so the heading shown is always the app name.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Handle data payload of FCM messages.
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        Log.e(TAG, "Notification Message Title: : " + remoteMessage.getData().get("title"));
        Log.e(TAG, "Notification Message Body: " + remoteMessage.getData().get("body"));

        generateNotification(this, remoteMessage.getData().get("body"), remoteMessage.getData().get("title"));
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        // The deletion notice goes through the same path with a null selector, which
        // generateNotification treats like a key it does not know.
        generateNotification(this, getString(R.string.gcm_deleted), null);
    }

    /*Here we generate local notifications; message is the text shown and
    strIntent selects the screen opened when the notification is tapped*/
    private static void generateNotification(Context context, String message, String strIntent) {
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = new Notification(R.drawable.ic_launcher, message, when);
        String title = context.getString(R.string.app_name);
        Intent notificationIntent = null;
        // A null selector, or one that matches no key below, leaves notificationIntent null, and
        // then nothing is posted at all. Keys are compared without regard to case.
        if (strIntent != null) {
            // Selectors of the form key|^|id open one repair's detail screen. For example
            // "AvvisoCliente|^|42" splits into ["AvvisoCliente", "42"] and the detail screen gets
            // ID "42". Pattern.quote is needed because | and ^ are regex metacharacters. A
            // key|^|id whose key is not one of the three listed gets no intent, because the plain
            // keys below are not tried.
            if (strIntent.contains("|^|")) {
                String strIntentSplit[] = strIntent.split(Pattern.quote("|^|"));
                if (strIntentSplit[0].equalsIgnoreCase("Fine_x0020_Lavori_x0020_Stimata") || strIntentSplit[0].equalsIgnoreCase("AvvisoCliente") || strIntentSplit[0].equalsIgnoreCase("Sostitutivo")) {
                    notificationIntent = new Intent(context, ElencoRiparazioniDetailActivity.class);
                    notificationIntent.removeExtra("ID");
                    notificationIntent.putExtra("ID", strIntentSplit[1]);
                }
            } else if (strIntent.equalsIgnoreCase("Riparazione")) {
                notificationIntent = new Intent(context, ElencoRiparazioniActivity.class);
            } else if (strIntent.equalsIgnoreCase("tblcontratto")) {
                // Both deadline keys open ScadenzariActivity and differ only by the passString
                // extra they set.
                notificationIntent = new Intent(context, ScadenzariActivity.class);
                notificationIntent.removeExtra("passString");
                notificationIntent.putExtra("passString", "Revisione");
            } else if (strIntent.equalsIgnoreCase("tblPatente")) {
                notificationIntent = new Intent(context, ScadenzariActivity.class);
                notificationIntent.removeExtra("passString");
                notificationIntent.putExtra("passString", "Patente");
            } else if (strIntent.equalsIgnoreCase("tblMulta")) {
                notificationIntent = new Intent(context, MulteRinotificateActivity.class);
            } else if (strIntent.equalsIgnoreCase("tblChilometri")) {
                notificationIntent = new Intent(context, PercorrenzaChilometricaActivity.class);
            } else if (strIntent.equalsIgnoreCase("TblOrdine")) {
                notificationIntent = new Intent(context, OrdineVettureActivity.class);
            } else if (strIntent.equalsIgnoreCase("Appointments")) {
                // The three appointment keys share StatusPendingActivity, and only the two outcome
                // keys add a passString.
                notificationIntent = new Intent(context, StatusPendingActivity.class);
            } else if (strIntent.equalsIgnoreCase("AppointmentsAccettato")) {
                notificationIntent = new Intent(context, StatusPendingActivity.class);
                notificationIntent.removeExtra("passString");
                notificationIntent.putExtra("passString", "Accettati");
            } else if (strIntent.equalsIgnoreCase("AppointmentsRifiutato")) {
                notificationIntent = new Intent(context, StatusPendingActivity.class);
                notificationIntent.removeExtra("passString");
                notificationIntent.putExtra("passString", "Rifiutati");
            } else if (strIntent.equalsIgnoreCase("Soccorso")) {
                notificationIntent = new Intent(context, SoccorsoStradaleActivity.class);
            } else if (strIntent.equalsIgnoreCase("TblCambioGomma")) {
                notificationIntent = new Intent(context, GommeActivity.class);
            }


        }
        if (notificationIntent != null) {
            // NEW_TASK is required to start an activity from a service context. SINGLE_TOP reuses
            // the screen if it is already on top instead of stacking another copy.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Each notification gets its own request code, so its PendingIntent keeps its own extras.
            int notificationId = NotificationID.getID();
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    notificationId, notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT);


            String NOTIFICATION_CHANNEL_ID = context.getString(R.string.default_notification_channel_id);

            android.app.Notification.Builder notificationBuilder = new android.app.Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_app)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            // Channels exist only from Android O on. Creating a channel that already exists leaves
            // it as it is, so repeating this for each notification changes nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            if (notificationManager != null) {
                // The id that served as request code is also the notification id, so within one
                // process a later notification never replaces an earlier one.
                notificationManager.notify(notificationId, notificationBuilder.build());
            }
        }
    }


    /**
     * Supplies increasing ids so each notification is shown separately.
     */
    public static class NotificationID {
        /**
         * Starts at 0, so the first id handed out is 1. incrementAndGet keeps ids distinct even
         * when notifications are built on several threads. The counter is static, so it starts
         * again from 0 in each new process.
         */
        private final static AtomicInteger c = new AtomicInteger(0);

        public static int getID() {
            return c.incrementAndGet();
        }
    }
}

/*
 * Checks that the push services register a device token and turn incoming messages into
 * notifications that open the right screen. The two message tests give assertRoutes a
 * MessageSender that wraps each text and route key in the intent its service expects, GCM's
 * RECEIVE or Firebase's MESSAGING_EVENT, and runs that service on the test thread. assertRoutes
 * then reads the notifications that Robolectric recorded on the shared application's
 * NotificationManager. Notifications pile up over one test, so each step finds the new one by
 * removing those already checked.
 */
package com.evnerio.MyFleetDemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evnerio.MyFleetDemo.appuntamento.StatusPendingActivity;
import com.evnerio.MyFleetDemo.elenco_riparazioni.ElencoRiparazioniActivity;
import com.evnerio.MyFleetDemo.elenco_riparazioni.ElencoRiparazioniDetailActivity;
import com.evnerio.MyFleetDemo.gomme.GommeActivity;
import com.evnerio.MyFleetDemo.multe_rinotificate.MulteRinotificateActivity;
import com.evnerio.MyFleetDemo.ordine_vetture.OrdineVettureActivity;
import com.evnerio.MyFleetDemo.percorrenza.PercorrenzaChilometricaActivity;
import com.evnerio.MyFleetDemo.scadenzari.ScadenzariActivity;
import com.evnerio.MyFleetDemo.soccorso_stradale.SoccorsoStradaleActivity;
import com.evnerio.MyFleetDemo.utility.PreferenceData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Push registration and routing. The services are started with what the host delivers:
 * GCM's REGISTRATION and RECEIVE intents, and Firebase's MESSAGING_EVENT with the message's data.
 */
public class PushTest extends FleetTestCase {

    /**
     * The one Robolectric application through which the services run and through which
     * notifications, broadcasts and started activities are read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Route key (the message's title), the screen it opens, and the extra the code names. */
    private static final Object[][] ROUTES = {
            {"Fine_x0020_Lavori_x0020_Stimata|^|7001", ElencoRiparazioniDetailActivity.class, "ID", "7001"},
            {"AvvisoCliente|^|7002", ElencoRiparazioniDetailActivity.class, "ID", "7002"},
            {"Sostitutivo|^|7003", ElencoRiparazioniDetailActivity.class, "ID", "7003"},
            {"Riparazione", ElencoRiparazioniActivity.class, null, null},
            {"tblPatente", ScadenzariActivity.class, "passString", "Patente"},
            {"tblcontratto", ScadenzariActivity.class, "passString", "Revisione"},
            {"tblMulta", MulteRinotificateActivity.class, null, null},
            {"tblChilometri", PercorrenzaChilometricaActivity.class, null, null},
            {"TblOrdine", OrdineVettureActivity.class, null, null},
            {"AppointmentsAccettato", StatusPendingActivity.class, "passString", "Accettati"},
            {"AppointmentsRifiutato", StatusPendingActivity.class, "passString", "Rifiutati"},
            {"Appointments", StatusPendingActivity.class, null, null},
            {"Soccorso", SoccorsoStradaleActivity.class, null, null},
            {"TblCambioGomma", GommeActivity.class, null, null},
    };

    /**
     * Every notification recorded so far in the test; callers narrow the returned list with
     * removeAll.
     */
    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Posts one message per route key through send, and checks each notification's text, screen and extras. */
    private void assertRoutes(MessageSender send) throws PendingIntent.CanceledException {
        // The number of notifications that should exist so far, one more for each route key sent.
        int count = 0;
        List<Notification> seen = new ArrayList<>();
        for (Object[] route : ROUTES) {
            String text = "Avviso " + route[0];
            send.send(text, (String) route[0]);
            List<Notification> all = posted();
            // Each message must add exactly one notification, and the route key is the failure
            // message so a broken route names itself. For example, after the third key,
            // Sostitutivo with id 7003, there must be three.
            assertEquals((String) route[0], ++count, all.size());
            // Removing the notifications already checked leaves only the new one, so get(0) finds
            // it wherever the manager lists it.
            all.removeAll(seen);
            Notification notification = all.get(0);
            seen.add(notification);
            assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            PendingIntent pending = notification.contentIntent;
            // The saved intent is what the PendingIntent will launch. Its component must be the
            // route's screen, and where ROUTES names an extra its value must match, e.g.
            // passString Rifiutati for AppointmentsRifiutato.
            Intent opens = shadowOf(pending).getSavedIntent();
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), opens.getComponent().getClassName());
            if (route[2] != null) {
                assertEquals((String) route[0], route[3], opens.getStringExtra((String) route[2]));
            }
            // The driver taps it: the screen starts (and a one-shot intent is spent).
            pending.send();
            // Firing the intent must actually start that screen, as seen in the application's
            // queue of started activities.
            assertEquals(opens.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
        }
        // A key that no route knows and a missing key must post nothing, so the count stays at the
        // 14 routes.
        send.send("Avviso sconosciuto", "TblSconosciuta");
        send.send("Avviso senza chiave", null);
        assertEquals(count, posted().size());

        // Two repair notifications left unread: each still opens its own repair.
        send.send("Avviso 7011", "AvvisoCliente|^|7011");
        send.send("Avviso 7012", "AvvisoCliente|^|7012");
        List<Notification> unread = posted();
        unread.removeAll(seen);
        // Each unread notification's text ends in its repair id, so stripping the prefix gives the
        // ID extra its intent must carry: 7011 for one and 7012 for the other.
        for (Notification notification : unread) {
            String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            assertEquals(text, text.replace("Avviso ", ""), shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("ID"));
        }
        // Exactly the two new notifications remain once the checked ones are removed.
        assertEquals(2, unread.size());
    }

    /**
     * Hides how a text and route key reach the app, so assertRoutes runs unchanged for GCM and for
     * Firebase.
     */
    private interface MessageSender {
        void send(String message, String key);
    }

    @Test
    public void gcmRegistrationStoresTheTokenForTheDriver() throws Exception {
        // Logs in before registration, because the stored token row is checked against the
        // logged-in user's IDUSER.
        login("mario.rossi", "Flotta2026", "EK338WE");
        Intent registration = new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "APA91b-mario-device");
        // handleIntent runs the IntentService's work on the test thread, so the saved registration
        // id can be checked right after.
        Robolectric.buildIntentService(GCMIntentService.class, registration).create().handleIntent();
        assertEquals("APA91b-mario-device", PreferenceData.getRegisterId(app));

        // The token row reaches the service table later, so the loop polls up to 300 times at 50
        // ms, about 15 seconds, without fetching the table again.
        List<Map<String, String>> tokens = service.table("DeviceToken");
        for (int i = 0; i < 300 && tokens.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(1, tokens.size());
        // The row pairs the token with user 101 and table name tblcontratto.
        assertEquals("APA91b-mario-device", tokens.get(0).get("DEVICETOKEN"));
        assertEquals("101", tokens.get(0).get("IDUSER"));
        assertEquals("tblcontratto", tokens.get(0).get("TABLENAME"));
    }

    @Test
    public void gcmMessagesOpenTheirScreens() throws Exception {
        assertRoutes(new MessageSender() {
            @Override
            public void send(String message, String key) {
                Intent receive = new Intent("com.google.android.c2dm.intent.RECEIVE")
                        .putExtra("message", message).putExtra("contentTitle", key);
                // Each message gets a fresh service that handles one RECEIVE intent synchronously.
                Robolectric.buildIntentService(GCMIntentService.class, receive).create().handleIntent();
                // The message also goes out as the app's broadcast.
                List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
                // Only the newest broadcast is checked, since broadcasts pile up over the whole
                // test.
                Intent last = broadcasts.get(broadcasts.size() - 1);
                assertEquals("com.app.ifleet.DISPLAY_MESSAGE", last.getAction());
                assertEquals(message, last.getStringExtra("message"));
            }
        });
    }

    @Test
    public void firebaseMessagesOpenTheirScreens() throws Exception {
        assertRoutes(new MessageSender() {
            @Override
            public void send(String message, String key) {
                Intent event = new Intent("com.google.firebase.MESSAGING_EVENT")
                        .putExtra("from", "1234567890").putExtra("body", message);
                // A null key leaves the title extra out, so the service sees a message with no
                // route key.
                if (key != null) {
                    event.putExtra("title", key);
                }
                // startCommand delivers the event as a service start with start id 1.
                Robolectric.buildService(MyFirebaseMessagingService.class, event).create().startCommand(0, 1);
            }
        });
    }
}

/*
 * Receives Google Cloud Messaging callbacks for the app. onRegistered stores the new registration
 * id in PreferenceData and sends it to the SOAP web service on a background thread; callSoapMethod
 * relies on the mContext and mUrl that onRegistered sets just before. onMessage reads the
 * "message" and "contentTitle" extras and passes them to generateNotification, which maps the
 * content type to a screen and posts a notification that opens it. A process-wide counter in
 * NotificationID gives each posted notification its own id and request code.
 */
package com.evnerio.MyFleetDemo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evnerio.MyFleetDemo.appuntamento.StatusPendingActivity;
import com.evnerio.MyFleetDemo.elenco_riparazioni.ElencoRiparazioniActivity;
import com.evnerio.MyFleetDemo.elenco_riparazioni.ElencoRiparazioniDetailActivity;
import com.evnerio.MyFleetDemo.gomme.GommeActivity;
import com.evnerio.MyFleetDemo.multe_rinotificate.MulteRinotificateActivity;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.ordine_vetture.OrdineVettureActivity;
import com.evnerio.MyFleetDemo.percorrenza.PercorrenzaChilometricaActivity;
import com.evnerio.MyFleetDemo.push_notification.CommonUtilities;
import com.evnerio.MyFleetDemo.scadenzari.ScadenzariActivity;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.soccorso_stradale.SoccorsoStradaleActivity;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Url;
import com.google.android.gcm.GCMBaseIntentService;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.ksoap2.serialization.SoapPrimitive;

public class GCMIntentService extends GCMBaseIntentService implements KeyInterface {

    /**
     * Hands out ids shared by every call of generateNotification in this process; the atomic
     * counter keeps them distinct even when callbacks run on different threads.
     */
    public static class NotificationID {
        private final static AtomicInteger counter = new AtomicInteger(0);

        /**
         * Increments before returning, so the first id is 1, then 2, 3 and so on; the count starts
         * again from zero whenever the process is recreated.
         */
        public static int getID() {
            return counter.incrementAndGet();
        }
    }

    private Context mContext;

    public final int mGetResponseSoapObject = 2;

    private Url mUrl = null;

    /**
     * Written by the background thread started in callUpdateDeviceTokenService once the SOAP call
     * returns.
     */
    ClsResponse result = null;

    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");

    }


    @Override
    protected void onRegistered(Context context, String registrationId) {

        // mContext and mUrl must be assigned here before the token call starts, because
        // callSoapMethod reads both from its worker thread.
        mContext = context;
        CommonUtilities.displayMessage(mContext, "Your device registred with GCM");
        mUrl = new Url(mContext);
        // An empty registration id is neither saved nor sent.
        if (registrationId.length() > 0) {
            PreferenceData.setRegisterId(mContext, registrationId);
            // The token is stored first because callSoapMethod reads it back from PreferenceData
            // rather than taking it from this argument.
            callUpdateDeviceTokenService(registrationId);
        }
    }

    private void callUpdateDeviceTokenService(String Device_Token) {

        // Runs the network call off the callback thread; its ClsResponse ends up in the result
        // field.
        new Thread() {
            public void run() {
                result = callSoapMethod();
            }
        }.start();
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        CommonUtilities.displayMessage(context, "From GCM: device successfully removed!");
    }

    @Override
    protected void onMessage(Context context, Intent intent) {

        Bundle b = intent.getExtras();
        String message = b.getString("message");

        Log.e("GCMBaseIntentService", "intent.getExtras() -->>>> " + intent.getExtras());
        Log.e("GCMBaseIntentService", "message -->>>> " + message);

        // The contentTitle extra is not shown as a title; it is handed to generateNotification as
        // the content type that chooses which screen to open.
        String contentTitle = intent.getExtras().getString("contentTitle");

        CommonUtilities.displayMessage(context, message);

        generateNotification(context, message, contentTitle);
    }

    @Override
    protected void onDeletedMessages(Context context, int total) {
        // A null content type is passed, so generateNotification picks no screen and posts
        // nothing; only displayMessage reports the count.
        String message = context.getString(R.string.gcm_deleted, total);
        CommonUtilities.displayMessage(context, message);
        generateNotification(context, message, null);
    }

    @Override
    public void onError(Context context, String errorId) {
        CommonUtilities.displayMessage(context, "From GCM: error");
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        CommonUtilities.displayMessage(context, "From GCM: recoverable error");
        // Delegates to the base class, whose return value decides whether a retry is attempted.
        return super.onRecoverableError(context, errorId);
    }

    // Opens the screen matching the notification's content type
    @SuppressWarnings("deprecation")
    private static void generateNotification(Context context, String message, String ContentType) {

        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // This instance is only a fallback; it is replaced by the builder's result before anything
        // is posted.
        Notification notification = new Notification(R.drawable.ic_launcher, message, when);
        String title = context.getString(R.string.app_name);

        Intent notificationIntent = null;

        // A null content type, as from onDeletedMessages, selects no screen, leaving
        // notificationIntent null so nothing is posted.
        if (ContentType != null) {
            if (ContentType.contains("|^|")) {
                // split takes a regular expression, so the separator characters are escaped; for
                // "AvvisoCliente|^|42" split[0] is "AvvisoCliente" and split[1], "42", becomes the
                // ID extra.
                String[] split = ContentType.split("\\|\\^\\|");
                // A separated value whose first part is not one of these three leaves
                // notificationIntent null.
                if (split[0].equalsIgnoreCase("Fine_x0020_Lavori_x0020_Stimata")
                        || split[0].equalsIgnoreCase("AvvisoCliente")
                        || split[0].equalsIgnoreCase("Sostitutivo")) {
                    notificationIntent = new Intent(context,
                            ElencoRiparazioniDetailActivity.class);
                    notificationIntent.removeExtra("ID");
                    notificationIntent.putExtra("ID", split[1]);
                }
            } else if (ContentType.equalsIgnoreCase("Riparazione")) {
                notificationIntent = new Intent(context, ElencoRiparazioniActivity.class);
            } else if (ContentType.equalsIgnoreCase("tblcontratto")) {
                // ScadenzariActivity and StatusPendingActivity each serve several types, and the
                // passString extra is what distinguishes them, for example "Patente" for
                // tblPatente and "Revisione" for tblcontratto.
                notificationIntent = new Intent(context, ScadenzariActivity.class);
                notificationIntent.removeExtra("passString");
                notificationIntent.putExtra("passString", "Revisione");
            } else if (ContentType.equalsIgnoreCase("tblPatente")) {
                notificationIntent = new Intent(context, ScadenzariActivity.class);
                notificationIntent.removeExtra("passString");
                notificationIntent.putExtra("passString", "Patente");
            } else if (ContentType.equalsIgnoreCase("tblMulta")) {
                notificationIntent = new Intent(context, MulteRinotificateActivity.class);
            } else if (ContentType.equalsIgnoreCase("tblChilometri")) {
                notificationIntent = new Intent(context, PercorrenzaChilometricaActivity.class);
            } else if (ContentType.equalsIgnoreCase("TblOrdine")) {
                notificationIntent = new Intent(context, OrdineVettureActivity.class);
            } else if (ContentType.equalsIgnoreCase("Appointments")) {
                notificationIntent = new Intent(context, StatusPendingActivity.class);
            } else if (ContentType.equalsIgnoreCase("AppointmentsAccettato")) {
                notificationIntent = new Intent(context, StatusPendingActivity.class);
                notificationIntent.removeExtra("passString");
                notificationIntent.putExtra("passString", "Accettati");
            } else if (ContentType.equalsIgnoreCase("AppointmentsRifiutato")) {
                notificationIntent = new Intent(context, StatusPendingActivity.class);
                notificationIntent.removeExtra("passString");
                notificationIntent.putExtra("passString", "Rifiutati");
            } else if (ContentType.equalsIgnoreCase("Soccorso")) {
                notificationIntent = new Intent(context, SoccorsoStradaleActivity.class);
            } else if (ContentType.equalsIgnoreCase("TblCambioGomma")) {
                notificationIntent = new Intent(context, GommeActivity.class);
            }
        }

        if (notificationIntent != null) {
            // NEW_TASK is needed to start an activity from a non-activity context such as this
            // service; SINGLE_TOP reuses the target if it is already on top instead of stacking a
            // copy.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent intent1;
            // The same fresh id serves as PendingIntent request code and notification id; with a
            // fixed code, FLAG_UPDATE_CURRENT would overwrite the extras of an earlier pending
            // notification, and with a fixed notification id each message would replace the last.
            int notifyId = NotificationID.getID();
            intent1 = PendingIntent.getActivity(context, notifyId, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder builder = new Notification.Builder(context);
            builder.setAutoCancel(false);
            builder.setContentTitle(title);
            builder.setContentText(message);

            builder.setSmallIcon(R.drawable.ic_launcher);
            builder.setContentIntent(intent1);
            builder.setOngoing(true);
            builder.setNumber(100);
            builder.build();
            notification = builder.getNotification();
            // Set after building, this flag is what makes a tap dismiss the notification,
            // overriding setAutoCancel(false) above; sound and vibration use the device defaults.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notificationManager.notify(notifyId, notification);
        }
    }

    private ClsResponse callSoapMethod() {

        // Starts empty; each exit path below marks success or failure, with a user-facing message
        // string on failure.
        ClsResponse mResponse = new ClsResponse();
        try {

            // SOAP action, method, namespace and endpoint all come from the Url helper created in
            // onRegistered.
            SoapClient soapClient = new SoapClient(mUrl.updateDeviceTokenAction(),
                    mUrl.updateDeviceTokenMethod(), mUrl.getNameSpace(),
                    mUrl.getMainURL(mContext), true);

            // Token and user id are both read from PreferenceData, so they reflect what is stored
            // at the moment the thread runs.
            soapClient.addParameter("deviceToken", PreferenceData.getRegisterId(mContext));
            soapClient.addParameter("idUser", PreferenceData.getId(mContext));
            soapClient.addParameter("tableName", "tblcontratto");
            soapClient.addParameter("deviceType", 1);

            // Blocks this worker thread until the service replies or the call throws; the
            // primitive reply is kept unparsed in the response.
            SoapPrimitive soapPrimitive = soapClient.executeCallResponse_getSoapPrimitive();
            mResponse.setSuccess(true);
            mResponse.setResult_Primitive(soapPrimitive);
            mResponse.setResponseType(mGetResponseSoapObject);

        } catch (java.net.SocketTimeoutException e) {
            mResponse.setSuccess(false);
            mResponse.setResult_String(mContext.getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (org.apache.http.conn.ConnectTimeoutException e) {
            mResponse.setSuccess(false);
            mResponse.setResult_String(mContext.getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (IOException e) {
            mResponse.setSuccess(false);
            mResponse.setResult_String(mContext.getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {
            mResponse.setSuccess(false);
            mResponse.setResult_String(mContext.getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }

        // Never null, so a caller can check success without a null test.
        return mResponse;
    }

    private void getResponse(ClsResponse mResponse) {
    }
}

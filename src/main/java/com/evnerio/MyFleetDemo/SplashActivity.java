/*
 * Shows the splash layout for two seconds, then either opens login or, for a user whose login was
 * kept, checks the saved plate, username and password again with the SOAP login service. The call
 * goes through BaseAsyncTask with this activity as listener: doBackGround builds the request in
 * callSoapMethod, and onTaskComplete receives its ClsResponse. getResponse copies the first
 * returned row into PreferenceData, sets the login flag from remember-me and moves to the home
 * screen. Failures show an alert or go back to login.
 */
package com.evnerio.MyFleetDemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.Logger;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

/**
 * The Class SplashActivity.
 */
public class SplashActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse> {
    /**
     * Response type for a SOAP object result
     */
    public final int mGetResponseSoapObject = 0;
    /**
     * Hold the diffgram and NewDataSet nodes of the last verify-user response; only getResponse
     * sets them.
     */
    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;
    private Url mUrl = null;
    /**
     * Request code that tags the verify-user call; onTaskComplete ignores any result that carries
     * a different code.
     */
    private Integer requestCodeForVarifyUser = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.hideNavBar(this);
        setContentView(R.layout.layout_splash);
        // The handler is created on the UI thread, so handleMessage runs there once the 2000 ms
        // delay has passed.
        SplashHandler splashHandler = new SplashHandler();
        Message msg = new Message();
        msg.what = 0;
        // Sending msg after delay 2 seconds
        splashHandler.sendMessageDelayed(msg, 2000);
        // mUrl is assigned after the delayed message is queued, but that message cannot run before
        // onCreate returns on this thread, so mUrl is set before callSoapMethod reads it.
        mUrl = new Url(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void callWebService() {
        // The array carries the response type (0) and the request code (100), and these decide how
        // the result is built and whether onTaskComplete handles it.
        new BaseAsyncTask(this).execute(new Integer[]{mGetResponseSoapObject, requestCodeForVarifyUser});
    }

    @Override
    public void onTaskComplete(ClsResponse result) {
        // A null result is treated as a network failure. A result with any other request code is
        // dropped without a message.
        if (result != null) {
            if (result.getRequestCode() == requestCodeForVarifyUser) {
                if (result.isSuccess()) {
                    if (result.getResponseType() == mGetResponseSoapObject) {
                        getResponse(result);
                    }
                } else {
                    Utility.alertDialog(this, result.getResult_String(), false, false);
                }
            }
        } else {
            Utility.alertDialog(this, getString(R.string.problem_in_network_connection), false, false);
        }
    }

    private void getResponse(ClsResponse clsResponse) {
        SoapObject mResponseSoapObjectNode = clsResponse.getResult_Soap();
        Utility.appLog("Soap Response", ">>>> " + mResponseSoapObjectNode.toString());
        // The expected shape is root, then diffgram, then NewDataSet, then rows, and only the
        // first row (index 0) is read.
        if (mResponseSoapObjectNode.hasProperty("diffgram")) {
            mDiffGramSoapObjectNode = (SoapObject) mResponseSoapObjectNode.getProperty("diffgram");
            if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
                SoapObject responseSoapObject = (SoapObject) mTableSoapObjectNode.getProperty(0);
                // Each field is stored only when it is present and is not the text "anyType{}",
                // which is how ksoap2 prints an empty element. An empty value therefore leaves the
                // earlier preference as it was.
                if (responseSoapObject.hasProperty("CODICECONTRATTO")) {
                    if (responseSoapObject.getProperty("CODICECONTRATTO") != null && !responseSoapObject.getProperty("CODICECONTRATTO").toString().trim().equalsIgnoreCase("anyType{}")) {
                        PreferenceData.setCodiceContratto(this, responseSoapObject.getProperty("CODICECONTRATTO").toString());
                    }
                }
                if (responseSoapObject.hasProperty("TARGA")) {
                    if (responseSoapObject.getProperty("TARGA") != null && !responseSoapObject.getProperty("TARGA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        PreferenceData.setResponseTarga(this, responseSoapObject.getProperty("TARGA").toString());
                    }
                }
                if (responseSoapObject.hasProperty("ID")) {
                    if (responseSoapObject.getProperty("ID") != null && !responseSoapObject.getProperty("ID").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // ID is stored as an int, so its text must be a decimal integer; otherwise
                        // parseInt throws NumberFormatException.
                        PreferenceData.setId(this, Integer.parseInt(responseSoapObject.getProperty("ID").toString()));
                        Logger.e("ID", responseSoapObject.getProperty("ID").toString());
                    }
                }
                if (responseSoapObject.hasProperty("DATASCADENZA")) {
                    if (responseSoapObject.getProperty("DATASCADENZA") != null && !responseSoapObject.getProperty("DATASCADENZA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        PreferenceData.setDataScadenza(this, responseSoapObject.getProperty("DATASCADENZA").toString());
                    }
                }
                if (responseSoapObject.hasProperty("DATASCADENZACONTRATTO")) {
                    if (responseSoapObject.getProperty("DATASCADENZACONTRATTO") != null && !responseSoapObject.getProperty("DATASCADENZACONTRATTO").toString().trim().equalsIgnoreCase("anyType{}")) {
                        PreferenceData.setDataScadenzaContratto(this, responseSoapObject.getProperty("DATASCADENZACONTRATTO").toString());
                    }
                }
                if (responseSoapObject.hasProperty("IDGRUPPOCLIENTE")) {
                    if (responseSoapObject.getProperty("IDGRUPPOCLIENTE") != null && !responseSoapObject.getProperty("IDGRUPPOCLIENTE").toString().trim().equalsIgnoreCase("anyType{}")) {
                        PreferenceData.setIdIDGruppoCliente(this, responseSoapObject.getProperty("IDGRUPPOCLIENTE").toString());
                    }
                }
                if (responseSoapObject.hasProperty("IDCLIENTE")) {
                    if (responseSoapObject.getProperty("IDCLIENTE") != null && !responseSoapObject.getProperty("IDCLIENTE").toString().trim().equalsIgnoreCase("anyType{}")) {
                        PreferenceData.setIdCliente(this, responseSoapObject.getProperty("IDCLIENTE").toString());
                    }
                }
                if (responseSoapObject.hasProperty("IDFORNITORENLT")) {
                    if (responseSoapObject.getProperty("IDFORNITORENLT") != null && !responseSoapObject.getProperty("IDFORNITORENLT").toString().trim().equalsIgnoreCase("anyType{}")) {
                        PreferenceData.setIdFornitoRent(this, responseSoapObject.getProperty("IDFORNITORENLT").toString());
                    }
                }
                if (responseSoapObject.hasProperty("NOMINATIVODRIVER")) {
                    if (responseSoapObject.getProperty("NOMINATIVODRIVER") != null && !responseSoapObject.getProperty("NOMINATIVODRIVER").toString().trim().equalsIgnoreCase("anyType{}")) {
                        String nominative = responseSoapObject.getProperty("NOMINATIVODRIVER").toString().trim();
                        if (nominative != null) {
                            // The driver name is split at its first space, as at login: "Mario
                            // Rossi" gives Nome "Mario" and Cognome "Rossi", "Anna De Luca" gives
                            // Cognome "De Luca".
                            if (nominative.contains(" ")) {
                                String[] nominativeArray = nominative.split(" ", 2);
                                PreferenceData.setNome(this, nominativeArray[0]);
                                PreferenceData.setCognome(this, nominativeArray[1].trim());

                            } else {
                                PreferenceData.setNome(this, nominative);
                                PreferenceData.setCognome(this, "");
                            }
                        }
                    }
                }
                // The login flag follows remember-me. Without remember-me, the next launch skips
                // verification and goes to the login screen, because SplashHandler checks this
                // flag.
                if (PreferenceData.getRememberMe(this)) {
                    PreferenceData.setLoginSuccess(this, true);
                } else {
                    PreferenceData.setLoginSuccess(this, false);
                }
                callActivity(HomeActivity.class);
                finish();
            } else {
                Utility.displayToast(this, getString(R.string.accesso_negato));
                PreferenceData.setLoginSuccess(this, false);
                callActivity(LoginActivity.class);
            }
        } else {
            Utility.alertDialog(this, getString(R.string.accesso_negato), false, false);
        }
    }

    /**
     * Finishes the splash so that Back on the next screen does not return here.
     */
    private void callActivity(Class<?> cls) {
        startActivity(new Intent(SplashActivity.this, cls));
        finish();
    }

    @Override
    public ClsResponse doBackGround(Integer params, int requestCode) {
        return callSoapMethod(params, requestCode);
    }

    /**
     * Every outcome, success or exception, comes back inside a ClsResponse rather than being
     * thrown. On failure, success is false and the result string holds a message for the user.
     */
    private ClsResponse callSoapMethod(int responseType, int requestCode) {
        ClsResponse response = new ClsResponse();
        response.setRequestCode(requestCode);
        try {
            // The credentials sent are the values saved in PreferenceData.
            SoapClient mSoapClient = new SoapClient(mUrl.getLoginAction(), mUrl.getLoginMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
            mSoapClient.addParameter("targa", PreferenceData.getTarga(this) + "");
            mSoapClient.addParameter("Username", PreferenceData.getUsername(this) + "");
            mSoapClient.addParameter("Password", PreferenceData.getPassword(this) + "");

            SoapObject resultSoap = null;
            if (responseType == mGetResponseSoapObject) {
                resultSoap = mSoapClient.executeCallResponse_getSoapObject();
                response.setSuccess(true);
                response.setResult_Soap(resultSoap);
                response.setResponseType(mGetResponseSoapObject);
            }
        } catch (SocketTimeoutException | ConnectTimeoutException e) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.requested_time_out));
            e.printStackTrace();
        } catch (IOException e) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return response;
    }

    /**
     * context must be a SplashActivity, because OK casts it in order to finish it. The dialog
     * cannot be cancelled, so OK is the only way out, and it closes the splash.
     */
    public static void openAlertForInternet(final Context context, String msg) {
        new AlertDialog.Builder(context, R.style.dialogTheme).setTitle(R.string.app_name)
                .setMessage(msg).setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((SplashActivity) context).finish();
                    }
                }).show();
    }

    /**
     * Back is ignored, so the splash cannot be left while the timer or the verify call is pending.
     */
    @Override
    public void onBackPressed() {

    }

    /*
     * Handler for Splash screen
     */
    private class SplashHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int tempWhat = msg.what;
            super.handleMessage(msg);
            Intent intent;
            // Only a user whose last login was kept is checked online again; everyone else goes
            // straight to login. With no connection, an alert is shown and the splash closes on
            // OK.
            if (PreferenceData.getLoginSuccess(SplashActivity.this)) {
                if (Utility.checkInternetConnection(SplashActivity.this)) {
                    callWebService();
                } else {
                    openAlertForInternet(SplashActivity.this, getResources().getString(R.string.no_network_available));
                }
            } else {
                intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
}

/*
 * Runs a screen that loads a contract's Soccorso data over SOAP, lists past requests, lets the
 * user file a new one and then phones the assistance number. All four services go through
 * BaseAsyncTask with a response kind and a request code. doBackGround builds and runs the call,
 * and onTaskComplete routes the returned ClsResponse by its request code into getResponse. Loading
 * is chained. The rating call starts on its own. The location handler starts the Contratto call,
 * setData starts the list call, and a stored insert starts the list again. The field flag links
 * the Richiedi button to callNumber, which ends in the permission check and the call intent.
 */
package com.evnerio.MyFleetDemo.soccorso_stradale;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.adapter.SoccorsoAdapter;
import com.evnerio.MyFleetDemo.data.AllSurveyData;
import com.evnerio.MyFleetDemo.data.SoccorsoData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.myinterface.OnRequestPermission;
import com.evnerio.MyFleetDemo.ricerca_riparatore.MyLocation;
import com.evnerio.MyFleetDemo.ricerca_riparatore.SurveyScoreActivity;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.RequestPermission;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/*
 * Soccorso stradale
 */

public class SoccorsoStradaleActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse>, AdapterView.OnItemClickListener, OnRequestPermission {

    //list of Contratto service request code
    private Integer requestCodeForGetContratto = 100;

    //Request code for list service of Soccorso
    private Integer listRequestCode = 200;

    //Insert soccorso request code
    private Integer insertRequestCode = 300;

    //Rating request code
    private Integer ratingRequestCode = 400;

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Bind(R.id.txtCoordinate)
    protected TextView txtCoordinate;

    @Bind(R.id.txtTempo)
    protected TextView txtTempo;

    @Bind(R.id.txtGruppo)
    protected TextView txtGruppo;

    @Bind(R.id.txtRating)
    protected TextView txtRating;

    @Bind(R.id.btnRichiedi)
    protected Button btnRichiedi;

    @Bind(R.id.listSoccorso)
    protected ListView listSoccorso;

    /**
     * These are the response kinds. callSoapMethod runs the primitive call for 2 and the object
     * call for any other value. It stamps the kind into the response, and onTaskComplete parses
     * only these two kinds.
     */
    public final int mGetResponseSoapObject = 0;
    public final int mGetResponseSoapPrimitive = 2;
    /**
     * Cursors into the diffgram and NewDataSet nodes of the latest object response. getResponse
     * overwrites them on every parse.
     */
    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;

    private Url mUrl = null;

    /**
     * The last location fix, 0.0 until one arrives. The insert call sends these values as lon and
     * lat.
     */
    private double fromLat = 0.0;
    private double fromLong = 0.0;

    /**
     * Rows from the latest list response. onItemClick indexes this list by position, so it must be
     * the same list the adapter was built from.
     */
    private ArrayList<SoccorsoData> mSoccorsoArray = new ArrayList<>();
    /**
     * Per-question survey rows from the rating response. They are handed to SurveyScoreActivity.
     */
    private ArrayList<AllSurveyData> mAllSurveyDatas = new ArrayList<>();

    private SoccorsoAdapter mSoccorsoAdapter = null;

    /**
     * Set only by the Richiedi button; once true, the next completed insert, list or failure path
     * ends by offering the phone call, which resets it.
     */
    private boolean flag = false;

    /**
     * True when the starting intent carries CALL set to true. It makes every onResume reload the
     * list.
     */
    private boolean checkCall = false;

    private Bundle mBundle = null;

    private RatingBar mRatingBar = null;

    /**
     * Filled from the Contratto response. While it is null or blank, phoneCall does nothing and
     * the Richiedi button stays disabled.
     */
    private String phoneNumber = null;

    /**
     * Kept so that onRequestPermissionsResult can pass the result back to the same helper that
     * asked for the permission.
     */
    private RequestPermission requestPermission = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_soccorso_stradale);
        // Binding must come before initControls, because that method reads the bound fields at
        // once.
        ButterKnife.bind(this);
        // callSoapMethod reads every action, method, namespace and URL from this object, so it
        // must exist before any request starts.
        mUrl = new Url(this);
        initControls();
    }

    /**
     * Init controls and set event
     */
    private void initControls() {
        txtHeader.setText(R.string.richiedi_soccorso);
        // The rating bar is not one of the bound fields, so it is looked up by hand.
        mRatingBar = (RatingBar) findViewById(R.id.ratingBar);

        listSoccorso.setOnItemClickListener(this);

        //Check for expired contract and disable button enabled
        try {
            // The stored expiry and the current date are parsed with the same pattern. If either
            // fails to parse, the exception is only logged and the button stays enabled.
            SimpleDateFormat inputContrattoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            Date date1 = inputContrattoFormat.parse(PreferenceData.getDataScadenzaContratto(SoccorsoStradaleActivity.this));
            Date date2 = inputContrattoFormat.parse(Utility.getCurrentDate());
            // Strictly after the expiry disables the button; on the expiry instant itself it stays
            // enabled.
            if (date2.compareTo(date1) > 0) {
                btnRichiedi.setEnabled(false);
                btnRichiedi.setAlpha(0.5f);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        mBundle = getIntent().getExtras();

        //Check extra for call service
        if (mBundle != null && mBundle.containsKey("CALL")) {
            checkCall = mBundle.getBoolean("CALL");
        }
        // The rating loads on its own; the rest is chained from the location result: Contratto,
        // then list, so the first list load waits for a location callback.
        callRatingWebService();
        findLocation();
    }

    /**
     * For Contratto Request
     */
    private void callWebService() {
        // The Contratto reply is a dataset, so it is requested as a SoapObject.
        Integer responseKind = mGetResponseSoapObject;
        new BaseAsyncTask(SoccorsoStradaleActivity.this).execute(responseKind, requestCodeForGetContratto);
    }

    /**
     * Call list service
     */
    private void callListService() {
        Integer responseKind = mGetResponseSoapObject;
        new BaseAsyncTask(SoccorsoStradaleActivity.this).execute(responseKind, listRequestCode);
    }

    /**
     * Only code 1014, the phone-call request from checkPermissionForPhoneCall, is handled. Other
     * codes fall through unhandled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1014:
                // The helper places the call through onPermissionGrantedClick on a grant, and
                // shows a message through onPermissionDeniedClick on a denial.
                if (requestPermission != null)
                    requestPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * All OnClick events handled in a single method with parameter "View"
     */
    @OnClick({R.id.btnQualita, R.id.btnRichiedi, R.id.linearLogout, R.id.linearInfo})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnQualita:
                Intent intent = new Intent(SoccorsoStradaleActivity.this, SurveyScoreActivity.class);
                // The survey list is empty until the rating response has arrived.
                intent.putExtra("AllArraylist", mAllSurveyDatas);
                startActivity(intent);
                break;

            case R.id.btnRichiedi:
                // flag must be set before the insert starts, so that every outcome of the insert
                // can end in callNumber.
                flag = true;
                callInsertSoccorso();
                break;

            case R.id.linearInfo:
                onBackPressed();

                //Sliding anim for going to previous Activity
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;

            case R.id.linearLogout:
                Utility.alertDialog(SoccorsoStradaleActivity.this, getString(R.string.string_alert_logout), true, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //Reload the list when opened with the CALL extra
        if (checkCall) {
            callListService();
        }
    }

    /**
     * validate for calling functionality
     * and ask the permission to place the call
     */
    private void callNumber() {
        // The flag is cleared first, so that later responses in the same chain do not trigger a
        // second call.
        flag = false;
        if (Utility.checkCallFunctionality(SoccorsoStradaleActivity.this)) {
            checkPermissionForPhoneCall();
        } else {
            Utility.alertDialog(SoccorsoStradaleActivity.this, getResources().getString(R.string.il_dispositivo_non_pu_chiamare), false, false);
        }
    }

    /**
     * Check permission fro Phone call
     */
    private void checkPermissionForPhoneCall() {

        // From API 23, CALL_PHONE is a runtime permission, so the helper asks for it under code
        // 1014 and the call continues in onPermissionGrantedClick. Older versions place the call
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionNeeded = new ArrayList<>();
            permissionNeeded.add(Manifest.permission.CALL_PHONE);

            //Check for phone call Permission
            requestPermission = new RequestPermission(this, null, permissionNeeded, 1014);
            requestPermission.requestPermission();

        } else {

            //Calling
            phoneCall();
        }
    }

    /**
     * method for call action
     */
    private void phoneCall() {
        if (phoneNumber != null && phoneNumber.length() > 0) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(callIntent);
        }
    }

    /**
     * For Insert Service
     */
    private void callInsertSoccorso() {
        // Each outcome path of the insert closes this dialog again, whether success, failure or
        // null response.
        Utility.showCustomProgressDialog(this, getString(R.string.loading));
        // The insert answers with a single value, so it uses the primitive kind.
        Integer responseKind = mGetResponseSoapPrimitive;
        new BaseAsyncTask(this).execute(responseKind, insertRequestCode);
    }

    @Override
    public void onTaskComplete(ClsResponse response) {

        if (response != null) {
            // This local flag shadows the field. It is true only for the four known request codes,
            // so a response with any other code is dropped. The field is read below as this.flag.
            boolean flag = response.getRequestCode() == requestCodeForGetContratto;
            flag |= response.getRequestCode() == listRequestCode;
            flag |= response.getRequestCode() == insertRequestCode;
            flag |= response.getRequestCode() == ratingRequestCode;

            if (flag) {
                if (response.isSuccess()) {
                    // A successful response with any other kind is ignored without an alert.
                    if (response.getResponseType() == mGetResponseSoapObject || response.getResponseType() == mGetResponseSoapPrimitive) {
                        getResponse(response);
                    }
                } else {
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(SoccorsoStradaleActivity.this, response.getResult_String(), false, false);
                    if (this.flag) {
                        callNumber();
                    }
                }
            }
        } else {
            // A null response is treated as a network failure. If a Richiedi request is pending,
            // the user still gets the call.
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(SoccorsoStradaleActivity.this, getResources().getString(R.string.problem_in_network_connection), false, false);
            if (this.flag) {
                callNumber();
            }
        }
    }

    /**
     * @param response prepare and manage data in any WS
     */
    private void getResponse(ClsResponse response) {
        try {
            if (response.getRequestCode() == insertRequestCode) {
                Utility.dismissCustomProgressDialog();
                // Only the text true, ignoring case and surrounding spaces, counts as stored. On
                // success, the call waits until the reloaded list reaches setListData.
                if (response.getResult_Primitive().toString().trim().equalsIgnoreCase("true")) {
                    callListService();
                    Utility.alertDialog(SoccorsoStradaleActivity.this, getResources().getString(R.string.richiesta_memorizzata_), false, false);
                } else {
                    Utility.alertDialog(SoccorsoStradaleActivity.this, getResources().getString(R.string.richiesta_not_memorizzata_), false, false);
                    if (flag) {
                        callNumber();
                    }
                }
            } else {
                // Object responses are read as diffgram, then NewDataSet, then one row per
                // property. If either node is missing, the no-data alert is shown.
                SoapObject s = response.getResult_Soap();

                if (s.hasProperty("diffgram")) {
                    mDiffGramSoapObjectNode = (SoapObject) s.getProperty("diffgram");

                    if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                        mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");

                        if (response.getRequestCode() == requestCodeForGetContratto) {
                            // For Contratto, only the first row is used.
                            SoapObject objData = (SoapObject) mTableSoapObjectNode.getProperty(0);
                            setData(objData);
                        } else if (response.getRequestCode() == listRequestCode) {
                            Log.e("Soap Response", ">>>> " + s.toString());
                            // The list is cleared before refilling, so each reload replaces the
                            // old rows and does not add to them.
                            mSoccorsoArray.clear();
                            for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
                                SoapObject soapObject = (SoapObject) mTableSoapObjectNode.getProperty(i);
                                SoccorsoData data = new SoccorsoData();

                                // Each column is optional, and a missing one leaves the
                                // SoccorsoData default. A value that is present but not numeric
                                // throws, and the catch below drops the whole list update.
                                if (soapObject.hasProperty("IDSOCCORSO")) {
                                    data.setIdSoccorso(Integer.parseInt(soapObject.getProperty("IDSOCCORSO").toString()));
                                }

                                if (soapObject.hasProperty("LATITUDE")) {
                                    data.setLatitude(Float.parseFloat(soapObject.getProperty("LATITUDE").toString()));
                                }

                                if (soapObject.hasProperty("LONGITUDE")) {
                                    data.setLongitude(Float.parseFloat(soapObject.getProperty("LONGITUDE").toString()));
                                }

                                if (soapObject.hasProperty("DATASOCCORSO")) {
                                    data.setDataSoccorso(soapObject.getProperty("DATASOCCORSO").toString());
                                }

                                if (soapObject.hasProperty("ISVERIFY")) {
                                    data.setIsVerify(Integer.parseInt(soapObject.getProperty("ISVERIFY").toString()));
                                }

                                if (soapObject.hasProperty("SURVEYCOUNT")) {
                                    data.setSurveyCount(Integer.parseInt(soapObject.getProperty("SURVEYCOUNT").toString()));
                                }

                                if (soapObject.hasProperty("AVERAGERATING")) {
                                    data.setAverageRating(Float.parseFloat(soapObject.getProperty("AVERAGERATING").toString()));
                                }

                                mSoccorsoArray.add(data);
                            }
                            setListData();
                        } else if (response.getRequestCode() == ratingRequestCode) {
                            // Row 0 holds the overall average. For example, AVERAGERATING 4.5 sets
                            // the bar to 4.5 and shows (4.5) in txtRating.
                            SoapObject soapObjectR = (SoapObject) mTableSoapObjectNode.getProperty(0);
                            mRatingBar.setRating(Float.parseFloat(soapObjectR.getProperty("AVERAGERATING").toString()));
                            txtRating.setText("(" + soapObjectR.getProperty("AVERAGERATING").toString() + ")");

                            //Set data for qualita actitvity
                            for (int i = 1; i < mTableSoapObjectNode.getPropertyCount(); i++) {
                                soapObjectR = (SoapObject) mTableSoapObjectNode.getProperty(i);

                                AllSurveyData data = new AllSurveyData();
                                data.setSurveyQuestion(soapObjectR.getProperty("QUESTION").toString());
                                data.setSurveyRate(Float.parseFloat(soapObjectR.getProperty("AVERAGERATING").toString()));
                                mAllSurveyDatas.add(data);
                            }
                            Utility.dismissCustomProgressDialog();
                        }
                    } else {
                        Utility.dismissCustomProgressDialog();
                        Utility.alertDialog(SoccorsoStradaleActivity.this, getString(R.string.nessun_dato), false, false);
                        if (flag) {
                            callNumber();
                        }
                    }
                } else {
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(SoccorsoStradaleActivity.this, getString(R.string.nessun_dato), false, false);
                    if (flag) {
                        callNumber();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Call rating service
     */
    private void callRatingWebService() {
        Integer responseKind = mGetResponseSoapObject;
        new BaseAsyncTask(SoccorsoStradaleActivity.this).execute(responseKind, ratingRequestCode);
    }

    //Adapter for list data
    private void setListData() {
        // A new adapter is made on every load. getView restyles the standard text1 view only when
        // the row layout contains one.
        mSoccorsoAdapter = new SoccorsoAdapter(this, mSoccorsoArray) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView text = (TextView) view.findViewById(android.R.id.text1);
                if (text != null) {
                    // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
                    // scaling it twice.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, SoccorsoStradaleActivity.this.getResources().getDimension(R.dimen.font_size_14));
                    text.setTextColor(ContextCompat.getColor(SoccorsoStradaleActivity.this.getApplication(), R.color.button_color));
                }
                return view;
            }
        };
        listSoccorso.setAdapter(mSoccorsoAdapter);
        Utility.dismissCustomProgressDialog();

        // This is where a successful Richiedi request reaches the phone call, after its list
        // reload has finished.
        if (flag) {
            callNumber();
        }
    }

    //Set data on views
    private void setData(SoapObject objData) {
        // A missing column shows "---" and does not clear the field.
        if (objData.hasProperty("TEMPOINTERVENTOSOCCORSO")) {
            txtTempo.setText(objData.getProperty("TEMPOINTERVENTOSOCCORSO").toString());
        } else {
            txtTempo.setText("---");
        }

        if (objData.hasProperty("GRUPPOSOSTITUTIVO")) {
            txtGruppo.setText(objData.getProperty("GRUPPOSOSTITUTIVO").toString());
        } else {
            txtGruppo.setText("---");
        }

        if (objData.hasProperty("TELEFONOSOCCORSOITALIA")) {
            // If the column is absent, phoneNumber keeps whatever value it already had, which is
            // null on the first load.
            phoneNumber = objData.getProperty("TELEFONOSOCCORSOITALIA").toString();
        }

        // Without a phone number the button is disabled; an expired contract keeps it disabled.
        if (phoneNumber == null || phoneNumber.trim().length() == 0) {
            btnRichiedi.setEnabled(false);
            btnRichiedi.setAlpha(0.5f);
        }
        // The list load is chained here, so it always runs after the Contratto data.
        callListService();
    }

    /**
     * Handler to get location
     * if GPS or Network is available
     * it will return location
     * otherwise it will return null
     */
    private void findLocation() {
        MyLocation myLocation = new MyLocation();

        MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
            @Override
            public void gotLocation(Location location, String provider, boolean gps) {
                if (location != null) {
                    fromLat = location.getLatitude();
                    fromLong = location.getLongitude();
                    // The result is posted through the handler, so the views change on the thread
                    // that owns the handler, not on the thread that ran the callback.
                    Message msg = handler.obtainMessage();
                    msg.arg1 = 1;
                    handler.sendMessage(msg);
                } else {
                    Message msg = handler.obtainMessage();
                    msg.arg1 = 2;
                    handler.sendMessage(msg);
                }
            }
        };

        // The progress dialog is shown only when getLocation returns true. A later response
        // handler closes it.
        if (myLocation.getLocation(SoccorsoStradaleActivity.this, locationResult)) {
            Utility.showCustomProgressDialog(this, getString(R.string.loading));
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, here the
     * main thread. arg1 1 means a fix arrived and 2 means none did.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                txtCoordinate.setText(String.valueOf(fromLat) + "/" + String.valueOf(fromLong));
            } else if (msg.arg1 == 2) {
                // The stored fallback only changes the text shown. fromLat and fromLong, which the
                // insert sends, keep their previous values, which are 0.0 at start.
                txtCoordinate.setText(PreferenceData.getCurrentLatitude(SoccorsoStradaleActivity.this) + "/" + PreferenceData.getCurrentLongitude(SoccorsoStradaleActivity.this));
            }
            // The Contratto call starts for both outcomes, so the chain goes on even without a
            // location.
            callWebService();
        }

    };

    @Override
    public ClsResponse doBackGround(Integer responseType, int requestCode) {
        return callSoapMethod(responseType, requestCode);
    }

    /**
     * @param responseType similar to return type
     * @param requestCode  similar to task code
     * @return calling different web services in single method
     * return by passing responseType and requestCode
     */
    private ClsResponse callSoapMethod(int responseType, int requestCode) {
        ClsResponse response = new ClsResponse();
        // The request code is set before the try, so a failed response still carries it and passes
        // the check in onTaskComplete.
        response.setRequestCode(requestCode);
        try {
            SoapClient client = null;
            // One client is built per request code. An unknown code leaves client null, which
            // gives a successful response with a null result.
            if (requestCode == requestCodeForGetContratto) {

                //Contratto service call
                client = new SoapClient(mUrl.getContrattoAction(),
                        mUrl.getContrattoMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                client.addParameter("targa", "" + PreferenceData.getTarga(this));
                client.addParameter("IDFORNITORENLT", PreferenceData.getIdFornitoRent(this));

            } else if (requestCode == listRequestCode) {

                //List service of soccorso
                client = new SoapClient(mUrl.getSoccorsoByCodiceContrattoAction(),
                        mUrl.getSoccorsoByCodiceContrattoMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                client.addParameter("codiceContratto", PreferenceData.getCodiceContratto(SoccorsoStradaleActivity.this));
                client.addParameter("idUser", PreferenceData.getId(SoccorsoStradaleActivity.this));
                client.addParameter("IDFORNITORENLT", PreferenceData.getIdFornitoRent(SoccorsoStradaleActivity.this));
            } else if (requestCode == insertRequestCode) {

                //Insert Service With parameter
                client = new SoapClient(mUrl.insertSoccorsoAction(),
                        mUrl.insertSoccorsoMethod(), mUrl.getNameSpace(), mUrl.getMainURL(SoccorsoStradaleActivity.this), true);
                // These are the last fix values, or 0.0 if no location has arrived.
                client.addParameter("lon", "" + fromLong);
                client.addParameter("lat", "" + fromLat);
                client.addParameter("soccorsoDate", Utility.getCurrentDate());
                client.addParameter("codiceContratto", PreferenceData.getCodiceContratto(SoccorsoStradaleActivity.this));
            } else if (requestCode == ratingRequestCode) {
                client = new SoapClient(mUrl.getSoccorsoAverageRatingAction(),
                        mUrl.getSoccorsoAverageRatingMethod(), mUrl.getNameSpace(), mUrl.getMainURL(SoccorsoStradaleActivity.this), true);
                client.addParameter("codiceContratto", PreferenceData.getCodiceContratto(SoccorsoStradaleActivity.this));
            }

            //call web service
            if (responseType == mGetResponseSoapPrimitive) {
                SoapPrimitive object = null;
                if (client != null) {
                    object = client.executeCallResponse_getSoapPrimitive();
                }
                response.setSuccess(true);
                response.setResult_Primitive(object);
                response.setResponseType(mGetResponseSoapPrimitive);
            } else {
                SoapObject object = null;
                if (client != null) {
                    object = client.executeCallResponse_getSoapObject();
                }
                response.setSuccess(true);
                response.setResult_Soap(object);
                response.setResponseType(mGetResponseSoapObject);
            }
        } catch (SocketTimeoutException se) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.please_check_internet_connection_));
            se.printStackTrace();
        } catch (ConnectTimeoutException ex) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.please_check_internet_connection_));
            ex.printStackTrace();
        } catch (IOException io) {
            response.setSuccess(false);
            response.setResult_String(getResources().getString(R.string.problem_in_connection_));
            io.printStackTrace();
        } catch (Exception e) {
            response.setSuccess(false);
            response.setResult_String(getResources().getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mSoccorsoArray, the same list that was given to the adapter.
        SoccorsoData data = mSoccorsoArray.get(position);
        Intent intent = new Intent(SoccorsoStradaleActivity.this, SoccorsoDetailActivity.class);
        // putExtra takes the row only because SoccorsoData is Serializable or Parcelable.
        // SoccorsoDetailActivity reads it back under the key soccorso_data.
        intent.putExtra("soccorso_data", data);
        startActivity(intent);

        //Sliding activity for going to detail class
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onBackPressed() {
        // The transition is set after super.onBackPressed, so it applies to the closing animation.
        super.onBackPressed();

        //Sliding anim for going to previous Activity
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }

    @Override
    public void onPermissionGrantedClick(int requestType) {
        switch (requestType) {
            case 1014:
                // Call path when the permission helper reports a grant.
                phoneCall();
                break;
        }
    }

    @Override
    public void onPermissionDeniedClick(int requestType) {
        // On denial, a toast is shown and no call is placed. flag has already been cleared in
        // callNumber.
        switch (requestType) {
            case 1014:
                Utility.displayToast(SoccorsoStradaleActivity.this, getString(R.string.string_access_phone_call));
                break;
        }
    }
}

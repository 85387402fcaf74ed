/*
 * Shows the assignment records for the plate and contract held in PreferenceData in a table
 * fetched over SOAP, and lets the user insert a record or edit a listed one through a form.
 * Startup runs onCreate, then initControls, then callWebservice with request 100. BaseAsyncTask
 * then calls doBackGround, which runs callSoapMethod, and delivers the result to onTaskComplete. A
 * list response goes through getResponseForObject, which fills sostitutivoDataArrayList and
 * rebuilds the table with setDataInTable. Salva sends request 200 (insert) or 300 (update), chosen
 * by flagEditOrInsert, and a "true" reply clears the form and fetches the list again. The date
 * fields open a date picker and then a time picker, and the shared flag decides which field
 * receives the result.
 */
package com.evnerio.MyFleetDemo.sostitutivo;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.SostitutivoData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The activity is its own listener. The text watcher is attached only to editTarga and the two km
 * fields, and the touch listener only to the two date fields.
 */
public class SostitutivoActivity extends AppCompatActivity implements AsyncTaskCompleteListener<ClsResponse>, KeyInterface, View.OnTouchListener, TextWatcher {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
    @Bind(R.id.editTarga)
    protected EditText editTarga;
    @Bind(R.id.editDataRitiro)
    protected EditText editDataRitiro;
    @Bind(R.id.editDataRiconsegna)
    protected EditText editDataRiconsegna;
    @Bind(R.id.editDataKmCheckOut)
    protected EditText editDataKmCheckOut;
    @Bind(R.id.editDataKmCheckIn)
    protected EditText editDataKmCheckIn;
    @Bind(R.id.btnSalva)
    protected Button btnSalva;
    @Bind(R.id.tableSostitutivo)
    protected TableLayout tableSostitutivo;

    /**
     * Hold the diffgram and NewDataSet nodes of the latest list response. They are reassigned on
     * each parse and read only while parsing.
     */
    private SoapObject mDiffGramSoapObjectNode = null, mTableSoapObjectNode = null;
    /**
     * Records from the latest list response. The list is cleared and refilled only when a response
     * contains NewDataSet, and setDataInTable builds the table from it.
     */
    private ArrayList<SostitutivoData> sostitutivoDataArrayList = new ArrayList<>();
    private Url mUrl = null;
    /**
     * Picks the date field that setDate writes: true for editDataRitiro, false for
     * editDataRiconsegna. onTouch sets it before the picker opens, and it is read only after a
     * time is chosen.
     */
    private boolean flag = false;
    /**
     * Last picked date, written by setFinalDateTime; mMonth is stored 1-based, so January is 1.
     */
    private int mYear = 0, mMonth = 0, mDay = 0;
    /**
     * Last composed date-time text in dd-MM-yyyy HH:mm form.
     */
    private String strDate = "";
    /**
     * Becomes true when a row's edit button is tapped, so Salva sends an update. A successful save
     * resets it to false, so the next save inserts.
     */
    private boolean flagEditOrInsert = false;
    private int id;
    /**
     * The row id taken from the last edit button tapped. It is sent as idAssegnazioneSostitutiva
     * on update, while insert always sends 0.
     */
    private int idSostitutivo;

    /* This request code for Assegnazione Sostitutiva */
    private Integer requestCodeAssegnazioneSostitutiva = 100;

    /* This request code for Insert Assegnazione Sostitutiva */
    private Integer requestCodeInsertSostitutiva = 200;

    /* This request update code for Assegnazione Sostitutiva */
    private Integer requestCodeUpdateSostitutiva = 300;

    /**
     * Response-type selectors passed to BaseAsyncTask and echoed back in ClsResponse. A value of 0
     * makes callSoapMethod return a SoapObject (the list), and 2 a SoapPrimitive (the insert or
     * update outcome).
     */
    public final int mGetResponseSoapObject = 0, mGetResponseSoapPrimitive = 2;
    /**
     * Id passed to showDialog; onCreateDialog builds a dialog only for this id.
     */
    static final int DATE_DIALOG_ID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sostitutivo);
        // Binding must come before initControls, which uses the bound views straight away.
        ButterKnife.bind(this);

        // mUrl must exist before callWebservice, because callSoapMethod reads the action, method,
        // namespace and endpoint from it.
        mUrl = new Url(this);
        initControls();
    }

    private void initControls() {
        editTarga.setSelection(editTarga.getText().length());
        // Salva starts disabled and half transparent. afterTextChanged, setDate or a row's edit
        // button enable it later.
        btnSalva.setEnabled(false);
        btnSalva.setAlpha((float) 0.5);
        // The picker opens on touch, not on click. onTouch returns false, so the EditText still
        // handles the event itself.
        editDataRiconsegna.setOnTouchListener(this);
        editDataRitiro.setOnTouchListener(this);
        txtHeader.setText(R.string.string_sostitutiva);

        // Starts the list fetch (request 100) with the progress dialog showing; the table fills
        // when onTaskComplete delivers the result.
        callWebservice();

        /* Input Change Listener */
        editTarga.addTextChangedListener(this);
        // The two date fields get no watcher, so a change to them updates Salva only through
        // setDate or the edit button.
        editDataKmCheckIn.addTextChangedListener(this);
        editDataKmCheckOut.addTextChangedListener(this);
    }

    /**
     * Returns false only when editDataRiconsegna has text and editDataKmCheckIn is empty, so km in
     * is required once an end date exists. For example, end date set with km in empty gives false,
     * and an empty end date gives true whatever km in holds.
     */
    private boolean checkForKmIn() {
        // If data riconsegna is not empty so check condition
        boolean isAllFill = false;
        if(Utility.isNotEmpty(editDataRiconsegna.getText().toString())) {
            if(Utility.isNotEmpty(editDataKmCheckIn.getText().toString())) {
                isAllFill = true;
            }
        } else {
            isAllFill = true;
        }

        return isAllFill;
    }

    /**
     * Runs at save time, shows an alert and returns false at the first failure. It first checks km
     * in against km out: out 1200 with in 1100 fails, and equal values pass. It then checks the
     * two date texts with Utility.checkSostitutivoDates, but only when an end date exists.
     */
    private boolean checkForMinority() {
        // Checking for data
        if(Utility.isNotEmpty(editDataKmCheckOut.getText().toString())) {
            if(Utility.isNotEmpty(editDataKmCheckIn.getText().toString())) {
                // parseInt throws NumberFormatException for text that is not an int, for example a
                // value above 2147483647; this exception is not caught within onClick.
                int checkIn = Integer.parseInt(editDataKmCheckIn.getText().toString());
                int checkOut = Integer.parseInt(editDataKmCheckOut.getText().toString());

                if (checkIn < checkOut) {
                    Utility.alertDialog(SostitutivoActivity.this, getString(R.string.string_error_msg_km_in), false, false);
                    return false;
                }
            }
        }

        // The start date is never checked on its own; dates are compared only when an end date is
        // present.
        if(Utility.isNotEmpty(editDataRiconsegna.getText().toString())) {
            boolean isValid = Utility.checkSostitutivoDates(editDataRitiro.getText().toString().trim(),
                    editDataRiconsegna.getText().toString().trim());

            if(!isValid) {
                Utility.alertDialog(SostitutivoActivity.this, getString(R.string.string_error_msg_data), false, false);
                return false;
            }
        }

        return true;
    }

    /**
     * Requests the list as request 100 with type SoapObject. The progress dialog shown here is
     * closed in getResponseForObject, or by the failure branch of onTaskComplete.
     */
    private void callWebservice() {
        Utility.showCustomProgressDialog(SostitutivoActivity.this, getString(R.string.loading));
        new BaseAsyncTask(SostitutivoActivity.this).execute(mGetResponseSoapObject, requestCodeAssegnazioneSostitutiva);
    }

    @OnClick({R.id.linearInfo, R.id.linearLogout, R.id.btnSalva})
    public void onClick(View view) {
        switch (view.getId()) {

            // linearInfo leaves the screen the same way as the back key.
            case R.id.linearInfo:
                //handle multiple view click events
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;

            case R.id.linearLogout:
                Utility.alertDialog(SostitutivoActivity.this, getString(R.string.string_alert_logout), true, false);
                break;

            case R.id.btnSalva:
                // Full validation happens only here. Salva being enabled only means the required
                // fields are non-empty.
                Utility.hideKeyboard(SostitutivoActivity.this);
                boolean isOK = checkForMinority();
                if(isOK) {
                    // Update is chosen after a row's edit button was tapped; otherwise a new
                    // record is inserted.
                    if(flagEditOrInsert) {
                        callWebserviceForUpdate();
                    } else {
                        callWebserviceForInsert();
                    }
                }
                break;
        }
    }

    /**
     * Request 200, answered as a SoapPrimitive, for which callSoapMethod sends id 0.
     */
    private void callWebserviceForInsert() {
        Utility.showCustomProgressDialog(SostitutivoActivity.this, getString(R.string.loading));
        new BaseAsyncTask(SostitutivoActivity.this).execute(mGetResponseSoapPrimitive, requestCodeInsertSostitutiva);
    }

    /**
     * Request 300, answered as a SoapPrimitive, for which callSoapMethod sends idSostitutivo.
     */
    private void callWebserviceForUpdate() {
        Utility.showCustomProgressDialog(SostitutivoActivity.this, getString(R.string.loading));
        new BaseAsyncTask(SostitutivoActivity.this).execute(mGetResponseSoapPrimitive, requestCodeUpdateSostitutiva);
    }

    /**
     * Routes a finished request by its code. On success, the response type picks
     * getResponseForObject (SoapObject) or getResponse (SoapPrimitive). On failure it closes the
     * progress dialog and shows the message stored by callSoapMethod. A null response returns
     * without closing the dialog, and exceptions from the handlers are only printed.
     */
    @Override
    public void onTaskComplete(ClsResponse mClsResponse) {
        try {
            if (mClsResponse == null) {
                return;
            }

            /* Response for Assegnazione Sostitutiva date */
            if (mClsResponse.getRequestCode() == requestCodeAssegnazioneSostitutiva) {
                // The list request is built with type 0, so a successful reply goes to
                // getResponseForObject.
                if (mClsResponse.isSuccess()) {
                    if(mClsResponse.getResponseType() == mGetResponseSoapObject) {
                        // SoapObject data
                        getResponseForObject(mClsResponse);

                    } else {
                        // SoapPrimitive data
                        getResponse(mClsResponse);
                    }

                } else {
                    Utility.dismissCustomProgressDialog();
                    /* Failure Case */
                    Utility.alertDialog(SostitutivoActivity.this, mClsResponse.getResult_String(), false, false);
                    return;
                }
            }

            /* Response for Insert Sostitutiva data */
            if (mClsResponse.getRequestCode() == requestCodeInsertSostitutiva) {
                // Insert and update requests are built with type 2, so a successful reply reaches
                // getResponse.
                if (mClsResponse.isSuccess()) {
                    if(mClsResponse.getResponseType() == mGetResponseSoapObject) {
                        // SoapObject data
                        getResponseForObject(mClsResponse);

                    } else {
                        // SoapPrimitive data
                        getResponse(mClsResponse);
                    }

                } else {
                    Utility.dismissCustomProgressDialog();
                    /* Failure Case */
                    Utility.alertDialog(SostitutivoActivity.this, mClsResponse.getResult_String(), false, false);
                    return;
                }
            }

            /* Response for Update Assegnazione Sostitutiva data */
            if (mClsResponse.getRequestCode() == requestCodeUpdateSostitutiva) {
                if (mClsResponse.isSuccess()) {
                    if(mClsResponse.getResponseType() == mGetResponseSoapObject) {
                        // SoapObject data
                        getResponseForObject(mClsResponse);

                    } else {
                        // SoapPrimitive data
                        getResponse(mClsResponse);
                    }

                } else {
                    Utility.dismissCustomProgressDialog();
                    /* Failure Case */
                    Utility.alertDialog(SostitutivoActivity.this, mClsResponse.getResult_String(), false, false);
                    return;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the two values given to execute and leaves all the request work to callSoapMethod.
     */
    @Override
    public ClsResponse doBackGround(Integer responseType, int mRequestCode) {
        return callSoapMethod(responseType, mRequestCode);
    }

    /* Call Soap Method */
    private ClsResponse callSoapMethod(int responseType, int mRequestCode) {
        // The request code is stored first so that even a failed response reaches the right branch
        // of onTaskComplete. No exception leaves this method: each one becomes success=false with
        // a message chosen by the catch clauses below.
        ClsResponse mClsResponse = new ClsResponse();
        mClsResponse.setRequestCode(mRequestCode);

        try {
            SoapClient mSoapClient = null;
            SoapObject mSoapObject = null;
            SoapPrimitive mSoapPrimitive = null;

            /* Assegnazione Sostitutiva Request for get data */
            if (mRequestCode == requestCodeAssegnazioneSostitutiva) {
                // The list request sends the plate and contract id stored in PreferenceData, not
                // the form values.
                mSoapClient = new SoapClient(mUrl.getGetAssegnazioneSostitutivaAction(), mUrl.getGetAssegnazioneSostitutivaMethod(), mUrl.getNameSpace(), mUrl.getMainURL(SostitutivoActivity.this), true);
                mSoapClient.addParameter("targa", PreferenceData.getTarga(SostitutivoActivity.this));
                mSoapClient.addParameter("idContratto", PreferenceData.getIdContratto(SostitutivoActivity.this));
            }

            /* Insert or update Assegnazione Sostitutiva request */
            if (mRequestCode == requestCodeInsertSostitutiva  || mRequestCode == requestCodeUpdateSostitutiva) {
                if(mRequestCode == requestCodeInsertSostitutiva) {
                    mSoapClient = new SoapClient(mUrl.insertAssegnazioneSostitutivaAction(), mUrl.insertAssegnazioneSostitutivaMethod(), mUrl.getNameSpace(), mUrl.getMainURL(SostitutivoActivity.this), true);
                    mSoapClient.addParameter("idAssegnazioneSostitutiva", 0);
                } else {
                    mSoapClient = new SoapClient(mUrl.updateAssegnazioneSostitutivaAction(), mUrl.updateAssegnazioneSostitutivaMethod(), mUrl.getNameSpace(), mUrl.getMainURL(SostitutivoActivity.this), true);
                    mSoapClient.addParameter("idAssegnazioneSostitutiva", idSostitutivo);
                }
                // The form holds dd-MM-yyyy HH:mm. The service gets yyyy-MM-dd'T'HH:mm:ss, with
                // the date parts reordered, a T separator and seconds set to 00.
                mSoapClient.addParameter("dataInizio", Utility.changeDateFormate(editDataRitiro.getText().toString().trim(), "dd-MM-yyyy HH:mm", "yyyy-MM-dd'T'HH:mm:ss"));
                // An empty end date is sent as null, so a record can be saved without one.
                mSoapClient.addParameter("dataFine", TextUtils.isEmpty(editDataRiconsegna.getText().toString()) ? null : Utility.changeDateFormate(editDataRiconsegna.getText().toString().trim(), "dd-MM-yyyy HH:mm", "yyyy-MM-dd'T'HH:mm:ss"));
                mSoapClient.addParameter("targa", editTarga.getText().toString());
                mSoapClient.addParameter("idContratto", PreferenceData.getIdContratto(SostitutivoActivity.this));
                // km_out is required before Salva enables. If parseInt fails here, the generic
                // catch turns it into the network-problem message.
                mSoapClient.addParameter("km_out", Integer.parseInt(editDataKmCheckOut.getText().toString()));
                // An empty km in is sent as 0. setDataInTable later shows values of 0 or less as
                // blank.
                mSoapClient.addParameter("km_in", TextUtils.isEmpty(editDataKmCheckIn.getText().toString()) ? 0 : Integer.parseInt(editDataKmCheckIn.getText().toString()));
            }


            // The response type, not the request code, decides the call. If no request code
            // matched, mSoapClient stays null and success is reported with a null result.
            if(responseType == mGetResponseSoapPrimitive) {
                // HERE, We are getting SoapPrimitive data.
                mSoapPrimitive = mSoapClient != null ? mSoapClient.executeCallResponse_getSoapPrimitive() : null;
                mClsResponse.setSuccess(true);
                mClsResponse.setResult_Primitive(mSoapPrimitive);
                mClsResponse.setResponseType(mGetResponseSoapPrimitive);
            } else if(responseType == mGetResponseSoapObject) {
                //HERE, We are getting SoapObject data.
                mSoapObject = mSoapClient != null ? mSoapClient.executeCallResponse_getSoapObject() : null;
                mClsResponse.setSuccess(true);
                mClsResponse.setResult_Soap(mSoapObject);
                mClsResponse.setResponseType(mGetResponseSoapObject);
            }

        } catch (SocketTimeoutException e) {

            // Both timeout types extend IOException, so they must be caught before the IOException
            // clause to get the check-connection message.
            mClsResponse.setSuccess(false);
            mClsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {

            mClsResponse.setSuccess(false);
            mClsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (IOException e) {

            mClsResponse.setSuccess(false);
            mClsResponse.setResult_String(getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {

            mClsResponse.setSuccess(false);
            mClsResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }

        return mClsResponse;
    }


    /* Response for SoapPrimitive data */
    private void getResponse(ClsResponse mClsResponse) {

        // Handles only insert and update replies. The result text must equal "true", ignoring case
        // and surrounding spaces; any other text closes the dialog and shows the not-updated
        // alert.
        SoapPrimitive responseData = mClsResponse.getResult_Primitive();


        if (mClsResponse.getRequestCode() == requestCodeInsertSostitutiva || mClsResponse.getRequestCode() == requestCodeUpdateSostitutiva) {
            if(responseData.toString().trim().equalsIgnoreCase("true")) {
                // Clearing editTarga and the km fields fires afterTextChanged, which disables
                // Salva because the fields are now empty.
                editTarga.setText("");
                editDataRitiro.setText("");
                editDataRiconsegna.setText("");
                editDataKmCheckOut.setText("");
                editDataKmCheckIn.setText("");
                // Goes back to insert mode for the next save.
                flagEditOrInsert = false;

                editTarga.clearFocus();
                editDataRitiro.clearFocus();
                editDataRiconsegna.clearFocus();
                editDataKmCheckOut.clearFocus();
                editDataKmCheckIn.clearFocus();
                // The progress dialog stays open here; the list handler closes it after the new
                // fetch.
                callWebservice();
            } else {
                Utility.dismissCustomProgressDialog();
                Utility.alertDialog(SostitutivoActivity.this, getString(R.string.la_data_sostitutivo_non_stata_aggiornata_), false, false);
            }
        }


    }

    /* Response data get */
    private void getResponseForObject(ClsResponse mClsResponse) {

        // Parses the list reply, which is expected as responseData, then diffgram, then
        // NewDataSet, with one SoapObject child per record. If diffgram or NewDataSet is missing,
        // it shows the no-data alert and keeps the previous list and table.
        SoapObject responseData = mClsResponse.getResult_Soap();
        Log.e("Soap Response", ">>>> " + responseData.toString());

        if (mClsResponse.getRequestCode() == requestCodeAssegnazioneSostitutiva) {

            Utility.dismissCustomProgressDialog();
            //HERE, user data getting
            if (responseData.hasProperty("diffgram")) {
                mDiffGramSoapObjectNode = (SoapObject) responseData.getProperty("diffgram");
                if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                    // The list is cleared only after NewDataSet is found, so a reply without data
                    // keeps the old rows.
                    sostitutivoDataArrayList.clear();
                    mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
                    for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
                        // Each child is cast to SoapObject. A child of any other type throws
                        // ClassCastException, which the catch in onTaskComplete prints.
                        SoapObject tbNode = (SoapObject) mTableSoapObjectNode.getProperty(i);
                        SostitutivoData sostitutivoData = new SostitutivoData();

                        // A property is copied only when it is present, non-null and not ksoap2's
                        // "anyType{}" text for an empty element; otherwise the SostitutivoData
                        // default stays. Numeric properties go through parseInt, so one
                        // non-integer value ends the parse of the whole reply.
                        if (tbNode.hasProperty("IDASSEGNAZIONE") && tbNode.getProperty("IDASSEGNAZIONE") != null && !tbNode.getProperty("IDASSEGNAZIONE").toString().trim().equalsIgnoreCase("anyType{}")) {
                            sostitutivoData.setIdAssegnazione(Integer.parseInt(tbNode.getProperty("IDASSEGNAZIONE").toString()));
                        }

                        if (tbNode.hasProperty("DATAINIZIO") && tbNode.getProperty("DATAINIZIO") != null && !tbNode.getProperty("DATAINIZIO").toString().trim().equalsIgnoreCase("anyType{}")) {
                            sostitutivoData.setDataInizio(tbNode.getProperty("DATAINIZIO").toString());
                        }

                        if (tbNode.hasProperty("DATAFINE") && tbNode.getProperty("DATAFINE") != null && !tbNode.getProperty("DATAFINE").toString().trim().equalsIgnoreCase("anyType{}")) {
                            sostitutivoData.setDataFine(tbNode.getProperty("DATAFINE").toString());
                        }

                        if (tbNode.hasProperty("TARGA") && tbNode.getProperty("TARGA") != null && !tbNode.getProperty("TARGA").toString().trim().equalsIgnoreCase("anyType{}")) {
                            sostitutivoData.setTarga(tbNode.getProperty("TARGA").toString());
                        }

                        if (tbNode.hasProperty("KM_OUT") && tbNode.getProperty("KM_OUT") != null && !tbNode.getProperty("KM_OUT").toString().trim().equalsIgnoreCase("anyType{}")) {
                            sostitutivoData.setKmCheckOut(Integer.parseInt(tbNode.getProperty("KM_OUT").toString()));
                        }

                        if (tbNode.hasProperty("KM_IN") && tbNode.getProperty("KM_IN") != null && !tbNode.getProperty("KM_IN").toString().trim().equalsIgnoreCase("anyType{}")) {
                            sostitutivoData.setKmCheckIn(Integer.parseInt(tbNode.getProperty("KM_IN").toString()));
                        }

                        if (tbNode.hasProperty("IDASSEGNAZIONESOSTITUTIVA") && tbNode.getProperty("IDASSEGNAZIONESOSTITUTIVA") != null && !tbNode.getProperty("IDASSEGNAZIONESOSTITUTIVA").toString().trim().equalsIgnoreCase("anyType{}")) {
                            sostitutivoData.setIdAssegnazioneSostitutiva(Integer.parseInt(tbNode.getProperty("IDASSEGNAZIONESOSTITUTIVA").toString()));
                        }

                        // A record is added even when every property was absent.
                        sostitutivoDataArrayList.add(sostitutivoData);
                    }

                    // The table is rebuilt from the whole list, even when the list is empty.
                    setDataInTable(true);
                } else {
                    Utility.alertDialog(SostitutivoActivity.this, getString(R.string.nessun_dato), false, false);
                }
            } else {
                Utility.alertDialog(SostitutivoActivity.this, getString(R.string.nessun_dato), false, false);
            }

        }

    }

    /**
     * Removes every row, then adds one TableRow per record holding five text cells (plate, start,
     * end, km out, km in) and an edit button. The displayed text is also what the edit button
     * copies back into the form.
     */
    private void setDataInTable(boolean flagForRowCount) {

        tableSostitutivo.removeAllViews();

        if (sostitutivoDataArrayList.size() > 0) {

            for (int i = 0; i < sostitutivoDataArrayList.size(); i++) {

                final TableRow tableRow = new TableRow(this);

                Typeface fontReg = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Light.otf");
                // With zero width and weight 1, the five text cells share the row width equally;
                // all five use this same params object.
                TableRow.LayoutParams rParams = new TableRow.LayoutParams(0, TableLayout.LayoutParams.WRAP_CONTENT, 1);
                rParams.setMargins(5, 0, 5, 0);
                rParams.gravity = Gravity.CENTER_VERTICAL;

                final TextView txtTarga = new TextView(this);
                txtTarga.setLayoutParams(rParams);
                txtTarga.setGravity(Gravity.CENTER);
                txtTarga.setTextColor(Color.BLACK);
                txtTarga.setTypeface(fontReg);
                txtTarga.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_10));

                // The plate cell stays blank when the plate is null or empty.
                if (sostitutivoDataArrayList.get(i).getTarga() != null && sostitutivoDataArrayList.get(i).getTarga().length()>0) {
                    txtTarga.setText(sostitutivoDataArrayList.get(i).getTarga());
                }

                final TextView txtRitiro = new TextView(this);
                txtRitiro.setLayoutParams(rParams);
                txtRitiro.setGravity(Gravity.CENTER);
                txtRitiro.setTypeface(fontReg);
                txtRitiro.setTextColor(Color.BLACK);

                // Service dates with a zone offset are shown as yyyy-MM-dd HH:mm. The edit button
                // converts this display text back to the form's format.
                txtRitiro.setText(Utility.changeDateFormate(sostitutivoDataArrayList.get(i).getDataInizio(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy-MM-dd HH:mm"));

                txtRitiro.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_10));

                final TextView txtReconSegna = new TextView(this);
                txtReconSegna.setLayoutParams(rParams);
                txtReconSegna.setGravity(Gravity.CENTER);
                txtReconSegna.setTypeface(fontReg);
                txtReconSegna.setTextColor(Color.BLACK);
                txtReconSegna.setText(Utility.changeDateFormate(sostitutivoDataArrayList.get(i).getDataFine(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy-MM-dd HH:mm"));

                txtReconSegna.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_10));

                final TextView txtKmCheckOut = new TextView(this);
                txtKmCheckOut.setLayoutParams(rParams);
                txtKmCheckOut.setGravity(Gravity.CENTER);
                txtKmCheckOut.setTypeface(fontReg);
                txtKmCheckOut.setTextColor(Color.BLACK);

                // Any km out of 0 or more is shown, so a recorded 0 appears as 0.
                if (sostitutivoDataArrayList.get(i).getKmCheckOut() > -1) {
                    txtKmCheckOut.setText("" + sostitutivoDataArrayList.get(i).getKmCheckOut());
                } else {
                    txtKmCheckOut.setText("");
                }

                txtKmCheckOut.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_10));

                final TextView txtKmCheckIn = new TextView(this);
                txtKmCheckIn.setLayoutParams(rParams);
                txtKmCheckIn.setGravity(Gravity.CENTER);
                txtKmCheckIn.setTypeface(fontReg);
                txtKmCheckIn.setTextColor(Color.BLACK);

                // km in is shown only when it is above 0. The 0 that callSoapMethod sends for an
                // empty km in therefore shows blank, and editing copies it back as empty text.
                if (sostitutivoDataArrayList.get(i).getKmCheckIn() > 0) {
                    txtKmCheckIn.setText("" + sostitutivoDataArrayList.get(i).getKmCheckIn());
                } else {
                    txtKmCheckIn.setText("");
                }

                txtKmCheckIn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_10));

                // txtId is never added to the row; it only carries the record id into the edit
                // handler.
                final TextView txtId = new TextView(this);
                txtId.setText("" + sostitutivoDataArrayList.get(i).getIdAssegnazioneSostitutiva());

                final ImageButton imgEdit = new ImageButton(SostitutivoActivity.this);
                imgEdit.setImageDrawable(ContextCompat.getDrawable(SostitutivoActivity.this, R.drawable.ic_edit_sostitutivo));
                imgEdit.setBackgroundColor(ContextCompat.getColor(SostitutivoActivity.this, android.R.color.transparent));
                // Copies the row's displayed values into the form, converting dates from
                // yyyy-MM-dd HH:mm to dd-MM-yyyy HH:mm. It switches to update mode and enables
                // Salva. The setText calls on editTarga and the km fields fire afterTextChanged,
                // which recomputes Salva from the form as it stands at each call.
                imgEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        btnSalva.setEnabled(true);
                        btnSalva.setAlpha(1);
                        flagEditOrInsert = true;
                        editTarga.setText(txtTarga.getText().toString());
                        editDataRiconsegna.setText(Utility.changeDateFormate(txtReconSegna.getText().toString().trim(),
                                "yyyy-MM-dd HH:mm", "dd-MM-yyyy HH:mm"));
                        editDataKmCheckOut.setText(txtKmCheckOut.getText().toString());
                        editDataKmCheckIn.setText(txtKmCheckIn.getText().toString());
                        editDataRitiro.setText(Utility.changeDateFormate(txtRitiro.getText().toString().trim(),
                                "yyyy-MM-dd HH:mm", "dd-MM-yyyy HH:mm"));
                        // This id is sent as idAssegnazioneSostitutiva when the update runs.
                        idSostitutivo = Integer.parseInt(txtId.getText().toString());
                    }
                });

                // runOnUiThread runs at once when already on the UI thread and otherwise posts the
                // Runnable. The row is attached and the progress dialog dismissed once per record.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        tableRow.setPadding((int)getResources().getDimension(R.dimen.margin_default_4dp), (int)getResources().getDimension(R.dimen.margin_default_12dp), (int)getResources().getDimension(R.dimen.margin_default_4dp), (int)getResources().getDimension(R.dimen.margin_default_12dp));

                        /* Adding views to table row - START */
                        tableRow.addView(txtTarga);
                        tableRow.addView(txtRitiro);
                        tableRow.addView(txtReconSegna);
                        tableRow.addView(txtKmCheckOut);
                        tableRow.addView(txtKmCheckIn);
                        tableRow.addView(imgEdit);
                        /* END */

                        /* Adding current total row to table - START */
                        tableSostitutivo.addView(tableRow);
                        Utility.dismissCustomProgressDialog();
                        /* END */

                    }
                });
            }

        }


    }

    /**
     * Handles every MotionEvent action, down as well as up, so a single tap can call setDateTime
     * more than once. flag records the target field before the dialog opens.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (v.getId()) {
            case R.id.editDataRiconsegna:
                flag = false;
                Utility.hideKeyboard(this);
                setDateTime();
                break;

            case R.id.editDataRitiro:
                flag = true;
                Utility.hideKeyboard(this);
                setDateTime();
                break;
        }
        return false;
    }

    private void setDateTime() {
        showDialog(DATE_DIALOG_ID);
    }

    /**
     * Chains the date pick into a time picker, so nothing is written to a field until a time is
     * chosen.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {

                    openTimePicker(year, monthOfYear, dayOfMonth);

                }
            };

    /**
     * showDialog calls this only the first time for an id and reuses the dialog afterwards, so the
     * date preset to today is fixed at first creation.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);

        }

        return null;
    }

    /**
     * Turns the picker's 0-based month into a 1-based one and pads month and day to two digits;
     * for example, month 2 and day 7 give "03" and "07".
     */
    private void setFinalDateTime(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {

        this.mYear = year;
        this.mMonth = monthOfYear + 1;
        this.mDay = dayOfMonth;

        String monthInString = mMonth <= 9 ? "0" + mMonth : String.valueOf(mMonth);
        String dayInString = mDay <= 9 ? "0" + mDay : String.valueOf(mDay);
        int yearInt = Calendar.getInstance().get(Calendar.YEAR);

        setDate(dayInString, monthInString, yearInt, hourOfDay, minute);
    }

    /**
     * Pads hour and minute to two digits, so 9 and 5 give "09:05". It composes day-month-year
     * hour:minute, the dd-MM-yyyy HH:mm format that callSoapMethod converts.
     */
    private void setDate(String dayInString, String monthInString, int year, int hourOfDay, int minute) {

        String hourInString = (hourOfDay < 10) ? "0" + hourOfDay : "" + hourOfDay;
        String strMin = (minute < 10) ? "0" + minute : "" + minute;


        strDate = dayInString + "-" + monthInString + "-" + mYear + " " + hourInString + ":" + strMin;

        // For the return date this enables or disables Salva like afterTextChanged; for the
        // pick-up date it only enables it. Setting the text also fires the watchers that are
        // attached.
        if (!flag) {
            editDataRiconsegna.setText("" + strDate);

            if(Utility.isNotEmpty(editDataRitiro.getText().toString())
                    && Utility.isNotEmpty(editTarga.getText().toString())
                    && checkForKmIn()
                    && Utility.isNotEmpty(editDataKmCheckOut.getText().toString())) {
                btnSalva.setEnabled(true);
                btnSalva.setAlpha(1);
            } else {
                btnSalva.setEnabled(false);
                btnSalva.setAlpha((float) 0.5);
            }

        } else {
            editDataRitiro.setText("" + strDate);

            if(Utility.isNotEmpty(editDataRitiro.getText().toString())
                    && Utility.isNotEmpty(editTarga.getText().toString())
                    && checkForKmIn()
                    && Utility.isNotEmpty(editDataKmCheckOut.getText().toString())) {
                btnSalva.setEnabled(true);
                btnSalva.setAlpha(1);
            }
        }

    }

    /**
     * Opens at the current time in 24-hour mode. The chosen date parts reach the time callback
     * through the final parameters.
     */
    private void openTimePicker(final int year, final int monthOfYear, final int dayOfMonth) {
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int min = c.get(Calendar.MINUTE);

        // Launch Time Picker Dialog
        TimePickerDialog tpd = new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        setFinalDateTime(year, monthOfYear, dayOfMonth, hourOfDay, minute);
                    }
                }, hour, min, true);
        tpd.setTitle("Select Time");
        tpd.show();
    }

    /**
     * Applies the slide transition to every back navigation, including the linearInfo click.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }

    /**
     * Only afterTextChanged does any work among the three TextWatcher callbacks.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /* After change text */
    @Override
    public void afterTextChanged(Editable s) {
        //Required inputs are filled so we make the button enabled
        if(Utility.isNotEmpty(editDataRitiro.getText().toString())
                && Utility.isNotEmpty(editTarga.getText().toString())
                && checkForKmIn()
                && Utility.isNotEmpty(editDataKmCheckOut.getText().toString())) {
            // Reached when editDataRitiro, editTarga and editDataKmCheckOut are non-empty and
            // checkForKmIn passes; with an end date but no km in, Salva stays disabled. Only
            // emptiness is tested here, and the numeric and date checks run in checkForMinority.
            btnSalva.setEnabled(true);
            btnSalva.setAlpha(1);
        } else {
            //An input is missing so we make the button disabled
            btnSalva.setEnabled(false);
            btnSalva.setAlpha((float) 0.5);
        }
    }

}

/*
 * Lets a user request a car-pool booking. It loads two option lists from a SOAP service into
 * spinners, collects departure and return date-times through chained date and time pickers, and
 * sends the booking. Each server call goes through BaseAsyncTask with a response type and a
 * request code. doBackGround passes both to callSoapMethod, which builds the matching SoapClient
 * and wraps the outcome in a ClsResponse. onTaskComplete then routes that response by request
 * code: the list loads go to getResponseForObject and the insert goes to getResponse. The flag
 * field, set in onTouch, decides which date field the pickers fill.
 */
package com.evnerio.MyFleetDemo.Viecolo;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.ApplicationMyFleet;
import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.SpinnerCarPoolData;
import com.evnerio.MyFleetDemo.data.SpinnerCarPoolMotivazione;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PrenotazioneCarPoolActivity extends AppCompatActivity implements AsyncTaskCompleteListener<ClsResponse>, AdapterView.OnItemSelectedListener, View.OnTouchListener {

    @Bind(R.id.editDataUscita)
    protected EditText editDataUscita;
    @Bind(R.id.editDataRientro)
    protected EditText editDataRientro;
    @Bind(R.id.editNumOccupanti)
    protected EditText editNumOccupanti;
    @Bind(R.id.editNumBagagli)
    protected EditText editNumBagagli;
    @Bind(R.id.editMotivazione)
    protected EditText editMotivazione;

    @Bind(R.id.editKeyDrop)
    protected EditText editKeyDrop;

    @Bind(R.id.editDataPrenotazione)
    protected EditText editDataPrenotazione;

    @Bind(R.id.spinnerKM)
    protected Spinner spinnerKM;
    @Bind(R.id.spinnerMotivazione)
    protected Spinner spinnerMotivazione;

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    /**
     * Built in onCreate with this activity. It supplies the action, method, namespace and endpoint
     * for each SOAP call in callSoapMethod.
     */
    private Url mUrl = null;
    /**
     * Response-type selectors passed as the first task argument. 0 asks callSoapMethod for a
     * SoapObject result (the two list loads) and 2 asks for a SoapPrimitive (the insert).
     * onTaskComplete reads the type back from the response to choose its handler.
     */
    public final int mGetResponseSoapObject = 0, mGetResponseSoapPrimitive = 2;
    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;
    /**
     * Request codes travel with each task and come back in ClsResponse, which lets onTaskComplete
     * and callSoapMethod tell the three calls apart. They must stay distinct.
     */
    private Integer requestCodeAdeguatezzarangeKm = 100, requestCodeInsertPrenotazianePool = 200, requestCodeSpinnerMotivazione = 300;
    /**
     * Each list is cleared and refilled from the server. Each then gets a placeholder appended as
     * its last element, which the adapters hide from the dropdown.
     */
    private ArrayList<SpinnerCarPoolData> kmRangeArrayList = new ArrayList<>();
    private ArrayList<SpinnerCarPoolMotivazione> spinnerMotivazioneArrayList = new ArrayList<>();
    private ArrayAdapter<SpinnerCarPoolData> typeSpinnerAdapter;
    private ArrayAdapter<SpinnerCarPoolMotivazione> typeSpinnerMotivazioneAdapter;
    private boolean selected;
    /**
     * Id of the managed date dialog that onCreateDialog builds.
     */
    static final int DATE_DIALOG_ID = 0;
    /**
     * Set from the picked date in setFinalDateTime. mMonth holds the 1-based month.
     */
    private int mYear = 0, mMonth = 0, mDay = 0;
    private String strDate = "";
    /**
     * True while the departure field is being filled and false for the return field. It is set in
     * onTouch before the pickers open and read in setDate once a time is chosen.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the views exist. initControl must follow
        // bind because it uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prenotazione_car_pool);
        ButterKnife.bind(this);
        mUrl = new Url(this);

        initControl();
    }

    private void initControl() {
        txtHeader.setText(R.string.string_prenotazione_car_pool);
        editDataUscita.setOnTouchListener(this);
        editDataRientro.setOnTouchListener(this);

        // Both list requests start together, each as its own task. With no connection neither is
        // sent, so the spinners get no items.
        if (Utility.checkInternetConnection(this)) {
            callGetAdeguatezzarangeKm();
            callGetMotivazione();
        } else {
            Utility.openAlertForInternetNotAvailable(PrenotazioneCarPoolActivity.this, getResources().getString(R.string.no_network_available));
        }

        // Fills the booking date with the current date-time. callSoapMethod does not send this
        // field.
        editDataPrenotazione.setText(Utility.getCurrentDateTime());

    }

    /**
     * Shows a progress dialog, then starts a task asking for a SoapObject under the Motivazione
     * request code. The result comes back through onTaskComplete.
     */
    private void callGetMotivazione() {
        Utility.showCustomProgressDialog(this, getString(R.string.loading));
        Integer mResponse = mGetResponseSoapObject;
        new BaseAsyncTask(this).execute(mResponse, requestCodeSpinnerMotivazione);
    }

    private void callGetAdeguatezzarangeKm() {
        Utility.showCustomProgressDialog(this, getString(R.string.loading));
        Integer mResponse = mGetResponseSoapObject;
        new BaseAsyncTask(this).execute(mResponse, requestCodeAdeguatezzarangeKm);
    }

    /**
     * Handles the three views wired in the binder, by id. Logout shows the logout alert, info goes
     * back with a slide animation, and send checks connectivity and the two dates before
     * inserting.
     */
    @OnClick({R.id.linearLogout, R.id.linearInfo, R.id.btnInviaCarPool})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearLogout:
                Utility.alertDialog(PrenotazioneCarPoolActivity.this, getString(R.string.string_alert_logout), true, false);
                break;
            case R.id.linearInfo:
                onBackPressed();
                // This transition applies to the back navigation started just above, so it must
                // come right after onBackPressed.
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;
            case R.id.btnInviaCarPool:
                if (Utility.checkInternetConnection(this)) {
                    if (checkValidation()) {
                        callInsertPrenotazianePool();
                    }
                } else {
                    Utility.openAlertForInternetNotAvailable(PrenotazioneCarPoolActivity.this, getResources().getString(R.string.no_network_available));
                }
                break;
        }
    }

    /**
     * Only the two date fields are required; counts, spinners and free-text fields may be left
     * empty. When both dates are empty, only the departure one is reported.
     */
    private boolean checkValidation() {
        if (TextUtils.isEmpty(editDataUscita.getText().toString())) {
            Utility.alertDialog(this, getString(R.string.pls_enter_uscita_data), false, false);
            return false;
        } else if (TextUtils.isEmpty(editDataRientro.getText().toString())) {
            Utility.alertDialog(this, getString(R.string.pls_enter_rientro_data), false, false);
            return false;
        }
        return true;
    }

    /**
     * The insert uses response type 2, so its result arrives as a SoapPrimitive and is handled by
     * getResponse.
     */
    private void callInsertPrenotazianePool() {
        Utility.showCustomProgressDialog(this, getString(R.string.loading));
        Integer mResponse = mGetResponseSoapPrimitive;
        new BaseAsyncTask(this).execute(mResponse, requestCodeInsertPrenotazianePool);
    }

    @Override
    public void onTaskComplete(ClsResponse response) {
        try {
            // A null response, or one with any other request code, is ignored. Any exception while
            // handling a response, such as a failed cast or number parse, is caught and printed
            // here.
            if (response != null && ((response.getRequestCode() == requestCodeAdeguatezzarangeKm)
                    || (response.getRequestCode() == requestCodeSpinnerMotivazione)
                    || (response.getRequestCode() == requestCodeInsertPrenotazianePool))) {

                if (response.isSuccess()) {
                    if (response.getResponseType() == mGetResponseSoapObject) {
                        getResponseForObject(response);
                    } else {
                        getResponse(response);
                    }
                } else {
                    // On failure, the message set by one of callSoapMethod's catch blocks is shown
                    // to the user.
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(this, response.getResult_String(), false, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getResponse(ClsResponse response) {
        SoapPrimitive result = response.getResult_Primitive();

        if (response.getRequestCode() == requestCodeInsertPrenotazianePool) {
            Utility.dismissCustomProgressDialog();
            // Any non-blank primitive counts as success: the entered fields are cleared, the
            // application-wide carPoolInsertionOccur flag is raised and the screen closes. A blank
            // reply shows an error and keeps the input. The booking date field and the spinners
            // are not reset.
            if (!TextUtils.isEmpty(result.toString().trim())) {
                editDataRientro.setText("");
                editMotivazione.setText("");
                editKeyDrop.setText("");
                editNumBagagli.setText("");
                editNumOccupanti.setText("");
                editDataUscita.setText("");
                ApplicationMyFleet.carPoolInsertionOccur = true;
                onBackPressed();
            } else {
                Utility.alertDialog(this, getString(R.string.data_inserita_non_correttamente_), false, false);
            }
        }
    }

    private void getResponseForObject(ClsResponse response) {
        SoapObject mResultRes = response.getResult_Soap();
        Log.e("Soap Response", ">>>> " + mResultRes.toString());

        // Both list responses share one path. The rows sit under diffgram and then NewDataSet, one
        // child per row, and a missing level shows the no-data alert.
        if ((response.getRequestCode() == requestCodeSpinnerMotivazione) || (response.getRequestCode() == requestCodeAdeguatezzarangeKm)) {

            Utility.dismissCustomProgressDialog();
            if (mResultRes.hasProperty("diffgram")) {

                SoapObject diffGramNode = (SoapObject) mResultRes.getProperty("diffgram");

                if (diffGramNode.hasProperty("NewDataSet")) {

                    if (response.getRequestCode() == requestCodeSpinnerMotivazione) {

                        spinnerMotivazioneArrayList.clear();

                        SoapObject tableNode = (SoapObject) diffGramNode.getProperty("NewDataSet");

                        for (int j = 0; j < tableNode.getPropertyCount(); j++) {

                            SoapObject mRow = (SoapObject) tableNode.getProperty(j);

                            SpinnerCarPoolMotivazione mSpinnerData = new SpinnerCarPoolMotivazione();


                            // Values that print as anyType{}, the text ksoap2 gives an empty
                            // element, are skipped, so the item keeps its unset id or name. A
                            // non-numeric id makes parseInt throw; onTaskComplete catches this,
                            // and the spinner then gets no new adapter.
                            if (mRow.hasProperty("IDPRENOTAZIONEPOOLMOTIVAZIONE") && mRow.getProperty("IDPRENOTAZIONEPOOLMOTIVAZIONE") != null
                                    && !(mRow.getProperty("IDPRENOTAZIONEPOOLMOTIVAZIONE").toString().trim()
                                    .equalsIgnoreCase("anyType{}"))) {

                                mSpinnerData.setSpinnerItemId(Integer.parseInt(mRow
                                        .getProperty("IDPRENOTAZIONEPOOLMOTIVAZIONE").toString()));
                            }
                            if (mRow.hasProperty("MOTIVAZIONE") && mRow.getProperty("MOTIVAZIONE") != null
                                    && !(mRow.getProperty("MOTIVAZIONE").toString().trim()
                                    .equalsIgnoreCase("anyType{}"))) {

                                mSpinnerData.setSpinnerItemName(mRow.getProperty("MOTIVAZIONE").toString());
                            }
                            // A row is added even when both of its properties were skipped.
                            spinnerMotivazioneArrayList.add(mSpinnerData);
                        }
                        setDataInMotivazioneSpinner();
                    } else if (response.getRequestCode() == requestCodeAdeguatezzarangeKm) {

                        kmRangeArrayList.clear();

                        SoapObject tableNode = (SoapObject) diffGramNode.getProperty("NewDataSet");

                        for (int j = 0; j < tableNode.getPropertyCount(); j++) {

                            SoapObject mRow = (SoapObject) tableNode.getProperty(j);

                            SpinnerCarPoolData mSpinnerData = new SpinnerCarPoolData();


                            // Same parsing as the Motivazione rows, reading IDADEGUATEZZARANGEKM
                            // and DESCRIZIONE into the km-range list.
                            if (mRow.hasProperty("IDADEGUATEZZARANGEKM") && mRow.getProperty("IDADEGUATEZZARANGEKM") != null
                                    && !(mRow.getProperty("IDADEGUATEZZARANGEKM").toString().trim()
                                    .equalsIgnoreCase("anyType{}"))) {

                                mSpinnerData.setSpinnerItemId(Integer.parseInt(mRow
                                        .getProperty("IDADEGUATEZZARANGEKM").toString()));
                            }
                            if (mRow.hasProperty("DESCRIZIONE") && mRow.getProperty("DESCRIZIONE") != null
                                    && !(mRow.getProperty("DESCRIZIONE").toString().trim()
                                    .equalsIgnoreCase("anyType{}"))) {

                                mSpinnerData.setSpinnerItemName(mRow.getProperty("DESCRIZIONE").toString());
                            }
                            kmRangeArrayList.add(mSpinnerData);
                        }
                        setDataInSpinner();
                    }
                } else {
                    Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
                }
            } else {
                Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
            }
        }
    }

    private void setDataInMotivazioneSpinner() {
        // The placeholder, with id 0, is appended last. getCount below reports one fewer than the
        // list size, so the dropdown never lists it. setSelection then picks that hidden last
        // index, so the spinner shows the placeholder text. With three server rows the list holds
        // four items, getCount returns 3 and the selection is index 3. If the user never chooses,
        // id 0 is what the insert sends.
        spinnerMotivazioneArrayList.add(new SpinnerCarPoolMotivazione(getResources().getString(
                R.string.car_pool_motivazione), 0));

        if (spinnerMotivazioneArrayList != null && spinnerMotivazioneArrayList.size() > 0) {

            // This activity is the listener for both spinners, but onItemSelected only reads
            // spinnerKM.
            spinnerMotivazione.setOnItemSelectedListener(this);

            typeSpinnerMotivazioneAdapter = new ArrayAdapter<SpinnerCarPoolMotivazione>(this, R.layout.layout_car_pool_spinner_item, spinnerMotivazioneArrayList) {

                @Override
                public int getCount() {
                    int count = spinnerMotivazioneArrayList.size() - 1;
                    return count;
                }
            };
            typeSpinnerMotivazioneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerMotivazione.setAdapter(typeSpinnerMotivazioneAdapter);
            spinnerMotivazione.setSelection(spinnerMotivazioneArrayList.size() - 1);

        }
    }

    private void setDataInSpinner() {
        // Same placeholder scheme as the Motivazione spinner: id 0 is sent as idAdeguatezza when
        // nothing is chosen.
        kmRangeArrayList.add(new SpinnerCarPoolData(getResources().getString(
                R.string.car_pool_range_km), 0));

        if (kmRangeArrayList != null && kmRangeArrayList.size() > 0) {

            spinnerKM.setOnItemSelectedListener(this);

            typeSpinnerAdapter = new ArrayAdapter<SpinnerCarPoolData>(this, R.layout.layout_car_pool_spinner_item, kmRangeArrayList) {

                @Override
                public int getCount() {
                    int count = kmRangeArrayList.size() - 1;
                    return count;
                }
            };
            typeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerKM.setAdapter(typeSpinnerAdapter);
            spinnerKM.setSelection(kmRangeArrayList.size() - 1);

        }
    }

    @Override
    public ClsResponse doBackGround(Integer response, int requestCode) {
        return callSoapMethod(response, requestCode);
    }

    /**
     * Returns a ClsResponse carrying the request code. A request code matching none of the three
     * leaves mSoapClient null; the result is then null while success is still set to true.
     */
    private ClsResponse callSoapMethod(Integer response, int requestCode) {
        ClsResponse mClsResponse = new ClsResponse();
        mClsResponse.setRequestCode(requestCode);
        try {
            SoapClient mSoapClient = null;
            if (requestCode == requestCodeAdeguatezzarangeKm) {
                mSoapClient = new SoapClient(mUrl.getGetAdeguatezzarangekmAction(),
                        mUrl.getGetAdeguatezzarangekmMethod(), mUrl.getNameSpace(), mUrl.getMainURL(PrenotazioneCarPoolActivity.this), true);

                /*Add Parameter */
                mSoapClient.addParameter("IdGruppoCliente", PreferenceData.getIdIDGruppoCliente(PrenotazioneCarPoolActivity.this));

            }

            if (requestCode == requestCodeSpinnerMotivazione) {

                mSoapClient = new SoapClient(mUrl.getGetCarpoolMotivazioneAction(),
                        mUrl.getGetCarpoolMotivazioneMethod(), mUrl.getNameSpace(), mUrl.getMainURL(PrenotazioneCarPoolActivity.this), true);

                mSoapClient.addParameter("idGruppoCliente", PreferenceData.getIdIDGruppoCliente(PrenotazioneCarPoolActivity.this));
            }

            if (requestCode == requestCodeInsertPrenotazianePool) {
                mSoapClient = new SoapClient(mUrl.getInsertPrenotazianepoolAction(),
                        mUrl.getInsertPrenotazianepoolMethod(), mUrl.getNameSpace(), mUrl.getMainURL(PrenotazioneCarPoolActivity.this), true);

                mSoapClient.addParameter("idContratto", PreferenceData.getIdContratto(PrenotazioneCarPoolActivity.this));

                // Dates sit on screen as dd-MM-yyyy HH:mm, the form setDate writes, and are sent
                // as yyyy-MM-dd'T'HH:mm:ss. The source pattern here must match what setDate
                // produces.
                mSoapClient.addParameter("dataPrevistaUscita", Utility.changeDateFormate(editDataUscita.getText().toString().trim(), "dd-MM-yyyy HH:mm", "yyyy-MM-dd'T'HH:mm:ss"));

                mSoapClient.addParameter("dataPrevistoRientro", Utility.changeDateFormate(editDataRientro.getText().toString().trim(), "dd-MM-yyyy HH:mm", "yyyy-MM-dd'T'HH:mm:ss"));

                // Empty counts are sent as 0. Non-numeric text makes parseInt throw, which the
                // final catch turns into the generic network error message.
                mSoapClient.addParameter("maxOccupanti", (TextUtils.isEmpty(editNumOccupanti.getText()
                        .toString()) ? 0 : Integer.parseInt(editNumOccupanti.getText().toString())));

                mSoapClient.addParameter("maxBagagli", (TextUtils.isEmpty(editNumBagagli.getText()
                        .toString()) ? 0 : Integer.parseInt(editNumBagagli.getText().toString())));

                // The selected item is cast to the list's element type. While the placeholder is
                // still selected, its id 0 is sent.
                mSoapClient.addParameter("idAdeguatezza", ((SpinnerCarPoolData) spinnerKM.getSelectedItem()).getSpinnerItemId());

                mSoapClient.addParameter("idPrenotazionePoolMotivazione", ((SpinnerCarPoolMotivazione) spinnerMotivazione.getSelectedItem()).getSpinnerItemId());

                // Empty free text is sent as null rather than as an empty string.
                mSoapClient.addParameter("motivazione", (TextUtils.isEmpty(editMotivazione.getText()
                        .toString()) ? null : editMotivazione.getText().toString()));

                mSoapClient.addParameter("keyDrop", (TextUtils.isEmpty(editKeyDrop
                        .getText().toString()) ? null : editKeyDrop.getText().toString()));
            }

            // The response type alone decides which execute call runs and which result field is
            // filled. Success is set only after the call returns without throwing.
            if (response == mGetResponseSoapObject) {
                SoapObject mGetResponse = null;
                if (mSoapClient != null)
                    mGetResponse = mSoapClient.executeCallResponse_getSoapObject();

                mClsResponse.setSuccess(true);
                mClsResponse.setResult_Soap(mGetResponse);
                mClsResponse.setResponseType(mGetResponseSoapObject);
            } else if (response == mGetResponseSoapPrimitive) {
                SoapPrimitive mGetResponse = null;
                if (mSoapClient != null)
                    mGetResponse = mSoapClient.executeCallResponse_getSoapPrimitive();

                mClsResponse.setSuccess(true);
                mClsResponse.setResult_Primitive(mGetResponse);
                mClsResponse.setResponseType(mGetResponseSoapPrimitive);
            }
        } catch (SocketTimeoutException se) {
            mClsResponse.setSuccess(false);
            mClsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
            se.printStackTrace();
        } catch (ConnectTimeoutException ce) {
            mClsResponse.setSuccess(false);
            mClsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
            ce.printStackTrace();
        } catch (IOException e) {
            mClsResponse.setSuccess(false);
            mClsResponse.setResult_String(getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception ex) {
            mClsResponse.setSuccess(false);
            mClsResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            ex.printStackTrace();
        }
        return mClsResponse;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        SpinnerCarPoolData bean = (SpinnerCarPoolData) spinnerKM.getSelectedItem();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // flag records which field was touched so that setDate later writes to it. The keyboard is
        // hidden because the value comes from the pickers.
        switch (v.getId()) {
            case R.id.editDataUscita:
                flag = true;
                Utility.hideKeyboard(this);
                setDateTime();

                break;
            case R.id.editDataRientro:
                flag = false;
                Utility.hideKeyboard(this);
                setDateTime();

                break;
        }

        // Returning false lets the EditText handle the touch as usual. This runs for each motion
        // event the field receives, not only the first.
        return false;
    }

    private void setDateTime() {
        // showDialog uses the Activity's managed dialogs: onCreateDialog runs the first time this
        // id is shown, and the same dialog is reused afterwards. The picker's starting date is
        // therefore taken only once.
        showDialog(DATE_DIALOG_ID);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                // The date picker starts at today. Choosing a date calls mDateSetListener, which
                // opens the time picker.
                return new DatePickerDialog(this, mDateSetListener, year, month, day);

        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // The chosen date is held in the time picker's callback, so nothing is stored until a
            // time is set. Cancelling the time picker leaves the field unchanged.
            openTimePicker(year, monthOfYear, dayOfMonth);
        }
    };

    private void setFinalDateTime(int year,
                                  int monthOfYear, int dayOfMonth, final int hour, final int minute) {

        // DatePicker months are zero-based, hence the +1: the third month arrives as 2, is stored
        // as 3 and is padded to "03"; a day of 9 becomes "09". mYear must be set here before
        // setDate, which takes the year from this field.
        mYear = year;
        mMonth = monthOfYear + 1;
        mDay = dayOfMonth;

        String monthString = "", dayString = "";

        monthString = mMonth <= 9 ? "0" + mMonth : String.valueOf(mMonth);
        dayString = mDay <= 9 ? "0" + mDay : String.valueOf(mDay);
        final Calendar cal = Calendar.getInstance();

        int _year = cal.get(Calendar.YEAR);

        setDate(dayString, monthString, _year, hour, minute);
    }

    private void setDate(String dateText, String monthText, int yearText, int hourText, int minuteText) {

        String hourString = hourText < 10 ? "0" + hourText : "" + hourText;
        String minuteString = minuteText < 10 ? "0" + minuteText : "" + minuteText;

        // Builds the dd-MM-yyyy HH:mm text that callSoapMethod parses. For example, hour 8 and
        // minute 5 give 08:05.
        strDate = dateText + "-" + monthText + "-" + mYear + " " + hourString + ":" + minuteString;

        if (flag) {
            editDataUscita.setText(MessageFormat.format("{0}",
                    strDate));
        } else {
            editDataRientro.setText(MessageFormat.format("{0}",
                    strDate));
        }

    }

    private void openTimePicker(final int year, final int monthOfYear, final int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The final true gives a 24-hour picker, matching the HH hours that setDate writes. The
        // picker starts at the current time.
        TimePickerDialog timePickerDialog = new TimePickerDialog(PrenotazioneCarPoolActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(final TimePicker timePicker, final int hourOfDay, final int minute) {
                setFinalDateTime(year, monthOfYear, dayOfMonth, hourOfDay, minute);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

}

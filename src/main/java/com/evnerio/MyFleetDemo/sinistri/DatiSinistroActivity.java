/*
 * Runs the first step of a claim form: date, time, place, plate and model. It either shows a saved
 * claim read-only, chosen by IDSINISTRO from a list in the launch extras, or edits the in-progress
 * claim held in allSinistriData. Date and time come from picker dialogs opened by touching their
 * fields, and the pickers also save them through PreferenceData. The step buttons copy the fields
 * into allSinistriData, open another step activity and close this one. The send button checks the
 * completion flags and runs a SOAP insert through BaseAsyncTask, with doBackGround building the
 * request and onTaskComplete handling the returned id.
 */
package com.evnerio.MyFleetDemo.sinistri;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.AllSinistriData;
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
 * Listens to touches on the date and time fields to open the pickers. It is also the completion
 * listener that BaseAsyncTask reports the SOAP result to.
 */
public class DatiSinistroActivity extends Activity implements
        View.OnTouchListener, KeyInterface,
        AsyncTaskCompleteListener<ClsResponse> {

    /**
     * Holds the last picked date. mMonth is stored one-based, from 1 to 12, because the picker's
     * month is converted when it arrives.
     */
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;
    /**
     * Holds the last picked time, hour 0 to 23 and minute 0 to 59. onCreateDialog overwrites both
     * with the current time when it builds the time picker.
     */
    private int hour = 0;
    private int minute = 0;
    /**
     * Dialog ids passed to showDialog and matched in onCreateDialog; each id gets its own managed
     * dialog.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    /**
     * Response type codes sent to BaseAsyncTask and echoed back in ClsResponse. callSoapMethod
     * picks a primitive or an object call by them, and onTaskComplete acts only on the primitive
     * kind.
     */
    public final int mGetResponseSoapObject = 0;
    public final int mGetResponseSoapPrimitive = 2;
    private SoapObject mDiffGramSoapObjectNode = null, mTableSoapObjectNode = null;
    /**
     * Supplies the SOAP action, method, namespace and address. It is created in onCreate, so no
     * request can run before that.
     */
    private Url mUrl = null;
    /**
     * Request code for the claim insert. callSoapMethod sends code 100 to the insert service and
     * any other code to the fetch-by-id service. onTaskComplete ignores responses that carry a
     * different code.
     */
    private Integer requestCodeForInsertSinistri = 100;
    private Bundle mBundle = null;
    /**
     * Mode from the launch extras, 0 when absent. Mode 0 selects the read-only saved claim in
     * initControls, and the value is forwarded unchanged to every screen this one opens.
     */
    private int type = 0;
    /**
     * Claim list forwarded by callActivity. initControls replaces it with the list from the
     * extras, which is null when that extra is missing.
     */
    private ArrayList<AllSinistriData> mAllSinistriArray = new ArrayList<AllSinistriData>();
    /**
     * These view fields are filled by the generated ViewBinder during ButterKnife.bind and set to
     * null again by its unbind.
     */
    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
    @Bind(R.id.btnDatiSinistro)
    protected Button btnDatiSinistro;
    @Bind(R.id.editDate)
    protected EditText editDate;
    @Bind(R.id.editTime)
    protected EditText editTime;
    @Bind(R.id.editCitta)
    protected EditText editCitta;
    @Bind(R.id.editIndirizzo)
    protected EditText editIndirizzo;
    @Bind(R.id.editProvincia)
    protected EditText editProvincia;
    @Bind(R.id.editTarga)
    protected EditText editTarga;
    @Bind(R.id.editModello)
    protected EditText editModello;
    @Bind(R.id.btnInvia)
    protected Button btnInvia;
    /**
     * Parts of the date-time built by the pickers, empty until used. newDate has the form
     * yyyy-MM-dd and newTime the form THH:mm:00.000, so their concatenation reads
     * yyyy-MM-ddTHH:mm:00.000.
     */
    String newDate = "";
    String newTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dati_sinistro);
        // Binding must follow setContentView, because the binder looks up ids in the inflated
        // layout. It must also precede initControls, which uses the bound fields.
        ButterKnife.bind(this);
        mUrl = new Url(DatiSinistroActivity.this);
        initControls();
    }

    /**
     * Fills the form from the launch extras. With "first" and type 0 it shows the record of
     * "sinistriArrayList" whose id is IDSINISTRO and locks the form. Without "first" and type 0 it
     * shows that record of "arraylist_sinistri" and locks the form. Any other type restores
     * in-progress values from allSinistriData. All failures are swallowed and printed, so a
     * missing or empty list leaves the form blank and editable.
     */
    private void initControls() {
        try {
            txtHeader.setText(R.string.sinistri);
            btnDatiSinistro.setSelected(true);
            btnDatiSinistro.setTextColor(ContextCompat.getColor(this,
                    R.color.white));
            // The pickers open on touch rather than on click. onTouch returns false, so the field
            // still receives the touch itself.
            editDate.setOnTouchListener(this);
            editTime.setOnTouchListener(this);

            // getExtras is null when the intent carries no extras. Then nothing below runs, type
            // stays 0, and the form stays blank and editable.
            mBundle = getIntent().getExtras();
            if (mBundle != null) {
                // getInt yields 0 for a missing key, so an intent without type is handled as the
                // read-only mode.
                type = mBundle.getInt("type");
                if (mBundle.containsKey("first")) {
                    // When first is present but type is not 0, nothing is filled and nothing is
                    // locked.
                    if (type == 0) {
                        if (mBundle.containsKey("sinistriArrayList")) {
                            disableAllViews();
                        }
                        // Without IDSINISTRO, idSinistro keeps its initial 0, so only a record
                        // whose id is 0 would be shown.
                        if (mBundle.containsKey("IDSINISTRO")) {
                            idSinistro = mBundle.getInt("IDSINISTRO");
                        }
                        ArrayList<AllSinistriData> allSinistriDataArray = (ArrayList<AllSinistriData>) mBundle
                                .getSerializable("sinistriArrayList");
                        mAllSinistriArray = allSinistriDataArray;
                        // Only the record of the tapped claim is shown.
                        for (int i = 0; i < allSinistriDataArray.size(); i++) {
                            // If several records share the id, each is written in turn and the
                            // last one stays on screen.
                            if (allSinistriDataArray.get(i).getIdSinistro() == idSinistro)
                                setData(allSinistriDataArray.get(i));
                        }
                        disableAllViews();
                    }
                } else {
                    Intent intent = getIntent();
                    if (intent != null) {
                        if (type == 0) {
                            if (mBundle.containsKey("IDSINISTRO")) {
                                idSinistro = mBundle.getInt("IDSINISTRO");
                            }
                            ArrayList<AllSinistriData> allSinistriDataArray = (ArrayList<AllSinistriData>) intent
                                    .getSerializableExtra("arraylist_sinistri");
                            mAllSinistriArray = allSinistriDataArray;
                            disableAllViews();
                            // A missing list throws here. The catch below absorbs it after the
                            // form is already locked.
                            for (AllSinistriData claim : allSinistriDataArray)
                                if (claim.getIdSinistro() == idSinistro) setData(claim);
                        } else {
                            if (mBundle.containsKey("IDSINISTRO")) {
                                idSinistro = mBundle.getInt("IDSINISTRO");
                            }
                            // In this branch the in-progress claim is restored from
                            // allSinistriData, and the form stays editable with btnInvia visible.
                            setTempData(allSinistriData);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores only non-empty values; an empty value leaves its field as it was. The date and the
     * time both come from the single stored date-time string, the time through getTimeFromLocal,
     * whereas setData uses getTimeFromServer. A null value from any getter throws, and the catch
     * then leaves that field and every later one unfilled.
     */
    private void setTempData(AllSinistriData allSinistriData) {
        try {
            if (allSinistriData.getDataOraSinistro().length() > 0) {
                editDate.setText(Utility.getDate(allSinistriData
                        .getDataOraSinistro()));
            }
            if (allSinistriData.getDataOraSinistro().length() > 0) {
                editTime.setText(Utility.getTimeFromLocal(allSinistriData
                        .getDataOraSinistro()));
            }
            if (allSinistriData.getCittaSinistro().length() > 0) {
                editCitta.setText(allSinistriData.getCittaSinistro());
            }
            if (allSinistriData.getIndirizzoSinistro().length() > 0) {
                editIndirizzo.setText(allSinistriData.getIndirizzoSinistro());
            }
            if (allSinistriData.getProvinciaSinistro().length() > 0) {
                editProvincia.setText(allSinistriData.getProvinciaSinistro());
            }
            if (allSinistriData.getTargaSinistro().length() > 0) {
                editTarga.setText(allSinistriData.getTargaSinistro());
            }
            if (allSinistriData.getModelloTargaSinistro().length() > 0) {
                editModello.setText(allSinistriData.getModelloTargaSinistro());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the form read-only. The seven inputs are disabled and greyed, and btnInvia is hidden
     * so the shown claim cannot be sent from here. The step buttons stay active.
     */
    private void disableAllViews() {
        editDate.setEnabled(false);
        editTime.setEnabled(false);
        editCitta.setEnabled(false);
        editIndirizzo.setEnabled(false);
        editProvincia.setEnabled(false);
        editTarga.setEnabled(false);
        editModello.setEnabled(false);
        editDate.setTextColor(ContextCompat.getColor(this,
                R.color.grey_strip));
        editTime.setTextColor(ContextCompat.getColor(this,
                R.color.grey_strip));
        editCitta.setTextColor(ContextCompat.getColor(this,
                R.color.grey_strip));
        editIndirizzo.setTextColor(ContextCompat.getColor(this,
                R.color.grey_strip));
        editProvincia.setTextColor(ContextCompat.getColor(this,
                R.color.grey_strip));
        editTarga.setTextColor(ContextCompat.getColor(this,
                R.color.grey_strip));
        editModello.setTextColor(ContextCompat.getColor(this,
                R.color.grey_strip));
        btnInvia.setVisibility(View.GONE);
    }

    /**
     * Handles all seven views wired by the ViewBinder, switching on the view id. The four step
     * buttons first copy the form into allSinistriData, then start the chosen step and finish this
     * activity, so typed values survive the switch. linearInfo goes back with a slide animation,
     * linearLogout shows the logout alert through Utility, and btnInvia starts the send.
     */
    @OnClick({R.id.linearInfo, R.id.linearLogout, R.id.btnDatiPersonali,
            R.id.btnDatiTestimoni, R.id.btnAllegati, R.id.btnDatiControparte, R.id.btnInvia})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAllegati:
                checkValidation();
                callActivity(AllegatiActivity.class);
                // finish comes after startActivity, so the new step is already launched when this
                // one closes, and back from the new step does not return here.
                finish();
                break;
            case R.id.btnDatiControparte:
                checkValidation();
                callActivity(DatiControparteActivity.class);
                finish();
                break;
            case R.id.btnDatiTestimoni:
                checkValidation();
                callActivity(DatiTestimoniActivity.class);
                finish();
                break;
            case R.id.btnDatiPersonali:
                checkValidation();
                callActivity(DatiPersonaliActivity.class);
                finish();
                break;
            case R.id.linearInfo:
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right,
                        R.anim.slide_from_left);
                break;
            case R.id.linearLogout:
                Utility.alertDialog(DatiSinistroActivity.this, getString(R.string.string_alert_logout), true, false);
                break;
            case R.id.btnInvia:
                submitData();
                break;
        }
    }

    /**
     * Copies the fields into allSinistriData before any navigation or send. Despite its name it
     * never blocks anything. It sets the first-step complete flag when all seven fields are
     * non-blank and clears it otherwise.
     */
    private void checkValidation() {
        String citta = editCitta.getText().toString().trim();
        String indirizzo = editIndirizzo.getText().toString().trim();
        String provincia = editProvincia.getText().toString().trim();
        String targa = editTarga.getText().toString().trim();
        String modello = editModello.getText().toString().trim();
        // The contract code is not typed on this screen; it is read from PreferenceData again on
        // every call.
        allSinistriData.setCodiceContratto(PreferenceData.getCodiceContratto(DatiSinistroActivity.this));
        // If neither picker was used, for example on a restored form, the stored date-time is
        // kept. If only one was used, the other part is empty and the stored date-time is incomplete.
        if ((newDate + newTime).length() > 0)
            allSinistriData.setDataOraSinistro(newDate + newTime);
        allSinistriData.setCittaSinistro(citta);
        allSinistriData.setIndirizzoSinistro(indirizzo);
        allSinistriData.setProvinciaSinistro(provincia);
        allSinistriData.setTargaSinistro(targa);
        allSinistriData.setModelloTargaSinistro(modello);
        // Date and time completeness is judged by the visible text, not by newDate and newTime. A
        // form restored by setTempData therefore counts as complete even when no picker was used.
        if (editDate.getText().toString().trim().trim().length() > 0
                && editTime.getText().toString().trim().length() > 0
                && citta.length() > 0
                && indirizzo.length() > 0
                && provincia.length() > 0
                && targa.length() > 0
                && modello.length() > 0) {
            allSinistriData.setFirstComplete(true);
        } else {
            allSinistriData.setFirstComplete(false);
        }
    }

    /**
     * Sends only when both this step and the second step are marked complete. isSecondComplete is
     * not set anywhere in this activity, so it reflects whatever allSinistriData already holds.
     * Otherwise the mandatory-fields alert is shown and nothing is sent.
     */
    private void submitData() {
        checkValidation();
        if (allSinistriData.isFirstComplete() && allSinistriData.isSecondComplete()) {
            callWebService();
        } else {
            Utility.alertDialog(DatiSinistroActivity.this, getString(R.string.inserire_tutti_i_campi_obbligatori), false, false);
        }
    }

    /**
     * Shows the progress dialog that onTaskComplete dismisses, then starts the task with two
     * values in a fixed order. The first is response type 2, which asks for a primitive result;
     * the second is request code 100, which selects the insert.
     */
    private void callWebService() {
        Utility.showCustomProgressDialog(DatiSinistroActivity.this, getString(R.string.loading));
        int responseType = mGetResponseSoapPrimitive;
        new BaseAsyncTask(this).execute(new Integer[]{responseType, requestCodeForInsertSinistri});
    }

    /**
     * Forwards the mode, claim id and claim list so the target step can work on the same claim.
     * The list goes as a Serializable extra and may be null.
     */
    private void callActivity(Class<?> mClasses) {
        Intent intent = new Intent(DatiSinistroActivity.this, mClasses);
        intent.putExtra("type", type);
        intent.putExtra("IDSINISTRO", idSinistro);
        intent.putExtra("arraylist_sinistri", mAllSinistriArray);
        startActivity(intent);
    }

    /**
     * Opens the picker for the touched field. This runs for every event of a gesture, down and up
     * included, but showDialog with the same id reuses the one managed dialog.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.editDate:
                setDate();
                break;
            case R.id.editTime:
                setTime();
                break;
        }
        return false;
    }

    private void setDate() {
        showDialog(DATE_DIALOG_ID);
    }

    private void setTime() {
        showDialog(TIME_DIALOG_ID);
    }

    /**
     * Pads hour and minute to two digits: 9 and 5 become 09 and 05, giving newTime T09:05:00.000
     * and the display text 09:05:00. The same value is saved through PreferenceData, and
     * insertParameters sends that saved copy, not newTime.
     */
    private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
            hour = hourOfDay;
            String nHour = "";
            if (hour <= 9) {
                nHour = "0" + hour;
            } else {
                nHour = String.valueOf(hour);
            }
            minute = minuteOfHour;
            String nMinute = "";
            if (minute <= 9) {
                nMinute = "0" + minute;
            } else {
                nMinute = String.valueOf(minute);
            }

            newTime = "T" + nHour + ":" + nMinute + ":00.000";
            PreferenceData.setTimeOra(DatiSinistroActivity.this, "T" + nHour + ":" + nMinute + ":00.000");
            editTime.setText(nHour + ":" + nMinute
                    + ":00");
        }
    };

    /**
     * DatePicker months start at 0, so monthOfYear 0 becomes mMonth 1 and the text 01, and days
     * are padded the same way, 7 to 07. newDate and its PreferenceData copy use year-month-day
     * order, while the field shows day-month-year.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear + 1;
            mDay = dayOfMonth;
            String nMonth = "";
            if (mMonth <= 9) {
                nMonth = "0" + mMonth;
            } else {
                nMonth = String.valueOf(mMonth);
            }
            String nDay = "";
            if (mDay <= 9) {
                nDay = "0" + mDay;
            } else {
                nDay = String.valueOf(mDay);
            }
            newDate =(mYear + "-" + nMonth + "-" + nDay);
            PreferenceData.setDateOra(DatiSinistroActivity.this, mYear + "-" + nMonth + "-" + nDay);
            editDate.setText(nDay + "-" + nMonth + "-" + mYear);
        }
    };

    /**
     * The activity calls this the first time each id is shown. The date branch reads today's
     * values into locals that shadow the fields, so mYear, mMonth and mDay keep the last picked
     * date. The time branch writes the current time into hour and minute, and false opens the
     * picker in 12-hour mode. Any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Calendar cal = Calendar.getInstance();
        switch (id) {
            case DATE_DIALOG_ID:
                int mYear = cal.get(Calendar.YEAR);
                int mMonth = cal.get(Calendar.MONTH);
                int mDay = cal.get(Calendar.DAY_OF_MONTH);
                return new DatePickerDialog(this, mDateSetListener, mYear,
                        mMonth, mDay);
            case TIME_DIALOG_ID:
                hour = cal.get(Calendar.HOUR_OF_DAY);
                minute = cal.get(Calendar.MINUTE);
                return new TimePickerDialog(this, mTimeSetListener, hour,
                        minute, false);
        }
        return null;
    }

    /**
     * Always dismisses the progress dialog first. A null response shows the network alert, and a
     * response with another request code is ignored. A failed insert shows the message chosen in
     * callSoapMethod's catch blocks, and a successful primitive result goes to getResponse.
     */
    @Override
    public void onTaskComplete(ClsResponse response) {
        Utility.dismissCustomProgressDialog();
        if (response != null) {
            if (response.getRequestCode() == requestCodeForInsertSinistri) {
                if (response.isSuccess()) {
                    if (response.getResponseType() == mGetResponseSoapPrimitive) {
                        getResponse(response);
                    }

                } else {
                    Utility.alertDialog(DatiSinistroActivity.this, response.getResult_String(), false, false);
                }
            }
        } else {
            Utility.alertDialog(DatiSinistroActivity.this,
                    getString(R.string.problem_in_network_connection), false, false);
        }
    }

    /**
     * Parses the primitive's text as the new claim id and stores it in allSinistriData whatever
     * its value. Only a positive id opens the attachments screen and marks the service as called;
     * 0 or a negative value does nothing more and shows no message. Non-integer text throws
     * NumberFormatException, which is printed and otherwise ignored. finish only schedules the
     * close, so setCallService still runs after it.
     */
    private void getResponse(ClsResponse response) {
        try {
            SoapPrimitive primitive = response.getResult_Primitive();
            allSinistriData.setIdSinistro(Integer.parseInt(primitive.toString()));

            if (Integer.parseInt(primitive.toString()) > 0) {
                callAllegatoScreen(1, Integer.parseInt(primitive.toString()));
                finish();
                allSinistriData.setCallService(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens AllegatiActivity with the given id. The type extra is taken from the field this.type,
     * and no claim list is forwarded.
     */
    private void callAllegatoScreen(int type,
                                    int idSinistro) {
        Intent intent = new Intent(DatiSinistroActivity.this,
                AllegatiActivity.class);
        intent.putExtra("type", this.type);
        intent.putExtra("IDSINISTRO", idSinistro);
        startActivity(intent);
    }

    /**
     * Shows a saved claim record after dismissing the progress dialog. Every field is written,
     * empty values included, so the record replaces any earlier text. The time is read with
     * getTimeFromServer.
     */
    private void setData(AllSinistriData allSinistriData) {
        try {
            Utility.dismissCustomProgressDialog();
            editDate.setText(Utility.getDate(allSinistriData.getDataOraSinistro()));
            editTime.setText(Utility.getTimeFromServer(allSinistriData.getDataOraSinistro()));
            editCitta.setText(allSinistriData.getCittaSinistro());
            editIndirizzo.setText(allSinistriData.getIndirizzoSinistro());
            editProvincia.setText(allSinistriData.getProvinciaSinistro());
            editTarga.setText(allSinistriData.getTargaSinistro());
            editModello.setText(allSinistriData.getModelloTargaSinistro());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Claim id from IDSINISTRO, 0 until set. It selects the record in initControls, is forwarded
     * by callActivity, and is sent by the fetch-by-id request.
     */
    private int idSinistro = 0;

    /**
     * Delegates to callSoapMethod with the response type and request code from the array built in
     * callWebService.
     */
    @Override
    public ClsResponse doBackGround(Integer responseType, int requestCode) {
        ClsResponse response = callSoapMethod(responseType, requestCode);
        return response;
    }

    /**
     * Builds and runs one SOAP call and never throws; every outcome is returned as a ClsResponse.
     * The request code is set before the call, so even a failure carries the code that
     * onTaskComplete checks. Code 100 sends the insert with all claim parameters, and any other
     * code fetches one claim by idSinistro, sent as text. Response type 2 runs a primitive call
     * and any other value runs an object call.
     */
    private ClsResponse callSoapMethod(int responseType, int requestCode) {

        ClsResponse response = new ClsResponse();

        response.setRequestCode(requestCode);

        SoapClient client;
        SoapObject result = null;
        SoapPrimitive resultPrimitive = null;

        // The catches below run from specific to general. The two timeout types are IOException
        // subtypes and must come first, otherwise the IOException catch would take them and their
        // check-connection message would never be used.
        try {

            if (requestCode == requestCodeForInsertSinistri) {
                client = new SoapClient(mUrl.getInsertSinistriAction(), mUrl.getInsertSinistriMethod(),
                        mUrl.getNameSpace(), mUrl.getMainURL(DatiSinistroActivity.this), true);
                insertParameters(client);
            } else {
                client = new SoapClient(mUrl.getSinistriByIdAction(), mUrl.getSinistriByIdMethod(),
                        mUrl.getNameSpace(), mUrl.getMainURL(DatiSinistroActivity.this), true);
                client.addParameter("idSinistro", idSinistro + "");
            }

            if (responseType == mGetResponseSoapPrimitive) {

                resultPrimitive = client.executeCallResponse_getSoapPrimitive();

                response.setSuccess(true);
                response.setResult_Primitive(resultPrimitive);
                response.setResponseType(mGetResponseSoapPrimitive);

            } else {
                result = client.executeCallResponse_getSoapObject();

                response.setSuccess(true);
                response.setResult_Soap(result);
                response.setResponseType(mGetResponseSoapObject);

            }


        } catch (SocketTimeoutException e) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.please_check_internet_connection_));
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
     * Adds every claim field held in allSinistriData, including the A-side, witness and B-side
     * fields that this screen never edits. The date-time is built from the two values the pickers
     * saved in PreferenceData, not from allSinistriData, so it is whatever they last stored. Date
     * fields pass through sendDateToServer and then getDateFormat. A null tipoAgenziaB is sent as
     * I; every other value is passed through unchanged.
     */
    private void insertParameters(SoapClient mSoapClient) {
        mSoapClient.addParameter("codiceContratto", PreferenceData.getCodiceContratto(this));
        mSoapClient.addParameter("dataOraSinistro", PreferenceData.getDateOra(DatiSinistroActivity.this) + PreferenceData.getTimeOra(DatiSinistroActivity.this));
        mSoapClient.addParameter("cittaSinistro", allSinistriData.getCittaSinistro());
        mSoapClient.addParameter("indirizzoSinistro", allSinistriData.getIndirizzoSinistro());
        mSoapClient.addParameter("provinciaSinistro", allSinistriData.getProvinciaSinistro());
        mSoapClient.addParameter("targaSinistro", allSinistriData.getTargaSinistro());
        mSoapClient.addParameter("modelloTargaSinistro", allSinistriData.getModelloTargaSinistro());

        mSoapClient.addParameter("nominativoContraenteA", allSinistriData.getNominativoContraenteA());
        mSoapClient.addParameter("codFisPIVAContraenteA", allSinistriData.getCodFisPIVAContraenteA());
        mSoapClient.addParameter("cittaContraenteA", allSinistriData.getCittaContraenteA());
        mSoapClient.addParameter("indirizzoContraenteA", allSinistriData.getIndirizzoContraenteA());
        mSoapClient.addParameter("provinciaContraenteA", allSinistriData.getProvinciaContraenteA());
        mSoapClient.addParameter("cAPContraenteA", allSinistriData.getCapContraenteA());
        mSoapClient.addParameter("statoContraenteA", allSinistriData.getStatoContraenteA());
        mSoapClient.addParameter("telefonoContraenteA", allSinistriData.getTelefonoContraenteA());
        mSoapClient.addParameter("emailContraenteA", allSinistriData.getEmailContraenteA());
        mSoapClient.addParameter("nomeCompagniaA", allSinistriData.getNomeCompagniaA());
        mSoapClient.addParameter("numPolizzaA", allSinistriData.getNumPolizzaA());
        mSoapClient.addParameter("numCartaVerdeA", allSinistriData.getNumCartaVerdeA());
        mSoapClient.addParameter("dataScadenzaPolizzaA", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataScadenzaPolizzaA())));
        mSoapClient.addParameter("tipoAgenziaA", allSinistriData.getTipoAgenziaA());
        mSoapClient.addParameter("denominazioneAgenziaA", allSinistriData.getDenominazioneAgenziaA());
        mSoapClient.addParameter("cittaAgenziaA", allSinistriData.getCittaAgenziaA());
        mSoapClient.addParameter("indirizzoAgenziaA", allSinistriData.getIndirizzoAgenziaA());
        mSoapClient.addParameter("provinciaAgenziaA", allSinistriData.getProvinciaAgenziaA());
        mSoapClient.addParameter("cAPAgenziaA", allSinistriData.getCapAgenziaA());
        mSoapClient.addParameter("statoAgenziaA", allSinistriData.getStatoAgenziaA());
        mSoapClient.addParameter("telefonoAgenziaA", allSinistriData.getTelefonoAgenziaA());
        mSoapClient.addParameter("emailAgenziaA", allSinistriData.getEmailAgenziaA());
        mSoapClient.addParameter("danniMaterialiA", allSinistriData.getDanniMaterialiA());
        mSoapClient.addParameter("nominativoConducenteA", allSinistriData.getNominativoConducenteA());
        mSoapClient.addParameter("codFiscConducenteA", allSinistriData.getCodFiscConducenteA());
        mSoapClient.addParameter("dataNascitaConducenteA", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaConducenteA())));
        mSoapClient.addParameter("cittaConducenteA", allSinistriData.getCittaConducenteA());
        mSoapClient.addParameter("indirizzoConducenteA", allSinistriData.getIndirizzoConducenteA());
        mSoapClient.addParameter("provinciaConducenteA", allSinistriData.getProvinciaConducenteA());
        mSoapClient.addParameter("cAPConducenteA", allSinistriData.getCapConducenteA());
        mSoapClient.addParameter("statoConducenteA", allSinistriData.getStatoConducenteA());
        mSoapClient.addParameter("telefonoConducenteA", allSinistriData.getTelefonoConducenteA());
        mSoapClient.addParameter("emailConducenteA", allSinistriData.getEmailConducenteA());
        mSoapClient.addParameter("numeroPatenteConducenteA", allSinistriData.getNumeroPatenteConducenteA());
        mSoapClient.addParameter("tipoPatenteConducenteA", allSinistriData.getTipoPatenteConducenteA());
        mSoapClient.addParameter("validaFinoConducenteA", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidaFinoConducenteA())));
        mSoapClient.addParameter("descrizioneDanniVeicoloA", allSinistriData.getDescrizioneDanniVeicoloA());

        mSoapClient.addParameter("nominativoTestimone1", allSinistriData.getNominativoTestimone1());
        mSoapClient.addParameter("codFiscTestimone1", allSinistriData.getCodFiscTestimone1());
        mSoapClient.addParameter("dataNascitaTestimone1", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaTestimone1())));
        mSoapClient.addParameter("cittaTestimone1", allSinistriData.getCittaTestimone1());
        mSoapClient.addParameter("indirizzoTestimone1", allSinistriData.getIndirizzoTestimone1());
        mSoapClient.addParameter("provinciaTestimone1", allSinistriData.getProvinciaTestimone1());
        mSoapClient.addParameter("cAPTestimone1", allSinistriData.getCapTestimone1());
        mSoapClient.addParameter("statoTestimone1", allSinistriData.getStatoTestimone1());
        mSoapClient.addParameter("telefonoTestimone1", allSinistriData.getTelefonoTestimone1());
        mSoapClient.addParameter("emailTestimone1", allSinistriData.getEmailTestimone1());
        mSoapClient.addParameter("numeroDocumentoTestimone1", allSinistriData.getNumeroDocumentoTestimone1());
        mSoapClient.addParameter("tipoDocumentoTestimone1", allSinistriData.getTipoDocumentoTestimone1());
        mSoapClient.addParameter("validoFinoTestimone1", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidoFinoTestimone1())));
        mSoapClient.addParameter("nominativoTestimone2", allSinistriData.getNominativoTestimone2());
        mSoapClient.addParameter("codFiscTestimone2", allSinistriData.getCodFiscTestimone2());
        mSoapClient.addParameter("dataNascitaTestimone2", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaTestimone2())));
        mSoapClient.addParameter("cittaTestimone2", allSinistriData.getCittaTestimone2());
        mSoapClient.addParameter("indirizzoTestimone2", allSinistriData.getIndirizzoTestimone2());
        mSoapClient.addParameter("provinciaTestimone2", allSinistriData.getProvinciaTestimone2());
        mSoapClient.addParameter("cAPTestimone2", allSinistriData.getCapTestimone2());
        mSoapClient.addParameter("statoTestimone2", allSinistriData.getStatoTestimone2());
        mSoapClient.addParameter("telefonoTestimone2", allSinistriData.getTelefonoTestimone2());
        mSoapClient.addParameter("emailTestimone2", allSinistriData.getEmailTestimone2());
        mSoapClient.addParameter("numeroDocumentoTestimone2", allSinistriData.getNumeroDocumentoTestimone2());
        mSoapClient.addParameter("tipoDocumentoTestimone2", allSinistriData.getTipoDocumentoTestimone2());
        mSoapClient.addParameter("validoFinoTestimone2", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidoFinoTestimone2())));

        mSoapClient.addParameter("sinistroControparte", allSinistriData.isSinistroControparte());
        mSoapClient.addParameter("danniPersone", allSinistriData.isDanniPersone());
        mSoapClient.addParameter("danniCose", allSinistriData.isDanniCose());

        mSoapClient.addParameter("nominativoContraenteB", allSinistriData.getNominativoContraenteB());
        mSoapClient.addParameter("codFisPIVAContraenteB", allSinistriData.getCodFisPIVAContraenteB());
        mSoapClient.addParameter("cittaContraenteB", allSinistriData.getCittaContraenteB());
        mSoapClient.addParameter("indirizzoContraenteB", allSinistriData.getIndirizzoContraenteB());
        mSoapClient.addParameter("provinciaContraenteB", allSinistriData.getProvinciaContraenteB());
        mSoapClient.addParameter("cAPContraenteB", allSinistriData.getCapContraenteB());
        mSoapClient.addParameter("statoContraenteB", allSinistriData.getStatoContraenteB());
        mSoapClient.addParameter("telefonoContraenteB", allSinistriData.getTelefonoContraenteB());
        mSoapClient.addParameter("emailContraenteB", allSinistriData.getEmailContraenteB());

        mSoapClient.addParameter("nominativoConducenteB", allSinistriData.getNominativoConducenteB());
        mSoapClient.addParameter("codFiscConducenteB", allSinistriData.getCodFiscConducenteB());
        mSoapClient.addParameter("dataNascitaConducenteB", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaConducenteB())));
        mSoapClient.addParameter("cittaConducenteB", allSinistriData.getCittaConducenteB());
        mSoapClient.addParameter("indirizzoConducenteB", allSinistriData.getIndirizzoConducenteB());
        mSoapClient.addParameter("provinciaConducenteB", allSinistriData.getProvinciaConducenteB());
        mSoapClient.addParameter("cAPConducenteB", allSinistriData.getCapConducenteB());
        mSoapClient.addParameter("statoConducenteB", allSinistriData.getStatoConducenteB());
        mSoapClient.addParameter("telefonoConducenteB", allSinistriData.getTelefonoConducenteB());
        mSoapClient.addParameter("emailConducenteB", allSinistriData.getEmailConducenteB());
        mSoapClient.addParameter("numeroPatenteConducenteB", allSinistriData.getNumeroPatenteConducenteB());
        mSoapClient.addParameter("tipoPatenteConducenteB", allSinistriData.getTipoPatenteConducenteB());
        mSoapClient.addParameter("validaFinoConducenteB", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidaFinoConducenteB())));

        mSoapClient.addParameter("nomeCompagniaB", allSinistriData.getNomeCompagniaB());
        mSoapClient.addParameter("numPolizzaB", allSinistriData.getNumPolizzaB());
        mSoapClient.addParameter("numCartaVerdeB", allSinistriData.getNumCartaVerdeB());
        mSoapClient.addParameter("dataScadenzaPolizzaB", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataScadenzaPolizzaB())));
        if (allSinistriData.getTipoAgenziaB() != null) {
            mSoapClient.addParameter("tipoAgenziaB", allSinistriData.getTipoAgenziaB());
        } else {
            mSoapClient.addParameter("tipoAgenziaB", "I");
        }

        mSoapClient.addParameter("denominazioneAgenziaB", allSinistriData.getDenominazioneAgenziaB());
        mSoapClient.addParameter("cittaAgenziaB", allSinistriData.getCittaAgenziaB());
        mSoapClient.addParameter("indirizzoAgenziaB", allSinistriData.getIndirizzoAgenziaB());
        mSoapClient.addParameter("provinciaAgenziaB", allSinistriData.getProvinciaAgenziaB());
        mSoapClient.addParameter("cAPAgenziaB", allSinistriData.getCapAgenziaB());
        mSoapClient.addParameter("statoAgenziaB", allSinistriData.getStatoAgenziaB());
        mSoapClient.addParameter("telefonoAgenziaB", allSinistriData.getTelefonoAgenziaB());
        mSoapClient.addParameter("emailAgenziaB", allSinistriData.getEmailAgenziaB());
        mSoapClient.addParameter("danniMaterialiB", allSinistriData.isDanniMaterialiB());
        mSoapClient.addParameter("descrizioneDanniVeicoloB", allSinistriData.getDescrizioneDanniVeicoloB());
    }

    /**
     * Plays the slide animation after the default back handling finishes the activity. linearInfo
     * also routes through here, so it sets the same transition a second time.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_to_right,
                R.anim.slide_from_left);
    }
}

/*
 * Shows the details of one repair and lets the user rate the service, open the work details, place
 * a phone call or pick a date and time. The data arrives either as a serialized
 * ElencoRiparazioniData in the intent or, when the intent carries an ID, from a SOAP call:
 * callDataService starts a BaseAsyncTask with this activity as listener, doBackGround builds and
 * runs the request, and onTaskComplete routes the result through getResponse, which fills a new
 * model and hands it to setData. setData is the only method that copies the model into the views,
 * and the survey and work-detail buttons do nothing until elencoRiparazioniData is set. The phone
 * call goes through a runtime permission check whose outcome returns through
 * onPermissionGrantedClick, and a touch on editDataNoleggio chains a date dialog into a time
 * dialog that writes the combined value back into that field.
 */
package com.evnerio.MyFleetDemo.elenco_riparazioni;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.ElencoRiparazioniData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.myinterface.OnRequestPermission;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

/*-----------------------------------------------------------------------------------------------------------------------------------------------
 * @Desc   This Class is use for showing repair list data details.
-----------------------------------------------------------------------------------------------------------------------------------------------*/

public class ElencoRiparazioniDetailActivity extends Activity
        implements KeyInterface, View.OnTouchListener, AsyncTaskCompleteListener<ClsResponse>, OnRequestPermission {
    /**
     * Ids passed to showDialog and resolved in onCreateDialog; the date listener opens the second
     * one itself once a date is chosen.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    /**
     * Static, so it outlives this activity instance; this class only sets it to true, in
     * onActivityResult after the survey returns RESULT_OK.
     */
    public static boolean isVerified = false;
    @Bind(R.id.btnValutazioneServizio)
    protected Button btnValutazioneServizio;
    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
    @Bind(R.id.txtFornitori)
    protected TextView txtFornitori;
    @Bind(R.id.txtTelefono)
    protected TextView txtTelefono;
    @Bind(R.id.txtDataNoleggio)
    protected TextView txtDataNoleggio;
    @Bind(R.id.txtTarga)
    protected TextView txtTarga;
    @Bind(R.id.txtDataLavoriPrevista)
    protected TextView txtDataLavoriPrevista;
    @Bind(R.id.txtDataAccettazione)
    protected TextView txtDataAccettazione;
    @Bind(R.id.txtDataFineLavori)
    protected TextView txtDataFineLavori;
    @Bind(R.id.txtDataAvvisoCliente)
    protected TextView txtDataAvvisoCliente;
    @Bind(R.id.txtDataRitiroVeicolo)
    protected TextView txtDataRitiroVeicolo;
    @Bind(R.id.txtTipoIntervento)
    protected TextView txtTipoIntervento;
    @Bind(R.id.txtRating)
    protected TextView txtRating;
    @Bind(R.id.ratingBar)
    protected RatingBar ratingBar;
    @Bind(R.id.layoutRating)
    protected LinearLayout layoutRating;
    @Bind(R.id.editDataNoleggio)
    protected EditText editDataNoleggio;
    /**
     * The model shown on screen; it stays null until the intent supplies it or getResponse builds
     * it, and the survey and work-detail actions return early while it is null.
     */
    private ElencoRiparazioniData elencoRiparazioniData = null;
    private RequestPermission requestPermission = null;
    /**
     * Last picked date and time; mMonth is kept one-based, unlike the picker's zero-based month,
     * and onCreateDialog overwrites hour and minute with the current time.
     */
    private int mYear = 0, mMonth = 0, mDay = 0;
    private int hour = 0, minute = 0;
    /**
     * Zero-padded pieces filled by the two picker listeners: strDate as year-MM-dd and strTime as
     * HH:mm:00.
     */
    private String strDate = "", strTime = "";
    /**
     * Repair id taken from the intent's ID extra and sent as idRiparazione in the SOAP request.
     */
    private String serviceID = "";
    /**
     * Response type tag handed to BaseAsyncTask and checked again in onTaskComplete, so only
     * SoapObject responses reach getResponse.
     */
    public final int mGetResponseSoapObject = 2;
    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;
    private Url mUrl = null;
    /**
     * Request code tying the SOAP request to its result; onTaskComplete ignores responses that
     * carry any other code.
     */
    private Integer requestCodeForGetRiparazionebyId = 100;
    /*--------------------------------------------------
     *:::::::: On date set listener ::::::::
     -------------------------------------------------*/
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            // DatePicker months run from 0 to 11, so one is added; monthOfYear 2 becomes mMonth 3.
            mMonth = monthOfYear + 1;
            mDay = dayOfMonth;

            String sMonth = "", sDay = "";
            // Pads single digits to two characters, so mMonth 3 gives "03" and mDay 7 gives "07",
            // and strDate ends in -03-07.
            if (mMonth <= 9)
                sMonth = "0" + mMonth;
            else
                sMonth = String.valueOf(mMonth);
            if (mDay <= 9)
                sDay = "0" + mDay;
            else
                sDay = String.valueOf(mDay);

            strDate = mYear + "-" + sMonth + "-" + sDay;
            // The time dialog opens only after a date is chosen, so strDate is already set when
            // the time listener joins the two parts.
            showDialog(TIME_DIALOG_ID);
        }
    };
    private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {

            String sHour = "", sMinute = "";

            // hourOfDay is 0 to 23 even though the dialog uses the 12-hour display, so the string
            // is in 24-hour form; hour 9 and minutes 5 give "09:05:00".
            hour = hourOfDay;
            if (hour <= 9)
                sHour = "0" + hour;
            else
                sHour = String.valueOf(hour);

            minute = minutes;
            if (minute <= 9)
                sMinute = "0" + minute;
            else
                sMinute = String.valueOf(minute);

            strTime = sHour + ":" + sMinute + ":00";
            // Joins both parts with a T, as in year-03-07T09:05:00, and shows whatever
            // Utility.getDateTimeWithoutPlus returns for that value.
            editDataNoleggio.setText(Utility.getDateTimeWithoutPlus(strDate + "T" + strTime));

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dettaglio_riparazione);
        // Binding has to follow setContentView because ButterKnife searches the inflated layout;
        // mUrl is created before initControls since the SOAP call it may start reads mUrl.
        ButterKnife.bind(this);
        mUrl = new Url(this);

        initControls();
    }

    /*--------------------------------------------------
        :::::::::::::::: Init Controls ::::::::::::::::
    -------------------------------------------------*/
    private void initControls() {
        txtHeader.setText(R.string.dettaglio_riparazione);
        editDataNoleggio.setOnTouchListener(this);

        // An ID extra means the model must be fetched; otherwise the intent is expected to carry
        // the whole model. With no extras at all nothing is loaded and the views keep their layout
        // defaults.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("ID")) {
                serviceID = mBundle.getString("ID");
                // Loads asynchronously; setData runs later, from getResponse, once the response
                // arrives.
                callDataService();
            } else {
                elencoRiparazioniData = (ElencoRiparazioniData) getIntent().getSerializableExtra("elencoRiparazioniData");
                setData();
            }
        }
    }

    private void callDataService() {
        // The progress dialog shown here is dismissed in onTaskComplete on failure and in
        // getResponse otherwise.
        Utility.showCustomProgressDialog(this, getString(R.string.loading));
        Integer responseType = mGetResponseSoapObject;
        // Passes the response type and request code to BaseAsyncTask; doBackGround receives the
        // same pair and uses the code to choose the request.
        new BaseAsyncTask(this).execute(responseType, requestCodeForGetRiparazionebyId);
    }

    /*--------------------------------------------------
       :::::::::::::::: Set Data In Control ::::::::::::::::
   -------------------------------------------------*/
    private void setData() {
        try {
            txtFornitori.setText(elencoRiparazioniData.getFornitore());

            // Rejects null, the literal text null in any case and the empty string, so a missing
            // number shows as blank instead of the word null.
            if (elencoRiparazioniData.getTelefono() != null && !elencoRiparazioniData.getTelefono().equalsIgnoreCase("null") && !elencoRiparazioniData.getTelefono().equals(""))
                txtTelefono.setText("" + elencoRiparazioniData.getTelefono());
            else
                txtTelefono.setText("");

            if (elencoRiparazioniData.getDtConsegnaRAC() != null && elencoRiparazioniData.getDtConsegnaRAC().length() > 0) {
                // Values containing a T are treated as server timestamps and reformatted to
                // dd-MM-yyyy HH:mm; any other value is shown as stored.
                if (elencoRiparazioniData.getDtConsegnaRAC().contains("T"))
                    txtDataNoleggio.setText(Utility.changeDateFormate(elencoRiparazioniData.getDtConsegnaRAC(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
                else
                    txtDataNoleggio.setText(elencoRiparazioniData.getDtConsegnaRAC());
            } else {
                // With no delivery date the label is hidden, and the editable date field appears
                // only when there is a pickup date and sostitutivo is the string true.
                txtDataNoleggio.setText("");
                txtDataNoleggio.setVisibility(View.GONE);
                if (elencoRiparazioniData.getRitiroVeicolo() != null && elencoRiparazioniData.getRitiroVeicolo().length() > 0 && elencoRiparazioniData.getSostitutivo().equals("true"))
                    editDataNoleggio.setVisibility(View.VISIBLE);
            }
            txtTarga.setText(elencoRiparazioniData.getTarga());
            if (elencoRiparazioniData.getAccettazione() != null && elencoRiparazioniData.getAccettazione().length() > 0) {
                if (elencoRiparazioniData.getAccettazione().contains("T"))
                    txtDataAccettazione.setText(Utility.changeDateFormate(elencoRiparazioniData.getAccettazione(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
                else
                    txtDataAccettazione.setText(elencoRiparazioniData.getAccettazione());
            } else
                txtDataAccettazione.setText("");

            if (elencoRiparazioniData.getDateStimata() != null && elencoRiparazioniData.getDateStimata().length() > 0)
                txtDataLavoriPrevista.setText(Utility.changeDateFormate(elencoRiparazioniData.getDateStimata(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
            else
                txtDataLavoriPrevista.setText("");

            if (elencoRiparazioniData.getDateLavori() != null && elencoRiparazioniData.getDateLavori().length() > 0)
                txtDataFineLavori.setText(Utility.changeDateFormate(elencoRiparazioniData.getDateLavori(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
            else
                txtDataFineLavori.setText("");

            if (elencoRiparazioniData.getAvvisoCliente() != null && elencoRiparazioniData.getAvvisoCliente().length() > 0)
                txtDataAvvisoCliente.setText(Utility.changeDateFormate(elencoRiparazioniData.getAvvisoCliente(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
            else
                txtDataAvvisoCliente.setText("");

            // Without a pickup date the rating button is hidden, and the pickup label keeps its
            // layout text.
            if (elencoRiparazioniData.getRitiroVeicolo() != null && elencoRiparazioniData.getRitiroVeicolo().length() > 0)
                txtDataRitiroVeicolo.setText(Utility.changeDateFormate(elencoRiparazioniData.getRitiroVeicolo(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
            else
                btnValutazioneServizio.setVisibility(View.GONE);

            // Maps the one-letter category codes M, C and G to labels; any other code leaves the
            // label unchanged.
            if (elencoRiparazioniData.getCategoria().equalsIgnoreCase("M"))
                txtTipoIntervento.setText("Meccanica");
            else if (elencoRiparazioniData.getCategoria().equalsIgnoreCase("C"))
                txtTipoIntervento.setText("Carrozzeria");
            else if (elencoRiparazioniData.getCategoria().equalsIgnoreCase("G"))
                txtTipoIntervento.setText("Gomme");

            // Ratings appear only with more than five surveys; a count of 6 with average 4.5 sets
            // the bar to 4.5 and the text to (4.5 / 6).
            if (elencoRiparazioniData.getSurveyCount() > 5) {
                layoutRating.setVisibility(View.VISIBLE);
                ratingBar.setRating(elencoRiparazioniData.getAverageRating());
                txtRating.setText("(" + elencoRiparazioniData.getAverageRating() + " / " + elencoRiparazioniData.getSurveyCount() + ")");
            }

            // Green marks a repair whose isVerify is 1; any other value shows red until
            // onActivityResult switches it.
            if (elencoRiparazioniData.getIsVerify() == 1)
                btnValutazioneServizio.setTextColor(Color.GREEN);
            else
                btnValutazioneServizio.setTextColor(Color.RED);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*-------------------------Event For Controls------------------------*/
    @OnClick({R.id.linearInfo, R.id.linearLogout, R.id.btnCall, R.id.btnDettaglioLavoro, R.id.btnValutazioneServizio})
    public void onClick(View view) {
        // All five views given listeners in the ViewBinder arrive here, and the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.linearInfo:
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;

            case R.id.linearLogout:
                Utility.alertDialog(this, getString(R.string.string_alert_logout), true, false);
                break;

            case R.id.btnDettaglioLavoro:
                callDettaglioActivity();
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.btnCall:
                callNumber();
                break;
            case R.id.btnValutazioneServizio:
                callSurveyQuestionActivity();
                break;
        }
    }

    private void callSurveyQuestionActivity() {
        // The repair id comes from the model, so nothing happens while it is still loading or
        // absent.
        if (elencoRiparazioniData == null)
            return;
        Intent intent = new Intent(this, SurveyQuestionActivity.class);
        intent.putExtra("idriparazione", elencoRiparazioniData.getIdRiparazioni());
        intent.putExtra("ISVERIFY", elencoRiparazioniData.getIsVerify());
        // Request code 1 is the one onActivityResult checks before marking the repair as verified.
        intent.putExtra("surveytype", 1);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the survey started with code 1 turns the button green,
        // updates the model and sets the shared isVerified flag.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                btnValutazioneServizio.setTextColor(Color.GREEN);
                elencoRiparazioniData.setIsVerify(1);
                isVerified = true;
            }
        }
    }

    private void callDettaglioActivity() {
        if (elencoRiparazioniData == null)
            return;
        Intent intent = new Intent(this, DettaglioLavoroActivity.class);
        intent.putExtra("idriparazione", elencoRiparazioniData.getIdRiparazioni());
        startActivity(intent);
    }

    private void callNumber() {
        // Devices that cannot place calls get an alert instead of a permission prompt.
        if (Utility.checkCallFunctionality(this)) {
            checkPermissionForPhoneCall();
        } else
            Utility.alertDialog(this, getString(R.string.il_dispositivo_non_pu_chiamare), false, false);
    }

    private void checkPermissionForPhoneCall() {
        List<String> requestPermissionArray;
        // From Android M on, dialing waits for the runtime permission result, which comes back to
        // onPermissionGrantedClick with code 1014; older versions dial straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissionArray = new ArrayList<>();
            requestPermissionArray.add(Manifest.permission.CALL_PHONE);
            requestPermissionArray.add(Manifest.permission.READ_PHONE_STATE);
            requestPermission = new RequestPermission(this, null, requestPermissionArray, 1014);
            requestPermission.requestPermission();
        } else
            phoneCall();
    }

    private void phoneCall() {
        // Dials the number as shown in txtTelefono with slashes removed, so "12/345" becomes
        // tel:12345; an empty field starts no call.
        String phone = txtTelefono.getText().toString().trim();
        if (phone.length() > 0) {
            if (phone.contains("/"))
                phone = phone.replace("/", "");
        }
        if (phone.length() > 0) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phone));
            startActivity(callIntent);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false lets the EditText handle the touch as usual while the date dialog is
        // opened.
        switch (view.getId()) {
            case R.id.editDataNoleggio:
                setDateTime();
                break;
        }
        return false;
    }

    private void setDateTime() {
        showDialog(DATE_DIALOG_ID);
    }

    /*---------------------------------------------
      ::::::::  Date And Time Picker  ::::::::
   ----------------------------------------------*/
    @Override
    protected Dialog onCreateDialog(int id) {
        // Both dialogs start at the current date or time; Android calls this only the first time
        // each id is shown and reuses that dialog afterwards, and an unknown id yields null.
        final Calendar mCalendar = Calendar.getInstance();
        int year = 0, month = 0, day = 0;
        switch (id) {
            case DATE_DIALOG_ID:
                year = mCalendar.get(Calendar.YEAR);
                month = mCalendar.get(Calendar.MONTH);
                day = mCalendar.get(Calendar.DAY_OF_MONTH);
                return new DatePickerDialog(this, mDateSetListener, year, month, day);
            case TIME_DIALOG_ID:
                hour = mCalendar.get(Calendar.HOUR_OF_DAY);
                minute = mCalendar.get(Calendar.MINUTE);
                // false selects the 12-hour clock display.
                return new TimePickerDialog(this, mTimeSetListener, hour, minute, false);
        }
        return null;
    }

    /*--------------------------------------------------------------------
               ::::::: Get Response In Call Back of Class :::::::
    --------------------------------------------------------------------*/
    @Override
    public void onTaskComplete(ClsResponse clsResponse) {
        // A null response is treated as a network failure, a failed one shows the message set in
        // callSoapMethod, and responses with another request code are ignored.
        if (clsResponse != null) {
            if (clsResponse.getRequestCode() == requestCodeForGetRiparazionebyId) {
                if (clsResponse.isSuccess()) {
                    if (clsResponse.getResponseType() == mGetResponseSoapObject)
                        getResponse(clsResponse);
                } else {
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(this, clsResponse.getResult_String(), false, false);
                }
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(this, getString(R.string.problem_in_network_connection), false, false);
        }
    }

    /*--------------------------------------------------
         :::::::::::::::: Bind data on model class ::::::::::::::::
     -------------------------------------------------*/
    private void getResponse(ClsResponse clsResponse) {
        SoapObject mResultSoap = clsResponse.getResult_Soap();
        // The result is expected as diffgram containing NewDataSet; if either level is missing the
        // no-data alert is shown.
        if (mResultSoap.hasProperty("diffgram")) {
            mDiffGramSoapObjectNode = (SoapObject) mResultSoap.getProperty("diffgram");
            if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
                // Only the first child of NewDataSet is read, as the request asks for a single
                // repair.
                SoapObject table = (SoapObject) mTableSoapObjectNode.getProperty(0);
                elencoRiparazioniData = new ElencoRiparazioniData();
                if (table.hasProperty("TARGA"))
                    elencoRiparazioniData.setTarga(table.getProperty("TARGA").toString());
                // Numeric columns go through hasValue so an empty element, which reads as
                // anyType{}, is skipped before Integer.parseInt; text columns are copied even when
                // empty.
                if (hasValue(table, "IDRIPARAZIONE"))
                    elencoRiparazioniData.setIdRiparazioni(Integer.parseInt(table.getProperty("IDRIPARAZIONE").toString()));
                if (table.hasProperty("FORNITORE"))
                    elencoRiparazioniData.setFornitore(table.getProperty("FORNITORE").toString());
                if (table.hasProperty("ACCETTAZIONE"))
                    elencoRiparazioniData.setAccettazione(table.getProperty("ACCETTAZIONE").toString());
                if (table.hasProperty("FINE_x005F_X0020_LAVORI_x005F_X0020_STIMA"))
                    elencoRiparazioniData.setDateStimata(table.getProperty("FINE_x005F_X0020_LAVORI_x005F_X0020_STIMA").toString());
                if (table.hasProperty("FINE_x005F_X0020_LAVORI"))
                    elencoRiparazioniData.setDateLavori(table.getProperty("FINE_x005F_X0020_LAVORI").toString());
                if (table.hasProperty("AVVISOCLIENTE"))
                    elencoRiparazioniData.setAvvisoCliente(table.getProperty("AVVISOCLIENTE").toString());
                if (table.hasProperty("RITIROVEICOLO"))
                    elencoRiparazioniData.setRitiroVeicolo(table.getProperty("RITIROVEICOLO").toString());
                if (table.hasProperty("SOSTITUTIVO"))
                    elencoRiparazioniData.setSostitutivo(table.getProperty("SOSTITUTIVO").toString());
                // The phone column gets the same empty-element check so setData never shows
                // anyType{} as a number.
                if (table.hasProperty("TELEFONO") && table.getProperty("TELEFONO") != null && !table.getProperty("TELEFONO").toString().trim().equalsIgnoreCase("anyType{}"))
                    elencoRiparazioniData.setTelefono(table.getProperty("TELEFONO").toString());
                if (table.hasProperty("DTCONSEGNARAC"))
                    elencoRiparazioniData.setDtConsegnaRAC(table.getProperty("DTCONSEGNARAC").toString());
                if (hasValue(table, "IDCONTRATTO"))
                    elencoRiparazioniData.setIdContratto(Integer.parseInt(table.getProperty("IDCONTRATTO").toString()));
                if (hasValue(table, "IDTIPOINTERVENTO"))
                    elencoRiparazioniData.setIdTipoIntervento(Integer.parseInt(table.getProperty("IDTIPOINTERVENTO").toString()));
                if (table.hasProperty("DTUTENTEINS"))
                    elencoRiparazioniData.setDtUtenteIns(table.getProperty("DTUTENTEINS").toString());
                if (hasValue(table, "KM"))
                    elencoRiparazioniData.setKm(Integer.parseInt(table.getProperty("KM").toString()));
                if (table.hasProperty("DESCRIZIONE"))
                    elencoRiparazioniData.setDescrizione(table.getProperty("DESCRIZIONE").toString());
                if (table.hasProperty("CODICE"))
                    elencoRiparazioniData.setCodice(table.getProperty("CODICE").toString());
                if (table.hasProperty("CATEGORIA"))
                    elencoRiparazioniData.setCategoria(table.getProperty("CATEGORIA").toString());
                if (hasValue(table, "ISVERIFY"))
                    elencoRiparazioniData.setIsVerify(Integer.parseInt(table.getProperty("ISVERIFY").toString()));
                if (hasValue(table, "SURVEYCOUNT"))
                    elencoRiparazioniData.setSurveyCount(Integer.parseInt(table.getProperty("SURVEYCOUNT").toString()));
                if (hasValue(table, "AVERAGERATING"))
                    elencoRiparazioniData.setAverageRating(Float.parseFloat(table.getProperty("AVERAGERATING").toString()));

                // setData runs before the dismiss, so the progress overlay stays up until the
                // views are filled.
                setData();
                Utility.dismissCustomProgressDialog();
            } else {
                Utility.dismissCustomProgressDialog();
                Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
        }
    }

    /**
     * True only when the property exists and is not an empty element; a KM element with no content
     * reads as anyType{} and returns false.
     */
    private boolean hasValue(SoapObject table, String name) {
        return table.hasProperty(name) && !table.getProperty(name).toString().trim().equalsIgnoreCase("anyType{}");
    }

    /*--------------------------------------------------------------------
               ::::::: Call SOAP Class For Background Response :::::::
    --------------------------------------------------------------------*/
    @Override
    public ClsResponse doBackGround(Integer responseType, int requestCode) {
        // Delegates to callSoapMethod with the response type and request code given to
        // BaseAsyncTask in callDataService.
        return callSoapMethod(responseType, requestCode);
    }

    private ClsResponse callSoapMethod(int responseType, int requestCode) {
        SoapObject mResultSoap;
        ClsResponse clsResponse = new ClsResponse();
        // The request code is copied first so onTaskComplete can match even a failed response.
        clsResponse.setRequestCode(requestCode);
        try {
            SoapClient mSoapClient = null;

            // Only the repair-by-id request is built; any other code leaves mSoapClient null, and
            // the SoapObject branch then stores a null result.
            if (requestCode == requestCodeForGetRiparazionebyId) {
                mSoapClient = new SoapClient(mUrl.getRiparazionebyIdAction(), mUrl.getRiparazionebyIdMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                mSoapClient.addParameter("idRiparazione", serviceID);
                // The user id comes from stored preferences and is sent as text.
                mSoapClient.addParameter("iduser", PreferenceData.getId(this) + "");
            }

            if (responseType == mGetResponseSoapObject) {
                if (mSoapClient != null)
                    mResultSoap = mSoapClient.executeCallResponse_getSoapObject();
                else
                    mResultSoap = null;
                // Success is reported whenever the call returns without throwing, whatever the
                // result contains.
                clsResponse.setSuccess(true);
                clsResponse.setResult_Soap(mResultSoap);
                clsResponse.setResponseType(mGetResponseSoapObject);
            }

        } catch (SocketTimeoutException e) {
            // Both timeouts are caught before IOException because they are subclasses of it, and
            // Java rejects a catch placed after one for its supertype; they share the
            // check-connection message.
            clsResponse.setSuccess(false);
            clsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            clsResponse.setSuccess(false);
            clsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (IOException e) {
            clsResponse.setSuccess(false);
            clsResponse.setResult_String(getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {
            // Any other exception gets a generic retry message.
            clsResponse.setSuccess(false);
            clsResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return clsResponse;
    }

    /*-------------- On Runtime permission result----------------*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result to the RequestPermission created in
        // checkPermissionForPhoneCall; without one, nothing happens.
        if (requestPermission != null)
            requestPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGrantedClick(int requestCode) {
        switch (requestCode) {
            // 1014 is the code given to RequestPermission for the call permissions, so a grant
            // goes straight on to dialing.
            case 1014:
                Utility.displayToast(ElencoRiparazioniDetailActivity.this, getString(R.string.string_phone_call_permission));
                phoneCall();
                break;
        }
    }

    @Override
    public void onPermissionDeniedClick(int requestCode) {
        switch (requestCode) {
            case 1014:
                Utility.displayToast(ElencoRiparazioniDetailActivity.this, getString(R.string.string_access_phone_call));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Every exit through back, including the header link, plays the same transition.
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

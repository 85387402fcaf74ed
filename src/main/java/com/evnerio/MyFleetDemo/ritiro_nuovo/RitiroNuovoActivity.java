/*
 * Shows the pickup details of a vehicle delivery, lets the user choose a new pickup date-time, and
 * sends it to a SOAP service. onCreate binds the views and starts a load (request code 100,
 * SoapObject result) keyed by contract code and user id. An update (code 200, SoapPrimitive
 * result) runs only from the send button. Each request goes through BaseAsyncTask, which receives
 * this activity; doBackGround builds and runs the call, and onTaskComplete receives the
 * ClsResponse and routes it by request code. ritiroNuovoData holds the loaded record for the
 * update and the navigation intents, and newTime is filled only by the date picker followed by the
 * time picker.
 */
package com.evnerio.MyFleetDemo.ritiro_nuovo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.evnerio.MyFleetDemo.data.RitiroNuovoData;
import com.evnerio.MyFleetDemo.elenco_riparazioni.SurveyQuestionActivity;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.ricerca_riparatore.AppuntamentoActivity;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Calendar;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Acts as its own async listener and as the touch listener of the pickup date field.
 */
public class RitiroNuovoActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse>, View.OnTouchListener {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Bind(R.id.txtCentroServizi)
    protected TextView txtCentroServizi;

    @Bind(R.id.txtLocalita)
    protected TextView txtLocalita;

    @Bind(R.id.txtProvincia)
    protected TextView txtProvincia;

    @Bind(R.id.txtIndirizzo)
    protected TextView txtIndirizzo;

    @Bind(R.id.txtCap)
    protected TextView txtCap;

    @Bind(R.id.txtRating)
    protected TextView txtRating;

    @Bind(R.id.txtDataVettureDisponible)
    protected TextView txtDataVettureDisponible;

    @Bind(R.id.btnValutazioneServizio)
    protected Button btnValutazioneServizio;

    @Bind(R.id.editDataRitiroVettura)
    protected EditText editDataRitiroVettura;

    @Bind(R.id.ratingBar)
    protected RatingBar ratingBar;

    @Bind(R.id.layoutRating)
    protected LinearLayout layoutRating;

    /**
     * Response-kind tags passed to BaseAsyncTask and echoed in ClsResponse. In callSoapMethod any
     * value other than 0 takes the SoapPrimitive path.
     */
    public final int mGetResponseSoapObject = 0, mGetResponseSoapPrimitive = 2;

    /**
     * Nodes from the last load, written and read only inside getResponse.
     */
    private SoapObject mDiffGramSoapObjectNode = null, mTableSoapObjectNode = null;

    private Url mUrl = null;

    /**
     * onTaskComplete, getResponse and callSoapMethod all branch on these two codes, so changing
     * one changes which request is built and how its result is parsed.
     */
    private Integer requestCodeForDeliveryByCodiceContratto = 100, updateRequestCode = 200;

    /**
     * CREATE INTEGER fOR DATE PICKER DIALOG
     */
    static final int DATE_DIALOG_ID = 0, TIME_DIALOG_ID = 1;

    /**
     * CREATE INTEGER FOR INITIALIZE DATE,MONTH,YEAR
     */
    private int mYear = 0, mMonth = 0, mDay = 0, hour = 0, minute = 0;

    /**
     * CREATE STRING FOR DATE AND TIME
     */
    private String strDate = "", strTime = "", newTime = "", showDate = "", showTime = "";

    /**
     * getResponse replaces this with a fresh instance on each load. The send check, the update
     * parameters and both outgoing intents read it.
     */
    private RitiroNuovoData ritiroNuovoData = new RitiroNuovoData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind so the lookups find the views, and mUrl must exist
        // before initControls starts the load that callSoapMethod builds from it.
        this.setContentView(R.layout.layout_ritro_nuovo);
        ButterKnife.bind(this);
        mUrl = new Url(this);
        initControls();
    }

    private void initControls() {

        this.txtHeader.setText(R.string.ritiro_nuovo);
        // onTouch opens the date picker, so the field is filled through the pickers.
        this.editDataRitiroVettura.setOnTouchListener(this);
        this.callWebService();

    }

    /**
     * The progress dialog shown here is dismissed later by setData or by the error branches of
     * onTaskComplete and getResponse.
     */
    private void callWebService() {
        Utility.showCustomProgressDialog(this, getString(R.string.loading));
        Integer soap_responseType_prim_obj = mGetResponseSoapObject;
        BaseAsyncTask baseAsyncTask = new BaseAsyncTask(this);
        // Type 0 and code 100 make callSoapMethod build the contract lookup and read a SoapObject.
        baseAsyncTask.execute(soap_responseType_prim_obj, requestCodeForDeliveryByCodiceContratto);
    }


    /**
     * One handler for all clickable views, switching on the clicked id.
     */
    @OnClick({R.id.linearInfo, R.id.linearLogout, R.id.btnAppuntemento, R.id.btnValutazioneServizio, R.id.btnInviaRitro})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.linearInfo:
                this.onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;

            case R.id.linearLogout:
                Utility.alertDialog(this, getString(R.string.string_alert_logout), true, false);
                break;

            case R.id.btnAppuntemento:
                this.callAppuntamentoActivity();
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;

            case R.id.btnValutazioneServizio:
                this.callSurveyQuestionActivity();
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;

            case R.id.btnInviaRitro:
                // A non-blank pickup field, a date-time chosen with the pickers and a nonzero
                // delivery id are needed. The id stays 0 until a load that carried IDDELIVERY has
                // finished.
                if (this.editDataRitiroVettura.getText().toString().trim().length() > 0 && newTime.length() > 0) {
                    if (ritiroNuovoData.getIdDelivery() != 0)
                        this.callUpdateDeliveyService();
                    else
                        Utility.alertDialog(this, getString(R.string.dati_non_inseriti_correttamente), false, false);
                } else
                    Utility.alertDialog(this, getString(R.string.inserire_data_ritiro_vettura_), false, false);
                break;
        }
    }

    /**
     * surveytype is fixed at 3, and idriparazione carries the delivery id together with the
     * verification flag.
     */
    private void callSurveyQuestionActivity() {
        Intent i = new Intent(this, SurveyQuestionActivity.class);
        if (ritiroNuovoData != null) {
            i.putExtra("idriparazione", ritiroNuovoData.getIdDelivery());
            i.putExtra("ISVERIFY", ritiroNuovoData.getIsVerify());

        }
        i.putExtra("surveytype", 3);
        this.startActivity(i);
    }


    /**
     * Supplier and address are added only when non-empty, so before a load finishes the extras are
     * absent rather than empty.
     */
    private void callAppuntamentoActivity() {
        Intent i = new Intent(this, AppuntamentoActivity.class);
        if (ritiroNuovoData.getFornitore() != null && ritiroNuovoData.getFornitore().length() > 0)
            i.putExtra("FORNITORI", ritiroNuovoData.getFornitore());
        if (ritiroNuovoData.getIndirizzo() != null && ritiroNuovoData.getIndirizzo().length() > 0)
            i.putExtra("INDIRIZZO", ritiroNuovoData.getIndirizzo());
        i.putExtra("from_class", "RitiroNuovo");
        this.startActivity(i);
    }

    /**
     * Type 2 and code 200 make callSoapMethod build the update call and read a SoapPrimitive.
     */
    private void callUpdateDeliveyService() {
        Utility.showCustomProgressDialog(this, getString(R.string.loading));
        Integer soap_responseType_prim_obj = mGetResponseSoapPrimitive;
        BaseAsyncTask baseAsyncTask = new BaseAsyncTask(this);
        baseAsyncTask.execute(soap_responseType_prim_obj, updateRequestCode);
    }

    /**
     * A null response means no result came back and gets a network alert. A response with a code
     * other than 100 or 200 is not handled here.
     */
    @Override
    public void onTaskComplete(ClsResponse response) {

        if (response != null) {
            if (response.getRequestCode() == requestCodeForDeliveryByCodiceContratto || response.getRequestCode() == updateRequestCode) {
                if (response.isSuccess()) {
                    // Successful results go to getResponse, which dismisses the progress dialog
                    // itself.
                    if (response.getResponseType() == mGetResponseSoapObject || response.getResponseType() == mGetResponseSoapPrimitive) {
                        getResponse(response);
                    }
                } else {
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(this, response.getResult_String(), false, false);
                }
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(this, getString(R.string.problem_in_network_connection), false, false);
        }
    }

    /**
     * For a load it walks diffgram, then NewDataSet, then the first row, and copies each column
     * present into a new record. For an update it reads the primitive as text. Any exception
     * during either path ends in the catch below.
     */
    private void getResponse(ClsResponse response) {
        try {
            if (response.getRequestCode() == requestCodeForDeliveryByCodiceContratto) {
                SoapObject rootSoapObject = response.getResult_Soap();
                if (rootSoapObject.hasProperty("diffgram")) {
                    mDiffGramSoapObjectNode = (SoapObject) rootSoapObject.getProperty("diffgram");
                    if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                        mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
                        // An empty NewDataSet makes this throw. The catch below dismisses the
                        // progress dialog and shows an alert.
                        SoapObject soapObject = (SoapObject) mTableSoapObjectNode.getProperty(0);
                        // A fresh record per load keeps values from an earlier load from carrying
                        // over when a column is missing in the new row.
                        ritiroNuovoData = new RitiroNuovoData();
                        if (soapObject.hasProperty("FORNITORE")) {
                            ritiroNuovoData.setFornitore(soapObject.getProperty("FORNITORE").toString());
                        }
                        if (soapObject.hasProperty("PARTITAIVA")) {
                            // Numeric fields are parsed strictly. A non-numeric value such as an
                            // empty CAP throws, which skips setData and goes to the catch below.
                            ritiroNuovoData.setPartitaIVA(Long.valueOf(soapObject.getProperty("PARTITAIVA").toString()));
                        }
                        if (soapObject.hasProperty("CITTA")) {
                            ritiroNuovoData.setCitta(soapObject.getProperty("CITTA").toString());
                        }
                        if (soapObject.hasProperty("INDIRIZZO")) {
                            ritiroNuovoData.setIndirizzo(soapObject.getProperty("INDIRIZZO").toString());
                        }
                        if (soapObject.hasProperty("PROVINCIA")) {
                            ritiroNuovoData.setProvincia(soapObject.getProperty("PROVINCIA").toString());
                        }
                        if (soapObject.hasProperty("CAP")) {
                            // For example, CAP "20100" is stored as 20100 and shown again by
                            // setData as "20100", so leading zeros in a CAP are not kept.
                            ritiroNuovoData.setCap(Integer.parseInt(soapObject.getProperty("CAP").toString()));
                        }
                        if (soapObject.hasProperty("DATAVETTURADISPONIBILE")) {
                            ritiroNuovoData.setDataVetturaDisponibile(soapObject.getProperty("DATAVETTURADISPONIBILE").toString());
                        }

                        if (soapObject.hasProperty("DATARITIROVETTURA")) {
                            ritiroNuovoData.setDataRitiroVettura(soapObject.getProperty("DATARITIROVETTURA").toString());

                        }

                        if (soapObject.hasProperty("FORNITORIID")) {
                            ritiroNuovoData.setFornitoriId(Integer.parseInt(soapObject.getProperty("FORNITORIID").toString()));
                        }
                        if (soapObject.hasProperty("ISVERIFY")) {
                            ritiroNuovoData.setIsVerify(Integer.parseInt(soapObject.getProperty("ISVERIFY").toString()));
                        }
                        if (soapObject.hasProperty("SURVEYCOUNT")) {
                            ritiroNuovoData.setSurveyCount(Integer.parseInt(soapObject.getProperty("SURVEYCOUNT").toString()));
                        }
                        if (soapObject.hasProperty("AVERAGERATING")) {
                            ritiroNuovoData.setAverageRating(Float.parseFloat(soapObject.getProperty("AVERAGERATING").toString()));
                        }
                        if (soapObject.hasProperty("IDDELIVERY")) {
                            ritiroNuovoData.setIdDelivery(Integer.parseInt(soapObject.getProperty("IDDELIVERY").toString()));
                        }
                        // setData is reached only when every present column parsed, and it
                        // dismisses the progress dialog.
                        this.setData(ritiroNuovoData);
                    } else {
                        Utility.dismissCustomProgressDialog();
                        Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
                    }
                } else {
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
                }
            } else {
                Utility.dismissCustomProgressDialog();
                // The text is trimmed and compared case-insensitively, so " TRUE " counts as
                // success, while "false" or any other text shows the failure message.
                if (response.getResult_Primitive().toString().trim().equalsIgnoreCase("true"))
                    Utility.alertDialog(this, getString(R.string.dati_inseriti_correttamente), false, false);
                else
                    Utility.alertDialog(this, getString(R.string.dati_non_inseriti_correttamente), false, false);

            }
        } catch (Exception e) {
            // Typical causes are a ClassCastException when diffgram or the row is not a
            // SoapObject, or a NumberFormatException. The alert text depends on the request code.
            e.printStackTrace();
            Utility.dismissCustomProgressDialog();
            if (response.getRequestCode() == requestCodeForDeliveryByCodiceContratto)
                Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
            else
                Utility.alertDialog(this, getString(R.string.dati_non_inseriti_correttamente), false, false);
        }
    }

    /**
     * Fills the views from the loaded record.
     */
    private void setData(RitiroNuovoData ritiroNuovoData) {
        Utility.dismissCustomProgressDialog();
        txtCentroServizi.setText(ritiroNuovoData.getFornitore());
        txtLocalita.setText(ritiroNuovoData.getCitta());
        txtProvincia.setText(ritiroNuovoData.getProvincia());
        txtIndirizzo.setText(ritiroNuovoData.getIndirizzo());
        txtCap.setText("" + ritiroNuovoData.getCap());
        txtDataVettureDisponible.setText(Utility.getDateTime(ritiroNuovoData.getDataVetturaDisponibile()));
        // This shows the server's pickup date, but newTime stays empty, so sending still requires
        // choosing a date and time with the pickers.
        editDataRitiroVettura.setText(Utility.getDateTime(ritiroNuovoData.getDataRitiroVettura()));

        // The rating row appears only above 5 surveys. For example, 6 surveys averaging 4.2 show
        // "(4.2 / 6)", while with 5 or fewer layoutRating keeps its layout visibility.
        if (ritiroNuovoData.getSurveyCount() > 5) {
            layoutRating.setVisibility(View.VISIBLE);
            ratingBar.setRating(ritiroNuovoData.getAverageRating());
            txtRating.setText("(" + ritiroNuovoData.getAverageRating() + " / " + ritiroNuovoData.getSurveyCount() + ")");
        }
        // An isVerify of exactly 1 colours the survey button green, and any other value colours it
        // red.
        if (ritiroNuovoData.getIsVerify() == 1)
            btnValutazioneServizio.setTextColor(Color.GREEN);
        else
            btnValutazioneServizio.setTextColor(Color.RED);
    }

    @Override
    public ClsResponse doBackGround(Integer Soap_responseType_prim_obj, int requestCode_) {
        // Forwards the type and code that BaseAsyncTask was started with.
        return this.callSoapMethod(Soap_responseType_prim_obj, requestCode_);
    }

    /**
     * Builds the SoapClient for the request code, runs it for the requested result kind, and
     * records the outcome in the response instead of throwing. Success is set only after the call
     * returns.
     */
    private ClsResponse callSoapMethod(int responseType_prim_obj, int requestCode_) {
        ClsResponse response = new ClsResponse();
        response.setRequestCode(requestCode_);

        try {
            // For any code other than 100 or 200 call stays null, so the execute step throws and
            // the last catch records a generic network message.
            SoapClient call = null;

            if (requestCode_ == requestCodeForDeliveryByCodiceContratto) {
                call = new SoapClient(mUrl.getDeliveryByCodiceContrattoAction(), mUrl.getDeliveryByCodiceContrattoMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                // Both ids are sent as strings through concatenation with "".
                call.addParameter("codiceContratto", "" + PreferenceData.getCodiceContratto(this));
                call.addParameter("idUser", "" + PreferenceData.getId(this));

            } else if (requestCode_ == updateRequestCode) {
                call = new SoapClient(mUrl.updateDeliveryAction(), mUrl.updateDeliveryMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                call.addParameter("idDelivery", ritiroNuovoData.getIdDelivery());
                // newTime stays "" until both pickers have finished, and onClick only sends once
                // it is set.
                call.addParameter("dataRitiroVettura", newTime);
            }

            if (responseType_prim_obj == mGetResponseSoapObject) {
                SoapObject so = call.executeCallResponse_getSoapObject();
                response.setSuccess(true);
                response.setResult_Soap(so);
                response.setResponseType(mGetResponseSoapObject);
            } else {
                SoapPrimitive so = call.executeCallResponse_getSoapPrimitive();
                response.setSuccess(true);
                response.setResult_Primitive(so);
                response.setResponseType(mGetResponseSoapPrimitive);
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

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only editDataRitiroVettura starts the picker chain.
        switch (v.getId()) {
            case R.id.editDataRitiroVettura:
                showDialog(DATE_DIALOG_ID);

                break;
        }
        return false;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        final Calendar c = Calendar.getInstance();
        switch (id) {
            case DATE_DIALOG_ID:
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                return new DatePickerDialog(this, mDateSetListener, year, month, day);

            case TIME_DIALOG_ID:
                hour = c.get(Calendar.HOUR_OF_DAY);
                minute = c.get(Calendar.MINUTE);
                // The false flag sets a 12-hour display, while the listener still receives
                // hourOfDay in the range 0 to 23.
                return new TimePickerDialog(this, mTimeSetListener, hour, minute, false);
        }
        return null;
    }

    /**
     * Stores the picked date and then opens the time picker.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            // the picker's month is zero-based
            String showMonth = "";
            // For example, monthOfYear 2 and dayOfMonth 7 become "03" and "07".
            if (mMonth + 1 <= 9)
                showMonth = "0" + (mMonth + 1);
            else
                showMonth = String.valueOf(mMonth + 1);
            String showDay = "";
            if (mDay <= 9)
                showDay = "0" + mDay;
            else
                showDay = String.valueOf(mDay);
            // strDate uses year-month-day for the service, and showDate uses day-month-year for
            // display.
            strDate = mYear + "-" + showMonth + "-" + showDay;
            showDate = showDay + "-" + showMonth + "-" + mYear;

            showDialog(TIME_DIALOG_ID);
        }
    };

    /**
     * Builds the pickup date-time and shows it in the pickup date field.
     */
    private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {

            // For example, hourOfDay 9 and minute 5 give strTime "09:05:00", showTime "09:05", and
            // newTime equal to strDate followed by "T09:05:00".
            hour = hourOfDay;
            String showHours = "";
            if (hour <= 9)
                showHours = "0" + hour;
            else
                showHours = String.valueOf(hour);

            String showMinutes = "";

            minute = minuteOfHour;
            if (minute <= 9)
                showMinutes = "0" + minute;
            else
                showMinutes = String.valueOf(minute);

            strTime = showHours + ":" + showMinutes + ":" + "00";
            showTime = showHours + ":" + showMinutes;
            // newTime uses the strDate set by the preceding onDateSet, which is why the time
            // picker opens only from there.
            newTime = strDate + "T" + strTime;
            editDataRitiroVettura.setText(showDate + " " + showTime);
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide transition is applied after the default back handling finishes the activity.
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

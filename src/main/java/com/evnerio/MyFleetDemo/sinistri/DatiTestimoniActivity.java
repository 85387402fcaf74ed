/*
 * Shows and edits the data of up to two witnesses of a claim, and sends the whole claim to a SOAP
 * service. onCreate binds the views and, from the intent extras, either shows a stored claim
 * read-only (type 0, picked from the passed list by IDSINISTRO) or fills the form from
 * allSinistriData. The yes/no checkboxes enable or disable every input, and touching a date input
 * opens a date picker. checkValidation copies the form into allSinistriData. submitData checks
 * that object and starts BaseAsyncTask; callSoapMethod builds and runs the request, and
 * onTaskComplete reads the returned claim id and opens the attachments screen.
 */
package com.evnerio.MyFleetDemo.sinistri;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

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
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The activity is its own checkbox, touch and async-task listener, so every callback runs on this
 * one instance and shares its fields.
 */
public class DatiTestimoniActivity extends Activity implements KeyInterface, CompoundButton.OnCheckedChangeListener,
        View.OnTouchListener, AsyncTaskCompleteListener<ClsResponse> {
    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    /**
     * Tab button for this section; initControls draws it as selected.
     */
    @Bind(R.id.btnDatiTestimoni)
    protected Button btnDatiTestimoni;

    /**
     * Yes/no pair that checkValidation turns into sinistroControparte; onCheckedChanged keeps
     * exactly one of the two checked.
     */
    @Bind(R.id.checkSi)
    protected CheckBox checkSi;

    @Bind(R.id.checkNo)
    protected CheckBox checkNo;

    @Bind(R.id.editNomeCognome)
    protected EditText editNomeCognome;

    @Bind(R.id.editCodFisc)
    protected EditText editCodFisc;

    /**
     * Touching this input opens the date picker through onTouch, and the chosen date is written
     * back as day-month-year.
     */
    @Bind(R.id.editDataDi)
    protected EditText editDataDi;

    @Bind(R.id.editDatiCitta)
    protected EditText editDatiCitta;

    @Bind(R.id.editDatiIndirizzo)
    protected EditText editDatiIndirizzo;

    @Bind(R.id.editDatiProvincia)
    protected EditText editDatiProvincia;

    @Bind(R.id.editDatiCap)
    protected EditText editDatiCap;

    @Bind(R.id.editDatiStato)
    protected EditText editDatiStato;

    @Bind(R.id.editDatiTelefono)
    protected EditText editDatiTelefono;

    @Bind(R.id.editDatiEmail)
    protected EditText editDatiEmail;


    @Bind(R.id.editNumeroDocumento)
    protected EditText editNumeroDocumento;

    @Bind(R.id.editTipoPatente)
    protected EditText editTipoPatente;

    @Bind(R.id.editValidaSinoAl)
    protected EditText editValidaSinoAl;

    /**
     * Inputs of the second witness: the same thirteen fields as the first witness, each with the
     * suffix 2.
     */
    @Bind(R.id.editNomeCognome2)
    protected EditText editNomeCognome2;

    @Bind(R.id.editCodFisc2)
    protected EditText editCodFisc2;

    @Bind(R.id.editDataDi2)
    protected EditText editDataDi2;

    @Bind(R.id.editDatiCitta2)
    protected EditText editDatiCitta2;

    @Bind(R.id.editDatiIndirizzo2)
    protected EditText editDatiIndirizzo2;

    @Bind(R.id.editDatiProvincia2)
    protected EditText editDatiProvincia2;

    @Bind(R.id.editDatiCap2)
    protected EditText editDatiCap2;

    @Bind(R.id.editDatiStato2)
    protected EditText editDatiStato2;

    @Bind(R.id.editDatiTelefono2)
    protected EditText editDatiTelefono2;

    @Bind(R.id.editDatiEmail2)
    protected EditText editDatiEmail2;


    @Bind(R.id.editNumeroDocumento2)
    protected EditText editNumeroDocumento2;

    @Bind(R.id.editTipoPatente2)
    protected EditText editTipoPatente2;

    @Bind(R.id.editValidaSinoAl2)
    protected EditText editValidaSinoAl2;

    /**
     * Submit button, shown only while the inputs are enabled.
     */
    @Bind(R.id.btnInvia)
    protected Button btnInvia;


    /**
     * Claims passed by the caller under arraylist_sinistri. initControls replaces this list, and
     * it becomes null when that extra is absent. callActivity forwards it to the next screen.
     */
    private ArrayList<AllSinistriData> mAllSinistriArray = new ArrayList<AllSinistriData>();
    private Bundle mBundle = null;

    /**
     * Last date picked in the dialog; mMonth is stored 1-based, unlike the 0-based month that
     * DatePicker reports.
     */
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;
    /**
     * Selects which input the picked date goes to: 1 editDataDi, 2 editValidaSinoAl, 3
     * editDataDi2, 4 editValidaSinoAl2. onTouch sets it before the dialog opens.
     */
    private int dataScadenza = 0;

    /**
     * Mode taken from the type extra: 0 shows a stored claim read-only, and any other value is the
     * editable flow. It is forwarded to the screens opened from here.
     */
    private int type = 0;

    /**
     * Response-type codes that go out with the task and come back in ClsResponse; only
     * mGetResponseSoapPrimitive (2) is requested or handled here.
     */
    public final int mGetResponseSoapObject = 0;
    public final int mGetResponseSoapPrimitive = 2;

    private Url mUrl = null;
    /**
     * Tags the insert call with 100; onTaskComplete ignores any response carrying another code.
     */
    private Integer requestCodeForInsertSinistri = 100;
    /**
     * Picked dates in year-month-day order, kept beside the day-month-year text written into the
     * inputs.
     */
    private String dateDi;
    private String dataDi2;
    private String dateValidaSinoAl;
    private String dateValidaSinoAl2;
    /**
     * Claim id from the IDSINISTRO extra, 0 when that extra is absent. In type 0 it selects which
     * claim of the list is shown.
     */
    private int idSinistro = 0;

    /**
     * Id shared by showDialog and onCreateDialog; the date picker is the only dialog this activity
     * creates.
     */
    static final int DATE_DIALOG_ID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife.bind resolves the ids, and
        // binding must be done before initControls touches any field.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dati_testimoni);
        ButterKnife.bind(this);
        // mUrl supplies the action, method, namespace and address that callSoapMethod uses for the
        // SOAP call.
        mUrl = new Url(this);
        initControls();
    }

    /**
     * Marks this tab as selected and hooks the date inputs and checkboxes to this activity. It
     * then fills the form according to the type extra.
     */
    private void initControls(){
        txtHeader.setText(R.string.sinistri);
        btnDatiTestimoni.setSelected(true);
        btnDatiTestimoni.setTextColor(ContextCompat.getColor(this, R.color.white));

        editDataDi.setOnTouchListener(this);
        editValidaSinoAl.setOnTouchListener(this);
        editDataDi2.setOnTouchListener(this);
        editValidaSinoAl2.setOnTouchListener(this);

        checkSi.setOnCheckedChangeListener(this);
        checkNo.setOnCheckedChangeListener(this);

        // getSerializableExtra returns null when the extra is missing, which is why the list is
        // null-checked before it is searched below.
        Intent intent = getIntent();
        if (intent != null) {
            mAllSinistriArray = (ArrayList<AllSinistriData>) intent.getSerializableExtra("arraylist_sinistri");
        }

        // If there are no extras, type stays 0 but nothing is disabled or filled, so the form
        // keeps its layout contents and stays editable.
        mBundle = getIntent().getExtras();
        if (mBundle != null){
            type = mBundle.getInt("type");
           // Type 0 is the read-only view of a stored claim. Every claim whose id equals
           // idSinistro is passed to setData, so with several matches the last one wins; with no
           // match the inputs keep their layout contents.
           if (type == 0){
               if (mBundle.containsKey("IDSINISTRO")){
                   idSinistro = mBundle.getInt("IDSINISTRO");
               }
               // With type 0, disableAllViews also locks both checkboxes, so the user cannot
               // unlock the inputs.
               disableAllViews();
               if (mAllSinistriArray != null && mAllSinistriArray.size() > 0) {
                   for (AllSinistriData claim : mAllSinistriArray)
                       if (claim.getIdSinistro() == idSinistro) setData(claim);
               }
           }else {
               // Editable flow: the inputs start locked with "no" drawn as checked. The form is
               // then filled from allSinistriData, which checkValidation fills each time the user
               // leaves this screen through a tab.
               if (mBundle.containsKey("IDSINISTRO")){
                   idSinistro = mBundle.getInt("IDSINISTRO");
               }
               // Only the drawable changes here; the checked state of both boxes is set afterwards
               // by setTempData from isSinistroControparte.
               checkNo.setButtonDrawable(R.drawable.checked);
               disableAllViews();
               setTempData(allSinistriData);
           }
        }
    }

    /**
     * Copies the witness fields of the claim being entered into the inputs without reformatting. A
     * date that starts with "T" is left out of its input, and any other date is shown as stored,
     * such as the day-month-year text saved from the picker. A null date makes startsWith throw,
     * and the catch then skips every input after it.
     */
    private void setTempData(AllSinistriData tempData){
        try{
            editNomeCognome.setText(tempData.getNominativoTestimone1());
            editCodFisc.setText(tempData.getCodFiscTestimone1());
            if (!tempData.getDataNascitaTestimone1().startsWith("T")) {
                editDataDi.setText(tempData.getDataNascitaTestimone1());
            }
            editDatiCitta.setText(tempData.getCittaTestimone1());
            editDatiIndirizzo.setText(tempData.getIndirizzoTestimone1());
            editDatiProvincia.setText(tempData.getProvinciaTestimone1());
            editDatiCap.setText(tempData.getCapTestimone1());
            editDatiStato.setText(tempData.getStatoTestimone1());
            editDatiTelefono.setText(tempData.getTelefonoTestimone1());
            editDatiEmail.setText(tempData.getEmailTestimone1());

            editNumeroDocumento.setText(tempData.getNumeroDocumentoTestimone1());
            editTipoPatente.setText(tempData.getTipoDocumentoTestimone1());
            if (!tempData.getValidoFinoTestimone1().startsWith("T")) {
                editValidaSinoAl.setText(tempData.getValidoFinoTestimone1());
            }

            editNomeCognome2.setText(tempData.getNominativoTestimone2());
            editCodFisc2.setText(tempData.getCodFiscTestimone2());
            if (!tempData.getDataNascitaTestimone2().startsWith("T")) {
                editDataDi2.setText(tempData.getDataNascitaTestimone2());
            }
            editDatiCitta2.setText(tempData.getCittaTestimone2());
            editDatiIndirizzo2.setText(tempData.getIndirizzoTestimone2());
            editDatiProvincia2.setText(tempData.getProvinciaTestimone2());
            editDatiCap2.setText(tempData.getCapTestimone2());
            editDatiStato2.setText(tempData.getStatoTestimone2());
            editDatiTelefono2.setText(tempData.getTelefonoTestimone2());
            editDatiEmail2.setText(tempData.getEmailTestimone2());

            editNumeroDocumento2.setText(tempData.getNumeroDocumentoTestimone2());
            editTipoPatente2.setText(tempData.getTipoDocumentoTestimone2());
            if (!tempData.getValidoFinoTestimone2().startsWith("T")) {
                editValidaSinoAl2.setText(tempData.getValidoFinoTestimone2());
            }

            // Setting both boxes explicitly also fires onCheckedChanged whenever a state actually
            // changes. That call enables or disables the inputs to match, overriding the
            // disableAllViews that initControls ran first.
            if (tempData.isSinistroControparte() == true) {
                checkSi.setChecked(true);
                checkSi.setButtonDrawable(R.drawable.checked);
                checkNo.setChecked(false);
                checkNo.setButtonDrawable(R.drawable.uncheck_box);
            } else {
                checkSi.setChecked(false);
                checkSi.setButtonDrawable(R.drawable.uncheck_box);
                checkNo.setChecked(true);
                checkNo.setButtonDrawable(R.drawable.checked);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Formats a stored claim for display. Text fields that are null or empty become a single
     * space, and a date is converted by Utility.getDate only when it contains "T"; otherwise it is
     * also shown as a space. For example, a null getCittaTestimone1 shows " ", which
     * checkValidation later trims back to an empty string.
     */
    private void setData(AllSinistriData allSinistriData) {
        try {
            // The first witness's name and fiscal code are set as they are, without the
            // null-or-empty fallback that the other fields get.
            editNomeCognome.setText(allSinistriData.getNominativoTestimone1());
            editCodFisc.setText(allSinistriData.getCodFiscTestimone1());
            if (allSinistriData.getDataNascitaTestimone1() != null && allSinistriData.getDataNascitaTestimone1().length() > 0) {
                if (allSinistriData.getDataNascitaTestimone1().contains("T")) {
                    editDataDi.setText(Utility.getDate(allSinistriData.getDataNascitaTestimone1()));
                }else{
                    editDataDi.setText(" ");
                }
            }else{
                editDataDi.setText(" ");
            }

            if (allSinistriData.getCittaTestimone1() != null && allSinistriData.getCittaTestimone1().length() > 0) {
                editDatiCitta.setText(allSinistriData.getCittaTestimone1());
            }else{
                editDatiCitta.setText(" ");
            }

            if (allSinistriData.getIndirizzoTestimone1() != null && allSinistriData.getIndirizzoTestimone1().length() > 0){
                editDatiIndirizzo.setText(allSinistriData.getIndirizzoTestimone1());
            }else{
                editDatiIndirizzo.setText(" ");
            }

            if (allSinistriData.getProvinciaTestimone1() != null && allSinistriData.getProvinciaTestimone1().length() > 0){
                editDatiProvincia.setText(allSinistriData.getProvinciaTestimone1());
            }else{
                // The province of the first witness falls back to an empty string instead of a
                // single space.
                editDatiProvincia.setText("");
            }

            if (allSinistriData.getCapTestimone1() != null && allSinistriData.getCapTestimone1().length() > 0){
                editDatiCap.setText(allSinistriData.getCapTestimone1());
            }else{
                editDatiCap.setText(" ");
            }

            if (allSinistriData.getStatoTestimone1() != null && allSinistriData.getStatoTestimone1().length() > 0) {
                editDatiStato.setText(allSinistriData.getStatoTestimone1());
            }else{
                editDatiStato.setText(" ");
            }
            if (allSinistriData.getTelefonoTestimone1() != null && allSinistriData.getTelefonoTestimone1().length() > 0){
                editDatiTelefono.setText(allSinistriData.getTelefonoTestimone1());
            }else{
                editDatiTelefono.setText(" ");
            }
            if (allSinistriData.getEmailTestimone1() != null && allSinistriData.getEmailTestimone1().length() > 0) {
                editDatiEmail.setText(allSinistriData.getEmailTestimone1());
            }else{
                editDatiEmail.setText(" ");
            }
            if (allSinistriData.getNumeroDocumentoTestimone1() != null && allSinistriData.getNumeroDocumentoTestimone1().length() > 0){
                editNumeroDocumento.setText(allSinistriData.getNumeroDocumentoTestimone1());
            }else{
                editNumeroDocumento.setText(" ");
            }
            if (allSinistriData.getTipoDocumentoTestimone1() != null && allSinistriData.getTipoDocumentoTestimone1().length() > 0){
                editTipoPatente.setText(allSinistriData.getTipoDocumentoTestimone1());
            }else{
                editTipoPatente.setText(" ");
            }
            if (allSinistriData.getValidoFinoTestimone1() != null && allSinistriData.getValidoFinoTestimone1().length() > 0) {
                if (allSinistriData.getValidoFinoTestimone1().contains("T")) {
                    editValidaSinoAl.setText(Utility.getDate(allSinistriData.getValidoFinoTestimone1()));
                }else{
                    editValidaSinoAl.setText(" ");
                }
            }else{
                editValidaSinoAl.setText(" ");
            }

            if (allSinistriData.getNominativoTestimone2() != null && allSinistriData.getNominativoTestimone2().length() > 0) {
                editNomeCognome2.setText(allSinistriData.getNominativoTestimone2());
            }else{
                editNomeCognome2.setText(" ");
            }
            if (allSinistriData.getCodFiscTestimone2() != null && allSinistriData.getCodFiscTestimone2().length() > 0){
                editCodFisc2.setText(allSinistriData.getCodFiscTestimone2());
            }else{
                editCodFisc2.setText(" ");
            }
            if (allSinistriData.getDataNascitaTestimone2() != null && allSinistriData.getDataNascitaTestimone2().length() > 0) {
                if (allSinistriData.getDataNascitaTestimone2().contains("T")) {
                    editDataDi2.setText(Utility.getDate(allSinistriData.getDataNascitaTestimone2()));
                }else{
                    editDataDi2.setText(" ");
                }
            }else{
                editDataDi2.setText(" ");
            }
            if (allSinistriData.getCittaTestimone2() != null && allSinistriData.getCittaTestimone2().length() > 0){
                editDatiCitta2.setText(allSinistriData.getCittaTestimone2());
            }else{
                editDatiCitta2.setText(" ");
            }
            if (allSinistriData.getIndirizzoTestimone2() != null && allSinistriData.getIndirizzoTestimone2().length() > 0) {
                editDatiIndirizzo2.setText(allSinistriData.getIndirizzoTestimone2());
            }else{
                editDatiIndirizzo2.setText(" ");
            }
            if (allSinistriData.getProvinciaTestimone2() != null && allSinistriData.getProvinciaTestimone2().length() > 0) {
                editDatiProvincia2.setText(allSinistriData.getProvinciaTestimone2());
            }else{
                editDatiProvincia2.setText(" ");
            }
            if (allSinistriData.getCapTestimone2() != null && allSinistriData.getCapTestimone2().length() > 0) {
                editDatiCap2.setText(allSinistriData.getCapTestimone2());
            }else{
                editDatiCap2.setText(" ");
            }

            if (allSinistriData.getStatoTestimone2() != null && allSinistriData.getStatoTestimone2().length() > 0) {
                editDatiStato2.setText(allSinistriData.getStatoTestimone2());
            }else{
                editDatiStato2.setText(" ");
            }
            if (allSinistriData.getTelefonoTestimone2() != null && allSinistriData.getTelefonoTestimone2().length() > 0){
                editDatiTelefono2.setText(allSinistriData.getTelefonoTestimone2());
            }else{
                editDatiTelefono2.setText(" ");
            }
            if (allSinistriData.getEmailTestimone2() != null && allSinistriData.getEmailTestimone2().length() > 0){
                editDatiEmail2.setText(allSinistriData.getEmailTestimone2());
            }else{
                editDatiEmail2.setText(" ");
            }

            if (allSinistriData.getNumeroDocumentoTestimone2() !=null && allSinistriData.getNumeroDocumentoTestimone2().length() > 0) {
                editNumeroDocumento2.setText(allSinistriData.getNumeroDocumentoTestimone2());
            }else{
                editNumeroDocumento2.setText(" ");
            }

            if (allSinistriData.getTipoDocumentoTestimone2() !=null && allSinistriData.getTipoDocumentoTestimone2().length() > 0) {
                editTipoPatente2.setText(allSinistriData.getTipoDocumentoTestimone2());
            }else{
                editTipoPatente2.setText(" ");
            }
            if (allSinistriData.getValidoFinoTestimone2() != null && allSinistriData.getValidoFinoTestimone2().length() > 0) {
                if(allSinistriData.getValidoFinoTestimone2().contains("T")){
                    editValidaSinoAl2.setText(Utility.getDate(allSinistriData.getValidoFinoTestimone2()));
                }else{
                    editValidaSinoAl2.setText(" ");
                }
            }else{
                editValidaSinoAl2.setText(" ");
            }
            // Only the drawable is changed here, not the checked state. In type 0 both boxes are
            // locked, so the drawable is what the user sees.
            if (allSinistriData.isSinistroControparte() == true){
                checkSi.setButtonDrawable(R.drawable.checked);
            }else {
                checkNo.setButtonDrawable(R.drawable.checked);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Locks all 26 inputs, hides the submit button and greys the text. The checkboxes are locked
     * only in type 0, so in the editable flow the user can still tick "yes" to unlock the inputs.
     */
    private void disableAllViews() {
        editNomeCognome.setEnabled(false);
        editCodFisc.setEnabled(false);
        editDataDi.setEnabled(false);
        editDatiCitta.setEnabled(false);
        editDatiIndirizzo.setEnabled(false);
        editDatiProvincia.setEnabled(false);
        editDatiCap.setEnabled(false);
        editDatiStato.setEnabled(false);
        editDatiTelefono.setEnabled(false);
        editDatiEmail.setEnabled(false);
        editNumeroDocumento.setEnabled(false);
        editTipoPatente.setEnabled(false);
        editValidaSinoAl.setEnabled(false);

        editNomeCognome2.setEnabled(false);
        editCodFisc2.setEnabled(false);
        editDataDi2.setEnabled(false);
        editDatiCitta2.setEnabled(false);
        editDatiIndirizzo2.setEnabled(false);
        editDatiProvincia2.setEnabled(false);
        editDatiCap2.setEnabled(false);
        editDatiStato2.setEnabled(false);
        editDatiTelefono2.setEnabled(false);
        editDatiEmail2.setEnabled(false);
        editNumeroDocumento2.setEnabled(false);
        editTipoPatente2.setEnabled(false);
        editValidaSinoAl2.setEnabled(false);

        if (type == 0){
            checkNo.setEnabled(false);
            checkSi.setEnabled(false);
        }

        btnInvia.setVisibility(View.GONE);

        // Must come after the setEnabled calls, since each colour is chosen from the input's
        // current enabled state.
        checkForEnableDisableColor();
    }

    /**
     * Undoes disableAllViews for the inputs and the submit button; the checkboxes are left as they
     * are.
     */
    private void enableAllViews(){
        editNomeCognome.setEnabled(true);
        editCodFisc.setEnabled(true);
        editDataDi.setEnabled(true);
        editDatiCitta.setEnabled(true);
        editDatiIndirizzo.setEnabled(true);
        editDatiProvincia.setEnabled(true);
        editDatiCap.setEnabled(true);
        editDatiStato.setEnabled(true);
        editDatiTelefono.setEnabled(true);
        editDatiEmail.setEnabled(true);
        editNumeroDocumento.setEnabled(true);
        editTipoPatente.setEnabled(true);
        editValidaSinoAl.setEnabled(true);

        editNomeCognome2.setEnabled(true);
        editCodFisc2.setEnabled(true);
        editDataDi2.setEnabled(true);
        editDatiCitta2.setEnabled(true);
        editDatiIndirizzo2.setEnabled(true);
        editDatiProvincia2.setEnabled(true);
        editDatiCap2.setEnabled(true);
        editDatiStato2.setEnabled(true);
        editDatiTelefono2.setEnabled(true);
        editDatiEmail2.setEnabled(true);
        editNumeroDocumento2.setEnabled(true);
        editTipoPatente2.setEnabled(true);
        editValidaSinoAl2.setEnabled(true);

        btnInvia.setVisibility(View.VISIBLE);

        checkForEnableDisableColor();
    }

    /**
     * Recolours all 26 inputs from their current enabled state; both bulk enable and disable end
     * with this call.
     */
    private void checkForEnableDisableColor(){
        setEditTextColor(editNomeCognome);
        setEditTextColor(editCodFisc);
        setEditTextColor(editDataDi);
        setEditTextColor(editDatiCitta);
        setEditTextColor(editDatiIndirizzo);
        setEditTextColor(editDatiProvincia);
        setEditTextColor(editDatiCap);
        setEditTextColor(editDatiStato);
        setEditTextColor(editDatiTelefono);
        setEditTextColor(editDatiEmail);
        setEditTextColor(editNumeroDocumento);
        setEditTextColor(editTipoPatente);
        setEditTextColor(editValidaSinoAl);

        setEditTextColor(editNomeCognome2);
        setEditTextColor(editCodFisc2);
        setEditTextColor(editDataDi2);
        setEditTextColor(editDatiCitta2);
        setEditTextColor(editDatiIndirizzo2);
        setEditTextColor(editDatiProvincia2);
        setEditTextColor(editDatiCap2);
        setEditTextColor(editDatiStato2);
        setEditTextColor(editDatiTelefono2);
        setEditTextColor(editDatiEmail2);
        setEditTextColor(editNumeroDocumento2);
        setEditTextColor(editTipoPatente2);
        setEditTextColor(editValidaSinoAl2);
    }

    /**
     * Enabled inputs get button_color and disabled ones get grey_strip, so locked inputs look
     * different from editable ones.
     */
    private void setEditTextColor(EditText editText){
        if (editText.isEnabled()){
            editText.setTextColor(ContextCompat.getColor(this, R.color.button_color));
        }else {
            editText.setTextColor(ContextCompat.getColor(this, R.color.grey_strip));
        }
    }


    /**
     * The generated view binder routes these seven views here. Each tab button first saves the
     * form into allSinistriData through checkValidation, so witness input carries over to the
     * other sections of the claim.
     */
    @OnClick({R.id.btnDatiSinistro, R.id.btnDatiPersonali, R.id.btnDatiControparte,
            R.id.btnAllegati, R.id.linearInfo, R.id.linearLogout, R.id.btnInvia})

    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btnDatiPersonali:
                // checkValidation runs while the inputs still hold their text; finish then closes
                // this screen once the next one has been started.
                checkValidation();
                callActivity(DatiPersonaliActivity.class);
                finish();
                break;
            case R.id.btnDatiSinistro:
                checkValidation();
                callActivity(DatiSinistroActivity.class);
                finish();
                break;
            case R.id.btnAllegati:
                checkValidation();
                callActivity(AllegatiActivity.class);
                finish();
                break;
            case R.id.btnDatiControparte:
                checkValidation();
                callActivity(DatiControparteActivity.class);
                finish();
                break;
            // Submitting does not close the screen here; that waits for a positive claim id in
            // getResponse.
            case R.id.btnInvia:
                submitData();
                break;
            case R.id.linearInfo:
                // Acts like the back key. The same slide transition is requested again after
                // onBackPressed, which has already set it.
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;

            case R.id.linearLogout:
                // Logout here only shows the alert; anything further happens inside
                // Utility.alertDialog.
                Utility.alertDialog(this,getString(R.string.string_alert_logout),true,false);
                break;
        }
    }

    /**
     * Saves the form first so the completeness checks see the current input. The service is called
     * only when both isFirstComplete and isSecondComplete hold; otherwise an alert asks for the
     * mandatory fields.
     */
    private void submitData(){
        checkValidation();
        if(allSinistriData.isFirstComplete() && allSinistriData.isSecondComplete()){
            callWebService();
        }else{
            Utility.alertDialog(this,getString(R.string.inserire_tutti_i_campi_obbligatori),false , false);
        }
    }


    /**
     * Shows the progress dialog that onTaskComplete dismisses, then starts BaseAsyncTask with the
     * response type 2 and request code 100, the same two values doBackGround receives. If starting
     * the task throws, the exception is only printed.
     */
    private void callWebService(){
        try{
            Utility.showCustomProgressDialog(this, getString(R.string.loading));
            Integer mType = mGetResponseSoapPrimitive;
            new BaseAsyncTask(this).execute(mType, requestCodeForInsertSinistri);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks nothing itself: it copies every input, trimmed, into allSinistriData and sets
     * sinistroControparte from checkSi. Placeholder spaces written by setData become empty strings
     * here. Any exception is printed and leaves the remaining setters unrun.
     */
    private void checkValidation(){
        try{
            String nominativoTestimone1 = editNomeCognome.getText().toString().trim();
            String codFiscTestimone1 = editCodFisc.getText().toString().trim();
            String cittaTestimone1 = editDatiCitta.getText().toString().trim();
            String indirizzoTestimone1 = editDatiIndirizzo.getText().toString().trim();
            String provinciaTestimone1 = editDatiProvincia.getText().toString().trim();
            String capTestimone1 = editDatiCap.getText().toString().trim();
            String statoTestimone1 = editDatiStato.getText().toString().trim();
            String telefonoTestimone1 = editDatiTelefono.getText().toString().trim();
            String emailTestimone1 = editDatiEmail.getText().toString().trim();

            String numeroDocumentoTestimone1 = editNumeroDocumento.getText().toString().trim();
            String tipoDocumentoTestimone1 = editTipoPatente.getText().toString().trim();
            String validoFinoTestimone1 = editValidaSinoAl.getText().toString().trim();

            String  nominativoTestimone2 = editNomeCognome2.getText().toString().trim();
            String codFiscTestimone2 = editCodFisc2.getText().toString().trim();
            String cittaTestimone2 = editDatiCitta2.getText().toString().trim();
            String indirizzoTestimone2 = editDatiIndirizzo2.getText().toString().trim();
            String provinciaTestimone2 = editDatiProvincia2.getText().toString().trim();
            String capTestimone2 = editDatiCap2.getText().toString().trim();
            String statoTestimone2 = editDatiStato2.getText().toString().trim();
            String telefonoTestimone2 = editDatiTelefono2.getText().toString().trim();
            String emailTestimone2 = editDatiEmail2.getText().toString().trim();

            String numeroDocumentoTestimone2 = editNumeroDocumento2.getText().toString().trim();
            String tipoDocumentoTestimone2 = editTipoPatente2.getText().toString().trim();
            String validoFinoTestimone2 = editValidaSinoAl2.getText().toString().trim();

            // Dates keep the text of their inputs, which is day-month-year when they were picked
            // in the dialog.
            String dataNascitaTestimone1 = editDataDi.getText().toString().trim();
            String dataNascitaTestimone2 = editDataDi2.getText().toString().trim();

            allSinistriData.setNominativoTestimone1(nominativoTestimone1);
            allSinistriData.setCodFiscTestimone1(codFiscTestimone1);
            if (dataNascitaTestimone1.length() > 0){
                allSinistriData.setDataNascitaTestimone1(dataNascitaTestimone1);
            }else{
                allSinistriData.setDataNascitaTestimone1("");
            }
            allSinistriData.setCittaTestimone1(cittaTestimone1);
            allSinistriData.setIndirizzoTestimone1(indirizzoTestimone1);
            allSinistriData.setProvinciaTestimone1(provinciaTestimone1);
            allSinistriData.setCapTestimone1(capTestimone1);
            allSinistriData.setStatoTestimone1(statoTestimone1);
            allSinistriData.setTelefonoTestimone1(telefonoTestimone1);
            allSinistriData.setEmailTestimone1(emailTestimone1);

            allSinistriData.setNumeroDocumentoTestimone1(numeroDocumentoTestimone1);
            allSinistriData.setTipoDocumentoTestimone1(tipoDocumentoTestimone1);
            if (validoFinoTestimone1.length() > 0) {
                allSinistriData.setValidoFinoTestimone1(validoFinoTestimone1);
            }else{
                allSinistriData.setValidoFinoTestimone1("");
            }

            allSinistriData.setNominativoTestimone2(nominativoTestimone2);
            allSinistriData.setCodFiscTestimone2(codFiscTestimone2);
            if (dataNascitaTestimone2.length() > 0) {
                allSinistriData.setDataNascitaTestimone2(dataNascitaTestimone2);
            }else{
                allSinistriData.setDataNascitaTestimone2("");
            }
            allSinistriData.setCittaTestimone2(cittaTestimone2);
            allSinistriData.setIndirizzoTestimone2(indirizzoTestimone2);
            allSinistriData.setProvinciaTestimone2(provinciaTestimone2);
            allSinistriData.setCapTestimone2(capTestimone2);
            allSinistriData.setStatoTestimone2(statoTestimone2);
            allSinistriData.setTelefonoTestimone2(telefonoTestimone2);
            allSinistriData.setEmailTestimone2(emailTestimone2);

            allSinistriData.setNumeroDocumentoTestimone2(numeroDocumentoTestimone2);
            allSinistriData.setTipoDocumentoTestimone2(tipoDocumentoTestimone2);
            if (validoFinoTestimone2.length() > 0) {
                allSinistriData.setValidoFinoTestimone2(validoFinoTestimone2);
            }else{
                allSinistriData.setValidoFinoTestimone2("");
            }

            // Only checkSi decides the flag; checkNo is never read here.
            if (checkSi.isChecked()){
                allSinistriData.setSinistroControparte(true);
            }else{
                allSinistriData.setSinistroControparte(false);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Forwards the same three extras that initControls reads, so the next section sees the same
     * mode, claim id and list.
     */
    private void callActivity(Class actiivtyName){
        Intent intent = new Intent(this,actiivtyName);
        intent.putExtra("type", type);
        intent.putExtra("IDSINISTRO", idSinistro);
        intent.putExtra("arraylist_sinistri", mAllSinistriArray);
        startActivity(intent);
    }

    /**
     * Keeps the two boxes mutually exclusive. setChecked fires this listener again only when a
     * state actually changes, and each nested call settles on the same pair of states, so the
     * calls stop after one extra round. The inputs are then enabled or disabled to follow "yes".
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch(buttonView.getId()){
            case R.id.checkSi:
                // Unchecking "yes" counts as choosing "no", so exactly one box always ends up
                // checked, and the fields follow "yes".
                if (checkSi.isChecked()== false){
                    checkSi.setChecked(false);
                    checkSi.setButtonDrawable(R.drawable.uncheck_box);
                    checkNo.setChecked(true);
                    checkNo.setButtonDrawable(R.drawable.checked);
                }else {
                    checkSi.setChecked(true);
                    checkSi.setButtonDrawable(R.drawable.checked);
                    checkNo.setChecked(false);
                    checkNo.setButtonDrawable(R.drawable.uncheck_box);
                }
                if (checkSi.isChecked()) enableAllViews(); else disableAllViews();
                break;

            case R.id.checkNo:
                // Unchecking "no" counts as choosing "yes", so the fields are enabled; checking
                // "no" disables them.
                if (checkNo.isChecked() == false){
                    checkSi.setChecked(true);
                    checkSi.setButtonDrawable(R.drawable.checked);
                    checkNo.setChecked(false);
                    checkNo.setButtonDrawable(R.drawable.uncheck_box);
                    enableAllViews();
                }else{
                    checkSi.setChecked(false);
                    checkSi.setButtonDrawable(R.drawable.uncheck_box);
                    checkNo.setChecked(true);
                    checkNo.setButtonDrawable(R.drawable.checked);
                    disableAllViews();
                }
                break;
        }
    }

    /**
     * Records in dataScadenza which date input was touched, then opens the picker. Returning false
     * leaves the touch to the input's normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.editDataDi:
                dataScadenza = 1;
                setDate();
                break;

            case R.id.editValidaSinoAl:
                dataScadenza = 2;
                setDate();
                break;

            case R.id.editDataDi2:
                dataScadenza = 3;
                setDate();
                break;

            case R.id.editValidaSinoAl2:
                dataScadenza = 4;
                setDate();
                break;
        }
        return false;
    }

    /**
     * showDialog asks onCreateDialog for the dialog only the first time this id is used and reuses
     * it after that.
     */
    private void setDate(){
        showDialog(DATE_DIALOG_ID);
    }

    /**
     * Runs only the first time DATE_DIALOG_ID is shown. The activity keeps the returned dialog, so
     * the picker opens on today's date only that first time and later keeps its last state.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // Get current date by calender
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                // Show current date in Date Picker
                return new DatePickerDialog(this, mDateSetListener, year, month,day);
        }
        // Any other id gets no dialog.
        return null;
    }

    /**
     * Writes the picked date into the input chosen by dataScadenza as day-month-year, zero-padding
     * month and day. For example, monthOfYear 2 (DatePicker counts from 0) gives mMonth 3 and
     * "03", while dayOfMonth 15 stays "15". The year-month-day form goes to the matching date
     * field; any other dataScadenza value changes nothing.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear + 1;
            mDay = dayOfMonth;
            String month = "";
            String day = "";
            if (mMonth <= 9){
                month = "0" + mMonth;
            }else{
                month = String.valueOf(mMonth);
            }
            if (mDay <= 9){
                day = "0" + mDay;
            }else{
                day = String.valueOf(mDay);
            }

            // dataScadenza still holds the value that onTouch set for the input that opened this
            // dialog.
            if (dataScadenza == 1){
                editDataDi.setText(day + "-" + month + "-" + mYear);
                dateDi = mYear + "-" + month + "-" + day;
            }else if (dataScadenza == 2){
                editValidaSinoAl.setText(day + "-" + month + "-" + mYear);
                dateValidaSinoAl = mYear + "-" + month + "-" + day;
            }else if (dataScadenza == 3){
                editDataDi2.setText(day + "-" + month + "-" + mYear);
                dataDi2 = mYear + "-" + month + "-" + day;
            }else if (dataScadenza == 4){
                editValidaSinoAl2.setText(day + "-" + month + "-" + mYear);
                dateValidaSinoAl2 = mYear + "-" + month + "-" + day;
            }
        }};

    /**
     * Always dismisses the progress dialog shown by callWebService, then handles only responses
     * tagged with requestCodeForInsertSinistri. A null response shows a network alert, and a
     * failed one shows the message that callSoapMethod stored.
     */
    @Override
    public void onTaskComplete(ClsResponse response) {
        Utility.dismissCustomProgressDialog();
        if (response!=null) {
            if (response.getRequestCode() == requestCodeForInsertSinistri) {
                if (response.isSuccess()) {
                    if (response.getResponseType() == mGetResponseSoapPrimitive) {
                        getResponse(response);
                    }
                } else {
                    Utility.alertDialog(this, response.getResult_String(), false, false);
                }
            }
        }
        else
            Utility.alertDialog(this, getString(R.string.problem_in_network_connection),false,false);
    }

    /**
     * The service answers with the new claim id as a primitive, and its text is parsed and stored
     * in allSinistriData. A positive id such as "42" opens the attachments screen with IDSINISTRO
     * 42 and closes this one, while 0 or a negative value leaves the user here. Text that is not
     * an integer makes Integer.parseInt throw NumberFormatException.
     */
    private void getResponse(ClsResponse response){
        SoapPrimitive resultsRequestSOAP = response.getResult_Primitive();
        allSinistriData.setIdSinistro(Integer.parseInt(resultsRequestSOAP.toString()));
        if (Integer.parseInt(resultsRequestSOAP.toString()) > 0){
            callAllegatoScreen(1,Integer.parseInt(resultsRequestSOAP.toString()));
            finish();
            allSinistriData.setCallService(true);
        }
    }

    /**
     * Opens AllegatiActivity with the activity's current type and the given claim id as extras;
     * the claim list is not passed along.
     */
    private void callAllegatoScreen(int type, int idsinistro){
        Intent intent = new Intent(this,AllegatiActivity.class);
        intent.putExtra("type", this.type);
        intent.putExtra("IDSINISTRO", idsinistro);
        startActivity(intent);
    }

    /**
     * Returns the ClsResponse built by callSoapMethod unchanged; onTaskComplete is the method that
     * reads it.
     */
    @Override
    public ClsResponse doBackGround(Integer mType, int mRequestCode) {
        return callSoapMethod(mType,mRequestCode);
    }


    /**
     * Never throws: every failure becomes an unsuccessful ClsResponse carrying a message, which
     * onTaskComplete shows. The request code is set first, so even a failed response still matches
     * in onTaskComplete.
     */
    private ClsResponse callSoapMethod(int responseType, int requestCode) {
        ClsResponse response = new ClsResponse();
        response.setRequestCode(requestCode);
        SoapClient soapClient;
        try {
            soapClient = new SoapClient(mUrl.getInsertSinistriAction(),mUrl.getInsertSinistriMethod(),mUrl.getNameSpace(),
                    mUrl.getMainURL(this),true);
            // Parameters must be added before the call is executed below.
            insertParameters(soapClient);

            // Only the primitive type makes the call; for any other type the response comes back
            // with nothing set but its request code.
            if (responseType == mGetResponseSoapPrimitive) {
                SoapPrimitive result = soapClient.executeCallResponse_getSoapPrimitive();
                response.setSuccess(true);
                response.setResult_Primitive(result);
                response.setResponseType(mGetResponseSoapPrimitive);
            }
        } catch (SocketTimeoutException e) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        }catch (ConnectTimeoutException e1) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.please_check_internet_connection_));
            e1.printStackTrace();
        }catch (IOException e2) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.problem_in_connection_));
            e2.printStackTrace();
        }catch(Exception e3){
            response.setSuccess(false);
            response.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e3.printStackTrace();
        }
        return response;
    }

    /**
     * Sends the whole claim, not only the witnesses: event details, the contraente, compagnia,
     * agenzia and conducente fields of side A, both witnesses, the flags, and the side B data, all
     * read from allSinistriData. Each date goes through Utility.sendDateToServer and then
     * Utility.getDateFormat before it is added.
     */
    private void insertParameters(SoapClient soapClient) {
        soapClient.addParameter("codiceContratto", PreferenceData.getCodiceContratto(this));
        // The stored date and time preferences are joined with nothing between them.
        soapClient.addParameter("dataOraSinistro", PreferenceData.getDateOra(this) + PreferenceData.getTimeOra(this));
        soapClient.addParameter("cittaSinistro",allSinistriData.getCittaSinistro());
        soapClient.addParameter("indirizzoSinistro",allSinistriData.getIndirizzoSinistro());
        soapClient.addParameter("provinciaSinistro",allSinistriData.getProvinciaSinistro());
        soapClient.addParameter("targaSinistro",allSinistriData.getTargaSinistro());
        soapClient.addParameter("modelloTargaSinistro",allSinistriData.getModelloTargaSinistro());

        soapClient.addParameter("nominativoContraenteA", allSinistriData.getNominativoContraenteA());
        soapClient.addParameter("codFisPIVAContraenteA", allSinistriData.getCodFisPIVAContraenteA());
        soapClient.addParameter("cittaContraenteA",allSinistriData.getCittaContraenteA());
        soapClient.addParameter("indirizzoContraenteA",allSinistriData.getIndirizzoContraenteA());
        soapClient.addParameter("provinciaContraenteA",allSinistriData.getProvinciaContraenteA());
        soapClient.addParameter("cAPContraenteA",allSinistriData.getCapContraenteA());
        soapClient.addParameter("statoContraenteA",allSinistriData.getStatoContraenteA());
        soapClient.addParameter("telefonoContraenteA", allSinistriData.getTelefonoContraenteA());
        soapClient.addParameter("emailContraenteA", allSinistriData.getEmailContraenteA());

        soapClient.addParameter("nomeCompagniaA",allSinistriData.getNomeCompagniaA());
        soapClient.addParameter("numPolizzaA", allSinistriData.getNumPolizzaA());
        soapClient.addParameter("numCartaVerdeA",allSinistriData.getNumCartaVerdeA());
        soapClient.addParameter("dataScadenzaPolizzaA",Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataScadenzaPolizzaA()))); // date
        soapClient.addParameter("tipoAgenziaA",allSinistriData.getTipoAgenziaA());
        soapClient.addParameter("denominazioneAgenziaA",allSinistriData.getDenominazioneAgenziaA());
        soapClient.addParameter("cittaAgenziaA",allSinistriData.getCittaAgenziaA());
        soapClient.addParameter("indirizzoAgenziaA", allSinistriData.getIndirizzoAgenziaA());
        soapClient.addParameter("provinciaAgenziaA",allSinistriData.getProvinciaAgenziaA());
        soapClient.addParameter("cAPAgenziaA",allSinistriData.getCapAgenziaA());
        soapClient.addParameter("statoAgenziaA",allSinistriData.getStatoAgenziaA());
        soapClient.addParameter("telefonoAgenziaA",allSinistriData.getTelefonoAgenziaA());
        soapClient.addParameter("emailAgenziaA",allSinistriData.getEmailAgenziaA());
        soapClient.addParameter("danniMaterialiA",allSinistriData.getDanniMaterialiA());
        soapClient.addParameter("nominativoConducenteA",allSinistriData.getNominativoConducenteA());
        soapClient.addParameter("codFiscConducenteA",allSinistriData.getCodFiscConducenteA());
        soapClient.addParameter("dataNascitaConducenteA",Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaConducenteA()))); // date
        soapClient.addParameter("cittaConducenteA",allSinistriData.getCittaConducenteA());
        soapClient.addParameter("indirizzoConducenteA", allSinistriData.getIndirizzoConducenteA());
        soapClient.addParameter("provinciaConducenteA",allSinistriData.getProvinciaConducenteA());
        soapClient.addParameter("cAPConducenteA",allSinistriData.getCapConducenteA());
        soapClient.addParameter("statoConducenteA",allSinistriData.getStatoConducenteA());
        soapClient.addParameter("telefonoConducenteA",allSinistriData.getTelefonoConducenteA());
        soapClient.addParameter("emailConducenteA",allSinistriData.getEmailConducenteA());

        soapClient.addParameter("numeroPatenteConducenteA",allSinistriData.getNumeroPatenteConducenteA());
        soapClient.addParameter("tipoPatenteConducenteA",allSinistriData.getTipoPatenteConducenteA());
        soapClient.addParameter("validaFinoConducenteA",Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidaFinoConducenteA()))); // date
        soapClient.addParameter("descrizioneDanniVeicoloA",allSinistriData.getDescrizioneDanniVeicoloA());

        soapClient.addParameter("nominativoTestimone1",allSinistriData.getNominativoTestimone1());
        soapClient.addParameter("codFiscTestimone1",allSinistriData.getCodFiscTestimone1());
        soapClient.addParameter("dataNascitaTestimone1",Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaTestimone1()))); // date
        soapClient.addParameter("cittaTestimone1",allSinistriData.getCittaTestimone1());
        soapClient.addParameter("indirizzoTestimone1", allSinistriData.getIndirizzoTestimone1());
        soapClient.addParameter("provinciaTestimone1",allSinistriData.getProvinciaTestimone1());
        soapClient.addParameter("cAPTestimone1",allSinistriData.getCapTestimone1());
        soapClient.addParameter("statoTestimone1",allSinistriData.getStatoTestimone1());
        soapClient.addParameter("telefonoTestimone1",allSinistriData.getTelefonoTestimone1());
        soapClient.addParameter("emailTestimone1",allSinistriData.getEmailTestimone1());
        soapClient.addParameter("numeroDocumentoTestimone1",allSinistriData.getNumeroDocumentoTestimone1());
        soapClient.addParameter("tipoDocumentoTestimone1",allSinistriData.getTipoDocumentoTestimone1());
        soapClient.addParameter("validoFinoTestimone1",Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidoFinoTestimone1())));

        soapClient.addParameter("nominativoTestimone2",allSinistriData.getNominativoTestimone2());
        soapClient.addParameter("codFiscTestimone2",allSinistriData.getCodFiscTestimone2());
        soapClient.addParameter("dataNascitaTestimone2",Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaTestimone2()))); //date
        soapClient.addParameter("cittaTestimone2",allSinistriData.getCittaTestimone2());
        soapClient.addParameter("indirizzoTestimone2", allSinistriData.getIndirizzoTestimone2());
        soapClient.addParameter("provinciaTestimone2",allSinistriData.getProvinciaTestimone2());
        soapClient.addParameter("cAPTestimone2",allSinistriData.getCapTestimone2());
        soapClient.addParameter("statoTestimone2",allSinistriData.getStatoTestimone2());
        soapClient.addParameter("telefonoTestimone2",allSinistriData.getTelefonoTestimone2());
        soapClient.addParameter("emailTestimone2",allSinistriData.getEmailTestimone2());
        soapClient.addParameter("numeroDocumentoTestimone2",allSinistriData.getNumeroDocumentoTestimone2());
        soapClient.addParameter("tipoDocumentoTestimone2",allSinistriData.getTipoDocumentoTestimone2());
        soapClient.addParameter("validoFinoTestimone2",Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidoFinoTestimone2()))); // date

        // The yes/no flags are passed as booleans, not as text.
        soapClient.addParameter("sinistroControparte",allSinistriData.isSinistroControparte());
        soapClient.addParameter("danniPersone",allSinistriData.isDanniPersone());
        soapClient.addParameter("danniCose",allSinistriData.isDanniCose());
        soapClient.addParameter("nominativoContraenteB",allSinistriData.getNominativoContraenteB());
        soapClient.addParameter("codFisPIVAContraenteB",allSinistriData.getCodFisPIVAContraenteB());
        soapClient.addParameter("cittaContraenteB",allSinistriData.getCittaContraenteB());
        soapClient.addParameter("indirizzoContraenteB",allSinistriData.getIndirizzoContraenteB());
        soapClient.addParameter("provinciaContraenteB",allSinistriData.getProvinciaContraenteB());
        soapClient.addParameter("cAPContraenteB",allSinistriData.getCapContraenteB());
        soapClient.addParameter("statoContraenteB",allSinistriData.getStatoContraenteB());
        soapClient.addParameter("telefonoContraenteB",allSinistriData.getTelefonoContraenteB());
        soapClient.addParameter("emailContraenteB",allSinistriData.getEmailContraenteB());
        soapClient.addParameter("nominativoConducenteB",allSinistriData.getNominativoConducenteB());
        soapClient.addParameter("codFiscConducenteB",allSinistriData.getCodFiscConducenteB());
        soapClient.addParameter("dataNascitaConducenteB",Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaConducenteB()))); //date
        soapClient.addParameter("cittaConducenteB",allSinistriData.getCittaConducenteB());
        soapClient.addParameter("indirizzoConducenteB", allSinistriData.getIndirizzoConducenteB());
        soapClient.addParameter("provinciaConducenteB",allSinistriData.getProvinciaConducenteB());
        soapClient.addParameter("cAPConducenteB",allSinistriData.getCapConducenteB());
        soapClient.addParameter("statoConducenteB",allSinistriData.getStatoConducenteB());
        soapClient.addParameter("telefonoConducenteB",allSinistriData.getTelefonoConducenteB());
        soapClient.addParameter("emailConducenteB",allSinistriData.getEmailConducenteB());
        soapClient.addParameter("numeroPatenteConducenteB",allSinistriData.getNumeroPatenteConducenteB());
        soapClient.addParameter("tipoPatenteConducenteB",allSinistriData.getTipoPatenteConducenteB());
        soapClient.addParameter("validaFinoConducenteB",Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidaFinoConducenteB()))); // date
        soapClient.addParameter("nomeCompagniaB",allSinistriData.getNomeCompagniaB());
        soapClient.addParameter("numPolizzaB", allSinistriData.getNumPolizzaB());
        soapClient.addParameter("numCartaVerdeB",allSinistriData.getNumCartaVerdeB());
        soapClient.addParameter("dataScadenzaPolizzaB",Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataScadenzaPolizzaB()))); // date
        // Only the side B agency type gets a fallback; the other fields are passed as they are.
        if (allSinistriData.getTipoAgenziaB() != null){
            soapClient.addParameter("tipoAgenziaB",allSinistriData.getTipoAgenziaB());
        }else{
            soapClient.addParameter("tipoAgenziaB","I"); // default agency type when none is set
        }
        soapClient.addParameter("denominazioneAgenziaB",allSinistriData.getDenominazioneAgenziaB());
        soapClient.addParameter("cittaAgenziaB",allSinistriData.getCittaAgenziaB());
        soapClient.addParameter("indirizzoAgenziaB", allSinistriData.getIndirizzoAgenziaB());
        soapClient.addParameter("provinciaAgenziaB",allSinistriData.getProvinciaAgenziaB());
        soapClient.addParameter("cAPAgenziaB",allSinistriData.getCapAgenziaB());
        soapClient.addParameter("statoAgenziaB",allSinistriData.getStatoAgenziaB());
        soapClient.addParameter("telefonoAgenziaB",allSinistriData.getTelefonoAgenziaB());
        soapClient.addParameter("emailAgenziaB",allSinistriData.getEmailAgenziaB());
        soapClient.addParameter("danniMaterialiB",allSinistriData.isDanniMaterialiB());
        soapClient.addParameter("descrizioneDanniVeicoloB",allSinistriData.getDescrizioneDanniVeicoloB());
    }

    /**
     * Plays the slide transition whenever the screen is left with back, including through
     * linearInfo.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

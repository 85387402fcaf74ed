/*
 * Shows and edits the B-suffixed part of a claim record (contraente, conducente, patente,
 * compagnia, agenzia and damage) and sends the whole record to a SOAP service. On creation with a
 * type of 0 it fills a locked form from the entry in the intent's list that matches IDSINISTRO.
 * With any other type it locks the form, ticks "No", fills it from allSinistriData, and lets the
 * user tick "Si" to unlock it. Touching a date field opens a shared date picker, and the field
 * chosen through dataScadenza receives the date. Moving to another section copies the form into
 * allSinistriData first. Invia validates, sends every section of that object in one request, and
 * opens the attachments screen when a positive id comes back.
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
 * This one instance is the check-change listener for the boxes, the touch listener for the three
 * date fields, and the completion listener for the insert request, so all these callbacks share
 * its fields.
 */
public class DatiControparteActivity extends Activity implements KeyInterface, CompoundButton.OnCheckedChangeListener, AsyncTaskCompleteListener<ClsResponse>, View.OnTouchListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call, so
     * nothing may read them earlier.
     */
    @Bind(R.id.btnDatiControparte)
    protected Button btnDatiControparte;
    @Bind(R.id.btnInvia)
    protected Button btnInvia;
    @Bind(R.id.checkCopre)
    protected CheckBox checkCopre;
    @Bind(R.id.checkCosse)
    protected CheckBox checkCosse;
    @Bind(R.id.checkIntermediario)
    protected CheckBox checkIntermediario;
    @Bind(R.id.checkNo)
    protected CheckBox checkNo;
    @Bind(R.id.checkPersone)
    protected CheckBox checkPersone;
    @Bind(R.id.checkSi)
    protected CheckBox checkSi;
    @Bind(R.id.checkUfficio)
    protected CheckBox checkUfficio;
    @Bind(R.id.editAssicurazione)
    protected EditText editAssicurazione;
    @Bind(R.id.editCap)
    protected EditText editCap;
    @Bind(R.id.editCapAgenzia)
    protected EditText editCapAgenzia;
    @Bind(R.id.editCartaVerde)
    protected EditText editCartaVerde;
    @Bind(R.id.editCitta)
    protected EditText editCitta;
    @Bind(R.id.editCittaAgenzia)
    protected EditText editCittaAgenzia;
    @Bind(R.id.editCodFisc)
    protected EditText editCodFisc;
    @Bind(R.id.editDataDi)
    protected EditText editDataDi;
    @Bind(R.id.editDataScadenza)
    protected EditText editDataScadenza;
    @Bind(R.id.editDatiCap)
    protected EditText editDatiCap;
    @Bind(R.id.editDatiCitta)
    protected EditText editDatiCitta;
    @Bind(R.id.editDatiEmail)
    protected EditText editDatiEmail;
    @Bind(R.id.editDatiIndirizzo)
    protected EditText editDatiIndirizzo;
    @Bind(R.id.editDatiProvincia)
    protected EditText editDatiProvincia;
    @Bind(R.id.editDatiStato)
    protected EditText editDatiStato;
    @Bind(R.id.editDatiTelefono)
    protected EditText editDatiTelefono;
    @Bind(R.id.editDenominazione)
    protected EditText editDenominazione;
    @Bind(R.id.editDescParti)
    protected EditText editDescParti;
    @Bind(R.id.editEmail)
    protected EditText editEmail;
    @Bind(R.id.editEmailAgenzia)
    protected EditText editEmailAgenzia;
    @Bind(R.id.editIVA)
    protected EditText editIVA;
    @Bind(R.id.editIndirizzo)
    protected EditText editIndirizzo;
    @Bind(R.id.editIndirizzoAgenzia)
    protected EditText editIndirizzoAgenzia;
    @Bind(R.id.editNome)
    protected EditText editNome;
    @Bind(R.id.editNomeCognome)
    protected EditText editNomeCognome;
    @Bind(R.id.editNumeroPatente)
    protected EditText editNumeroPatente;
    @Bind(R.id.editPolizza)
    protected EditText editPolizza;
    @Bind(R.id.editProvincia)
    protected EditText editProvincia;
    @Bind(R.id.editProvinciaAgenzia)
    protected EditText editProvinciaAgenzia;
    @Bind(R.id.editStato)
    protected EditText editStato;
    @Bind(R.id.editStatoAgenzia)
    protected EditText editStatoAgenzia;
    @Bind(R.id.editTelefono)
    protected EditText editTelefono;
    @Bind(R.id.editTelefonoAgenzia)
    protected EditText editTelefonoAgenzia;
    @Bind(R.id.editTipoPatente)
    protected EditText editTipoPatente;
    @Bind(R.id.editValidaSinoAl)
    protected EditText editValidaSinoAl;
    /**
     * Receives the section title in initControls.
     */
    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
    /**
     * Hold picked dates as year-month-day text while the fields show day-month-year. onDateSet
     * writes one of the three according to dataScadenza.
     */
    private String dateDi, dateValidaSinoAl, dateScadenza;
    /**
     * Replaced in initControls by the intent's "arraylist_sinistri" extra, which is null when that
     * extra is absent. setData picks the shown entry from it, and callActivity forwards it.
     */
    private ArrayList<AllSinistriData> mAllSinistriArray = new ArrayList<>();
    /**
     * Extras of the starting intent. When there are none, initControls neither loads data nor
     * locks the form, so it stays as laid out.
     */
    private Bundle mBundle = null;

    /**
     * The last picked date, with the month already shifted into 1..12 by onDateSet.
     */
    private int mYear = 0;
    private int mMonth = 0;
    /**
     * dataScadenza chooses the target of the next picked date: 1 for editDataDi, 2 for
     * editValidaSinoAl, 3 for editDataScadenza. type is the intent's "type" extra: 0 loads a
     * stored entry into a fully locked form, and any other value starts a locked form that "Si"
     * can unlock.
     */
    private int mDay = 0, dataScadenza = 0, type = 0;
    /**
     * The id passed to showDialog. onCreateDialog builds a dialog only for this value.
     */
    static final int DATE_DIALOG_ID = 0;
    /**
     * Response-type tag. callSoapMethod executes the call only when asked for this type, and
     * onTaskComplete reads the result only when a response carries it.
     */
    public final int mGetResponseSoapPrimitive = 2;
    /**
     * Built in onCreate. callSoapMethod reads the SOAP action, method, namespace and URL from it.
     */
    private Url mUrl = null;
    /**
     * Request code attached to the insert call. onTaskComplete ignores any response whose code
     * differs.
     */
    private Integer requestCodeForInsertSinistri = 100;
    /**
     * Result of the last checkValidation. It is true only when every mandatory field was non-empty
     * after trimming, and submitData sends only while it is true.
     */
    private boolean check = false;
    /**
     * The "IDSINISTRO" extra, 0 when absent. It selects the entry in setData and is forwarded to
     * the other sections.
     */
    private int idSinistro = 0;

    /**
     * This listener is used for when a date is selected
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        // Runs once the user confirms a date in the picker built by onCreateDialog.
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            // DatePicker months are zero-based, so one is added before formatting; month index 2
            // becomes 3.
            mMonth = monthOfYear + 1;
            mDay = dayOfMonth;
            // Month and day are padded to two digits. Month 3 becomes "03" and day 7 becomes "07",
            // so the field shows "07-03-" followed by the year, and the stored string is the year
            // followed by "-03-07".
            String months, days;
            if (mMonth <= 9)
                months = "0" + mMonth;
            else
                months = String.valueOf(mMonth);

            if (mDay <= 9)
                days = "0" + mDay;
            else
                days = String.valueOf(mDay);

            // dataScadenza was set by onTouch for the touched field. Any other value, such as the
            // initial 0, changes no field.
            if (dataScadenza == 1) {
                editDataDi.setText(days + "-" + months + "-" + mYear);
                dateDi = mYear + "-" + months + "-" + days;
            } else if (dataScadenza == 2) {
                // The same formatting as above, written to the licence-validity field and its
                // stored string.
                editValidaSinoAl.setText(days + "-" + months + "-" + mYear);
                dateValidaSinoAl = mYear + "-" + months + "-" + days;
            } else if (dataScadenza == 3) {
                // The same formatting again, for the policy-expiry field.
                editDataScadenza.setText(days + "-" + months + "-" + mYear);
                dateScadenza = mYear + "-" + months + "-" + days;
            }
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, which finds the views in that layout.
        // Binding must in turn come before initControls, which uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dati_controparte);
        ButterKnife.bind(this);
        // mUrl needs this activity as its context. It exists before any request can be sent.
        mUrl = new Url(this);
        initControls();
    }

    /**
     * This method is used for inflating all xml views, initializing init objects and doing all processing...
     */
    private void initControls() {
        // The header text is set from a string resource here rather than from the layout.
        txtHeader.setText(R.string.sinistri);
        // Selecting btnDatiControparte and turning its text white marks this section as the
        // current one among the section buttons.
        btnDatiControparte.setSelected(true);
        btnDatiControparte.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Listeners are registered before the data is loaded below, so the setChecked calls made
        // while loading also run onCheckedChanged and keep each pair consistent. checkPersone and
        // checkCosse get no listener, so only the loaders change their images.
        checkSi.setOnCheckedChangeListener(this);
        checkNo.setOnCheckedChangeListener(this);
        checkCopre.setOnCheckedChangeListener(this);
        checkUfficio.setOnCheckedChangeListener(this);
        checkIntermediario.setOnCheckedChangeListener(this);
        /*To set on touch listener on edit text*/
        editDataDi.setOnTouchListener(this);
        // A disabled view does not pass touches to its OnTouchListener, so the picker opens only
        // while the form is unlocked.
        editValidaSinoAl.setOnTouchListener(this);
        editDataScadenza.setOnTouchListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            // The cast is unchecked. A missing extra gives null, which later makes setData fail
            // inside its try block.
            mAllSinistriArray = (ArrayList<AllSinistriData>) intent.getSerializableExtra("arraylist_sinistri");
        }

        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Bundle.getInt returns 0 for a missing key, so extras without "type" take the
            // read-only branch.
            type = mBundle.getInt("type");
            if (type == 0) {
                if (mBundle.containsKey("IDSINISTRO"))
                    idSinistro = mBundle.getInt("IDSINISTRO");

                // Views are locked before they are filled. For type 0 this also disables checkSi
                // and checkNo, so nothing on this screen can unlock the form.
                disableAllViews();
                setData();
            } else {
                if (mBundle.containsKey("IDSINISTRO"))
                    idSinistro = mBundle.getInt("IDSINISTRO");
                // If checkNo was not already ticked, this fires onCheckedChanged, which unticks
                // "Si" and locks the form. disableAllViews then runs again, leaving checkSi and
                // checkNo usable because type is not 0.
                checkNo.setChecked(true);
                checkNo.setButtonDrawable(R.drawable.checked);
                disableAllViews();
                // Fills the form from allSinistriData, the object that checkValidation writes to
                // and insertParameters sends, so values entered earlier in the flow reappear.
                setTempData(allSinistriData);
            }
        }
    }

    /**
     * This method will set all data
     */
    private void setTempData(AllSinistriData obj) {
        // Values are copied as stored, with no date conversion, because checkValidation saved them
        // in the form's display format. Any exception, such as a null date whose length is read,
        // stops the copy at that point and leaves the later fields unchanged.
        try {
            // setChecked triggers onCheckedChanged, which also unticks the partner box. The image
            // is set here as well because these boxes swap their images by hand rather than
            // through their state.
            if (obj.isSinistroControparte()) {
                checkSi.setChecked(true);
                checkSi.setButtonDrawable(R.drawable.checked);
            } else {
                checkNo.setChecked(true);
                checkNo.setButtonDrawable(R.drawable.checked);
            }

            // These damage boxes are only ever ticked here. A false value leaves the box in
            // whatever state it already had.
            if (obj.isDanniPersone()) {
                checkPersone.setChecked(true);
                checkPersone.setButtonDrawable(R.drawable.checked);
            }

            if (obj.isDanniCose()) {
                checkCosse.setChecked(true);
                checkCosse.setButtonDrawable(R.drawable.checked);
            }

            editNome.setText(obj.getNominativoContraenteB());
            editIVA.setText(obj.getCodFisPIVAContraenteB());
            editCitta.setText(obj.getCittaContraenteB());
            editIndirizzo.setText(obj.getIndirizzoContraenteB());
            editProvincia.setText(obj.getProvinciaContraenteB());
            editCap.setText(obj.getCapContraenteB());
            editStato.setText(obj.getStatoContraenteB());
            editTelefono.setText(obj.getTelefonoContraenteB());
            editEmail.setText(obj.getEmailContraenteB());
            editNomeCognome.setText(obj.getNominativoConducenteB());
            editCodFisc.setText(obj.getCodFiscConducenteB());
            // An empty stored date gives an empty field. A null one throws and ends the copy, as
            // described above.
            if (obj.getDataNascitaConducenteB().length() > 0)
                editDataDi.setText(obj.getDataNascitaConducenteB());
            else
                editDataDi.setText("");

            editDatiCitta.setText(obj.getCittaConducenteB());
            editDatiIndirizzo.setText(obj.getIndirizzoConducenteB());
            editDatiProvincia.setText(obj.getProvinciaConducenteB());
            editDatiCap.setText(obj.getCapConducenteB());
            editDatiStato.setText(obj.getStatoConducenteB());
            editDatiTelefono.setText(obj.getTelefonoConducenteB());
            editDatiEmail.setText(obj.getEmailConducenteB());
            editNumeroPatente.setText(obj.getNumeroPatenteConducenteB());
            editTipoPatente.setText(obj.getTipoPatenteConducenteB());
            if (obj.getValidaFinoConducenteB().length() > 0)
                editValidaSinoAl.setText(obj.getValidaFinoConducenteB());
            else
                editValidaSinoAl.setText("");

            editAssicurazione.setText(obj.getNomeCompagniaB());
            editPolizza.setText(obj.getNumPolizzaB());
            editCartaVerde.setText(obj.getNumCartaVerdeB());
            if (obj.getDataScadenzaPolizzaB().length() > 0)
                editDataScadenza.setText(obj.getDataScadenzaPolizzaB());
            else
                editDataScadenza.setText("");

            // "U" ticks checkUfficio and "I" ticks checkIntermediario, the same codes
            // checkValidation writes. Any other value clears both boxes, which then fails the rule
            // requiring one agency type. A null value throws at equals.
            if (obj.getTipoAgenziaB().equals("U")) {
                checkUfficio.setChecked(true);
                checkUfficio.setButtonDrawable(R.drawable.checked);

                checkIntermediario.setChecked(false);
                checkIntermediario.setButtonDrawable(R.drawable.uncheck_box);

            } else if (obj.getTipoAgenziaB().equals("I")) {
                checkUfficio.setChecked(false);
                checkUfficio.setButtonDrawable(R.drawable.uncheck_box);

                checkIntermediario.setChecked(true);
                checkIntermediario.setButtonDrawable(R.drawable.checked);
            } else {
                checkUfficio.setChecked(false);
                checkUfficio.setButtonDrawable(R.drawable.uncheck_box);

                checkIntermediario.setChecked(false);
                checkIntermediario.setButtonDrawable(R.drawable.uncheck_box);
            }

            editDenominazione.setText(obj.getDenominazioneAgenziaB());
            editCittaAgenzia.setText(obj.getCittaAgenziaB());
            editIndirizzoAgenzia.setText(obj.getIndirizzoAgenziaB());
            editProvinciaAgenzia.setText(obj.getProvinciaAgenziaB());
            editCapAgenzia.setText(obj.getCapAgenziaB());
            editStatoAgenzia.setText(obj.getStatoAgenziaB());
            editTelefonoAgenzia.setText(obj.getTelefonoAgenziaB());
            editEmailAgenzia.setText(obj.getEmailAgenziaB());

            // Like the damage boxes above, checkCopre is only ticked here and is never cleared by
            // a false value.
            if (obj.isDanniMaterialiB()) {
                checkCopre.setChecked(true);
                checkCopre.setButtonDrawable(R.drawable.checked);
            }

            editDescParti.setText(obj.getDescrizioneDanniVeicoloB());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method will set all data
     */
    private void setData() {
        // Uses the entry whose getIdSinistro equals idSinistro and falls back to the first entry.
        // If several match, the last one wins. An empty or null list throws at the first line, and
        // the catch leaves the form untouched.
        try {
            AllSinistriData obj = mAllSinistriArray.get(0);
            for (AllSinistriData claim : mAllSinistriArray)
                if (claim.getIdSinistro() == idSinistro) obj = claim;
            // Owner fields are copied as they come, without the single-space fallback used for the
            // driver and agency fields below.
            editNome.setText(obj.getNominativoContraenteB());
            editIVA.setText(obj.getCodFisPIVAContraenteB());
            editCitta.setText(obj.getCittaContraenteB());
            editIndirizzo.setText(obj.getIndirizzoContraenteB());
            editProvincia.setText(obj.getProvinciaContraenteB());
            editCap.setText(obj.getCapContraenteB());
            editStato.setText(obj.getStatoContraenteB());
            editTelefono.setText(obj.getTelefonoContraenteB());
            editEmail.setText(obj.getEmailContraenteB());
            editNomeCognome.setText(obj.getNominativoConducenteB());
            editCodFisc.setText(obj.getCodFiscConducenteB());
            // A server date is converted with Utility.getDate only when its text contains "T". Any
            // other text, and a null or empty value, shows a single space instead.
            if (obj.getDataNascitaConducenteB() != null && obj.getDataNascitaConducenteB().length() > 0) {
                if (obj.getDataNascitaConducenteB().contains("T"))
                    editDataDi.setText(Utility.getDate(obj.getDataNascitaConducenteB()));
                else
                    editDataDi.setText(" ");
            } else
                editDataDi.setText(" ");

            // Null or empty values become a single space. checkValidation trims text, so such a
            // field still counts as empty when this form is validated.
            if (obj.getCittaConducenteB() != null && obj.getCittaConducenteB().length() > 0)
                editDatiCitta.setText(obj.getCittaConducenteB());
            else
                editDatiCitta.setText(" ");

            if (obj.getIndirizzoConducenteB() != null && obj.getIndirizzoConducenteB().length() > 0)
                editDatiIndirizzo.setText(obj.getIndirizzoConducenteB());
            else
                editDatiIndirizzo.setText(" ");

            if (obj.getProvinciaConducenteB() != null && obj.getProvinciaConducenteB().length() > 0)
                editDatiProvincia.setText(obj.getProvinciaConducenteB());
            else
                editDatiProvincia.setText(" ");

            if (obj.getCapConducenteB() != null && obj.getCapConducenteB().length() > 0)
                editDatiCap.setText(obj.getCapConducenteB());
            else
                editDatiCap.setText(" ");

            if (obj.getStatoConducenteB() != null && obj.getStatoConducenteB().length() > 0)
                editDatiStato.setText(obj.getStatoConducenteB());
            else
                editDatiStato.setText(" ");

            if (obj.getTelefonoConducenteB() != null && obj.getTelefonoConducenteB().length() > 0)
                editDatiTelefono.setText(obj.getTelefonoConducenteB());
            else
                editDatiTelefono.setText(" ");

            if (obj.getEmailConducenteB() != null && obj.getEmailConducenteB().length() > 0)
                editDatiEmail.setText(obj.getEmailConducenteB());
            else
                editDatiEmail.setText(" ");

            if (obj.getNumeroPatenteConducenteB() != null && obj.getNumeroPatenteConducenteB().length() > 0)
                editNumeroPatente.setText(obj.getNumeroPatenteConducenteB());
            else
                editNumeroPatente.setText(" ");

            if (obj.getTipoPatenteConducenteB() != null && obj.getTipoPatenteConducenteB().length() > 0)
                editTipoPatente.setText(obj.getTipoPatenteConducenteB());
            else
                editTipoPatente.setText(" ");

            // Licence validity follows the same "T" rule as the birth date.
            if (obj.getValidaFinoConducenteB() != null && obj.getValidaFinoConducenteB().length() > 0) {
                if (obj.getValidaFinoConducenteB().contains("T"))
                    editValidaSinoAl.setText(Utility.getDate(obj.getValidaFinoConducenteB()));
                else
                    editValidaSinoAl.setText(" ");
            } else
                editValidaSinoAl.setText(" ");

            if (obj.getNomeCompagniaB() != null && obj.getNomeCompagniaB().length() > 0)
                editAssicurazione.setText(obj.getNomeCompagniaB());
            else
                editAssicurazione.setText(" ");

            if (obj.getNumPolizzaB() != null && obj.getNumPolizzaB().length() > 0)
                editPolizza.setText(obj.getNumPolizzaB());
            else
                editPolizza.setText(" ");

            if (obj.getNumCartaVerdeB() != null && obj.getNumCartaVerdeB().length() > 0)
                editCartaVerde.setText(obj.getNumCartaVerdeB());
            else
                editCartaVerde.setText(" ");

            // Policy expiry follows the same "T" rule, so every date shown in read-only mode has
            // passed through Utility.getDate.
            if (obj.getDataScadenzaPolizzaB() != null && obj.getDataScadenzaPolizzaB().length() > 0) {
                if (obj.getDataScadenzaPolizzaB().contains("T"))
                    editDataScadenza.setText(Utility.getDate(obj.getDataScadenzaPolizzaB()));
                else editDataScadenza.setText(" ");
            } else editDataScadenza.setText(" ");

            if (obj.getDenominazioneAgenziaB() != null && obj.getDenominazioneAgenziaB().length() > 0)
                editDenominazione.setText(obj.getDenominazioneAgenziaB());
            else
                editDenominazione.setText(" ");

            if (obj.getCittaAgenziaB() != null && obj.getCittaAgenziaB().length() > 0)
                editCittaAgenzia.setText(obj.getCittaAgenziaB());
            else
                editCittaAgenzia.setText(" ");

            if (obj.getIndirizzoAgenziaB() != null && obj.getIndirizzoAgenziaB().length() > 0)
                editIndirizzoAgenzia.setText(obj.getIndirizzoAgenziaB());
            else
                editIndirizzoAgenzia.setText(" ");

            if (obj.getProvinciaAgenziaB() != null && obj.getProvinciaAgenziaB().length() > 0)
                editProvinciaAgenzia.setText(obj.getProvinciaAgenziaB());
            else
                editProvinciaAgenzia.setText(" ");

            if (obj.getCapAgenziaB() != null && obj.getCapAgenziaB().length() > 0)
                editCapAgenzia.setText(obj.getCapAgenziaB());
            else
                editCapAgenzia.setText(" ");

            if (obj.getStatoAgenziaB() != null && obj.getStatoAgenziaB().length() > 0)
                editStatoAgenzia.setText(obj.getStatoAgenziaB());
            else
                editStatoAgenzia.setText(" ");

            if (obj.getTelefonoAgenziaB() != null && obj.getTelefonoAgenziaB().length() > 0)
                editTelefonoAgenzia.setText(obj.getTelefonoAgenziaB());
            else
                editTelefonoAgenzia.setText(" ");

            if (obj.getEmailAgenziaB() != null && obj.getEmailAgenziaB().length() > 0)
                editEmailAgenzia.setText(obj.getEmailAgenziaB());
            else
                editEmailAgenzia.setText(" ");

            // The damage description gets the same single-space fallback as the other optional
            // fields.
            if (obj.getDescrizioneDanniVeicoloB() != null && obj.getDescrizioneDanniVeicoloB().length() > 0)
                editDescParti.setText(obj.getDescrizioneDanniVeicoloB());
            else editDescParti.setText(" ");

            // Unlike setTempData, a value other than "U" or "I" leaves checkIntermediario ticked
            // here. A null value throws at equals and skips the remaining box images below.
            if (obj.getTipoAgenziaB().equals("U")) {
                checkUfficio.setChecked(true);
                checkUfficio.setButtonDrawable(R.drawable.checked);

                checkIntermediario.setChecked(false);
                checkIntermediario.setButtonDrawable(R.drawable.uncheck_box);

            } else if (obj.getTipoAgenziaB().equals("I")) {
                checkUfficio.setChecked(false);
                checkUfficio.setButtonDrawable(R.drawable.uncheck_box);

                checkIntermediario.setChecked(true);
                checkIntermediario.setButtonDrawable(R.drawable.checked);
            } else {
                checkUfficio.setChecked(false);
                checkUfficio.setButtonDrawable(R.drawable.uncheck_box);

                checkIntermediario.setChecked(true);
                checkIntermediario.setButtonDrawable(R.drawable.checked);
            }

            // Only the images of these boxes are set, not their checked state, so onCheckedChanged
            // does not run and isChecked keeps its layout value.
            if (obj.isSinistroControparte()) {
                checkSi.setButtonDrawable(R.drawable.checked);
            } else {
                checkNo.setButtonDrawable(R.drawable.checked);
            }

            if (obj.isDanniPersone()) {
                checkPersone.setButtonDrawable(R.drawable.checked);
            }

            if (obj.isDanniCose()) {
                checkCosse.setButtonDrawable(R.drawable.checked);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method will disable all views
     */
    private void disableAllViews() {
        // Locks every text field and the agency and damage boxes, and hides btnInvia, so a locked
        // form cannot be sent.
        editNome.setEnabled(false);
        editIVA.setEnabled(false);
        editCitta.setEnabled(false);
        editIndirizzo.setEnabled(false);
        editProvincia.setEnabled(false);
        editCap.setEnabled(false);
        editStato.setEnabled(false);
        editTelefono.setEnabled(false);
        editEmail.setEnabled(false);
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
        editNumeroPatente.setEnabled(false);
        editTipoPatente.setEnabled(false);
        editValidaSinoAl.setEnabled(false);
        editAssicurazione.setEnabled(false);
        editAssicurazione.setEnabled(false);
        editPolizza.setEnabled(false);
        editCartaVerde.setEnabled(false);
        editDataScadenza.setEnabled(false);
        editDenominazione.setEnabled(false);
        editCittaAgenzia.setEnabled(false);
        editIndirizzoAgenzia.setEnabled(false);
        editProvinciaAgenzia.setEnabled(false);
        editCapAgenzia.setEnabled(false);
        editStatoAgenzia.setEnabled(false);
        editTelefonoAgenzia.setEnabled(false);
        editEmailAgenzia.setEnabled(false);
        editDescParti.setEnabled(false);
        // Hiding btnInvia is what blocks submission while the form is locked. enableAllViews shows
        // it again.
        btnInvia.setVisibility(View.GONE);
        checkUfficio.setEnabled(false);
        checkIntermediario.setEnabled(false);
        checkPersone.setEnabled(false);
        checkCosse.setEnabled(false);
        checkCopre.setEnabled(false);

        // checkSi and checkNo stay usable unless type is 0, so a new entry can be unlocked by
        // ticking "Si".
        if (type == 0) {
            checkSi.setEnabled(false);
            checkNo.setEnabled(false);
        }

        // Must come after the setEnabled calls, because setEditTextColor picks each color from
        // isEnabled at the moment it runs.
        checkForEnableDisableColor();
    }

    /**
     * This method will enable all views
     */
    private void enableAllViews() {
        // Unlocks the same fields and boxes that disableAllViews locks, but leaves checkSi and
        // checkNo as they are. It runs when "Si" ends up ticked.
        editNome.setEnabled(true);
        editIVA.setEnabled(true);
        editCitta.setEnabled(true);
        editIndirizzo.setEnabled(true);
        editProvincia.setEnabled(true);
        editCap.setEnabled(true);
        editStato.setEnabled(true);
        editTelefono.setEnabled(true);
        editEmail.setEnabled(true);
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
        editNumeroPatente.setEnabled(true);
        editTipoPatente.setEnabled(true);
        editValidaSinoAl.setEnabled(true);
        editAssicurazione.setEnabled(true);
        editAssicurazione.setEnabled(true);
        editPolizza.setEnabled(true);
        editCartaVerde.setEnabled(true);
        editDataScadenza.setEnabled(true);
        editDenominazione.setEnabled(true);
        editCittaAgenzia.setEnabled(true);
        editIndirizzoAgenzia.setEnabled(true);
        editProvinciaAgenzia.setEnabled(true);
        editCapAgenzia.setEnabled(true);
        editStatoAgenzia.setEnabled(true);
        editTelefonoAgenzia.setEnabled(true);
        editEmailAgenzia.setEnabled(true);
        editDescParti.setEnabled(true);
        checkUfficio.setEnabled(true);
        checkIntermediario.setEnabled(true);
        checkPersone.setEnabled(true);
        checkCosse.setEnabled(true);
        checkCopre.setEnabled(true);
        // Showing btnInvia again makes submission possible only while the form is unlocked.
        btnInvia.setVisibility(View.VISIBLE);

        // Runs after the setEnabled calls above, for the same reason as in disableAllViews.
        checkForEnableDisableColor();
    }

    /**
     * Used for set color to edit texts according to enable disable form
     */
    private void checkForEnableDisableColor() {
        /*To check weather enabled or disabled and set color respected to that*/
        setEditTextColor(editNome);
        // Called after each change of enabled state. It reads that state and changes none of it.
        setEditTextColor(editIVA);
        setEditTextColor(editCitta);
        setEditTextColor(editIndirizzo);
        setEditTextColor(editProvincia);
        setEditTextColor(editStato);
        setEditTextColor(editTelefono);
        setEditTextColor(editEmail);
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
        setEditTextColor(editNumeroPatente);
        setEditTextColor(editTipoPatente);
        setEditTextColor(editValidaSinoAl);
        setEditTextColor(editAssicurazione);
        setEditTextColor(editAssicurazione);
        setEditTextColor(editPolizza);
        setEditTextColor(editCartaVerde);
        setEditTextColor(editDataScadenza);
        setEditTextColor(editDenominazione);
        setEditTextColor(editCittaAgenzia);
        setEditTextColor(editIndirizzoAgenzia);
        setEditTextColor(editProvinciaAgenzia);
        setEditTextColor(editCapAgenzia);
        setEditTextColor(editStatoAgenzia);
        setEditTextColor(editTelefonoAgenzia);
        setEditTextColor(editEmailAgenzia);
        setEditTextColor(editDescParti);
    }

    /**
     * Used for set color to view according to enable disable form
     *
     * @param et is EditText reference...
     */
    private void setEditTextColor(EditText et) {
        // Enabled fields get button_color text and disabled ones grey_strip. The color matches the
        // state at the time of this call only; a later setEnabled does not recolor the field by
        // itself.
        if (et.isEnabled()) {
            et.setTextColor(ContextCompat.getColor(this, R.color.button_color));
        } else {
            et.setTextColor(ContextCompat.getColor(this, R.color.grey_strip));
        }
    }

    /*
    * @see android.view.View.OnClickListener#onClick(android.view.View)
    */
    @OnClick({R.id.btnDatiSinistro, R.id.btnDatiPersonali, R.id.btnDatiTestimoni, R.id.btnAllegati, R.id.btnInvia, R.id.linearInfo, R.id.linearLogout})
    public void onClick(View view) {
        // Each section button first runs checkValidation to save the typed values into
        // allSinistriData, then opens that section and finishes this one. Navigation does not
        // depend on check.
        switch (view.getId()) {
            case R.id.linearLogout:
                // Logout only shows a confirmation through Utility.alertDialog. What happens next
                // is decided there.
                Utility.alertDialog(DatiControparteActivity.this, getString(R.string.string_alert_logout), true, false);
                break;

            case R.id.linearInfo:
                // Leaves this screen the way the back key does, with a slide transition.
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;

            case R.id.btnDatiPersonali:
                // The save has to come first, because finish() discards this form and its views.
                checkValidation();
                callActivity(DatiPersonaliActivity.class);
                // finish keeps this section off the back stack, so pressing back in the next
                // section does not return here.
                finish();
                break;

            case R.id.btnDatiSinistro:
                checkValidation();
                callActivity(DatiSinistroActivity.class);
                finish();
                break;

            case R.id.btnInvia:
                // Only Invia submits, and it is hidden whenever the form is locked.
                submitData();
                break;

            case R.id.btnDatiTestimoni:
                // Same save-open-finish sequence as the other section buttons.
                checkValidation();
                callActivity(DatiTestimoniActivity.class);
                finish();
                break;

            case R.id.btnAllegati:
                checkValidation();
                callActivity(AllegatiActivity.class);
                finish();
                break;
        }
    }

    /**
     * This method will call web service if all mandatory field are filled...
     */
    private void submitData() {
        // The request is sent only when allSinistriData reports both isFirstComplete and
        // isSecondComplete and this form's own mandatory check passed. Either failure shows the
        // same mandatory-fields alert.
        checkValidation();
        if (allSinistriData.isFirstComplete() && allSinistriData.isSecondComplete()) {
            if (check) {
                callWebService();
            } else
                Utility.alertDialog(DatiControparteActivity.this, getString(R.string.inserire_tutti_i_campi_obbligatori), false, false);
        } else
            Utility.alertDialog(DatiControparteActivity.this, getString(R.string.inserire_tutti_i_campi_obbligatori), false, false);
    }

    /**
     * This method will call web service of all sinistri data....
     */
    private void callWebService() {
        try {
            // onTaskComplete dismisses the progress dialog opened here.
            Utility.showCustomProgressDialog(DatiControparteActivity.this, getString(R.string.loading));
            // The two values match doBackGround's two parameters: the response type, then the
            // request code that callSoapMethod copies into the response.
            new BaseAsyncTask(DatiControparteActivity.this).execute(mGetResponseSoapPrimitive, requestCodeForInsertSinistri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method will check all fields and store to object which one is valid/invalid...
     */
    private void checkValidation() {
        // Reads every field trimmed and writes each one into allSinistriData, then sets check. The
        // writes happen whether or not validation passes, so a partly filled form survives moving
        // between sections.
        try {
            String edtText_NominativoContraenteB = editNome.getText().toString().trim();
            String edtText_CodFisPIVAContraenteB = editIVA.getText().toString().trim();
            String edtText_CittaContraenteB = editCitta.getText().toString().trim();
            String edtText_IndirizzoContraenteB = editIndirizzo.getText().toString().trim();
            String edtText_ProvinciaContraenteB = editProvincia.getText().toString().trim();
            String edtText_CAPContraenteB = editCap.getText().toString().trim();
            String edtText_StatoContraenteB = editStato.getText().toString().trim();
            String edtText_TelefonoContraenteB = editTelefono.getText().toString().trim();
            String edtText_EmailContraenteB = editEmail.getText().toString().trim();
            String edtText_NominativoConducenteB = editNomeCognome.getText().toString().trim();
            String edtText_CodFiscConducenteB = editCodFisc.getText().toString().trim();
            String edtText_DataNascitaConducenteB = editDataDi.getText().toString().trim();
            String edtText_CittaConducenteB = editDatiCitta.getText().toString().trim();
            String edtText_IndirizzoConducenteB = editDatiIndirizzo.getText().toString().trim();
            String edtText_ProvinciaConducenteB = editDatiProvincia.getText().toString().trim();
            String edtText_CapConducenteB = editDatiCap.getText().toString().trim();
            String edtText_StatoConducenteB = editDatiStato.getText().toString().trim();
            String edtText_TelefonoConducenteB = editDatiTelefono.getText().toString().trim();
            String edtText_EmailConducenteB = editDatiEmail.getText().toString().trim();
            String edtText_NumeroPatenteConducenteB = editNumeroPatente.getText().toString().trim();
            String edtText_TipoPatenteConducenteB = editTipoPatente.getText().toString().trim();
            String edtText_ValidaFinoConducenteB = editValidaSinoAl.getText().toString().trim();
            String edtText_NomeCompagniaB = editAssicurazione.getText().toString().trim();
            String edtText_NumPolizzaB = editPolizza.getText().toString().trim();
            String edtText_NumCartaVerdeB = editCartaVerde.getText().toString().trim();
            String edtText_DataScadenzaPolizzaB = editDataScadenza.getText().toString().trim();
            String edtText_DenominazioneAgenziaB = editDenominazione.getText().toString().trim();
            String edtText_CittaAgenziaB = editCittaAgenzia.getText().toString().trim();
            String edtText_IndirizzoAgenziaB = editIndirizzoAgenzia.getText().toString().trim();
            String edtText_ProvinciaAgenziaB = editProvinciaAgenzia.getText().toString().trim();
            String edtText_CapAgenziaB = editCapAgenzia.getText().toString().trim();
            String edtText_StatoAgenziaB = editStatoAgenzia.getText().toString().trim();
            String edtText_TelefonoAgenziaB = editTelefonoAgenzia.getText().toString().trim();
            String edtText_EmailAgenziaB = editEmailAgenzia.getText().toString().trim();
            String edtText_DescrizioneDanniVeicoloB = editDescParti.getText().toString().trim();
            // Values are stored in display form, day-month-year for dates. insertParameters
            // converts them only when the request is built.
            allSinistriData.setNominativoContraenteB(edtText_NominativoContraenteB);
            allSinistriData.setCodFisPIVAContraenteB(edtText_CodFisPIVAContraenteB);
            allSinistriData.setCittaContraenteB(edtText_CittaContraenteB);
            allSinistriData.setIndirizzoContraenteB(edtText_IndirizzoContraenteB);
            allSinistriData.setProvinciaContraenteB(edtText_ProvinciaContraenteB);
            allSinistriData.setCapContraenteB(edtText_CAPContraenteB);
            allSinistriData.setStatoContraenteB(edtText_StatoContraenteB);
            allSinistriData.setTelefonoContraenteB(edtText_TelefonoContraenteB);
            allSinistriData.setEmailContraenteB(edtText_EmailContraenteB);
            allSinistriData.setNominativoConducenteB(edtText_NominativoConducenteB);
            allSinistriData.setCodFiscConducenteB(edtText_CodFiscConducenteB);
            if (edtText_DataNascitaConducenteB.length() > 0)
                allSinistriData.setDataNascitaConducenteB(edtText_DataNascitaConducenteB);
            else
                allSinistriData.setDataNascitaConducenteB("");

            allSinistriData.setCittaConducenteB(edtText_CittaConducenteB);
            allSinistriData.setIndirizzoConducenteB(edtText_IndirizzoConducenteB);
            allSinistriData.setProvinciaConducenteB(edtText_ProvinciaConducenteB);
            allSinistriData.setCapConducenteB(edtText_CapConducenteB);
            allSinistriData.setStatoConducenteB(edtText_StatoConducenteB);
            allSinistriData.setTelefonoConducenteB(edtText_TelefonoConducenteB);
            allSinistriData.setEmailConducenteB(edtText_EmailConducenteB);
            allSinistriData.setNumeroPatenteConducenteB(edtText_NumeroPatenteConducenteB);
            allSinistriData.setTipoPatenteConducenteB(edtText_TipoPatenteConducenteB);
            if (edtText_ValidaFinoConducenteB.length() > 0)
                allSinistriData.setValidaFinoConducenteB(edtText_ValidaFinoConducenteB);
            else
                allSinistriData.setValidaFinoConducenteB("");

            allSinistriData.setNomeCompagniaB(edtText_NomeCompagniaB);
            allSinistriData.setNumPolizzaB(edtText_NumPolizzaB);
            allSinistriData.setNumCartaVerdeB(edtText_NumCartaVerdeB);
            if (edtText_DataScadenzaPolizzaB.length() > 0)
                allSinistriData.setDataScadenzaPolizzaB(edtText_DataScadenzaPolizzaB);
            else
                allSinistriData.setDataScadenzaPolizzaB("");

            // With neither box ticked, tipoAgenziaB keeps its previous value. If both were ticked,
            // "U" would win, though onCheckedChanged normally allows only one.
            if (checkUfficio.isChecked()) {
                allSinistriData.setTipoAgenziaB("U");
            } else if (checkIntermediario.isChecked()) {
                allSinistriData.setTipoAgenziaB("I");
            }
            allSinistriData.setDenominazioneAgenziaB(edtText_DenominazioneAgenziaB);
            allSinistriData.setCittaAgenziaB(edtText_CittaAgenziaB);
            allSinistriData.setIndirizzoAgenziaB(edtText_IndirizzoAgenziaB);
            allSinistriData.setProvinciaAgenziaB(edtText_ProvinciaAgenziaB);
            allSinistriData.setCapAgenziaB(edtText_CapAgenziaB);
            allSinistriData.setStatoAgenziaB(edtText_StatoAgenziaB);
            allSinistriData.setTelefonoAgenziaB(edtText_TelefonoAgenziaB);
            allSinistriData.setEmailAgenziaB(edtText_EmailAgenziaB);
            allSinistriData.setDescrizioneDanniVeicoloB(edtText_DescrizioneDanniVeicoloB);
            // Only checkSi is stored. "No" is represented by its absence.
            allSinistriData.setSinistroControparte(checkSi.isChecked());
            allSinistriData.setDanniPersone(checkPersone.isChecked());
            allSinistriData.setDanniCose(checkCosse.isChecked());
            allSinistriData.setDanniMaterialiB(checkCopre.isChecked());

            // Mandatory fields are all owner fields except telephone and email, all driver and
            // licence fields except telephone and email, company and policy number, one agency
            // type, and all agency address fields. Green card, policy expiry, agency telephone and
            // email, and the damage description are optional. For example, a form complete except
            // for an empty editCap leaves check false.
            if (edtText_NominativoContraenteB.length() > 0 && edtText_CodFisPIVAContraenteB.length() > 0 &&
                    edtText_CittaContraenteB.length() > 0 && edtText_IndirizzoContraenteB.length() > 0 &&
                    edtText_ProvinciaContraenteB.length() > 0 && edtText_CAPContraenteB.length() > 0 &&
                    edtText_StatoContraenteB.length() > 0 && edtText_NominativoConducenteB.length() > 0 &&
                    edtText_CodFiscConducenteB.length() > 0 && edtText_DataNascitaConducenteB.length() > 0 &&
                    edtText_CittaConducenteB.length() > 0 && edtText_IndirizzoConducenteB.length() > 0 &&
                    edtText_ProvinciaConducenteB.length() > 0 && edtText_CapConducenteB.length() > 0 &&
                    edtText_StatoConducenteB.length() > 0 && edtText_NumeroPatenteConducenteB.length() > 0 &&
                    edtText_TipoPatenteConducenteB.length() > 0 && edtText_ValidaFinoConducenteB.length() > 0 &&
                    edtText_NomeCompagniaB.length() > 0 && edtText_NumPolizzaB.length() > 0 &&
                    (checkUfficio.isChecked() || checkIntermediario.isChecked()) && edtText_DenominazioneAgenziaB.length() > 0 &&
                    edtText_CittaAgenziaB.length() > 0 && edtText_IndirizzoAgenziaB.length() > 0 &&
                    edtText_ProvinciaAgenziaB.length() > 0 && edtText_CapAgenziaB.length() > 0 &&
                    edtText_StatoAgenziaB.length() > 0)
                check = true;
            else
                check = false;
        } catch (Exception e) {
            // An exception here leaves check at its previous value.
            e.printStackTrace();
        }
    }

    /**
     * To call different activities
     *
     * @param cls is the activity to open
     */
    private void callActivity(Class<?> cls) {
        // Passes type, idSinistro and the list on, so the next section opens in the same mode and
        // on the same entry. The list travels as a Serializable extra.
        Intent intent = new Intent(DatiControparteActivity.this, cls);
        intent.putExtra("type", type);
        intent.putExtra("IDSINISTRO", idSinistro);
        intent.putExtra("arraylist_sinistri", mAllSinistriArray);
        startActivity(intent);
    }

    // Checkbox check listener..

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked on the partner box re-enters this method for that box whenever its state
        // changes. The inner call finds the pair already consistent, so its own setChecked calls
        // change nothing and the recursion stops after one level. For example, ticking checkSi
        // while checkNo is ticked unticks checkNo, which re-enters, keeps checkSi ticked and
        // enables the form; the outer call then enables it again.
        switch (buttonView.getId()) {
            case R.id.checkSi:
                // Unticking "Si" ticks "No", so one box of the pair is always ticked, as in a
                // radio group.
                if (!checkSi.isChecked()) {
                    checkNo.setChecked(true);
                    checkNo.setButtonDrawable(R.drawable.checked);

                    checkSi.setChecked(false);
                    checkSi.setButtonDrawable(R.drawable.uncheck_box);
                } else {
                    checkSi.setChecked(true);
                    checkSi.setButtonDrawable(R.drawable.checked);

                    checkNo.setChecked(false);
                    checkNo.setButtonDrawable(R.drawable.uncheck_box);
                }
                // "Si" unlocks the form and "No" locks it again. The form follows whichever box
                // ends up ticked.
                if (checkSi.isChecked()) enableAllViews(); else disableAllViews();
                break;

            case R.id.checkNo:
                if (!checkNo.isChecked()) {
                    checkNo.setChecked(false);
                    checkNo.setButtonDrawable(R.drawable.uncheck_box);

                    checkSi.setChecked(true);
                    checkSi.setButtonDrawable(R.drawable.checked);
                } else {
                    checkNo.setChecked(true);
                    checkNo.setButtonDrawable(R.drawable.checked);

                    checkSi.setChecked(false);
                    checkSi.setButtonDrawable(R.drawable.uncheck_box);
                }
                // This is the counterpart of the rule for "Si": the form is locked exactly while
                // "No" is ticked.
                if (checkNo.isChecked()) disableAllViews(); else enableAllViews();
                break;

            // Ufficio and Intermediario form the same kind of exclusive pair, where unticking one
            // ticks the other. Neither of them locks or unlocks the form.
            case R.id.checkUfficio:
                if (!checkUfficio.isChecked()) {
                    checkUfficio.setChecked(false);
                    checkUfficio.setButtonDrawable(R.drawable.uncheck_box);

                    checkIntermediario.setChecked(true);
                    checkIntermediario.setButtonDrawable(R.drawable.checked);
                } else {
                    checkUfficio.setChecked(true);
                    checkUfficio.setButtonDrawable(R.drawable.checked);

                    checkIntermediario.setChecked(false);
                    checkIntermediario.setButtonDrawable(R.drawable.uncheck_box);
                }
                break;

            case R.id.checkIntermediario:
                if (!checkIntermediario.isChecked()) {
                    checkIntermediario.setChecked(false);
                    checkIntermediario.setButtonDrawable(R.drawable.uncheck_box);

                    checkUfficio.setChecked(true);
                    checkUfficio.setButtonDrawable(R.drawable.checked);
                } else {
                    checkIntermediario.setChecked(true);
                    checkIntermediario.setButtonDrawable(R.drawable.checked);

                    checkUfficio.setChecked(false);
                    checkUfficio.setButtonDrawable(R.drawable.uncheck_box);
                }
                break;

            // checkCopre is a standalone box. Its setChecked calls repeat the current state, so
            // only the image changes here.
            case R.id.checkCopre:
                if (!checkCopre.isChecked()) {
                    checkCopre.setChecked(false);
                    checkCopre.setButtonDrawable(R.drawable.uncheck_box);
                } else {
                    checkCopre.setChecked(true);
                    checkCopre.setButtonDrawable(R.drawable.checked);
                }
                break;
        }
    }

    /**
     * This method is used to get all web service response of all sinistri..
     */
    @Override
    public void onTaskComplete(ClsResponse clsResponse) {
        // Dismisses the progress dialog first so every outcome clears it. A null response is
        // reported as a network problem, and a failed one shows the message stored by
        // callSoapMethod. A response with a different request code is ignored without any message.
        Utility.dismissCustomProgressDialog();
        if (clsResponse != null) {
            if (clsResponse.getRequestCode() == requestCodeForInsertSinistri) {
                if (clsResponse.isSuccess()) {
                    int responseType = clsResponse.getResponseType();
                    if (responseType == mGetResponseSoapPrimitive) {
                        // Only the SOAP primitive response type is handled. A successful response
                        // of any other type passes without a message.
                        getResponse(clsResponse);
                    }
                } else {
                    Utility.alertDialog(DatiControparteActivity.this, clsResponse.getResult_String(), false, false);
                }
            }
        } else {
            Utility.alertDialog(DatiControparteActivity.this, getString(R.string.problem_in_network_connection), false, false);
        }
    }

    /**
     * This method reads the new sinistro id from the response and opens the attachments screen
     *
     * @param clsResponse is reference of {@link ClsResponse}
     */
    private void getResponse(ClsResponse clsResponse) {
        // The primitive's text is parsed as the new entry id and stored in allSinistriData even
        // when it is not positive. Text that is not an integer throws from Integer.parseInt here.
        // For example, a reply of "57" opens AllegatiActivity with IDSINISTRO 57, while "0" stays
        // on this screen without a message.
        SoapPrimitive soappriResponse = clsResponse.getResult_Primitive();
        allSinistriData.setIdSinistro(Integer.parseInt(soappriResponse.toString()));
        if (Integer.parseInt(soappriResponse.toString()) > 0) {
            callAllegatoScreen(1, Integer.parseInt(soappriResponse.toString()));
            // Only a positive id finishes this screen and sets the call-service flag on
            // allSinistriData.
            finish();
            allSinistriData.setCallService(true);
        }
    }

    /**
     * This method is used for storing data to bundle and call allegato activity
     */
    private void callAllegatoScreen(int i, int id) {
        // Unlike callActivity, this passes the id returned by the service and does not pass the
        // list.
        Intent intent = new Intent(DatiControparteActivity.this, AllegatiActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("IDSINISTRO", id);
        startActivity(intent);
    }

    // calling web service method ...

    @Override
    public ClsResponse doBackGround(Integer integer, int requestCode) {
        // Delegates to callSoapMethod, which returns a ClsResponse on every path, failures
        // included.
        return callSoapMethod(integer, requestCode);
    }

    /**
     * This method will generate and return ClsResponse according to response type send
     *
     * @param integer     is int value representing web service type
     * @param requestCode is int value representing request code
     * @return Object is ClsResponse reference ...
     */
    private ClsResponse callSoapMethod(int integer, int requestCode) {
        // The request code is set before the try block, so even a failed response can be matched
        // in onTaskComplete.
        ClsResponse clsResponse = new ClsResponse();
        clsResponse.setRequestCode(requestCode);
        try {
            // A new client is built for each call from mUrl. Every parameter must be added before
            // the call executes.
            SoapClient client = new SoapClient(mUrl.getInsertSinistriAction(), mUrl.getInsertSinistriMethod(), mUrl.getNameSpace(), mUrl.getMainURL(DatiControparteActivity.this), true);
            insertParameters(client);
            // Any other type skips the call and returns a response that has only the request code
            // set.
            if (integer == mGetResponseSoapPrimitive) {
                SoapPrimitive response = client.executeCallResponse_getSoapPrimitive();
                clsResponse.setSuccess(true);
                clsResponse.setResult_Primitive(response);
                clsResponse.setResponseType(mGetResponseSoapPrimitive);
            }
        } catch (SocketTimeoutException e) {
            clsResponse.setSuccess(false);
            clsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            clsResponse.setSuccess(false);
            clsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (IOException e) {
            // Other I/O failures get a distinct connection message.
            clsResponse.setSuccess(false);
            clsResponse.setResult_String(getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {
            // Any remaining failure gets the generic retry message.
            clsResponse.setSuccess(false);
            clsResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return clsResponse;
    }

    /**
     * To add parameters to SoapClient class for web service
     *
     * @param objSoapClient is reference of {@link SoapClient}
     */
    private void insertParameters(SoapClient objSoapClient) {
        /*Add all parameters*/
        objSoapClient.addParameter("codiceContratto", PreferenceData.getCodiceContratto(this));
        // The date and time preferences are joined with no separator between them.
        objSoapClient.addParameter("dataOraSinistro", PreferenceData.getDateOra(this) + PreferenceData.getTimeOra(this));
        // Location and vehicle come first, then the A fields, both witnesses, the flags, and
        // finally the B fields that this screen edits. Every value is read from allSinistriData
        // when the request is built.
        objSoapClient.addParameter("cittaSinistro", allSinistriData.getCittaSinistro());
        objSoapClient.addParameter("indirizzoSinistro", allSinistriData.getIndirizzoSinistro());
        objSoapClient.addParameter("provinciaSinistro", allSinistriData.getProvinciaSinistro());
        objSoapClient.addParameter("targaSinistro", allSinistriData.getTargaSinistro());
        objSoapClient.addParameter("modelloTargaSinistro", allSinistriData.getModelloTargaSinistro());

        objSoapClient.addParameter("nominativoContraenteA", allSinistriData.getNominativoContraenteA());
        objSoapClient.addParameter("codFisPIVAContraenteA", allSinistriData.getCodFisPIVAContraenteA());
        objSoapClient.addParameter("cittaContraenteA", allSinistriData.getCittaContraenteA());
        objSoapClient.addParameter("indirizzoContraenteA", allSinistriData.getIndirizzoContraenteA());
        objSoapClient.addParameter("provinciaContraenteA", allSinistriData.getProvinciaContraenteA());
        objSoapClient.addParameter("cAPContraenteA", allSinistriData.getCapContraenteA());
        objSoapClient.addParameter("statoContraenteA", allSinistriData.getStatoContraenteA());
        objSoapClient.addParameter("telefonoContraenteA", allSinistriData.getTelefonoContraenteA());
        objSoapClient.addParameter("emailContraenteA", allSinistriData.getEmailContraenteA());
        objSoapClient.addParameter("nomeCompagniaA", allSinistriData.getNomeCompagniaA());
        objSoapClient.addParameter("numPolizzaA", allSinistriData.getNumPolizzaA());
        objSoapClient.addParameter("numCartaVerdeA", allSinistriData.getNumCartaVerdeA());
        // Each date goes through Utility.sendDateToServer and then Utility.getDateFormat, which
        // turns the display-form values into what is sent.
        objSoapClient.addParameter("dataScadenzaPolizzaA", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataScadenzaPolizzaA())));
        objSoapClient.addParameter("tipoAgenziaA", allSinistriData.getTipoAgenziaA());
        objSoapClient.addParameter("denominazioneAgenziaA", allSinistriData.getDenominazioneAgenziaA());
        objSoapClient.addParameter("cittaAgenziaA", allSinistriData.getCittaAgenziaA());
        objSoapClient.addParameter("indirizzoAgenziaA", allSinistriData.getIndirizzoAgenziaA());
        objSoapClient.addParameter("provinciaAgenziaA", allSinistriData.getProvinciaAgenziaA());
        objSoapClient.addParameter("cAPAgenziaA", allSinistriData.getCapAgenziaA());
        objSoapClient.addParameter("statoAgenziaA", allSinistriData.getStatoAgenziaA());
        objSoapClient.addParameter("telefonoAgenziaA", allSinistriData.getTelefonoAgenziaA());
        objSoapClient.addParameter("emailAgenziaA", allSinistriData.getEmailAgenziaA());
        objSoapClient.addParameter("danniMaterialiA", allSinistriData.getDanniMaterialiA());
        objSoapClient.addParameter("nominativoConducenteA", allSinistriData.getNominativoConducenteA());
        objSoapClient.addParameter("codFiscConducenteA", allSinistriData.getCodFiscConducenteA());
        objSoapClient.addParameter("dataNascitaConducenteA", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaConducenteA())));
        objSoapClient.addParameter("cittaConducenteA", allSinistriData.getCittaConducenteA());
        objSoapClient.addParameter("indirizzoConducenteA", allSinistriData.getIndirizzoConducenteA());
        objSoapClient.addParameter("provinciaConducenteA", allSinistriData.getProvinciaConducenteA());
        objSoapClient.addParameter("cAPConducenteA", allSinistriData.getCapConducenteA());
        objSoapClient.addParameter("statoConducenteA", allSinistriData.getStatoConducenteA());
        objSoapClient.addParameter("telefonoConducenteA", allSinistriData.getTelefonoConducenteA());
        objSoapClient.addParameter("emailConducenteA", allSinistriData.getEmailConducenteA());
        objSoapClient.addParameter("numeroPatenteConducenteA", allSinistriData.getNumeroPatenteConducenteA());
        objSoapClient.addParameter("tipoPatenteConducenteA", allSinistriData.getTipoPatenteConducenteA());
        objSoapClient.addParameter("validaFinoConducenteA", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidaFinoConducenteA())));
        objSoapClient.addParameter("descrizioneDanniVeicoloA", allSinistriData.getDescrizioneDanniVeicoloA());

        objSoapClient.addParameter("nominativoTestimone1", allSinistriData.getNominativoTestimone1());
        objSoapClient.addParameter("codFiscTestimone1", allSinistriData.getCodFiscTestimone1());
        objSoapClient.addParameter("dataNascitaTestimone1", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaTestimone1())));
        objSoapClient.addParameter("cittaTestimone1", allSinistriData.getCittaTestimone1());
        objSoapClient.addParameter("indirizzoTestimone1", allSinistriData.getIndirizzoTestimone1());
        objSoapClient.addParameter("provinciaTestimone1", allSinistriData.getProvinciaTestimone1());
        objSoapClient.addParameter("cAPTestimone1", allSinistriData.getCapTestimone1());
        objSoapClient.addParameter("statoTestimone1", allSinistriData.getStatoTestimone1());
        objSoapClient.addParameter("telefonoTestimone1", allSinistriData.getTelefonoTestimone1());
        objSoapClient.addParameter("emailTestimone1", allSinistriData.getEmailTestimone1());
        objSoapClient.addParameter("numeroDocumentoTestimone1", allSinistriData.getNumeroDocumentoTestimone1());
        objSoapClient.addParameter("tipoDocumentoTestimone1", allSinistriData.getTipoDocumentoTestimone1());
        objSoapClient.addParameter("validoFinoTestimone1", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidoFinoTestimone1())));

        objSoapClient.addParameter("nominativoTestimone2", allSinistriData.getNominativoTestimone2());
        objSoapClient.addParameter("codFiscTestimone2", allSinistriData.getCodFiscTestimone2());
        objSoapClient.addParameter("dataNascitaTestimone2", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaTestimone2())));
        objSoapClient.addParameter("cittaTestimone2", allSinistriData.getCittaTestimone2());
        objSoapClient.addParameter("indirizzoTestimone2", allSinistriData.getIndirizzoTestimone2());
        objSoapClient.addParameter("provinciaTestimone2", allSinistriData.getProvinciaTestimone2());
        objSoapClient.addParameter("cAPTestimone2", allSinistriData.getCapTestimone2());
        objSoapClient.addParameter("statoTestimone2", allSinistriData.getStatoTestimone2());
        objSoapClient.addParameter("telefonoTestimone2", allSinistriData.getTelefonoTestimone2());
        objSoapClient.addParameter("emailTestimone2", allSinistriData.getEmailTestimone2());
        objSoapClient.addParameter("numeroDocumentoTestimone2", allSinistriData.getNumeroDocumentoTestimone2());
        objSoapClient.addParameter("tipoDocumentoTestimone2", allSinistriData.getTipoDocumentoTestimone2());
        objSoapClient.addParameter("validoFinoTestimone2", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidoFinoTestimone2())));
        // sinistroControparte reflects only checkSi, as stored by checkValidation.
        objSoapClient.addParameter("sinistroControparte", allSinistriData.isSinistroControparte());
        objSoapClient.addParameter("danniPersone", allSinistriData.isDanniPersone());
        objSoapClient.addParameter("danniCose", allSinistriData.isDanniCose());
        // From here on the values are those that checkValidation copied out of this form.
        objSoapClient.addParameter("nominativoContraenteB", allSinistriData.getNominativoContraenteB());
        objSoapClient.addParameter("codFisPIVAContraenteB", allSinistriData.getCodFisPIVAContraenteB());
        objSoapClient.addParameter("cittaContraenteB", allSinistriData.getCittaContraenteB());
        objSoapClient.addParameter("indirizzoContraenteB", allSinistriData.getIndirizzoContraenteB());
        objSoapClient.addParameter("provinciaContraenteB", allSinistriData.getProvinciaContraenteB());
        objSoapClient.addParameter("cAPContraenteB", allSinistriData.getCapContraenteB());
        objSoapClient.addParameter("statoContraenteB", allSinistriData.getStatoContraenteB());
        objSoapClient.addParameter("telefonoContraenteB", allSinistriData.getTelefonoContraenteB());
        objSoapClient.addParameter("emailContraenteB", allSinistriData.getEmailContraenteB());
        objSoapClient.addParameter("nominativoConducenteB", allSinistriData.getNominativoConducenteB());
        objSoapClient.addParameter("codFiscConducenteB", allSinistriData.getCodFiscConducenteB());
        objSoapClient.addParameter("dataNascitaConducenteB", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaConducenteB())));
        objSoapClient.addParameter("cittaConducenteB", allSinistriData.getCittaConducenteB());
        objSoapClient.addParameter("indirizzoConducenteB", allSinistriData.getIndirizzoConducenteB());
        objSoapClient.addParameter("provinciaConducenteB", allSinistriData.getProvinciaConducenteB());
        objSoapClient.addParameter("cAPConducenteB", allSinistriData.getCapConducenteB());
        objSoapClient.addParameter("statoConducenteB", allSinistriData.getStatoConducenteB());
        objSoapClient.addParameter("telefonoConducenteB", allSinistriData.getTelefonoConducenteB());
        objSoapClient.addParameter("emailConducenteB", allSinistriData.getEmailConducenteB());
        objSoapClient.addParameter("numeroPatenteConducenteB", allSinistriData.getNumeroPatenteConducenteB());
        objSoapClient.addParameter("tipoPatenteConducenteB", allSinistriData.getTipoPatenteConducenteB());
        objSoapClient.addParameter("validaFinoConducenteB", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidaFinoConducenteB())));
        objSoapClient.addParameter("nomeCompagniaB", allSinistriData.getNomeCompagniaB());
        objSoapClient.addParameter("numPolizzaB", allSinistriData.getNumPolizzaB());
        objSoapClient.addParameter("numCartaVerdeB", allSinistriData.getNumCartaVerdeB());
        objSoapClient.addParameter("dataScadenzaPolizzaB", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataScadenzaPolizzaB())));
        objSoapClient.addParameter("tipoAgenziaB", allSinistriData.getTipoAgenziaB());
        objSoapClient.addParameter("denominazioneAgenziaB", allSinistriData.getDenominazioneAgenziaB());
        objSoapClient.addParameter("cittaAgenziaB", allSinistriData.getCittaAgenziaB());
        objSoapClient.addParameter("indirizzoAgenziaB", allSinistriData.getIndirizzoAgenziaB());
        objSoapClient.addParameter("provinciaAgenziaB", allSinistriData.getProvinciaAgenziaB());
        objSoapClient.addParameter("cAPAgenziaB", allSinistriData.getCapAgenziaB());
        objSoapClient.addParameter("statoAgenziaB", allSinistriData.getStatoAgenziaB());
        objSoapClient.addParameter("telefonoAgenziaB", allSinistriData.getTelefonoAgenziaB());
        objSoapClient.addParameter("emailAgenziaB", allSinistriData.getEmailAgenziaB());
        // danniMaterialiB comes from checkCopre.
        objSoapClient.addParameter("danniMaterialiB", allSinistriData.isDanniMaterialiB());
        objSoapClient.addParameter("descrizioneDanniVeicoloB", allSinistriData.getDescrizioneDanniVeicoloB());
    }

    /**
     * Runs for every touch event on a date field, not only for taps. It sets dataScadenza before
     * showing the picker, so onDateSet writes into the touched field.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        switch (id) {
            case R.id.editDataDi:
                dataScadenza = 1;
                setDate();
                break;

            case R.id.editValidaSinoAl:
                dataScadenza = 2;
                setDate();
                break;

            case R.id.editDataScadenza:
                dataScadenza = 3;
                setDate();
                break;
        }

        // Returning false lets the field also handle the touch in its usual way.
        return false;
    }

    /**
     * This method will perform on click and call dialog
     */
    private void setDate() {
        // Activity builds a managed dialog through onCreateDialog only on the first use of an id
        // and reuses it afterwards. The three date fields therefore share one picker, and it keeps
        // its last date rather than resetting to today.
        showDialog(DATE_DIALOG_ID);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // The picker starts on today's date. Calendar.MONTH is zero-based like DatePicker,
                // so no shift is needed here, unlike in onDateSet.
                final Calendar c = Calendar.getInstance();
                int yearC = c.get(Calendar.YEAR);
                int monthC = c.get(Calendar.MONTH);
                int dayC = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDate = new DatePickerDialog(this, mDateSetListener, yearC, monthC, dayC);
                return mDate;
        }
        // Any other id gets no dialog.
        return null;
    }

    @Override
    public void onBackPressed() {
        // The transition must follow super.onBackPressed, which finishes the activity, so that it
        // applies to this closing screen.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

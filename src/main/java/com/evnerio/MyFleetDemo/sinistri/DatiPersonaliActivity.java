/*
 * Shows and collects the first party's section of an accident claim: policy holder, insurance,
 * agency, driver and damage description. The "type" extra picks the mode: 0 fills read-only fields
 * from the claim list passed in the intent, any other value prefills editable fields from
 * allSinistriData. checkValidation copies the form back into allSinistriData and recomputes its
 * completeness flag; the tab buttons call it before switching screen, and Invia calls it before
 * sending the whole claim through BaseAsyncTask, whose doBackGround runs callSoapMethod off the
 * main thread and whose result comes back in onTaskComplete. The three date fields share one date
 * picker, and the dataScadenza field records which of them receives the picked date.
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
import com.evnerio.MyFleetDemo.data.AllegatoData;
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
 * The activity is its own listener for the check boxes, the date-field touches and the background
 * task, so each callback switches on the view id or request code to tell its sources apart.
 */
public class DatiPersonaliActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse>, CompoundButton.OnCheckedChangeListener, View.OnTouchListener {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Bind(R.id.btnDatiPersonali)
    protected Button btnDatiPersonali;
    @Bind(R.id.checkUfficio)
    protected CheckBox checkUfficio;
    @Bind(R.id.checkIntermediario)
    protected CheckBox checkIntermediario;
    @Bind(R.id.checkCopre)
    protected CheckBox checkCopre;
    @Bind(R.id.editNome)
    protected EditText editNome;
    @Bind(R.id.editIVA)
    protected EditText editIVA;
    @Bind(R.id.editCitta)
    protected EditText editCitta;
    @Bind(R.id.editIndirizzo)
    protected EditText editIndirizzo;
    @Bind(R.id.editProvincia)
    protected EditText editProvincia;
    @Bind(R.id.editCap)
    protected EditText editCap;
    @Bind(R.id.editStato)
    protected EditText editStato;
    @Bind(R.id.editTelefono)
    protected EditText editTelefono;
    @Bind(R.id.editEmail)
    protected EditText editEmail;
    @Bind(R.id.editAssicurazione)
    protected EditText editAssicurazione;
    @Bind(R.id.editPolizza)
    protected EditText editPolizza;
    @Bind(R.id.editCartaVerde)
    protected EditText editCartaVerde;
    @Bind(R.id.editDataScadenza)
    protected EditText editDataScadenza;
    @Bind(R.id.editDenominazione)
    protected EditText editDenominazione;
    @Bind(R.id.editCittaAgenzia)
    protected EditText editCittaAgenzia;
    @Bind(R.id.editIndirizzoAgenzia)
    protected EditText editIndirizzoAgenzia;
    @Bind(R.id.editProvinciaAgenzia)
    protected EditText editProvinciaAgenzia;
    @Bind(R.id.editCapAgenzia)
    protected EditText editCapAgenzia;
    @Bind(R.id.editStatoAgenzia)
    protected EditText editStatoAgenzia;
    @Bind(R.id.editTelefonoAgenzia)
    protected EditText editTelefonoAgenzia;
    @Bind(R.id.editEmailAgenzia)
    protected EditText editEmailAgenzia;
    @Bind(R.id.editNomeCognome)
    protected EditText editNomeCognome;
    @Bind(R.id.editCodFisc)
    protected EditText editCodFisc;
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
    @Bind(R.id.editNumeroPatente)
    protected EditText editNumeroPatente;
    @Bind(R.id.editTipoPatente)
    protected EditText editTipoPatente;
    @Bind(R.id.editValidaSinoAl)
    protected EditText editValidaSinoAl;
    @Bind(R.id.editDescParti)
    protected EditText editDescParti;
    /**
     * Hidden by disableAllViews, so in read-only mode there is no way to submit from this screen.
     */
    @Bind(R.id.btnInvia)
    protected Button btnInvia;

    /**
     * Comes from the "arraylist_sinistri" extra and is forwarded unchanged to the next screen by
     * callActivity; setData looks the shown claim up in it.
     */
    private ArrayList<AllSinistriData> mAllSinistriArray = new ArrayList<AllSinistriData>();

    private Bundle mBundle = null;
    /**
     * 0 means read-only view of an existing claim; any other value means editing. It is passed on
     * to every screen this activity opens.
     */
    private int type = 0;
    /**
     * Id of the claim to show in view mode; it is also the id sent when asking for attachments and
     * forwarded to the next screens.
     */
    private int idSinistro = 0;

    /**
     * Hold the last parsed diffgram and NewDataSet nodes of an object reply, overwritten on each
     * reply.
     */
    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;

    /**
     * Values for the first argument of BaseAsyncTask.execute and for the response type stored in
     * ClsResponse: 0 asks callSoapMethod for a SoapObject reply, 2 for a SoapPrimitive.
     */
    public final int mGetResponseSoapObject = 0;
    public final int mGetResponseSoapPrimitive = 2;

    private Url mUrl = null;
    /**
     * Request codes that travel with each call so onTaskComplete can tell the insert reply (100)
     * from the attachment reply (200).
     */
    private Integer requestCodeForInsertSinistri = 100,
            requestCodeGetAllegatiData=200;

    /**
     * Last date picked, written by mDateSetListener; mMonth holds the 1-based month after the +1
     * applied there.
     */
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;
    /**
     * Which date field the picker writes into: 1 policy expiry, 2 driver birth date, 3 licence
     * validity. onTouch sets it just before opening the dialog.
     */
    private int dataScadenza = 0;

    private ArrayList<AllegatoData> mAllegatoArray = new ArrayList<AllegatoData>();
    /**
     * Year-first copies of the picked dates, built alongside the day-first text shown in the
     * fields.
     */
    private String dateNascita = "", dateScadenza = "", dateValidaSinoAl = "";
    /**
     * Id passed to showDialog; onCreateDialog builds the date picker only for this value.
     */
    static final int DATE_DIALOG_ID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binder looks every view up
        // in the activity's content view.
        setContentView(R.layout.layout_dati_personali);
        ButterKnife.bind(this);

        // Created before initControls so the URL helper is ready before any web call can be
        // started from this screen.
        mUrl = new Url(DatiPersonaliActivity.this);

        initControls();
    }

    /**
     * Wires the listeners first and only then fills the form, so values set here go through the
     * same checkbox callback a user tap would.
     */
    private void initControls() {
        try {
            // Marks this tab as the active one in the tab strip by selecting it and turning its
            // text white.
            txtHeader.setText(R.string.sinistri);

            btnDatiPersonali.setSelected(true);
            btnDatiPersonali.setTextColor(ContextCompat.getColor(this,R.color.white));

            // The three date fields open the date picker on touch instead of taking typed input.
            editDataScadenza.setOnTouchListener(this);
            editDataDi.setOnTouchListener(this);
            editValidaSinoAl.setOnTouchListener(this);

            // Registered before setTempData runs, so its setChecked calls also trigger
            // onCheckedChanged, which keeps the Ufficio and Intermediario boxes exclusive.
            checkUfficio.setOnCheckedChangeListener(this);
            checkIntermediario.setOnCheckedChangeListener(this);
            checkCopre.setOnCheckedChangeListener(this);

            Intent intent = getIntent();

            if (intent != null) {
                // Unchecked cast of the serialized list; the result is null when the extra is
                // absent, and setData then fails inside its own try block.
                mAllSinistriArray = (ArrayList<AllSinistriData>) intent.getSerializableExtra("arraylist_sinistri");
            }

            mBundle = getIntent().getExtras();

            if (mBundle != null) {
                // Bundle.getInt returns 0 when the key is missing, so an intent with extras but no
                // "type" opens in read-only mode.
                type = mBundle.getInt("type");

                if (type == 0) {
                    if (mBundle.containsKey("IDSINISTRO")) {
                        idSinistro = mBundle.getInt("IDSINISTRO");
                    }
                    // Disables the form and hides Invia before filling it, so a view-mode screen
                    // never offers input even if setData stops halfway through an exception.
                    disableAllViews();
                    setData();
                } else {
                    if (mBundle.containsKey("IDSINISTRO")) {
                        idSinistro = mBundle.getInt("IDSINISTRO");
                    }
                    // Edit mode prefills from the shared allSinistriData record rather than from
                    // the intent list, so values typed on an earlier visit to this screen
                    // reappear.
                    setTempData(allSinistriData);
                }
            }
        } catch (Exception e) {
            // Any failure while wiring or filling is only printed, leaving the screen open with
            // whatever was set up to that point.
            e.printStackTrace();
        }
    }


    /**
     * Asks for the attachment list of idSinistro as an object reply (response type 0, request code
     * 200); the rows arrive through onTaskComplete into getResponseForObject.
     */
    @SuppressWarnings("unchecked")
    private void getDataFromServer() {
        Utility.showCustomProgressDialog(DatiPersonaliActivity.this, getString(R.string.loading));
        new BaseAsyncTask(DatiPersonaliActivity.this).execute(0, requestCodeGetAllegatiData);
    }

    /**
     * Copies each value of the record into its field only when it is non-null and non-empty, so
     * missing values leave the field's current text in place.
     */
    private void setTempData(AllSinistriData allSinistriData) {

        try {
            if (allSinistriData.getNominativoContraenteA() != null && allSinistriData.getNominativoContraenteA().length() > 0) {
                editNome.setText(allSinistriData.getNominativoContraenteA());
            }

            if (allSinistriData.getCodFisPIVAContraenteA() != null && allSinistriData.getCodFisPIVAContraenteA().length() > 0) {
                editIVA.setText(allSinistriData.getCodFisPIVAContraenteA());
            }

            if (allSinistriData.getCittaContraenteA() != null && allSinistriData.getCittaContraenteA().length() > 0) {
                editCitta.setText(allSinistriData.getCittaContraenteA());
            }

            if (allSinistriData.getIndirizzoContraenteA() != null && allSinistriData.getIndirizzoContraenteA().length() > 0) {
                editIndirizzo.setText(allSinistriData.getIndirizzoContraenteA());
            }

            if (allSinistriData.getProvinciaContraenteA() != null && allSinistriData.getProvinciaContraenteA().length() > 0) {
                editProvincia.setText(allSinistriData.getProvinciaContraenteA());
            }

            if (allSinistriData.getCapContraenteA() != null && allSinistriData.getCapContraenteA().length() > 0) {
                editCap.setText(allSinistriData.getCapContraenteA());
            }

            if (allSinistriData.getStatoContraenteA() != null && allSinistriData.getStatoContraenteA().length() > 0) {
                editStato.setText(allSinistriData.getStatoContraenteA());
            }

            if (allSinistriData.getNomeCompagniaA() != null && allSinistriData.getNomeCompagniaA().length() > 0) {
                editAssicurazione.setText(allSinistriData.getNomeCompagniaA());
            }

            if (allSinistriData.getNumPolizzaA() != null && allSinistriData.getNumPolizzaA().length() > 0) {
                editPolizza.setText(allSinistriData.getNumPolizzaA());
            }

            // Matches the agency type without regard to case; setChecked fires onCheckedChanged,
            // which also clears the other box and swaps the drawables.
            if (allSinistriData.getTipoAgenziaA() != null && allSinistriData.getTipoAgenziaA().equalsIgnoreCase("U")) {
                checkUfficio.setChecked(true);
                checkUfficio.setButtonDrawable(R.drawable.checked);
                checkIntermediario.setButtonDrawable(R.drawable.uncheck_box);
            } else if (allSinistriData.getTipoAgenziaA() != null && allSinistriData.getTipoAgenziaA().equalsIgnoreCase("I")) {
                checkIntermediario.setChecked(true);
                checkUfficio.setButtonDrawable(R.drawable.uncheck_box);
                checkIntermediario.setButtonDrawable(R.drawable.checked);
            } else {
                checkUfficio.setButtonDrawable(R.drawable.uncheck_box);
                checkIntermediario.setButtonDrawable(R.drawable.checked);
            }

            if (allSinistriData.getDenominazioneAgenziaA() != null && allSinistriData.getDenominazioneAgenziaA().length() > 0) {
                editDenominazione.setText(allSinistriData.getDenominazioneAgenziaA());
            }

            if (allSinistriData.getCittaAgenziaA() != null && allSinistriData.getCittaAgenziaA().length() > 0) {
                editCittaAgenzia.setText(allSinistriData.getCittaAgenziaA());
            }

            if (allSinistriData.getIndirizzoAgenziaA() != null && allSinistriData.getIndirizzoAgenziaA().length() > 0) {
                editIndirizzoAgenzia.setText(allSinistriData.getIndirizzoAgenziaA());
            }

            if (allSinistriData.getProvinciaAgenziaA() != null && allSinistriData.getProvinciaAgenziaA().length() > 0) {
                editProvinciaAgenzia.setText(allSinistriData.getProvinciaAgenziaA());
            }

            if (allSinistriData.getCapAgenziaA() != null && allSinistriData.getCapAgenziaA().length() > 0) {
                editCapAgenzia.setText(allSinistriData.getCapAgenziaA());
            }

            if (allSinistriData.getStatoAgenziaA() != null && allSinistriData.getStatoAgenziaA().length() > 0) {
                editStatoAgenzia.setText(allSinistriData.getStatoAgenziaA());
            }

            if (allSinistriData.getNominativoConducenteA() != null && allSinistriData.getNominativoConducenteA().length() > 0) {
                editNomeCognome.setText(allSinistriData.getNominativoConducenteA());
            }

            if (allSinistriData.getCodFiscConducenteA() != null && allSinistriData.getCodFiscConducenteA().length() > 0) {
                editCodFisc.setText(allSinistriData.getCodFiscConducenteA());
            }

            if (allSinistriData.getDataNascitaConducenteA() != null && allSinistriData.getDataNascitaConducenteA().length() > 0) {
                // A date string that begins with "T" is not shown, so the field keeps its current
                // text.
                if (!allSinistriData.getDataNascitaConducenteA().startsWith("T")) {
                    editDataDi.setText(allSinistriData.getDataNascitaConducenteA());
                }
            }

            if (allSinistriData.getCittaConducenteA() != null && allSinistriData.getCittaConducenteA().length() > 0) {
                editDatiCitta.setText(allSinistriData.getCittaConducenteA());
            }

            if (allSinistriData.getIndirizzoConducenteA() != null && allSinistriData.getIndirizzoConducenteA().length() > 0) {
                editDatiIndirizzo.setText(allSinistriData.getIndirizzoConducenteA());
            }

            if (allSinistriData.getProvinciaConducenteA() != null && allSinistriData.getProvinciaConducenteA().length() > 0) {
                editDatiProvincia.setText(allSinistriData.getProvinciaConducenteA());
            }

            if (allSinistriData.getCapConducenteA() != null && allSinistriData.getCapConducenteA().length() > 0) {
                editDatiCap.setText(allSinistriData.getCapConducenteA());
            }

            if (allSinistriData.getStatoConducenteA() != null && allSinistriData.getStatoConducenteA().length() > 0) {
                editDatiStato.setText(allSinistriData.getStatoConducenteA());
            }

            if (allSinistriData.getNumeroPatenteConducenteA() != null && allSinistriData.getNumeroPatenteConducenteA().length() > 0) {
                editNumeroPatente.setText(allSinistriData.getNumeroPatenteConducenteA());
            }

            if (allSinistriData.getTipoPatenteConducenteA() != null && allSinistriData.getTipoPatenteConducenteA().length() > 0) {
                editTipoPatente.setText(allSinistriData.getTipoPatenteConducenteA());
            }

            if (allSinistriData.getValidaFinoConducenteA() != null && allSinistriData.getValidaFinoConducenteA().length() > 0) {
                if (!allSinistriData.getValidaFinoConducenteA().startsWith("T")) {
                    editValidaSinoAl.setText(allSinistriData.getValidaFinoConducenteA());
                }
            }

            if (allSinistriData.getTelefonoContraenteA() != null && allSinistriData.getTelefonoContraenteA().length() > 0) {
                editTelefono.setText(allSinistriData.getTelefonoContraenteA());
            }

            if (allSinistriData.getEmailContraenteA() != null && allSinistriData.getEmailContraenteA().length() > 0) {
                editEmail.setText(allSinistriData.getEmailContraenteA());
            }

            if (allSinistriData.getNumCartaVerdeA() != null && allSinistriData.getNumCartaVerdeA().length() > 0) {
                editCartaVerde.setText(allSinistriData.getNumCartaVerdeA());
            }

            if (allSinistriData.getDataScadenzaPolizzaA() != null && allSinistriData.getDataScadenzaPolizzaA().length() > 0) {
                // For the policy expiry a value beginning with "T" clears the field, whereas the
                // other two date fields keep their text in that case.
                if (!allSinistriData.getDataScadenzaPolizzaA().startsWith("T")) {
                    editDataScadenza.setText(allSinistriData.getDataScadenzaPolizzaA());
                }else{
                    editDataScadenza.setText("");
                }
            }

            if (allSinistriData.getTelefonoAgenziaA() != null && allSinistriData.getTelefonoAgenziaA().length() > 0) {
                editTelefonoAgenzia.setText(allSinistriData.getTelefonoAgenziaA());
            }

            if (allSinistriData.getEmailAgenziaA() != null && allSinistriData.getEmailAgenziaA().length() > 0) {
                editEmailAgenzia.setText(allSinistriData.getEmailAgenziaA());
            }

            // A true flag checks the coverage box, which also runs onCheckedChanged; false only
            // resets the drawable.
            if (allSinistriData.getDanniMaterialiA()) {
                checkCopre.setChecked(true);
                checkCopre.setButtonDrawable(R.drawable.checked);
            } else {
                checkCopre.setButtonDrawable(R.drawable.uncheck_box);
            }

            if (allSinistriData.getTelefonoConducenteA() != null && allSinistriData.getTelefonoConducenteA().length() > 0) {
                editDatiTelefono.setText(allSinistriData.getTelefonoConducenteA());
            }

            if (allSinistriData.getEmailConducenteA() != null && allSinistriData.getEmailConducenteA().length() > 0) {
                editDatiEmail.setText(allSinistriData.getEmailConducenteA());
            }

            if (allSinistriData.getDescrizioneDanniVeicoloA() != null && allSinistriData.getDescrizioneDanniVeicoloA().length() > 0) {
                editDescParti.setText(allSinistriData.getDescrizioneDanniVeicoloA());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * View mode: shows the claim of the list whose id is idSinistro. Dates pass through
     * Utility.getDate for display, and null values are set as they are.
     */
    private void setData() {
        try {
            // Starts from the first claim and replaces it with any entry whose id matches, so with
            // no match the first claim is shown; an empty list throws here and the catch leaves
            // every field blank.
            AllSinistriData allSinistriData = mAllSinistriArray.get(0);
            for (AllSinistriData claim : mAllSinistriArray)
                if (claim.getIdSinistro() == idSinistro) allSinistriData = claim;

            editNome.setText(allSinistriData.getNominativoContraenteA());
            editIVA.setText(allSinistriData.getCodFisPIVAContraenteA());
            editCitta.setText(allSinistriData.getCittaContraenteA());
            editIndirizzo.setText(allSinistriData.getIndirizzoContraenteA());
            editProvincia.setText(allSinistriData.getProvinciaContraenteA());
            editCap.setText(allSinistriData.getCapContraenteA());
            editStato.setText(allSinistriData.getStatoContraenteA());
            editTelefono.setText(allSinistriData.getTelefonoContraenteA());
            editEmail.setText(allSinistriData.getEmailContraenteA());
            editAssicurazione.setText(allSinistriData.getNomeCompagniaA());
            editPolizza.setText(allSinistriData.getNumPolizzaA());
            editCartaVerde.setText(allSinistriData.getNumCartaVerdeA());
            editDataScadenza.setText(Utility.getDate(allSinistriData.getDataScadenzaPolizzaA()));

            editDenominazione.setText(allSinistriData.getDenominazioneAgenziaA());
            editCittaAgenzia.setText(allSinistriData.getCittaAgenziaA());
            editIndirizzoAgenzia.setText(allSinistriData.getIndirizzoAgenziaA());
            editProvinciaAgenzia.setText(allSinistriData.getProvinciaAgenziaA());
            editCapAgenzia.setText(allSinistriData.getCapAgenziaA());
            editStatoAgenzia.setText(allSinistriData.getStatoAgenziaA());
            editTelefonoAgenzia.setText(allSinistriData.getTelefonoAgenziaA());
            editEmailAgenzia.setText(allSinistriData.getEmailAgenziaA());

            editNomeCognome.setText(allSinistriData.getNominativoConducenteA());
            editCodFisc.setText(allSinistriData.getCodFiscConducenteA());
            editDataDi.setText(Utility.getDate(allSinistriData.getDataNascitaConducenteA()));
            editDatiCitta.setText(allSinistriData.getCittaConducenteA());
            editDatiIndirizzo.setText(allSinistriData.getIndirizzoConducenteA());
            editDatiProvincia.setText(allSinistriData.getProvinciaConducenteA());
            editDatiCap.setText(allSinistriData.getCapConducenteA());
            editDatiStato.setText(allSinistriData.getStatoConducenteA());
            editDatiTelefono.setText(allSinistriData.getTelefonoConducenteA());
            editDatiEmail.setText(allSinistriData.getEmailConducenteA());
            editNumeroPatente.setText(allSinistriData.getNumeroPatenteConducenteA());
            editTipoPatente.setText(allSinistriData.getTipoPatenteConducenteA());
            editValidaSinoAl.setText(Utility.getDate(allSinistriData.getValidaFinoConducenteA()));

            editDescParti.setText(allSinistriData.getDescrizioneDanniVeicoloA());

            // "U" shows Ufficio, as in setTempData; anything else shows Intermediario. A null value
            // throws and stops the remaining steps.
            if (allSinistriData.getTipoAgenziaA().equalsIgnoreCase("U")) {
                checkUfficio.setButtonDrawable(R.drawable.checked);
                checkIntermediario.setButtonDrawable(R.drawable.uncheck_box);
            } else {
                checkUfficio.setButtonDrawable(R.drawable.uncheck_box);
                checkIntermediario.setButtonDrawable(R.drawable.checked);
            }

            if (allSinistriData.getDanniMaterialiA()) {
                checkCopre.setButtonDrawable(R.drawable.checked);
            } else {
                checkCopre.setButtonDrawable(R.drawable.uncheck_box);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the form in read-only mode: every text field and check box is disabled, greyed, and the
     * submit button removed.
     */
    private void disableAllViews() {
        editNome.setEnabled(false);
        editIVA.setEnabled(false);
        editCitta.setEnabled(false);
        editIndirizzo.setEnabled(false);
        editProvincia.setEnabled(false);
        editCap.setEnabled(false);
        editStato.setEnabled(false);
        editTelefono.setEnabled(false);
        editEmail.setEnabled(false);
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
        editDescParti.setEnabled(false);

        // Disabled fields are also given the grey_strip text colour so they read as inactive.
        setColorOfeditText(editNome);
        setColorOfeditText(editIVA);
        setColorOfeditText(editCitta);
        setColorOfeditText(editIndirizzo);
        setColorOfeditText(editProvincia);
        setColorOfeditText(editCap);
        setColorOfeditText(editStato);
        setColorOfeditText(editTelefono);
        setColorOfeditText(editEmail);
        setColorOfeditText(editAssicurazione);
        setColorOfeditText(editPolizza);
        setColorOfeditText(editCartaVerde);
        setColorOfeditText(editDataScadenza);
        setColorOfeditText(editDenominazione);
        setColorOfeditText(editCittaAgenzia);
        setColorOfeditText(editIndirizzoAgenzia);
        setColorOfeditText(editProvinciaAgenzia);
        setColorOfeditText(editCapAgenzia);
        setColorOfeditText(editStatoAgenzia);
        setColorOfeditText(editTelefonoAgenzia);
        setColorOfeditText(editEmailAgenzia);
        setColorOfeditText(editNomeCognome);
        setColorOfeditText(editCodFisc);
        setColorOfeditText(editDataDi);
        setColorOfeditText(editDatiCitta);
        setColorOfeditText(editDatiIndirizzo);
        setColorOfeditText(editDatiProvincia);
        setColorOfeditText(editDatiCap);
        setColorOfeditText(editDatiStato);
        setColorOfeditText(editDatiTelefono);
        setColorOfeditText(editDatiEmail);
        setColorOfeditText(editNumeroPatente);
        setColorOfeditText(editTipoPatente);
        setColorOfeditText(editValidaSinoAl);
        setColorOfeditText(editDescParti);

        checkUfficio.setEnabled(false);
        checkIntermediario.setEnabled(false);
        checkCopre.setEnabled(false);

        // GONE rather than INVISIBLE, so the hidden button also gives up its space in the layout.
        btnInvia.setVisibility(View.GONE);
    }

    private void setColorOfeditText(EditText editText){
        editText.setTextColor(ContextCompat.getColor(this,R.color.grey_strip));
    }

    /**
     * One handler for all clickable views bound by the binder, dispatched on the view id.
     */
    @OnClick({R.id.linearLogout, R.id.linearInfo, R.id.btnDatiSinistro, R.id.btnDatiTestimoni, R.id.btnAllegati, R.id.btnDatiControparte, R.id.btnInvia})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.linearLogout:
                // Asks for logout through a confirmation dialog; the two flags are passed straight
                // to Utility.alertDialog.
                Utility.alertDialog(DatiPersonaliActivity.this, getString(R.string.string_alert_logout), true, false);
                break;

            case R.id.linearInfo:
                // Works as a back button; onBackPressed already applies the same slide transition,
                // and the call here sets it again.
                DatiPersonaliActivity.this.onBackPressed();
                DatiPersonaliActivity.this.overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;

            case R.id.btnInvia:
                submitData();
                break;

            case R.id.btnDatiSinistro:
                // Saves the form into allSinistriData before switching tab, then finishes this
                // screen so it is not left on the back stack; returning to it builds it afresh
                // from the record.
                checkValidation();
                callActivity(DatiSinistroActivity.class);
                this.finish();
                break;

            case R.id.btnDatiTestimoni:
                checkValidation();
                callActivity(DatiTestimoniActivity.class);
                this.finish();
                break;

            case R.id.btnAllegati:
                checkValidation();
                callActivity(AllegatiActivity.class);
                this.finish();
                break;

            case R.id.btnDatiControparte:
                checkValidation();
                callActivity(DatiControparteActivity.class);
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Submits only when both completeness flags on the record are true; isSecondComplete is
     * recomputed from this form by checkValidation just before the test.
     */
    private void submitData() {
        checkValidation();
        if (allSinistriData.isFirstComplete() && allSinistriData.isSecondComplete()) {
            callWebService();
        } else {
            Utility.alertDialog(DatiPersonaliActivity.this, getString(R.string.inserire_tutti_i_campi_obbligatori), false, false);
        }
    }

    /**
     * Reads every field, trimmed, into the shared record and sets isSecondComplete from the
     * required ones; it runs on every tab switch and submit, so the record always reflects the
     * latest form.
     */
    private void checkValidation() {

        try {
            String nome = editNome.getText().toString().trim();
            String iva = editIVA.getText().toString().trim();
            String citta = editCitta.getText().toString().trim();
            String indirizzo = editIndirizzo.getText().toString().trim();
            String provincia = editProvincia.getText().toString().trim();
            String cap = editCap.getText().toString().trim();
            String stato = editStato.getText().toString().trim();
            String assicurazione = editAssicurazione.getText().toString().trim();
            String polizza = editPolizza.getText().toString().trim();
            String denominazione = editDenominazione.getText().toString().trim();
            String cittaAgenzia = editCittaAgenzia.getText().toString().trim();
            String indirizzoAgenzia = editIndirizzoAgenzia.getText().toString().trim();
            String provinciaAgenzia = editProvinciaAgenzia.getText().toString().trim();
            String capAgenzia = editCapAgenzia.getText().toString().trim();
            String statoAgenzia = editStatoAgenzia.getText().toString().trim();
            String nomeCognome = editNomeCognome.getText().toString().trim();
            String codFisc = editCodFisc.getText().toString().trim();
            String dataDi = editDataDi.getText().toString().trim();
            String cittaDati = editDatiCitta.getText().toString().trim();
            String indirizzoDati = editDatiIndirizzo.getText().toString().trim();
            String provinciaDati = editDatiProvincia.getText().toString().trim();
            String capDati = editDatiCap.getText().toString().trim();
            String statoDati = editDatiStato.getText().toString().trim();
            String numeroPatente = editNumeroPatente.getText().toString().trim();
            String tipoPatente = editTipoPatente.getText().toString().trim();
            String validaSinoAl = editValidaSinoAl.getText().toString().trim();

            allSinistriData.setNominativoContraenteA(nome);
            allSinistriData.setCodFisPIVAContraenteA(iva);
            allSinistriData.setCittaContraenteA(citta);
            allSinistriData.setIndirizzoContraenteA(indirizzo);
            allSinistriData.setProvinciaContraenteA(provincia);
            allSinistriData.setCapContraenteA(cap);
            allSinistriData.setStatoContraenteA(stato);
            allSinistriData.setNomeCompagniaA(assicurazione);
            allSinistriData.setNumPolizzaA(polizza);

            // The agency type is written only when one of the two boxes is checked; with neither
            // checked the record keeps its earlier value.
            if (checkUfficio.isChecked()) {
                allSinistriData.setTipoAgenziaA("U");
            } else if (checkIntermediario.isChecked()) {
                allSinistriData.setTipoAgenziaA("I");
            }

            if (checkCopre.isChecked()) {
                allSinistriData.setDanniMaterialiA(true);
            } else {
                allSinistriData.setDanniMaterialiA(false);
            }

            allSinistriData.setDenominazioneAgenziaA(denominazione);
            allSinistriData.setCittaAgenziaA(cittaAgenzia);
            allSinistriData.setIndirizzoAgenziaA(indirizzoAgenzia);
            allSinistriData.setProvinciaAgenziaA(provinciaAgenzia);
            allSinistriData.setCapAgenziaA(capAgenzia);
            allSinistriData.setStatoAgenziaA(statoAgenzia);

            allSinistriData.setNominativoConducenteA(nomeCognome);
            allSinistriData.setCodFiscConducenteA(codFisc);

            // An empty birth date is stored as an empty string; the same rule applies to the
            // licence validity and policy expiry dates below.
            if (dataDi.length() > 0) {
                allSinistriData.setDataNascitaConducenteA(dataDi);
            } else {
                allSinistriData.setDataNascitaConducenteA("");
            }

            allSinistriData.setCittaConducenteA(cittaDati);
            allSinistriData.setIndirizzoConducenteA(indirizzoDati);
            allSinistriData.setProvinciaConducenteA(provinciaDati);
            allSinistriData.setCapConducenteA(capDati);
            allSinistriData.setStatoConducenteA(statoDati);
            allSinistriData.setNumeroPatenteConducenteA(numeroPatente);

            allSinistriData.setTipoPatenteConducenteA(tipoPatente);

            if (validaSinoAl.length() > 0) {
                allSinistriData.setValidaFinoConducenteA(validaSinoAl);
            } else {
                allSinistriData.setValidaFinoConducenteA("");
            }

            // The flag follows the required fields on every save, so emptying a field clears it.
            if (nome.length() > 0 && iva.length() > 0 && citta.length() > 0 && indirizzo.length() > 0 && provincia.length() > 0 && cap.length() > 0
                    && stato.length() > 0 && assicurazione.length() > 0 && polizza.length() > 0 && denominazione.length() > 0 && cittaAgenzia.length() > 0
                    && indirizzoAgenzia.length() > 0 && provinciaAgenzia.length() > 0 && capAgenzia.length() > 0 && statoAgenzia.length() > 0 && nomeCognome.length() > 0
                    && codFisc.length() > 0 && dataDi.length() > 0 && cittaDati.length() > 0 && indirizzoDati.length() > 0 && provinciaDati.length() > 0
                    && capDati.length() > 0 && statoDati.length() > 0 && numeroPatente.length() > 0 && tipoPatente.length() > 0 && validaSinoAl.length() > 0
                    && (checkUfficio.isChecked() || checkIntermediario.isChecked())) {
                allSinistriData.setSecondComplete(true);
            } else {
                allSinistriData.setSecondComplete(false);
            }

            // These fields are optional: they are saved to the record but play no part in the
            // completeness test above.
            String telefono = editTelefono.getText().toString().trim();
            String email = editEmail.getText().toString().trim();
            String cartaVerde = editCartaVerde.getText().toString().trim();
            String scadenzaPolizza = editDataScadenza.getText().toString().trim();

            String telefonoAgenzia = editTelefonoAgenzia.getText().toString().trim();
            String emailAgenzia = editEmailAgenzia.getText().toString().trim();

            String telefonoDati = editDatiTelefono.getText().toString().trim();
            String emailDati = editDatiEmail.getText().toString().trim();

            String descParti = editDescParti.getText().toString().trim();

            allSinistriData.setTelefonoContraenteA(telefono);
            allSinistriData.setEmailContraenteA(email);
            allSinistriData.setNumCartaVerdeA(cartaVerde);

            if (scadenzaPolizza.length() > 0) {
                allSinistriData.setDataScadenzaPolizzaA(scadenzaPolizza);
            } else {
                allSinistriData.setDataScadenzaPolizzaA("");
            }

            allSinistriData.setTelefonoAgenziaA(telefonoAgenzia);
            allSinistriData.setEmailAgenziaA(emailAgenzia);

            if (checkCopre.isChecked()) {
                allSinistriData.setDanniMaterialiA(true);
            } else {
                allSinistriData.setDanniMaterialiA(false);
            }

            allSinistriData.setTelefonoConducenteA(telefonoDati);
            allSinistriData.setEmailConducenteA(emailDati);

            allSinistriData.setDescrizioneDanniVeicoloA(descParti);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Method for change screen
    private void callActivity(Class<?> className) {
        // Forwards the mode, the claim id and the claim list so the next screen opens in the same
        // mode on the same claim.
        Intent mActivityIntent = new Intent(DatiPersonaliActivity.this, className);
        mActivityIntent.putExtra("type", type);
        mActivityIntent.putExtra("IDSINISTRO", idSinistro);
        mActivityIntent.putExtra("arraylist_sinistri", mAllSinistriArray);
        startActivity(mActivityIntent);
    }

    @SuppressWarnings("unchecked")
    private void callWebService() {

            // The progress dialog shown here is dismissed in onTaskComplete, whatever the outcome.
            Utility.showCustomProgressDialog(DatiPersonaliActivity.this, getString(R.string.loading));
            // Response type 2 asks for a primitive reply, which holds the new claim id read by
            // getResponse.
            new BaseAsyncTask(DatiPersonaliActivity.this).execute(2, requestCodeForInsertSinistri);

    }

    /**
     * Runs on the main thread once the background call finishes; the progress dialog is closed
     * before any branch, so every path ends without it.
     */
    @Override
    public void onTaskComplete(ClsResponse response) {

        Utility.dismissCustomProgressDialog();

        if (response != null) {
            // Replies with any other request code are ignored apart from closing the progress
            // dialog.
            if (response.getRequestCode() == requestCodeForInsertSinistri || response.getRequestCode() == requestCodeGetAllegatiData) {

                if (response.isSuccess()) {
                    // Response type 2 means a primitive reply (the insert result); anything else
                    // is read as an object reply.
                    if (response.getResponseType() == mGetResponseSoapPrimitive) {
                        getResponse(response);
                    } else {
                        getResponseForObject(response);
                    }
                } else {
                    // The message shown is the one callSoapMethod stored for the exception it
                    // caught.
                    Utility.alertDialog(DatiPersonaliActivity.this, response.getResult_String(), false, false);
                }
            }
        } else {
            // A null response is reported as a network problem.
            Utility.alertDialog(DatiPersonaliActivity.this, getString(R.string.problem_in_network_connection), false, false);
        }
    }

    /**
     * Walks the reply's diffgram and then its NewDataSet; each child of NewDataSet is one
     * attachment row with optional IDALLEGATOSINISTRO and ALLEGATO properties.
     */
    private void getResponseForObject(ClsResponse response) {
        SoapObject resoaptResponseSoapObject = (SoapObject) response.getResult_Soap();
        if (resoaptResponseSoapObject.hasProperty("diffgram")) {
            mDiffGramSoapObjectNode = (SoapObject) resoaptResponseSoapObject.getProperty("diffgram");

            if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");

                // Cleared first so a repeated reply replaces the list instead of appending
                // duplicates.
                mAllegatoArray.clear();
                for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
                    SoapObject objProductsPropertyList = (SoapObject) mTableSoapObjectNode.getProperty(i);
                    AllegatoData allegatoData = new AllegatoData();
                    if (objProductsPropertyList.hasProperty("IDALLEGATOSINISTRO")) {
                        // The id must be a decimal integer; any other text throws
                        // NumberFormatException, which nothing in this method catches.
                        allegatoData.setIdAllegatoSinistro(Integer.parseInt(objProductsPropertyList.getProperty("IDALLEGATOSINISTRO").toString()));
                    }
                    if (objProductsPropertyList.hasProperty("ALLEGATO")) {
                        allegatoData.setAllegato(objProductsPropertyList.getProperty("ALLEGATO").toString());
                    }
                    mAllegatoArray.add(allegatoData);
                }
            } else {
                // A missing level in the reply means no data; the progress dialog is dismissed
                // again, which does nothing further if it is already closed.
                Utility.dismissCustomProgressDialog();
                Utility.alertDialog(DatiPersonaliActivity.this, getString(R.string.nessun_dato), false, false);
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(DatiPersonaliActivity.this, getString(R.string.nessun_dato), false, false);
        }
    }

    /**
     * The primitive reply is the id the server gave the new claim, stored back into the record.
     */
    private void getResponse(ClsResponse response) {
        SoapPrimitive responseSoapPrimitive = (SoapPrimitive) response.getResult_Primitive();

        allSinistriData.setIdSinistro(Integer.parseInt(responseSoapPrimitive.toString()));

        // A positive id counts as success and moves on to the attachments screen with that id;
        // zero or a negative value leaves this screen open with nothing shown.
        if (Integer.parseInt(responseSoapPrimitive.toString()) > 0) {
            callAllegatoScreen(1, Integer.parseInt(responseSoapPrimitive.toString()));
            finish();
            allSinistriData.setCallService(true);
        }
    }

    private void callAllegatoScreen(int screenType, int IDsinistro) {
        // Opens the attachments screen with the mode and the new claim id only; unlike
        // callActivity it does not pass the claim list.
        Intent mActivityIntent = new Intent(DatiPersonaliActivity.this, AllegatiActivity.class);
        mActivityIntent.putExtra("type", type);
        mActivityIntent.putExtra("IDSINISTRO", IDsinistro);
        startActivity(mActivityIntent);
    }


    /**
     * Called by BaseAsyncTask on its background thread, so neither it nor callSoapMethod may touch
     * views.
     */
    @Override
    public ClsResponse doBackGround(Integer requestType, int requestCode) {
        return callSoapMethod(requestType, requestCode);
    }


    /**
     * Builds the SOAP client for the request code, runs the call and wraps the outcome in a
     * ClsResponse that carries the request code back to onTaskComplete; every failure becomes an
     * unsuccessful response with a message, and nothing is thrown.
     */
    private ClsResponse callSoapMethod(int responseType, int methodName) {

        ClsResponse clsResponse = new ClsResponse();

        clsResponse.setRequestCode(methodName);

        try {
            SoapClient mSoapClient = null;
            // Code 100 inserts the claim with all of its fields, code 200 asks for the attachments
            // of idSinistro; any other code leaves mSoapClient null, which ends in the generic
            // catch below.
            if (methodName == requestCodeForInsertSinistri) {
                mSoapClient = new SoapClient(mUrl.getInsertSinistriAction(), mUrl.getInsertSinistriMethod(), mUrl.getNameSpace(), mUrl.getMainURL(DatiPersonaliActivity.this), true);
                insertParameters(mSoapClient);
            } else if (methodName == requestCodeGetAllegatiData) {
                mSoapClient = new SoapClient(mUrl.getAllegatoSinistroBySinistroIdAction(), mUrl.getAllegatoSinistroBySinistroIdMethod(), mUrl.getNameSpace(), mUrl.getMainURL(DatiPersonaliActivity.this), true);
                mSoapClient.addParameter("idSinistro", idSinistro+"");
            }

            // responseType chooses how the reply is read; a value other than 0 or 2 leaves the
            // response with no result and the success flag unset.
            if (responseType == mGetResponseSoapPrimitive) {
                SoapPrimitive soap = mSoapClient.executeCallResponse_getSoapPrimitive();
                clsResponse.setSuccess(true);
                clsResponse.setResult_Primitive(soap);
                clsResponse.setResponseType(mGetResponseSoapPrimitive);
            } else if (responseType == mGetResponseSoapObject) {
                SoapObject soap = mSoapClient.executeCallResponse_getSoapObject();
                clsResponse.setSuccess(true);
                clsResponse.setResult_Soap(soap);
                clsResponse.setResponseType(mGetResponseSoapObject);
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
            clsResponse.setSuccess(false);
            clsResponse.setResult_String(getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {
            clsResponse.setSuccess(false);
            clsResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return clsResponse;
    }

    /**
     * Sends every section of the claim, not only this screen's: the accident data, party A, two
     * witnesses and the counterparty, all read from allSinistriData.
     */
    private void insertParameters(SoapClient soapClient) {

        soapClient.addParameter("codiceContratto", PreferenceData.getCodiceContratto(DatiPersonaliActivity.this));
        // The accident date and time come from saved preferences and are joined with no separator
        // between them.
        soapClient.addParameter("dataOraSinistro", PreferenceData.getDateOra(this) + PreferenceData.getTimeOra(this));
        soapClient.addParameter("cittaSinistro", allSinistriData.getCittaSinistro());
        soapClient.addParameter("indirizzoSinistro", allSinistriData.getIndirizzoSinistro());
        soapClient.addParameter("provinciaSinistro", allSinistriData.getProvinciaSinistro());
        soapClient.addParameter("targaSinistro", allSinistriData.getTargaSinistro());
        soapClient.addParameter("modelloTargaSinistro", allSinistriData.getModelloTargaSinistro());

        soapClient.addParameter("nominativoContraenteA", allSinistriData.getNominativoContraenteA());
        soapClient.addParameter("codFisPIVAContraenteA", allSinistriData.getCodFisPIVAContraenteA());
        soapClient.addParameter("cittaContraenteA", allSinistriData.getCittaContraenteA());
        soapClient.addParameter("indirizzoContraenteA", allSinistriData.getIndirizzoContraenteA());
        soapClient.addParameter("provinciaContraenteA", allSinistriData.getProvinciaContraenteA());
        soapClient.addParameter("cAPContraenteA", allSinistriData.getCapContraenteA());
        soapClient.addParameter("statoContraenteA", allSinistriData.getStatoContraenteA());
        soapClient.addParameter("telefonoContraenteA", allSinistriData.getTelefonoContraenteA());
        soapClient.addParameter("emailContraenteA", allSinistriData.getEmailContraenteA());
        soapClient.addParameter("nomeCompagniaA", allSinistriData.getNomeCompagniaA());
        soapClient.addParameter("numPolizzaA", allSinistriData.getNumPolizzaA());
        soapClient.addParameter("numCartaVerdeA", allSinistriData.getNumCartaVerdeA());
        // Dates go out through sendDateToServer and then getDateFormat.
        soapClient.addParameter("dataScadenzaPolizzaA", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataScadenzaPolizzaA())));
        soapClient.addParameter("tipoAgenziaA", allSinistriData.getTipoAgenziaA());
        soapClient.addParameter("denominazioneAgenziaA", allSinistriData.getDenominazioneAgenziaA());
        soapClient.addParameter("cittaAgenziaA", allSinistriData.getCittaAgenziaA());
        soapClient.addParameter("indirizzoAgenziaA", allSinistriData.getIndirizzoAgenziaA());
        soapClient.addParameter("provinciaAgenziaA", allSinistriData.getProvinciaAgenziaA());
        soapClient.addParameter("cAPAgenziaA", allSinistriData.getCapAgenziaA());
        soapClient.addParameter("statoAgenziaA", allSinistriData.getStatoAgenziaA());
        soapClient.addParameter("telefonoAgenziaA", allSinistriData.getTelefonoAgenziaA());
        soapClient.addParameter("emailAgenziaA", allSinistriData.getEmailAgenziaA());
        // Boolean values are passed as booleans, not strings.
        soapClient.addParameter("danniMaterialiA", allSinistriData.getDanniMaterialiA());
        soapClient.addParameter("nominativoConducenteA", allSinistriData.getNominativoConducenteA());
        soapClient.addParameter("codFiscConducenteA", allSinistriData.getCodFiscConducenteA());
        soapClient.addParameter("dataNascitaConducenteA", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaConducenteA())));
        soapClient.addParameter("cittaConducenteA", allSinistriData.getCittaConducenteA());
        soapClient.addParameter("indirizzoConducenteA", allSinistriData.getIndirizzoConducenteA());
        soapClient.addParameter("provinciaConducenteA", allSinistriData.getProvinciaConducenteA());
        soapClient.addParameter("cAPConducenteA", allSinistriData.getCapConducenteA());
        soapClient.addParameter("statoConducenteA", allSinistriData.getStatoConducenteA());
        soapClient.addParameter("telefonoConducenteA", allSinistriData.getTelefonoConducenteA());
        soapClient.addParameter("emailConducenteA", allSinistriData.getEmailConducenteA());
        soapClient.addParameter("numeroPatenteConducenteA", allSinistriData.getNumeroPatenteConducenteA());
        soapClient.addParameter("tipoPatenteConducenteA", allSinistriData.getTipoPatenteConducenteA());
        soapClient.addParameter("validaFinoConducenteA", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidaFinoConducenteA())));
        soapClient.addParameter("descrizioneDanniVeicoloA", allSinistriData.getDescrizioneDanniVeicoloA());

        soapClient.addParameter("nominativoTestimone1", allSinistriData.getNominativoTestimone1());
        soapClient.addParameter("codFiscTestimone1", allSinistriData.getCodFiscTestimone1());
        soapClient.addParameter("dataNascitaTestimone1", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaTestimone1())));
        soapClient.addParameter("cittaTestimone1", allSinistriData.getCittaTestimone1());
        soapClient.addParameter("indirizzoTestimone1", allSinistriData.getIndirizzoTestimone1());
        soapClient.addParameter("provinciaTestimone1", allSinistriData.getProvinciaTestimone1());
        soapClient.addParameter("cAPTestimone1", allSinistriData.getCapTestimone1());
        soapClient.addParameter("statoTestimone1", allSinistriData.getStatoTestimone1());
        soapClient.addParameter("telefonoTestimone1", allSinistriData.getTelefonoTestimone1());
        soapClient.addParameter("emailTestimone1", allSinistriData.getEmailTestimone1());
        soapClient.addParameter("numeroDocumentoTestimone1", allSinistriData.getNumeroDocumentoTestimone1());
        soapClient.addParameter("tipoDocumentoTestimone1", allSinistriData.getTipoDocumentoTestimone1());
        soapClient.addParameter("validoFinoTestimone1", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidoFinoTestimone1())));

        soapClient.addParameter("nominativoTestimone2", allSinistriData.getNominativoTestimone2());
        soapClient.addParameter("codFiscTestimone2", allSinistriData.getCodFiscTestimone2());
        soapClient.addParameter("dataNascitaTestimone2", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaTestimone2())));
        soapClient.addParameter("cittaTestimone2", allSinistriData.getCittaTestimone2());
        soapClient.addParameter("indirizzoTestimone2", allSinistriData.getIndirizzoTestimone2());
        soapClient.addParameter("provinciaTestimone2", allSinistriData.getProvinciaTestimone2());
        soapClient.addParameter("cAPTestimone2", allSinistriData.getCapTestimone2());
        soapClient.addParameter("statoTestimone2", allSinistriData.getStatoTestimone2());
        soapClient.addParameter("telefonoTestimone2", allSinistriData.getTelefonoTestimone2());
        soapClient.addParameter("emailTestimone2", allSinistriData.getEmailTestimone2());
        soapClient.addParameter("numeroDocumentoTestimone2", allSinistriData.getNumeroDocumentoTestimone2());
        soapClient.addParameter("tipoDocumentoTestimone2", allSinistriData.getTipoDocumentoTestimone2());
        soapClient.addParameter("validoFinoTestimone2", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidoFinoTestimone2())));

        soapClient.addParameter("sinistroControparte", allSinistriData.isSinistroControparte());
        soapClient.addParameter("danniPersone", allSinistriData.isDanniPersone());
        soapClient.addParameter("danniCose", allSinistriData.isDanniCose());
        soapClient.addParameter("nominativoContraenteB", allSinistriData.getNominativoContraenteB());
        soapClient.addParameter("codFisPIVAContraenteB", allSinistriData.getCodFisPIVAContraenteB());
        soapClient.addParameter("cittaContraenteB", allSinistriData.getCittaContraenteB());
        soapClient.addParameter("indirizzoContraenteB", allSinistriData.getIndirizzoContraenteB());
        soapClient.addParameter("provinciaContraenteB", allSinistriData.getProvinciaContraenteB());
        soapClient.addParameter("cAPContraenteB", allSinistriData.getCapContraenteB());
        soapClient.addParameter("statoContraenteB", allSinistriData.getStatoContraenteB());
        soapClient.addParameter("telefonoContraenteB", allSinistriData.getTelefonoContraenteB());
        soapClient.addParameter("emailContraenteB", allSinistriData.getEmailContraenteB());
        soapClient.addParameter("nominativoConducenteB", allSinistriData.getNominativoConducenteB());
        soapClient.addParameter("codFiscConducenteB", allSinistriData.getCodFiscConducenteB());
        soapClient.addParameter("dataNascitaConducenteB", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataNascitaConducenteB())));
        soapClient.addParameter("cittaConducenteB", allSinistriData.getCittaConducenteB());
        soapClient.addParameter("indirizzoConducenteB", allSinistriData.getIndirizzoConducenteB());
        soapClient.addParameter("provinciaConducenteB", allSinistriData.getProvinciaConducenteB());
        soapClient.addParameter("cAPConducenteB", allSinistriData.getCapConducenteB());
        soapClient.addParameter("statoConducenteB", allSinistriData.getStatoConducenteB());
        soapClient.addParameter("telefonoConducenteB", allSinistriData.getTelefonoConducenteB());
        soapClient.addParameter("emailConducenteB", allSinistriData.getEmailConducenteB());
        soapClient.addParameter("numeroPatenteConducenteB", allSinistriData.getNumeroPatenteConducenteB());
        soapClient.addParameter("tipoPatenteConducenteB", allSinistriData.getTipoPatenteConducenteB());
        soapClient.addParameter("validaFinoConducenteB", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getValidaFinoConducenteB())));
        soapClient.addParameter("nomeCompagniaB", allSinistriData.getNomeCompagniaB());
        soapClient.addParameter("numPolizzaB", allSinistriData.getNumPolizzaB());
        soapClient.addParameter("numCartaVerdeB", allSinistriData.getNumCartaVerdeB());
        soapClient.addParameter("dataScadenzaPolizzaB", Utility.getDateFormat(Utility.sendDateToServer(allSinistriData.getDataScadenzaPolizzaB())));
        // A missing counterparty agency type is sent as "I".
        if (allSinistriData.getTipoAgenziaB() != null) {
            soapClient.addParameter("tipoAgenziaB", allSinistriData.getTipoAgenziaB());
        } else {
            soapClient.addParameter("tipoAgenziaB", "I");
        }
        soapClient.addParameter("denominazioneAgenziaB", allSinistriData.getDenominazioneAgenziaB());
        soapClient.addParameter("cittaAgenziaB", allSinistriData.getCittaAgenziaB());
        soapClient.addParameter("indirizzoAgenziaB", allSinistriData.getIndirizzoAgenziaB());
        soapClient.addParameter("provinciaAgenziaB", allSinistriData.getProvinciaAgenziaB());
        soapClient.addParameter("cAPAgenziaB", allSinistriData.getCapAgenziaB());
        soapClient.addParameter("statoAgenziaB", allSinistriData.getStatoAgenziaB());
        soapClient.addParameter("telefonoAgenziaB", allSinistriData.getTelefonoAgenziaB());
        soapClient.addParameter("emailAgenziaB", allSinistriData.getEmailAgenziaB());
        soapClient.addParameter("danniMaterialiB", allSinistriData.isDanniMaterialiB());
        soapClient.addParameter("descrizioneDanniVeicoloB", allSinistriData.getDescrizioneDanniVeicoloB());
    }

    /**
     * Keeps Ufficio and Intermediario mutually exclusive and swaps their custom drawables to
     * match. Calling setChecked on a box with the value it already has fires no callback, so the
     * cross-updates stop after one round. Example: the user unchecks Ufficio, so this branch
     * checks Intermediario; that fires this method for Intermediario, which sees it checked and
     * sets Ufficio to false, which it already is.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        switch (compoundButton.getId()) {
            case R.id.checkUfficio:

                // Unchecking one box checks the other, so one of the two is always checked once
                // the user has touched either.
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

            case R.id.checkCopre:

                // The coverage box is independent; only its drawable is updated to match its
                // state.
                if (!checkCopre.isChecked()) {
                    checkCopre.setChecked(false);
                    checkCopre.setButtonDrawable(R.drawable.uncheck_box);
                } else {
                    checkCopre.setChecked(true);
                    checkCopre.setButtonDrawable(R.drawable.checked);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs for every touch event on the three date fields, not just a completed tap; it records
     * the target field before showing the picker so the listener knows where to write.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.editDataScadenza:
                dataScadenza = 1;
                setDate();
                break;

            case R.id.editDataDi:
                dataScadenza = 2;
                setDate();
                break;

            case R.id.editValidaSinoAl:
                dataScadenza = 3;
                setDate();
                break;
            default:
                break;
        }
        // Returns false so the touch is not consumed and the field still handles it normally.
        return false;
    }

    private void setDate() {
        // The activity builds the dialog through onCreateDialog on the first call and shows the
        // same instance again on later calls.
        showDialog(DATE_DIALOG_ID);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // The picker starts on the current date; the local mYear, mMonth and mDay shadow
                // the fields of the same name, so the fields are not changed here.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        }
        return null;
    }

    /**
     * Writes the picked date into the field chosen by dataScadenza, as day-month-year text, and
     * keeps a year-month-day copy in the matching string field.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            // DatePicker months start at 0, so one is added: monthOfYear 2 becomes 3.
            mMonth = monthOfYear + 1;
            mDay = dayOfMonth;

            String m = "";
            String d = "";

            // Month and day are padded to two digits, so month 3 and day 7 become "03" and "07"
            // and the field shows "07-03-" followed by the year.
            if (mMonth <= 9) {
                m = "0" + mMonth;
            } else {
                m = String.valueOf(mMonth);
            }

            if (mDay <= 9) {
                d = "0" + mDay;
            } else {
                d = String.valueOf(mDay);
            }

            // A value of dataScadenza other than 1, 2 or 3 leaves every field unchanged.
            if (dataScadenza == 1) {
                editDataScadenza.setText(d + "-" + m + "-" + mYear);
                dateScadenza = (mYear + "-" + m + "-" + d);
            } else if (dataScadenza == 2) {
                editDataDi.setText(d + "-" + m + "-" + mYear);
                dateNascita = (mYear + "-" + m + "-" + d);
            } else if (dataScadenza == 3) {
                editValidaSinoAl.setText(d + "-" + m + "-" + mYear);
                dateValidaSinoAl = (mYear + "-" + m + "-" + d);
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after super.onBackPressed so it applies to the closing animation
        // of this activity.
        DatiPersonaliActivity.this.overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

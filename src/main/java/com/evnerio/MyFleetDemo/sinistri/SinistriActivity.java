/*
 * Shows the sinistri records for the stored contract code and opens a detail screen, either empty
 * or for a tapped row. onCreate binds the views and marks btnSinistro selected once the contract
 * expiry has passed. It then starts a BaseAsyncTask whose background work runs callSoapMethod.
 * onTaskComplete passes a successful SoapObject to getResponse, which turns each row under
 * diffgram and NewDataSet into an AllSinistriData and fills the ListView through setListData.
 * mAllSinistriArray is shared by the adapter and by onItemClick, and onResume fetches again when
 * allSinistriData reports isCallService.
 */
package com.evnerio.MyFleetDemo.sinistri;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.LoginActivity;
import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.adapter.SinistriAdapter;
import com.evnerio.MyFleetDemo.data.AllSinistriData;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

/**
 * Serves as its own task callback (doBackGround, onTaskComplete) and as the ListView item
 * listener, so the whole fetch, parse and display cycle stays inside this one Activity instance
 * and the fields below carry state between those callbacks.
 */
public class SinistriActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse>, AdapterView.OnItemClickListener {


    /**
     * Injected by ButterKnife.bind in onCreate, so these three widgets stay null until that call;
     * initControls relies on bind having already run.
     */
    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
    /**
     * Receives the SinistriAdapter built in setListData; row taps reach onItemClick because
     * initControls registers this Activity as the item listener.
     */
    @Bind(R.id.listMain)
    protected ListView listMain;
    /**
     * Opens an empty detail screen through onClick. initControls may mark it selected, which
     * changes only its drawn state; a selected view still accepts clicks.
     */
    @Bind(R.id.btnSinistro)
    protected Button btnSinistro;


    /**
     * Tag that callSoapMethod writes as the response type and onTaskComplete tests; a successful
     * response carrying any other type is never parsed.
     */
    public final int mGetResponseSoapObject = 2;
    /**
     * Hold the diffgram node and its NewDataSet child from the latest response; both are
     * reassigned on every parse and read only inside getResponse.
     */
    private SoapObject mDiffGramSoapObjectNode = null, mTableSoapObjectNode = null;
    /**
     * Created in onCreate with this Activity. It supplies the SOAP action, method, namespace and
     * endpoint that callSoapMethod uses, so it must exist before the first fetch starts.
     */
    private Url mUrl = null;
    /**
     * Request code 100, passed to every fetch and stored back into the ClsResponse; onTaskComplete
     * drops any response whose code differs.
     */
    private Integer requestCodeForSinistriByCodiceContratto = 100;
    /**
     * Backing list for both the adapter and onItemClick. getResponse clears and refills this same
     * instance, so a list position maps straight to an element and the detail intent receives the
     * rows in display order.
     */
    private ArrayList<AllSinistriData> mAllSinistriArray = new ArrayList<>();
    /**
     * Replaced with a new adapter object each time setListData runs.
     */
    private SinistriAdapter mSinistriAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because bind looks up the annotated
        // ids inside it.
        setContentView(R.layout.layout_sinistri);
        ButterKnife.bind(this);
        // mUrl must be created before initControls, since initControls starts the request whose
        // background work reads mUrl.
        mUrl = new Url(this);
        initControls();
        // Runs after the fetch has already been started. onResume, which follows onCreate, then
        // reads isCallService from this same object to decide whether to fetch again.
        allSinistriData.clearAll();
    }

    /**
     * Runs once from onCreate. It compares the stored contract expiry with the current time, sets
     * the header text and the list listener, and starts the fetch as its last step.
     */
    private void initControls() {

        try {
            // Both timestamps must follow this pattern: a literal T between date and time, and a
            // numeric zone offset such as +0100 read by Z. A string in any other shape throws
            // ParseException.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            // Expiry timestamp read from preferences; the current time is formatted by Utility and
            // parsed with the same pattern, so the two compare as instants.
            Date date21 = sdf.parse(PreferenceData.getDataScadenzaContratto(SinistriActivity.this));
            Date tempCurrentDate = sdf.parse(Utility.getCurrentDate());
            // compareTo is positive only when the current instant is strictly later. On the exact
            // expiry second it returns 0 and the button stays unselected; one second later it
            // returns a positive value and the button is selected.
            if ((tempCurrentDate.compareTo(date21)) > 0) {
                // This is the only place selected state is set, and this class never resets it to
                // false.
                btnSinistro.setSelected(true);
            }

        } catch (ParseException e) {
            // A malformed date skips only the selection step; the header, listener and fetch still
            // run because they come after the try block.
            e.printStackTrace();
        }

        txtHeader.setText(R.string.sinistri);
        // Registers this Activity so that row taps arrive in onItemClick.
        listMain.setOnItemClickListener(this);
        // Starts the fetch last, after the header and list listener are ready.
        callWebService();
    }

    /**
     * Shows a progress dialog that onTaskComplete dismisses, then starts a new BaseAsyncTask with
     * this Activity as its context and listener.
     */
    private void callWebService() {
        Utility.showCustomProgressDialog(SinistriActivity.this, getString(R.string.loading));
        // The arguments line up with doBackGround. The first value, 2, selects the SoapObject
        // branch in callSoapMethod; the second is the request code that onTaskComplete checks.
        // Each call makes a fresh task object.
        new BaseAsyncTask(SinistriActivity.this).execute(2, requestCodeForSinistriByCodiceContratto);
    }

    /**
     * One handler for three ids; the switch picks the action by v.getId(), and any other id
     * reaches no case and does nothing.
     */
    @OnClick({R.id.btnSinistro, R.id.linearInfo, R.id.linearLogout})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnSinistro:
                // Clears allSinistriData and the static bitmapDrawables list in AllegatiActivity
                // before launching, so the detail screen opened with type 1 starts from cleared
                // state rather than the state of a record viewed earlier.
                allSinistriData.clearAll();
                AllegatiActivity.bitmapDrawables.clear();
                callSinistriDetail();
                // Comes after startActivity inside callSinistriDetail, so the slide-in pair
                // applies to that launch.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.linearInfo:
                // onBackPressed already finishes and sets the slide-out pair; the call on the next
                // line sets the same pair again.
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;

            case R.id.linearLogout:
                // Only the logout alert is shown in this branch; this Activity is not finished or
                // left here.
                Utility.alertDialog(SinistriActivity.this, getString(R.string.string_alert_logout), true, false);
                break;
        }
    }

    /**
     * Returns to LoginActivity. CLEAR_TOP removes any activities above an existing LoginActivity
     * in the task, NEW_TASK lets the start go to a task, and finish closes this screen too.
     */
    public void callLoginActivity() {
        Intent intent = new Intent(SinistriActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this flag decides whether a second fetch
        // follows the one initControls started. When it is true the whole list is reloaded from
        // the server and rebuilt by getResponse.
        if (allSinistriData.isCallService())
            callWebService();


    }

    /**
     * Opens the detail screen with type 1 and an empty first extra, with no IDSINISTRO or list
     * extras; onItemClick sends type 0 and adds both.
     */
    private void callSinistriDetail() {
        Intent intent = new Intent(SinistriActivity.this, DatiSinistroActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("first", "");
        startActivity(intent);
    }

    /**
     * Receives the task result. The progress dialog is dismissed first on every path; the response
     * is then routed by request code, success flag and response type, in that order.
     */
    @Override
    public void onTaskComplete(ClsResponse clsResponse) {
        Utility.dismissCustomProgressDialog();
        // A null result is treated as a network problem and shown as an alert.
        if (clsResponse != null) {
            // A response for any other request code falls through with no alert and no change to
            // the list.
            if (clsResponse.getRequestCode() == requestCodeForSinistriByCodiceContratto) {
                if (clsResponse.isSuccess()) {
                    // A successful response with a type other than mGetResponseSoapObject is
                    // ignored, and the list keeps what it showed.
                    if (clsResponse.getResponseType() == mGetResponseSoapObject) {
                        getResponse(clsResponse);
                    }
                } else {
                    // Shows the message that callSoapMethod stored when it caught an exception, so
                    // the text depends on which catch ran.
                    Utility.alertDialog(SinistriActivity.this, clsResponse.getResult_String(), false, false);
                }
            }
        } else {
            // Reached only when the task handed back null instead of a ClsResponse.
            Utility.alertDialog(SinistriActivity.this, getString(R.string.problem_in_network_connection), false, false);
        }
    }

    /**
     * Walks the response from the root through diffgram into NewDataSet. Each child of NewDataSet
     * is one record, and its named properties are copied field by field into a new
     * AllSinistriData. A field absent from a row gets a default instead of failing the row, so
     * rows with partial data still appear.
     */
    private void getResponse(ClsResponse clsResponse) {
        SoapObject parentSoapObjectNode = clsResponse.getResult_Soap();

        // Logs the whole response tree at error level through Logger before any parsing.
        Logger.e("print", "" + clsResponse.getResult_Soap());

        // Without a diffgram node the list is left untouched and the no-data alert in the outer
        // else is shown.
        if (parentSoapObjectNode.hasProperty("diffgram")) {
            mDiffGramSoapObjectNode = (SoapObject) parentSoapObjectNode.getProperty("diffgram");
            if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                // getPropertyCount gives the number of rows. Zero rows still clears the list and
                // sets an empty adapter, and no alert is shown for that case.
                mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
                // Cleared only once NewDataSet is known to be present, so a response without it
                // keeps the rows from the previous fetch on screen.
                mAllSinistriArray.clear();
                for (int k = 0; k < mTableSoapObjectNode.getPropertyCount(); k++) {
                    // Every child must be a SoapObject; a plain primitive property at this level
                    // would fail the cast and abort the parse.
                    SoapObject mSinistriSoapObjectNode = (SoapObject) mTableSoapObjectNode.getProperty(k);
                    // Each row gets a new object. When IDSINISTRO is present it goes through
                    // Integer.parseInt with no anyType check, so a text of 57 yields 57; when
                    // absent the id keeps its initial value. The object is appended to
                    // mAllSinistriArray after every field is set, and setListData runs once after
                    // the loop.
                    AllSinistriData allSinistri = new AllSinistriData();
                    //allSinistri set data
                    /**
                     * If Data has null values then Replace null value with Empty String
                     */

                    if (mSinistriSoapObjectNode.hasProperty("DATAORASINISTRO") && mSinistriSoapObjectNode.getProperty("DATAORASINISTRO") != null && !mSinistriSoapObjectNode.getProperty("DATAORASINISTRO").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Every field follows one rule. The value is copied only when the property
                        // exists, is non-null, and its trimmed text is not anyType{} (compared
                        // ignoring case, so ANYTYPE{} also counts). Otherwise a default is stored.
                        // The trim is used only for the test; the stored value keeps its
                        // surrounding whitespace.
                        allSinistri.setDataOraSinistro(mSinistriSoapObjectNode.getProperty("DATAORASINISTRO").toString());
                    } else {
                        // The empty-string default here is overwritten by the second
                        // DATAORASINISTRO block further down, so a missing value ends up as a
                        // single space.
                        allSinistri.setDataOraSinistro("");
                    }
                    if (mSinistriSoapObjectNode.hasProperty("CITTASINISTRO") && mSinistriSoapObjectNode.getProperty("CITTASINISTRO") != null && !mSinistriSoapObjectNode.getProperty("CITTASINISTRO").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // CITTASINISTRO feeds setLocalittaSinistro here and setCittaSinistro
                        // below, so both fields end up holding the same text.
                        allSinistri.setLocalittaSinistro(mSinistriSoapObjectNode.getProperty("CITTASINISTRO").toString());
                    } else {
                        // An empty string stays as the missing-value default for
                        // setLocalittaSinistro, while its twin setCittaSinistro defaults to a
                        // single space.
                        allSinistri.setLocalittaSinistro("");
                    }
                    if (mSinistriSoapObjectNode.hasProperty("INDIRIZZOSINISTRO") && mSinistriSoapObjectNode.getProperty("INDIRIZZOSINISTRO") != null && !mSinistriSoapObjectNode.getProperty("INDIRIZZOSINISTRO").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // The INDIRIZZOSINISTRO block below writes this field again, so its value
                        // and single-space default are what the record keeps.
                        allSinistri.setIndirizzoSinistro(mSinistriSoapObjectNode.getProperty("INDIRIZZOSINISTRO").toString());
                    } else {
                        allSinistri.setIndirizzoSinistro("");
                    }

                     /* ********************Setting Sinistro *******************
                     ********************************************************* */
                    //setDataOraSinistro
                    if (mSinistriSoapObjectNode.hasProperty("DATAORASINISTRO") && mSinistriSoapObjectNode.getProperty("DATAORASINISTRO") != null && !mSinistriSoapObjectNode.getProperty("DATAORASINISTRO").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Second pass over DATAORASINISTRO. Because it runs later, both its copied
                        // value and its single-space default replace what the first pass stored.
                        allSinistri.setDataOraSinistro(mSinistriSoapObjectNode.getProperty("DATAORASINISTRO").toString());
                    } else {
                        allSinistri.setDataOraSinistro(" ");
                    }


                    //setCittaSinistro
                    if (mSinistriSoapObjectNode.hasProperty("CITTASINISTRO") && mSinistriSoapObjectNode.getProperty("CITTASINISTRO") != null && !mSinistriSoapObjectNode.getProperty("CITTASINISTRO").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Same source text as setLocalittaSinistro above, but with a single-space
                        // default.
                        allSinistri.setCittaSinistro(mSinistriSoapObjectNode.getProperty("CITTASINISTRO").toString());
                    } else {
                        allSinistri.setCittaSinistro(" ");
                    }


                    //setIndirizzoSinistro
                    if (mSinistriSoapObjectNode.hasProperty("INDIRIZZOSINISTRO") && mSinistriSoapObjectNode.getProperty("INDIRIZZOSINISTRO") != null && !mSinistriSoapObjectNode.getProperty("INDIRIZZOSINISTRO").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Runs after the earlier INDIRIZZOSINISTRO block and overwrites it, so a
                        // missing address is stored as a single space, not an empty string.
                        allSinistri.setIndirizzoSinistro(mSinistriSoapObjectNode.getProperty("INDIRIZZOSINISTRO").toString());
                    } else {
                        allSinistri.setIndirizzoSinistro(" ");
                    }


                    //setProvinciaSinistro
                    if (mSinistriSoapObjectNode.hasProperty("PROVINCIASINISTRO") && mSinistriSoapObjectNode.getProperty("PROVINCIASINISTRO") != null && !mSinistriSoapObjectNode.getProperty("PROVINCIASINISTRO").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // From here on, every missing or anyType{} string defaults to a single
                        // space. An isEmpty test on these fields returns false even when the
                        // server sent nothing, while a test on the trimmed value returns true.
                        allSinistri.setProvinciaSinistro(mSinistriSoapObjectNode.getProperty("PROVINCIASINISTRO").toString());
                    } else {
                        allSinistri.setProvinciaSinistro(" ");
                    }

                    //setTargaSinistro
                    if (mSinistriSoapObjectNode.hasProperty("TARGASINISTRO") && mSinistriSoapObjectNode.getProperty("TARGASINISTRO") != null && !mSinistriSoapObjectNode.getProperty("TARGASINISTRO").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // A vehicle key such as TARGASINISTRO is stored as received, with no case
                        // or spacing changes.
                        allSinistri.setTargaSinistro((mSinistriSoapObjectNode.getProperty("TARGASINISTRO").toString()));
                    } else {
                        allSinistri.setTargaSinistro(" ");
                    }


                    //setModelloTargaSinistro
                    if (mSinistriSoapObjectNode.hasProperty("MODELLOTARGASINISTRO") && mSinistriSoapObjectNode.getProperty("MODELLOTARGASINISTRO") != null && !mSinistriSoapObjectNode.getProperty("MODELLOTARGASINISTRO").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Same copy-or-space rule; a row lacking MODELLOTARGASINISTRO still gets
                        // added with a single space here.
                        allSinistri.setModelloTargaSinistro((mSinistriSoapObjectNode.getProperty("MODELLOTARGASINISTRO").toString()));
                    } else {
                        allSinistri.setModelloTargaSinistro(" ");
                    }

                /* ********************Setting VeicoloA *******************
                ********************************************************* */

                    //setNominativoContraenteA
                    if (mSinistriSoapObjectNode.hasProperty("NOMINATIVOCONTRAENTEA") && mSinistriSoapObjectNode.getProperty("NOMINATIVOCONTRAENTEA") != null && !mSinistriSoapObjectNode.getProperty("NOMINATIVOCONTRAENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // A-side contract fields. Each key must match the server column name
                        // exactly, because hasProperty compares names; a row that lacks a key
                        // simply gets the default.
                        allSinistri.setNominativoContraenteA(mSinistriSoapObjectNode.getProperty("NOMINATIVOCONTRAENTEA").toString());
                    } else {
                        allSinistri.setNominativoContraenteA(" ");
                    }


                    //setCodFisPIVAContraenteA
                    if (mSinistriSoapObjectNode.hasProperty("CODFIS_PIVACONTRAENTEA") && mSinistriSoapObjectNode.getProperty("CODFIS_PIVACONTRAENTEA") != null && !mSinistriSoapObjectNode.getProperty("CODFIS_PIVACONTRAENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // This key carries an underscore, CODFIS_PIVACONTRAENTEA. A key spelled
                        // without it would never match, and the field would always hold a single
                        // space.
                        allSinistri.setCodFisPIVAContraenteA((mSinistriSoapObjectNode.getProperty("CODFIS_PIVACONTRAENTEA").toString()));
                    } else {
                        allSinistri.setCodFisPIVAContraenteA(" ");
                    }

                    //setCittaContraenteA
                    if (mSinistriSoapObjectNode.hasProperty("CITTACONTRAENTEA") && mSinistriSoapObjectNode.getProperty("CITTACONTRAENTEA") != null && !mSinistriSoapObjectNode.getProperty("CITTACONTRAENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // City text is copied as sent; a value of anyType{} surrounded by spaces
                        // is still rejected because the test trims first.
                        allSinistri.setCittaContraenteA(mSinistriSoapObjectNode.getProperty("CITTACONTRAENTEA").toString());
                    } else {
                        allSinistri.setCittaContraenteA(" ");
                    }


                    //setIndirizzoContraenteA
                    if (mSinistriSoapObjectNode.hasProperty("INDIRIZZOCONTRAENTEA") && mSinistriSoapObjectNode.getProperty("INDIRIZZOCONTRAENTEA") != null && !mSinistriSoapObjectNode.getProperty("INDIRIZZOCONTRAENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Address copied verbatim, including any internal commas or extra spaces.
                        allSinistri.setIndirizzoContraenteA(mSinistriSoapObjectNode.getProperty("INDIRIZZOCONTRAENTEA").toString());
                    } else {
                        allSinistri.setIndirizzoContraenteA(" ");
                    }

                    //setProvinciaContraenteA
                    if (mSinistriSoapObjectNode.hasProperty("PROVINCIACONTRAENTEA") && mSinistriSoapObjectNode.getProperty("PROVINCIACONTRAENTEA") != null && !mSinistriSoapObjectNode.getProperty("PROVINCIACONTRAENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Province stored as text; no length or code check is made here.
                        allSinistri.setProvinciaContraenteA(mSinistriSoapObjectNode.getProperty("PROVINCIACONTRAENTEA").toString());
                    } else {
                        allSinistri.setProvinciaContraenteA(" ");
                    }

                    //setCapContraenteA
                    if (mSinistriSoapObjectNode.hasProperty("CAPCONTRAENTEA") && mSinistriSoapObjectNode.getProperty("CAPCONTRAENTEA") != null && !mSinistriSoapObjectNode.getProperty("CAPCONTRAENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Stored as text exactly as received, so a value such as 00123 keeps its
                        // leading zeros; it is never parsed as a number.
                        allSinistri.setCapContraenteA((mSinistriSoapObjectNode.getProperty("CAPCONTRAENTEA").toString()));
                    } else {
                        allSinistri.setCapContraenteA(" ");
                    }

                    //setStatoContraenteA
                    if (mSinistriSoapObjectNode.hasProperty("STATOCONTRAENTEA") && mSinistriSoapObjectNode.getProperty("STATOCONTRAENTEA") != null && !mSinistriSoapObjectNode.getProperty("STATOCONTRAENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Copied as sent; the A and B sides each read their own STATO key, so one
                        // side missing does not affect the other.
                        allSinistri.setStatoContraenteA(mSinistriSoapObjectNode.getProperty("STATOCONTRAENTEA").toString());
                    } else {
                        allSinistri.setStatoContraenteA(" ");
                    }


                    //setTelefonoContraenteA
                    if (mSinistriSoapObjectNode.hasProperty("TELEFONOCONTRAENTEA") && mSinistriSoapObjectNode.getProperty("TELEFONOCONTRAENTEA") != null && !mSinistriSoapObjectNode.getProperty("TELEFONOCONTRAENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Phone values are copied as text with no format check, so spaces or a
                        // plus sign sent by the server are kept.
                        allSinistri.setTelefonoContraenteA((mSinistriSoapObjectNode.getProperty("TELEFONOCONTRAENTEA").toString()));
                    } else {
                        allSinistri.setTelefonoContraenteA(" ");
                    }

                    //setEmailContraenteA
                    if (mSinistriSoapObjectNode.hasProperty("EMAILCONTRAENTEA") && mSinistriSoapObjectNode.getProperty("EMAILCONTRAENTEA") != null && !mSinistriSoapObjectNode.getProperty("EMAILCONTRAENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Email copied as sent, with no validation.
                        allSinistri.setEmailContraenteA(mSinistriSoapObjectNode.getProperty("EMAILCONTRAENTEA").toString());
                    } else {
                        allSinistri.setEmailContraenteA(" ");
                    }

                    //setNomeCompagniaA
                    if (mSinistriSoapObjectNode.hasProperty("NOMECOMPAGNIAA") && mSinistriSoapObjectNode.getProperty("NOMECOMPAGNIAA") != null && !mSinistriSoapObjectNode.getProperty("NOMECOMPAGNIAA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Company name for the A side; when absent, a single space is stored.
                        allSinistri.setNomeCompagniaA((mSinistriSoapObjectNode.getProperty("NOMECOMPAGNIAA").toString()));
                    } else {
                        allSinistri.setNomeCompagniaA(" ");
                    }

                    //setNumPolizzaA
                    if (mSinistriSoapObjectNode.hasProperty("NUMPOLIZZAA") && mSinistriSoapObjectNode.getProperty("NUMPOLIZZAA") != null && !mSinistriSoapObjectNode.getProperty("NUMPOLIZZAA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Policy number kept as text, so values with letters or leading zeros pass
                        // unchanged.
                        allSinistri.setNumPolizzaA((mSinistriSoapObjectNode.getProperty("NUMPOLIZZAA").toString()));
                    } else {
                        allSinistri.setNumPolizzaA(" ");
                    }

                    //setNumCartaVerdeA
                    if (mSinistriSoapObjectNode.hasProperty("NUMCARTAVERDEA") && mSinistriSoapObjectNode.getProperty("NUMCARTAVERDEA") != null && !mSinistriSoapObjectNode.getProperty("NUMCARTAVERDEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Same rule as the policy number; text in, text out.
                        allSinistri.setNumCartaVerdeA((mSinistriSoapObjectNode.getProperty("NUMCARTAVERDEA").toString()));
                    } else {
                        allSinistri.setNumCartaVerdeA(" ");
                    }

                    //setDataScadenzaPolizzaA
                    if (mSinistriSoapObjectNode.hasProperty("DATASCADENZAPOLIZZAA") && mSinistriSoapObjectNode.getProperty("DATASCADENZAPOLIZZAA") != null && !mSinistriSoapObjectNode.getProperty("DATASCADENZAPOLIZZAA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Dates are stored as raw strings from the server and are not parsed, so
                        // their format is whatever the service returns.
                        allSinistri.setDataScadenzaPolizzaA(mSinistriSoapObjectNode.getProperty("DATASCADENZAPOLIZZAA").toString());
                    } else {
                        allSinistri.setDataScadenzaPolizzaA(" ");
                    }


                    //setTipoAgenziaA
                    if (mSinistriSoapObjectNode.hasProperty("TIPOAGENZIAA") && mSinistriSoapObjectNode.getProperty("TIPOAGENZIAA") != null && !mSinistriSoapObjectNode.getProperty("TIPOAGENZIAA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // For the A side a missing agency type defaults to a single space, while
                        // the B side below defaults to I.
                        allSinistri.setTipoAgenziaA(mSinistriSoapObjectNode.getProperty("TIPOAGENZIAA").toString());
                    } else {
                        allSinistri.setTipoAgenziaA(" ");
                    }

                    //setDenominazioneAgenziaA
                    if (mSinistriSoapObjectNode.hasProperty("DENOMINAZIONEAGENZIAA") && mSinistriSoapObjectNode.getProperty("DENOMINAZIONEAGENZIAA") != null && !mSinistriSoapObjectNode.getProperty("DENOMINAZIONEAGENZIAA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Agency name copied verbatim.
                        allSinistri.setDenominazioneAgenziaA(mSinistriSoapObjectNode.getProperty("DENOMINAZIONEAGENZIAA").toString());
                    } else {
                        allSinistri.setDenominazioneAgenziaA(" ");
                    }


                    //setCittaAgenziaA
                    if (mSinistriSoapObjectNode.hasProperty("CITTAAGENZIAA") && mSinistriSoapObjectNode.getProperty("CITTAAGENZIAA") != null && !mSinistriSoapObjectNode.getProperty("CITTAAGENZIAA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // City of the A-side agency, with the same single-space default.
                        allSinistri.setCittaAgenziaA(mSinistriSoapObjectNode.getProperty("CITTAAGENZIAA").toString());
                    } else {
                        allSinistri.setCittaAgenziaA(" ");
                    }

                    //setIndirizzoAgenziaA
                    if (mSinistriSoapObjectNode.hasProperty("INDIRIZZOAGENZIAA") && mSinistriSoapObjectNode.getProperty("INDIRIZZOAGENZIAA") != null && !mSinistriSoapObjectNode.getProperty("INDIRIZZOAGENZIAA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Agency address copied verbatim.
                        allSinistri.setIndirizzoAgenziaA(mSinistriSoapObjectNode.getProperty("INDIRIZZOAGENZIAA").toString());
                    } else {
                        allSinistri.setIndirizzoAgenziaA(" ");
                    }

                    //setProvinciaAgenziaA
                    if (mSinistriSoapObjectNode.hasProperty("PROVINCIAAGENZIAA") && mSinistriSoapObjectNode.getProperty("PROVINCIAAGENZIAA") != null && !mSinistriSoapObjectNode.getProperty("PROVINCIAAGENZIAA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Agency province copied as text.
                        allSinistri.setProvinciaAgenziaA(mSinistriSoapObjectNode.getProperty("PROVINCIAAGENZIAA").toString());
                    } else {
                        allSinistri.setProvinciaAgenziaA(" ");
                    }


                    //setCapAgenziaA
                    if (mSinistriSoapObjectNode.hasProperty("CAPAGENZIAA") && mSinistriSoapObjectNode.getProperty("CAPAGENZIAA") != null && !mSinistriSoapObjectNode.getProperty("CAPAGENZIAA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Agency CAP kept as text like the contract CAP, so leading zeros survive.
                        allSinistri.setCapAgenziaA((mSinistriSoapObjectNode.getProperty("CAPAGENZIAA").toString()));
                    } else {
                        allSinistri.setCapAgenziaA(" ");
                    }

                    //setStatoAgenziaA
                    if (mSinistriSoapObjectNode.hasProperty("STATOAGENZIAA") && mSinistriSoapObjectNode.getProperty("STATOAGENZIAA") != null && !mSinistriSoapObjectNode.getProperty("STATOAGENZIAA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Agency STATO copied as sent.
                        allSinistri.setStatoAgenziaA(mSinistriSoapObjectNode.getProperty("STATOAGENZIAA").toString());
                    } else {
                        allSinistri.setStatoAgenziaA(" ");
                    }

                    //setTelefonoAgenziaA
                    if (mSinistriSoapObjectNode.hasProperty("TELEFONOAGENZIAA") && mSinistriSoapObjectNode.getProperty("TELEFONOAGENZIAA") != null && !mSinistriSoapObjectNode.getProperty("TELEFONOAGENZIAA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Agency phone copied without any format check.
                        allSinistri.setTelefonoAgenziaA((mSinistriSoapObjectNode.getProperty("TELEFONOAGENZIAA").toString()));
                    } else {
                        allSinistri.setTelefonoAgenziaA(" ");
                    }

                    //setEmailAgenziaA
                    if (mSinistriSoapObjectNode.hasProperty("EMAILAGENZIAA") && mSinistriSoapObjectNode.getProperty("EMAILAGENZIAA") != null && !mSinistriSoapObjectNode.getProperty("EMAILAGENZIAA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Agency email copied without validation.
                        allSinistri.setEmailAgenziaA(mSinistriSoapObjectNode.getProperty("EMAILAGENZIAA").toString());
                    } else {
                        allSinistri.setEmailAgenziaA(" ");
                    }

                    //setDanniMaterialiA
                    if (mSinistriSoapObjectNode.hasProperty("DANNIMATERIALIA") && mSinistriSoapObjectNode.getProperty("DANNIMATERIALIA") != null && !mSinistriSoapObjectNode.getProperty("DANNIMATERIALIA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Boolean fields go through Utility.convertToBoolean on the raw text. When
                        // the property is missing or anyType{}, the flag is false rather than a
                        // space.
                        allSinistri.setDanniMaterialiA(Utility.convertToBoolean(mSinistriSoapObjectNode.getProperty("DANNIMATERIALIA").toString()));
                    } else {
                        // false is the default for every boolean in this parser.
                        allSinistri.setDanniMaterialiA(false);
                    }

                /* ********************Setting Conducente A *******************
                ********************************************************* */
                    //setNominativoConducenteA
                    if (mSinistriSoapObjectNode.hasProperty("NOMINATIVOCONDUCENTEA") && mSinistriSoapObjectNode.getProperty("NOMINATIVOCONDUCENTEA") != null && !mSinistriSoapObjectNode.getProperty("NOMINATIVOCONDUCENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // A-side conducente fields, using the same copy-or-space rule as the
                        // contract fields above.
                        allSinistri.setNominativoConducenteA(mSinistriSoapObjectNode.getProperty("NOMINATIVOCONDUCENTEA").toString());
                    } else {
                        allSinistri.setNominativoConducenteA(" ");
                    }

                    //setCodFiscConducenteA
                    if (mSinistriSoapObjectNode.hasProperty("CODFISCCONDUCENTEA") && mSinistriSoapObjectNode.getProperty("CODFISCCONDUCENTEA") != null && !mSinistriSoapObjectNode.getProperty("CODFISCCONDUCENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Key CODFISCCONDUCENTEA has no underscore, unlike the contract key
                        // CODFIS_PIVACONTRAENTEA.
                        allSinistri.setCodFiscConducenteA(mSinistriSoapObjectNode.getProperty("CODFISCCONDUCENTEA").toString());
                    } else {
                        allSinistri.setCodFiscConducenteA(" ");
                    }

                    //setDataNascitaConducenteA
                    if (mSinistriSoapObjectNode.hasProperty("DATANASCITACONDUCENTEA") && mSinistriSoapObjectNode.getProperty("DATANASCITACONDUCENTEA") != null && !mSinistriSoapObjectNode.getProperty("DATANASCITACONDUCENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Birth date kept as the raw server string, not converted to Date.
                        allSinistri.setDataNascitaConducenteA(mSinistriSoapObjectNode.getProperty("DATANASCITACONDUCENTEA").toString());
                    } else {
                        allSinistri.setDataNascitaConducenteA(" ");
                    }

                    //setCittaConducenteA
                    if (mSinistriSoapObjectNode.hasProperty("CITTACONDUCENTEA") && mSinistriSoapObjectNode.getProperty("CITTACONDUCENTEA") != null && !mSinistriSoapObjectNode.getProperty("CITTACONDUCENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // City text copied as sent.
                        allSinistri.setCittaConducenteA((mSinistriSoapObjectNode.getProperty("CITTACONDUCENTEA").toString()));
                    } else {
                        allSinistri.setCittaConducenteA(" ");
                    }

                    //setIndirizzoConducenteA
                    if (mSinistriSoapObjectNode.hasProperty("INDIRIZZOCONDUCENTEA") && mSinistriSoapObjectNode.getProperty("INDIRIZZOCONDUCENTEA") != null && !mSinistriSoapObjectNode.getProperty("INDIRIZZOCONDUCENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Address text copied as sent.
                        allSinistri.setIndirizzoConducenteA(mSinistriSoapObjectNode.getProperty("INDIRIZZOCONDUCENTEA").toString());
                    } else {
                        allSinistri.setIndirizzoConducenteA(" ");
                    }

                    //setProvinciaConducenteA
                    if (mSinistriSoapObjectNode.hasProperty("PROVINCIACONDUCENTEA") && mSinistriSoapObjectNode.getProperty("PROVINCIACONDUCENTEA") != null && !mSinistriSoapObjectNode.getProperty("PROVINCIACONDUCENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Province text copied as sent.
                        allSinistri.setProvinciaConducenteA(mSinistriSoapObjectNode.getProperty("PROVINCIACONDUCENTEA").toString());
                    } else {
                        allSinistri.setProvinciaConducenteA(" ");
                    }

                    //setCapConducenteA
                    if (mSinistriSoapObjectNode.hasProperty("CAPCONDUCENTEA") && mSinistriSoapObjectNode.getProperty("CAPCONDUCENTEA") != null && !mSinistriSoapObjectNode.getProperty("CAPCONDUCENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // CAP kept as text, so leading zeros are preserved.
                        allSinistri.setCapConducenteA((mSinistriSoapObjectNode.getProperty("CAPCONDUCENTEA").toString()));
                    } else {
                        allSinistri.setCapConducenteA(" ");
                    }

                    //setStatoConducenteA
                    if (mSinistriSoapObjectNode.hasProperty("STATOCONDUCENTEA") && mSinistriSoapObjectNode.getProperty("STATOCONDUCENTEA") != null && !mSinistriSoapObjectNode.getProperty("STATOCONDUCENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // STATO text copied as sent.
                        allSinistri.setStatoConducenteA(mSinistriSoapObjectNode.getProperty("STATOCONDUCENTEA").toString());
                    } else {
                        allSinistri.setStatoConducenteA(" ");
                    }

                    //setTelefonoConducenteA
                    if (mSinistriSoapObjectNode.hasProperty("TELEFONOCONDUCENTEA") && mSinistriSoapObjectNode.getProperty("TELEFONOCONDUCENTEA") != null && !mSinistriSoapObjectNode.getProperty("TELEFONOCONDUCENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Phone copied without format check.
                        allSinistri.setTelefonoConducenteA((mSinistriSoapObjectNode.getProperty("TELEFONOCONDUCENTEA").toString()));
                    } else {
                        allSinistri.setTelefonoConducenteA(" ");
                    }

                    //setEmailConducenteA
                    if (mSinistriSoapObjectNode.hasProperty("EMAILCONDUCENTEA") && mSinistriSoapObjectNode.getProperty("EMAILCONDUCENTEA") != null && !mSinistriSoapObjectNode.getProperty("EMAILCONDUCENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Email copied without validation.
                        allSinistri.setEmailConducenteA(mSinistriSoapObjectNode.getProperty("EMAILCONDUCENTEA").toString());
                    } else {
                        allSinistri.setEmailConducenteA(" ");
                    }

                    //setNumeroPatenteConducenteA
                    if (mSinistriSoapObjectNode.hasProperty("NUMEROPATENTECONDUCENTEA") && mSinistriSoapObjectNode.getProperty("NUMEROPATENTECONDUCENTEA") != null && !mSinistriSoapObjectNode.getProperty("NUMEROPATENTECONDUCENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Licence number kept as text, so mixed letters and digits pass unchanged.
                        allSinistri.setNumeroPatenteConducenteA((mSinistriSoapObjectNode.getProperty("NUMEROPATENTECONDUCENTEA").toString()));
                    } else {
                        allSinistri.setNumeroPatenteConducenteA(" ");
                    }

                    //setTipoPatenteConducenteA
                    if (mSinistriSoapObjectNode.hasProperty("TIPOPATENTECONDUCENTEA") && mSinistriSoapObjectNode.getProperty("TIPOPATENTECONDUCENTEA") != null && !mSinistriSoapObjectNode.getProperty("TIPOPATENTECONDUCENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Licence type copied as sent.
                        allSinistri.setTipoPatenteConducenteA((mSinistriSoapObjectNode.getProperty("TIPOPATENTECONDUCENTEA").toString()));
                    } else {
                        allSinistri.setTipoPatenteConducenteA(" ");
                    }

                    //setValidaFinoConducenteA
                    if (mSinistriSoapObjectNode.hasProperty("VALIDAFINOCONDUCENTEA") && mSinistriSoapObjectNode.getProperty("VALIDAFINOCONDUCENTEA") != null && !mSinistriSoapObjectNode.getProperty("VALIDAFINOCONDUCENTEA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Validity date kept as a raw string like the other dates.
                        allSinistri.setValidaFinoConducenteA(mSinistriSoapObjectNode.getProperty("VALIDAFINOCONDUCENTEA").toString());
                    } else {
                        allSinistri.setValidaFinoConducenteA(" ");
                    }

                /* ********************Setting Testimone 1 *******************
                ********************************************************* */

                    //setNominativoTestimone1
                    if (mSinistriSoapObjectNode.hasProperty("NOMINATIVOTESTIMONE1") && mSinistriSoapObjectNode.getProperty("NOMINATIVOTESTIMONE1") != null && !mSinistriSoapObjectNode.getProperty("NOMINATIVOTESTIMONE1").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Testimone1 block: fourteen-odd fields copied with the same copy-or-space
                        // rule; an absent witness row simply yields all single spaces.
                        allSinistri.setNominativoTestimone1(mSinistriSoapObjectNode.getProperty("NOMINATIVOTESTIMONE1").toString());
                    } else {
                        allSinistri.setNominativoTestimone1(" ");
                    }


                    //setCodFiscTestimone1
                    if (mSinistriSoapObjectNode.hasProperty("CODFISCTESTIMONE1") && mSinistriSoapObjectNode.getProperty("CODFISCTESTIMONE1") != null && !mSinistriSoapObjectNode.getProperty("CODFISCTESTIMONE1").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Key here is CODFISCTESTIMONE1 with no underscore, while the Testimone2
                        // block reads CODFISC_TESTIMONE2. Each block matches only its own exact
                        // server name.
                        allSinistri.setCodFiscTestimone1((mSinistriSoapObjectNode.getProperty("CODFISCTESTIMONE1").toString()));
                    } else {
                        allSinistri.setCodFiscTestimone1(" ");
                    }

                    //setDataNascitaTestimone1
                    if (mSinistriSoapObjectNode.hasProperty("DATANASCITATESTIMONE1") && mSinistriSoapObjectNode.getProperty("DATANASCITATESTIMONE1") != null && !mSinistriSoapObjectNode.getProperty("DATANASCITATESTIMONE1").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Date stored as raw text.
                        allSinistri.setDataNascitaTestimone1(mSinistriSoapObjectNode.getProperty("DATANASCITATESTIMONE1").toString());
                    } else {
                        allSinistri.setDataNascitaTestimone1(" ");
                    }


                    //setCittaTestimone1
                    if (mSinistriSoapObjectNode.hasProperty("CITTATESTIMONE1") && mSinistriSoapObjectNode.getProperty("CITTATESTIMONE1") != null && !mSinistriSoapObjectNode.getProperty("CITTATESTIMONE1").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // City text copied as sent.
                        allSinistri.setCittaTestimone1(mSinistriSoapObjectNode.getProperty("CITTATESTIMONE1").toString());
                    } else {
                        allSinistri.setCittaTestimone1(" ");
                    }


                    //setIndirizzoTestimone1
                    if (mSinistriSoapObjectNode.hasProperty("INDIRIZZOTESTIMONE1") && mSinistriSoapObjectNode.getProperty("INDIRIZZOTESTIMONE1") != null && !mSinistriSoapObjectNode.getProperty("INDIRIZZOTESTIMONE1").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Address text copied as sent.
                        allSinistri.setIndirizzoTestimone1((mSinistriSoapObjectNode.getProperty("INDIRIZZOTESTIMONE1").toString()));
                    } else {
                        allSinistri.setIndirizzoTestimone1(" ");
                    }

                    //setProvinciaTestimone1
                    if (mSinistriSoapObjectNode.hasProperty("PROVINCIATESTIMONE1") && mSinistriSoapObjectNode.getProperty("PROVINCIATESTIMONE1") != null && !mSinistriSoapObjectNode.getProperty("PROVINCIATESTIMONE1").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Province text copied as sent.
                        allSinistri.setProvinciaTestimone1(mSinistriSoapObjectNode.getProperty("PROVINCIATESTIMONE1").toString());
                    } else {
                        allSinistri.setProvinciaTestimone1(" ");
                    }


                    //setCapTestimone1
                    if (mSinistriSoapObjectNode.hasProperty("CAPTESTIMONE1") && mSinistriSoapObjectNode.getProperty("CAPTESTIMONE1") != null && !mSinistriSoapObjectNode.getProperty("CAPTESTIMONE1").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // CAP kept as text.
                        allSinistri.setCapTestimone1((mSinistriSoapObjectNode.getProperty("CAPTESTIMONE1").toString()));
                    } else {
                        allSinistri.setCapTestimone1(" ");
                    }

                    //setStatoTestimone1
                    if (mSinistriSoapObjectNode.hasProperty("STATOTESTIMONE1") && mSinistriSoapObjectNode.getProperty("STATOTESTIMONE1") != null && !mSinistriSoapObjectNode.getProperty("STATOTESTIMONE1").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // STATO text copied as sent.
                        allSinistri.setStatoTestimone1(mSinistriSoapObjectNode.getProperty("STATOTESTIMONE1").toString());
                    } else {
                        allSinistri.setStatoTestimone1(" ");
                    }


                    //setTelefonoTestimone1
                    if (mSinistriSoapObjectNode.hasProperty("TELEFONOTESTIMONE1") && mSinistriSoapObjectNode.getProperty("TELEFONOTESTIMONE1") != null && !mSinistriSoapObjectNode.getProperty("TELEFONOTESTIMONE1").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Phone copied without format check.
                        allSinistri.setTelefonoTestimone1((mSinistriSoapObjectNode.getProperty("TELEFONOTESTIMONE1").toString()));
                    } else {
                        allSinistri.setTelefonoTestimone1(" ");
                    }

                    //setEmailTestimone1
                    if (mSinistriSoapObjectNode.hasProperty("EMAILTESTIMONE1") && mSinistriSoapObjectNode.getProperty("EMAILTESTIMONE1") != null && !mSinistriSoapObjectNode.getProperty("EMAILTESTIMONE1").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Email copied without validation.
                        allSinistri.setEmailTestimone1((mSinistriSoapObjectNode.getProperty("EMAILTESTIMONE1").toString()));
                    } else {
                        allSinistri.setEmailTestimone1(" ");
                    }

                    //setNumeroDocumentoTestimone1
                    if (mSinistriSoapObjectNode.hasProperty("NUMERODOCUMENTOTESTIMONE1") && mSinistriSoapObjectNode.getProperty("NUMERODOCUMENTOTESTIMONE1") != null && !mSinistriSoapObjectNode.getProperty("NUMERODOCUMENTOTESTIMONE1").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Document number kept as text.
                        allSinistri.setNumeroDocumentoTestimone1((mSinistriSoapObjectNode.getProperty("NUMERODOCUMENTOTESTIMONE1").toString()));
                    } else {
                        allSinistri.setNumeroDocumentoTestimone1(" ");
                    }

                    //setTipoDocumentoTestimone1
                    if (mSinistriSoapObjectNode.hasProperty("TIPODOCUMENTOTESTIMONE1") && mSinistriSoapObjectNode.getProperty("TIPODOCUMENTOTESTIMONE1") != null && !mSinistriSoapObjectNode.getProperty("TIPODOCUMENTOTESTIMONE1").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Document type copied as sent.
                        allSinistri.setTipoDocumentoTestimone1((mSinistriSoapObjectNode.getProperty("TIPODOCUMENTOTESTIMONE1").toString()));
                    } else {
                        allSinistri.setTipoDocumentoTestimone1(" ");
                    }

                    //setValidoFinoTestimone1
                    if (mSinistriSoapObjectNode.hasProperty("VALIDOFINOTESTIMONE1") && mSinistriSoapObjectNode.getProperty("VALIDOFINOTESTIMONE1") != null && !mSinistriSoapObjectNode.getProperty("VALIDOFINOTESTIMONE1").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Validity date kept as a raw string.
                        allSinistri.setValidoFinoTestimone1(mSinistriSoapObjectNode.getProperty("VALIDOFINOTESTIMONE1").toString());
                    } else {
                        allSinistri.setValidoFinoTestimone1(" ");
                    }

                /* ********************Setting Testimone 2 *******************
                ********************************************************* */

                    //setNominativoTestimone2
                    if (mSinistriSoapObjectNode.hasProperty("NOMINATIVOTESTIMONE2") && mSinistriSoapObjectNode.getProperty("NOMINATIVOTESTIMONE2") != null && !mSinistriSoapObjectNode.getProperty("NOMINATIVOTESTIMONE2").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Testimone2 block, mirroring Testimone1 field for field except for the
                        // underscored fiscal-code key.
                        allSinistri.setNominativoTestimone2(mSinistriSoapObjectNode.getProperty("NOMINATIVOTESTIMONE2").toString());
                    } else {
                        allSinistri.setNominativoTestimone2(" ");
                    }

                    //setCodFiscTestimone2
                    if (mSinistriSoapObjectNode.hasProperty("CODFISC_TESTIMONE2") && mSinistriSoapObjectNode.getProperty("CODFISC_TESTIMONE2") != null && !mSinistriSoapObjectNode.getProperty("CODFISC_TESTIMONE2").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Reads CODFISC_TESTIMONE2 with an underscore; a server row named
                        // CODFISCTESTIMONE2 would not match, and a single space would be stored.
                        allSinistri.setCodFiscTestimone2(mSinistriSoapObjectNode.getProperty("CODFISC_TESTIMONE2").toString());
                    } else {
                        allSinistri.setCodFiscTestimone2(" ");
                    }

                    //setDataNascitaTestimone2
                    if (mSinistriSoapObjectNode.hasProperty("DATANASCITATESTIMONE2") && mSinistriSoapObjectNode.getProperty("DATANASCITATESTIMONE2") != null && !mSinistriSoapObjectNode.getProperty("DATANASCITATESTIMONE2").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Date stored as raw text.
                        allSinistri.setDataNascitaTestimone2((mSinistriSoapObjectNode.getProperty("DATANASCITATESTIMONE2").toString()));
                    } else {
                        allSinistri.setDataNascitaTestimone2(" ");
                    }

                    //setCittaTestimone2
                    if (mSinistriSoapObjectNode.hasProperty("CITTATESTIMONE2") && mSinistriSoapObjectNode.getProperty("CITTATESTIMONE2") != null && !mSinistriSoapObjectNode.getProperty("CITTATESTIMONE2").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // City text copied as sent.
                        allSinistri.setCittaTestimone2(mSinistriSoapObjectNode.getProperty("CITTATESTIMONE2").toString());
                    } else {
                        allSinistri.setCittaTestimone2(" ");
                    }

                    //setIndirizzoTestimone2
                    if (mSinistriSoapObjectNode.hasProperty("INDIRIZZOTESTIMONE2") && mSinistriSoapObjectNode.getProperty("INDIRIZZOTESTIMONE2") != null && !mSinistriSoapObjectNode.getProperty("INDIRIZZOTESTIMONE2").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Address text copied as sent.
                        allSinistri.setIndirizzoTestimone2(mSinistriSoapObjectNode.getProperty("INDIRIZZOTESTIMONE2").toString());
                    } else {
                        allSinistri.setIndirizzoTestimone2(" ");
                    }

                    //setProvinciaTestimone2
                    if (mSinistriSoapObjectNode.hasProperty("PROVINCIATESTIMONE2") && mSinistriSoapObjectNode.getProperty("PROVINCIATESTIMONE2") != null && !mSinistriSoapObjectNode.getProperty("PROVINCIATESTIMONE2").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Province text copied as sent.
                        allSinistri.setProvinciaTestimone2((mSinistriSoapObjectNode.getProperty("PROVINCIATESTIMONE2").toString()));
                    } else {
                        allSinistri.setProvinciaTestimone2(" ");
                    }

                    //setCapTestimone2
                    if (mSinistriSoapObjectNode.hasProperty("CAPTESTIMONE2") && mSinistriSoapObjectNode.getProperty("CAPTESTIMONE2") != null && !mSinistriSoapObjectNode.getProperty("CAPTESTIMONE2").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // CAP kept as text.
                        allSinistri.setCapTestimone2(mSinistriSoapObjectNode.getProperty("CAPTESTIMONE2").toString());
                    } else {
                        allSinistri.setCapTestimone2(" ");
                    }

                    //setStatoTestimone2
                    if (mSinistriSoapObjectNode.hasProperty("STATOTESTIMONE2") && mSinistriSoapObjectNode.getProperty("STATOTESTIMONE2") != null && !mSinistriSoapObjectNode.getProperty("STATOTESTIMONE2").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // STATO text copied as sent.
                        allSinistri.setStatoTestimone2((mSinistriSoapObjectNode.getProperty("STATOTESTIMONE2").toString()));
                    } else {
                        allSinistri.setStatoTestimone2(" ");
                    }

                    //setTelefonoTestimone2
                    if (mSinistriSoapObjectNode.hasProperty("TELEFONOTESTIMONE2") && mSinistriSoapObjectNode.getProperty("TELEFONOTESTIMONE2") != null && !mSinistriSoapObjectNode.getProperty("TELEFONOTESTIMONE2").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Phone copied without format check.
                        allSinistri.setTelefonoTestimone2(mSinistriSoapObjectNode.getProperty("TELEFONOTESTIMONE2").toString());
                    } else {
                        allSinistri.setTelefonoTestimone2(" ");
                    }


                    //setEmailTestimone2
                    if (mSinistriSoapObjectNode.hasProperty("EMAILTESTIMONE2") && mSinistriSoapObjectNode.getProperty("EMAILTESTIMONE2") != null && !mSinistriSoapObjectNode.getProperty("EMAILTESTIMONE2").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Email copied without validation.
                        allSinistri.setEmailTestimone2((mSinistriSoapObjectNode.getProperty("EMAILTESTIMONE2").toString()));
                    } else {
                        allSinistri.setEmailTestimone2(" ");
                    }

                    //setNumeroDocumentoTestimone2
                    if (mSinistriSoapObjectNode.hasProperty("NUMERODOCUMENTOTESTIMONE2") && mSinistriSoapObjectNode.getProperty("NUMERODOCUMENTOTESTIMONE2") != null && !mSinistriSoapObjectNode.getProperty("NUMERODOCUMENTOTESTIMONE2").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Document number kept as text.
                        allSinistri.setNumeroDocumentoTestimone2((mSinistriSoapObjectNode.getProperty("NUMERODOCUMENTOTESTIMONE2").toString()));
                    } else {
                        allSinistri.setNumeroDocumentoTestimone2(" ");
                    }

                    //setTipoDocumentoTestimone2
                    if (mSinistriSoapObjectNode.hasProperty("TIPODOCUMENTOTESTIMONE2") && mSinistriSoapObjectNode.getProperty("TIPODOCUMENTOTESTIMONE2") != null && !mSinistriSoapObjectNode.getProperty("TIPODOCUMENTOTESTIMONE2").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Document type copied as sent.
                        allSinistri.setTipoDocumentoTestimone2((mSinistriSoapObjectNode.getProperty("TIPODOCUMENTOTESTIMONE2").toString()));
                    } else {
                        allSinistri.setTipoDocumentoTestimone2(" ");
                    }

                    //setValidoFinoTestimone2
                    if (mSinistriSoapObjectNode.hasProperty("VALIDOFINOTESTIMONE2") && mSinistriSoapObjectNode.getProperty("VALIDOFINOTESTIMONE2") != null && !mSinistriSoapObjectNode.getProperty("VALIDOFINOTESTIMONE2").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Validity date kept as a raw string.
                        allSinistri.setValidoFinoTestimone2(mSinistriSoapObjectNode.getProperty("VALIDOFINOTESTIMONE2").toString());
                    } else {
                        allSinistri.setValidoFinoTestimone2(" ");
                    }

               /* ********************Setting VeicoloA Danni *******************
               ********************************************************* */
                    //setDescrizioneDanniVeicoloA
                    if (mSinistriSoapObjectNode.hasProperty("DESCRIZIONEDANNIVEICOLOA") && mSinistriSoapObjectNode.getProperty("DESCRIZIONEDANNIVEICOLOA") != null && !mSinistriSoapObjectNode.getProperty("DESCRIZIONEDANNIVEICOLOA").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Free-text description copied as is; its line breaks and spacing are
                        // kept, since only the anyType{} test trims.
                        allSinistri.setDescrizioneDanniVeicoloA((mSinistriSoapObjectNode.getProperty("DESCRIZIONEDANNIVEICOLOA").toString()));
                    } else {
                        allSinistri.setDescrizioneDanniVeicoloA(" ");
                    }

                /* ********************Setting Sinistro Controparte *******************
                ********************************************************* */
                    //setSinistroControparte
                    if (mSinistriSoapObjectNode.hasProperty("SINISTROCONTROPARTE") && mSinistriSoapObjectNode.getProperty("SINISTROCONTROPARTE") != null && !mSinistriSoapObjectNode.getProperty("SINISTROCONTROPARTE").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // This and the next two flags use convertToBoolean on the raw text, with
                        // false when the property is absent or anyType{}.
                        allSinistri.setSinistroControparte(Utility.convertToBoolean(mSinistriSoapObjectNode.getProperty("SINISTROCONTROPARTE").toString()));
                    } else {
                        allSinistri.setSinistroControparte(false);
                    }


                    //setDanniPersone
                    if (mSinistriSoapObjectNode.hasProperty("DANNIPERSONE") && mSinistriSoapObjectNode.getProperty("DANNIPERSONE") != null && !mSinistriSoapObjectNode.getProperty("DANNIPERSONE").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Same boolean rule; a missing DANNIPERSONE gives false.
                        allSinistri.setDanniPersone(Utility.convertToBoolean(mSinistriSoapObjectNode.getProperty("DANNIPERSONE").toString()));
                    } else {
                        allSinistri.setDanniPersone(false);
                    }


                    //setDanniCose
                    if (mSinistriSoapObjectNode.hasProperty("DANNICOSE") && mSinistriSoapObjectNode.getProperty("DANNICOSE") != null && !mSinistriSoapObjectNode.getProperty("DANNICOSE").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Same boolean rule; a missing DANNICOSE gives false.
                        allSinistri.setDanniCose((Utility.convertToBoolean(mSinistriSoapObjectNode.getProperty("DANNICOSE").toString())));
                    } else {
                        allSinistri.setDanniCose(false);
                    }

                /* ********************Setting VeicoloB *******************
                ********************************************************* */
                    //setNominativoContraenteB
                    if (mSinistriSoapObjectNode.hasProperty("NOMINATIVOCONTRAENTEB") && mSinistriSoapObjectNode.getProperty("NOMINATIVOCONTRAENTEB") != null && !mSinistriSoapObjectNode.getProperty("NOMINATIVOCONTRAENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // B-side contract fields, read with the same copy-or-space rule as the A
                        // side.
                        allSinistri.setNominativoContraenteB(mSinistriSoapObjectNode.getProperty("NOMINATIVOCONTRAENTEB").toString());

                    } else {
                        allSinistri.setNominativoContraenteB(" ");
                    }

                    //setCodFisPIVAContraenteB
                    if (mSinistriSoapObjectNode.hasProperty("CODFIS_PIVACONTRAENTEB") && mSinistriSoapObjectNode.getProperty("CODFIS_PIVACONTRAENTEB") != null && !mSinistriSoapObjectNode.getProperty("CODFIS_PIVACONTRAENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // This key keeps the underscore, CODFIS_PIVACONTRAENTEB, matching the
                        // A-side spelling.
                        allSinistri.setCodFisPIVAContraenteB(mSinistriSoapObjectNode.getProperty("CODFIS_PIVACONTRAENTEB").toString());
                    } else {
                        allSinistri.setCodFisPIVAContraenteB(" ");
                    }

                    //setCittaContraenteB
                    if (mSinistriSoapObjectNode.hasProperty("CITTACONTRAENTEB") && mSinistriSoapObjectNode.getProperty("CITTACONTRAENTEB") != null && !mSinistriSoapObjectNode.getProperty("CITTACONTRAENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // City text copied as sent.
                        allSinistri.setCittaContraenteB(mSinistriSoapObjectNode.getProperty("CITTACONTRAENTEB").toString());
                    } else {
                        allSinistri.setCittaContraenteB(" ");
                    }

                    //setIndirizzoContraenteB
                    if (mSinistriSoapObjectNode.hasProperty("INDIRIZZOCONTRAENTEB") && mSinistriSoapObjectNode.getProperty("INDIRIZZOCONTRAENTEB") != null && !mSinistriSoapObjectNode.getProperty("INDIRIZZOCONTRAENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Address text copied as sent.
                        allSinistri.setIndirizzoContraenteB(mSinistriSoapObjectNode.getProperty("INDIRIZZOCONTRAENTEB").toString());
                    } else {
                        allSinistri.setIndirizzoContraenteB(" ");
                    }

                    //setProvinciaContraenteB
                    if (mSinistriSoapObjectNode.hasProperty("PROVINCIACONTRAENTEB") && mSinistriSoapObjectNode.getProperty("PROVINCIACONTRAENTEB") != null && !mSinistriSoapObjectNode.getProperty("PROVINCIACONTRAENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Province text copied as sent.
                        allSinistri.setProvinciaContraenteB((mSinistriSoapObjectNode.getProperty("PROVINCIACONTRAENTEB").toString()));
                    } else {
                        allSinistri.setProvinciaContraenteB(" ");
                    }

                    //setCapContraenteB
                    if (mSinistriSoapObjectNode.hasProperty("CAPCONTRAENTEB") && mSinistriSoapObjectNode.getProperty("CAPCONTRAENTEB") != null && !mSinistriSoapObjectNode.getProperty("CAPCONTRAENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // CAP kept as text, preserving leading zeros.
                        allSinistri.setCapContraenteB((mSinistriSoapObjectNode.getProperty("CAPCONTRAENTEB").toString()));
                    } else {
                        allSinistri.setCapContraenteB(" ");
                    }

                    //setStatoContraenteB
                    if (mSinistriSoapObjectNode.hasProperty("STATOCONTRAENTEB") && mSinistriSoapObjectNode.getProperty("STATOCONTRAENTEB") != null && !mSinistriSoapObjectNode.getProperty("STATOCONTRAENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // STATO text copied as sent.
                        allSinistri.setStatoContraenteB(mSinistriSoapObjectNode.getProperty("STATOCONTRAENTEB").toString());
                    } else {
                        allSinistri.setStatoContraenteB(" ");
                    }

                    //setTelefonoContraenteB
                    if (mSinistriSoapObjectNode.hasProperty("TELEFONOCONTRAENTEB") && mSinistriSoapObjectNode.getProperty("TELEFONOCONTRAENTEB") != null && !mSinistriSoapObjectNode.getProperty("TELEFONOCONTRAENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Phone copied without format check.
                        allSinistri.setTelefonoContraenteB((mSinistriSoapObjectNode.getProperty("TELEFONOCONTRAENTEB").toString()));
                    } else {
                        allSinistri.setTelefonoContraenteB(" ");
                    }

                    //setEmailContraenteB
                    if (mSinistriSoapObjectNode.hasProperty("EMAILCONTRAENTEB") && mSinistriSoapObjectNode.getProperty("EMAILCONTRAENTEB") != null && !mSinistriSoapObjectNode.getProperty("EMAILCONTRAENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Email copied without validation.
                        allSinistri.setEmailContraenteB((mSinistriSoapObjectNode.getProperty("EMAILCONTRAENTEB").toString()));
                    } else {
                        allSinistri.setEmailContraenteB(" ");
                    }

                /* ********************Setting Conducente Veicol B *******************
                ********************************************************* */
                    //setNominativoConducenteB
                    if (mSinistriSoapObjectNode.hasProperty("NOMINATIVOCONDUCENTEB") && mSinistriSoapObjectNode.getProperty("NOMINATIVOCONDUCENTEB") != null && !mSinistriSoapObjectNode.getProperty("NOMINATIVOCONDUCENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // B-side conducente fields, parallel to the A side; absent values become
                        // single spaces.
                        allSinistri.setNominativoConducenteB((mSinistriSoapObjectNode.getProperty("NOMINATIVOCONDUCENTEB").toString()));
                    } else {
                        allSinistri.setNominativoConducenteB(" ");
                    }

                    //setCodFiscConducenteB
                    if (mSinistriSoapObjectNode.hasProperty("CODFISCCONDUCENTEB") && mSinistriSoapObjectNode.getProperty("CODFISCCONDUCENTEB") != null && !mSinistriSoapObjectNode.getProperty("CODFISCCONDUCENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Key CODFISCCONDUCENTEB, without an underscore, as on the A side.
                        allSinistri.setCodFiscConducenteB((mSinistriSoapObjectNode.getProperty("CODFISCCONDUCENTEB").toString()));
                    } else {
                        allSinistri.setCodFiscConducenteB(" ");
                    }

                    //setDataNascitaConducenteB
                    if (mSinistriSoapObjectNode.hasProperty("DATANASCITACONDUCENTEB") && mSinistriSoapObjectNode.getProperty("DATANASCITACONDUCENTEB") != null && !mSinistriSoapObjectNode.getProperty("DATANASCITACONDUCENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Birth date kept as a raw string.
                        allSinistri.setDataNascitaConducenteB((mSinistriSoapObjectNode.getProperty("DATANASCITACONDUCENTEB").toString()));
                    } else {
                        allSinistri.setDataNascitaConducenteB(" ");
                    }

                    //setCittaConducenteB
                    if (mSinistriSoapObjectNode.hasProperty("CITTACONDUCENTEB") && mSinistriSoapObjectNode.getProperty("CITTACONDUCENTEB") != null && !mSinistriSoapObjectNode.getProperty("CITTACONDUCENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // City text copied as sent.
                        allSinistri.setCittaConducenteB(mSinistriSoapObjectNode.getProperty("CITTACONDUCENTEB").toString());
                    } else {
                        allSinistri.setCittaConducenteB(" ");
                    }

                    //setIndirizzoConducenteB
                    if (mSinistriSoapObjectNode.hasProperty("INDIRIZZOCONDUCENTEB") && mSinistriSoapObjectNode.getProperty("INDIRIZZOCONDUCENTEB") != null && !mSinistriSoapObjectNode.getProperty("INDIRIZZOCONDUCENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Address text copied as sent.
                        allSinistri.setIndirizzoConducenteB((mSinistriSoapObjectNode.getProperty("INDIRIZZOCONDUCENTEB").toString()));
                    } else {
                        allSinistri.setIndirizzoConducenteB(" ");
                    }

                    //setProvinciaConducenteB
                    if (mSinistriSoapObjectNode.hasProperty("PROVINCIACONDUCENTEB") && mSinistriSoapObjectNode.getProperty("PROVINCIACONDUCENTEB") != null && !mSinistriSoapObjectNode.getProperty("PROVINCIACONDUCENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Province text copied as sent.
                        allSinistri.setProvinciaConducenteB(mSinistriSoapObjectNode.getProperty("PROVINCIACONDUCENTEB").toString());
                    } else {
                        allSinistri.setProvinciaConducenteB(" ");
                    }

                    //setCapConducenteB
                    if (mSinistriSoapObjectNode.hasProperty("CAPCONDUCENTEB") && mSinistriSoapObjectNode.getProperty("CAPCONDUCENTEB") != null && !mSinistriSoapObjectNode.getProperty("CAPCONDUCENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // CAP kept as text.
                        allSinistri.setCapConducenteB((mSinistriSoapObjectNode.getProperty("CAPCONDUCENTEB").toString()));
                    } else {
                        allSinistri.setCapConducenteB(" ");
                    }

                    //setStatoConducenteB
                    if (mSinistriSoapObjectNode.hasProperty("STATOCONDUCENTEB") && mSinistriSoapObjectNode.getProperty("STATOCONDUCENTEB") != null && !mSinistriSoapObjectNode.getProperty("STATOCONDUCENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // STATO text copied as sent.
                        allSinistri.setStatoConducenteB(mSinistriSoapObjectNode.getProperty("STATOCONDUCENTEB").toString());
                    } else {
                        allSinistri.setStatoConducenteB(" ");
                    }


                    //setTelefonoConducenteB
                    if (mSinistriSoapObjectNode.hasProperty("TELEFONOCONDUCENTEB") && mSinistriSoapObjectNode.getProperty("TELEFONOCONDUCENTEB") != null && !mSinistriSoapObjectNode.getProperty("TELEFONOCONDUCENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Phone copied without format check.
                        allSinistri.setTelefonoConducenteB((mSinistriSoapObjectNode.getProperty("TELEFONOCONDUCENTEB").toString()));
                    } else {
                        allSinistri.setTelefonoConducenteB(" ");
                    }

                    //setEmailConducenteB
                    if (mSinistriSoapObjectNode.hasProperty("EMAILCONDUCENTEB") && mSinistriSoapObjectNode.getProperty("EMAILCONDUCENTEB") != null && !mSinistriSoapObjectNode.getProperty("EMAILCONDUCENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Email copied without validation.
                        allSinistri.setEmailConducenteB(mSinistriSoapObjectNode.getProperty("EMAILCONDUCENTEB").toString());
                    } else {
                        allSinistri.setEmailConducenteB(" ");
                    }


                    //setNumeroPatenteConducenteB
                    if (mSinistriSoapObjectNode.hasProperty("NUMEROPATENTECONDUCENTEB") && mSinistriSoapObjectNode.getProperty("NUMEROPATENTECONDUCENTEB") != null && !mSinistriSoapObjectNode.getProperty("NUMEROPATENTECONDUCENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Licence number kept as text.
                        allSinistri.setNumeroPatenteConducenteB((mSinistriSoapObjectNode.getProperty("NUMEROPATENTECONDUCENTEB").toString()));

                    } else {
                        allSinistri.setNumeroPatenteConducenteB(" ");

                    }

                    //setTipoPatenteConducenteB
                    if (mSinistriSoapObjectNode.hasProperty("TIPOPATENTECONDUCENTEB") && mSinistriSoapObjectNode.getProperty("TIPOPATENTECONDUCENTEB") != null && !mSinistriSoapObjectNode.getProperty("TIPOPATENTECONDUCENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Licence type copied as sent.
                        allSinistri.setTipoPatenteConducenteB((mSinistriSoapObjectNode.getProperty("TIPOPATENTECONDUCENTEB").toString()));
                    } else {
                        allSinistri.setTipoPatenteConducenteB(" ");
                    }

                    //setValidaFinoConducenteB
                    if (mSinistriSoapObjectNode.hasProperty("VALIDAFINOCONDUCENTEB") && mSinistriSoapObjectNode.getProperty("VALIDAFINOCONDUCENTEB") != null && !mSinistriSoapObjectNode.getProperty("VALIDAFINOCONDUCENTEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Validity date kept as a raw string.
                        allSinistri.setValidaFinoConducenteB(mSinistriSoapObjectNode.getProperty("VALIDAFINOCONDUCENTEB").toString());
                    } else {
                        allSinistri.setValidaFinoConducenteB(" ");
                    }

                  /* ********************Setting Assicurazione Veicol B *******************
                ********************************************************* */
                    //setNomeCompagniaB
                    if (mSinistriSoapObjectNode.hasProperty("NOMECOMPAGNIAB") && mSinistriSoapObjectNode.getProperty("NOMECOMPAGNIAB") != null && !mSinistriSoapObjectNode.getProperty("NOMECOMPAGNIAB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // B-side insurance fields follow, with defaults that differ from the A
                        // side in two places.
                        allSinistri.setNomeCompagniaB((mSinistriSoapObjectNode.getProperty("NOMECOMPAGNIAB").toString()));
                    } else {
                        allSinistri.setNomeCompagniaB(" ");
                    }

                    //setNumPolizzaB
                    if (mSinistriSoapObjectNode.hasProperty("NUMPOLIZZAB") && mSinistriSoapObjectNode.getProperty("NUMPOLIZZAB") != null && !mSinistriSoapObjectNode.getProperty("NUMPOLIZZAB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Policy number kept as text.
                        allSinistri.setNumPolizzaB((mSinistriSoapObjectNode.getProperty("NUMPOLIZZAB").toString()));
                    } else {
                        allSinistri.setNumPolizzaB(" ");
                    }

                    //setNumCartaVerdeB
                    if (mSinistriSoapObjectNode.hasProperty("NUMCARTAVERDEB") && mSinistriSoapObjectNode.getProperty("NUMCARTAVERDEB") != null && !mSinistriSoapObjectNode.getProperty("NUMCARTAVERDEB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Text in, text out, as on the A side.
                        allSinistri.setNumCartaVerdeB((mSinistriSoapObjectNode.getProperty("NUMCARTAVERDEB").toString()));
                    } else {
                        allSinistri.setNumCartaVerdeB(" ");
                    }

                    //setDataScadenzaPolizzaB
                    if (mSinistriSoapObjectNode.hasProperty("DATASCADENZAPOLIZZAB") && mSinistriSoapObjectNode.getProperty("DATASCADENZAPOLIZZAB") != null && !mSinistriSoapObjectNode.getProperty("DATASCADENZAPOLIZZAB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Expiry date kept as a raw string.
                        allSinistri.setDataScadenzaPolizzaB(mSinistriSoapObjectNode.getProperty("DATASCADENZAPOLIZZAB").toString());
                    } else {
                        // The default here is two spaces, unlike the single space used elsewhere,
                        // so an equality test against one space does not match this field.
                        allSinistri.setDataScadenzaPolizzaB("  ");
                    }

                    //setTipoAgenziaB
                    if (mSinistriSoapObjectNode.hasProperty("TIPOAGENZIAB") && mSinistriSoapObjectNode.getProperty("TIPOAGENZIAB") != null && !mSinistriSoapObjectNode.getProperty("TIPOAGENZIAB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Copied as sent when present.
                        allSinistri.setTipoAgenziaB(mSinistriSoapObjectNode.getProperty("TIPOAGENZIAB").toString());
                    } else {
                        // A missing TIPOAGENZIAB defaults to I, the only default in this parser
                        // that is not blank; the A side uses a space.
                        allSinistri.setTipoAgenziaB("I");
                    }


                    //setDenominazioneAgenziaB
                    if (mSinistriSoapObjectNode.hasProperty("DENOMINAZIONEAGENZIAB") && mSinistriSoapObjectNode.getProperty("DENOMINAZIONEAGENZIAB") != null && !mSinistriSoapObjectNode.getProperty("DENOMINAZIONEAGENZIAB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Agency name copied verbatim.
                        allSinistri.setDenominazioneAgenziaB(mSinistriSoapObjectNode.getProperty("DENOMINAZIONEAGENZIAB").toString());
                    } else {
                        allSinistri.setDenominazioneAgenziaB(" ");
                    }

                    //setCittaAgenziaB
                    if (mSinistriSoapObjectNode.hasProperty("CITTAAGENZIAB") && mSinistriSoapObjectNode.getProperty("CITTAAGENZIAB") != null && !mSinistriSoapObjectNode.getProperty("CITTAAGENZIAB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // City text copied as sent.
                        allSinistri.setCittaAgenziaB(mSinistriSoapObjectNode.getProperty("CITTAAGENZIAB").toString());
                    } else {
                        allSinistri.setCittaAgenziaB(" ");
                    }

                    //setIndirizzoAgenziaB
                    if (mSinistriSoapObjectNode.hasProperty("INDIRIZZOAGENZIAB") && mSinistriSoapObjectNode.getProperty("INDIRIZZOAGENZIAB") != null && !mSinistriSoapObjectNode.getProperty("INDIRIZZOAGENZIAB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Address text copied as sent.
                        allSinistri.setIndirizzoAgenziaB(mSinistriSoapObjectNode.getProperty("INDIRIZZOAGENZIAB").toString());
                    } else {
                        allSinistri.setIndirizzoAgenziaB(" ");
                    }

                    //setProvinciaAgenziaB
                    if (mSinistriSoapObjectNode.hasProperty("PROVINCIAAGENZIAB") && mSinistriSoapObjectNode.getProperty("PROVINCIAAGENZIAB") != null && !mSinistriSoapObjectNode.getProperty("PROVINCIAAGENZIAB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Province text copied as sent.
                        allSinistri.setProvinciaAgenziaB(mSinistriSoapObjectNode.getProperty("PROVINCIAAGENZIAB").toString());
                    } else {
                        allSinistri.setProvinciaAgenziaB(" ");
                    }

                    //setCapAgenziaB
                    if (mSinistriSoapObjectNode.hasProperty("CAPAGENZIAB") && mSinistriSoapObjectNode.getProperty("CAPAGENZIAB") != null && !mSinistriSoapObjectNode.getProperty("CAPAGENZIAB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // CAP kept as text.
                        allSinistri.setCapAgenziaB((mSinistriSoapObjectNode.getProperty("CAPAGENZIAB").toString()));
                    } else {
                        allSinistri.setCapAgenziaB(" ");
                    }

                    //setStatoAgenziaB
                    if (mSinistriSoapObjectNode.hasProperty("STATOAGENZIAB") && mSinistriSoapObjectNode.getProperty("STATOAGENZIAB") != null && !mSinistriSoapObjectNode.getProperty("STATOAGENZIAB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // STATO text copied as sent.
                        allSinistri.setStatoAgenziaB(mSinistriSoapObjectNode.getProperty("STATOAGENZIAB").toString());
                    } else {
                        allSinistri.setStatoAgenziaB(" ");
                    }

                    //setTelefonoAgenziaB
                    if (mSinistriSoapObjectNode.hasProperty("TELEFONOAGENZIAB") && mSinistriSoapObjectNode.getProperty("TELEFONOAGENZIAB") != null && !mSinistriSoapObjectNode.getProperty("TELEFONOAGENZIAB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Phone copied without format check.
                        allSinistri.setTelefonoAgenziaB(mSinistriSoapObjectNode.getProperty("TELEFONOAGENZIAB").toString());
                    } else {
                        allSinistri.setTelefonoAgenziaB(" ");
                    }

                    //setEmailAgenziaB
                    if (mSinistriSoapObjectNode.hasProperty("EMAILAGENZIAB") && mSinistriSoapObjectNode.getProperty("EMAILAGENZIAB") != null && !mSinistriSoapObjectNode.getProperty("EMAILAGENZIAB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Email copied without validation.
                        allSinistri.setEmailAgenziaB(mSinistriSoapObjectNode.getProperty("EMAILAGENZIAB").toString());
                    } else {
                        allSinistri.setEmailAgenziaB(" ");
                    }

                    //setDanniMaterialiB
                    if (mSinistriSoapObjectNode.hasProperty("DANNIMATERIALIB") && mSinistriSoapObjectNode.getProperty("DANNIMATERIALIB") != null && !mSinistriSoapObjectNode.getProperty("DANNIMATERIALIB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Last boolean field; false when absent or anyType{}.
                        allSinistri.setDanniMaterialiB(Utility.convertToBoolean(mSinistriSoapObjectNode.getProperty("DANNIMATERIALIB").toString()));
                    } else {
                        allSinistri.setDanniMaterialiB(false);
                    }

                 /* ********************Setting Danni  *******************
                ********************************************************* */
                    //setDescrizioneDanniVeicoloB
                    if (mSinistriSoapObjectNode.hasProperty("DESCRIZIONEDANNIVEICOLOB") && mSinistriSoapObjectNode.getProperty("DESCRIZIONEDANNIVEICOLOB") != null && !mSinistriSoapObjectNode.getProperty("DESCRIZIONEDANNIVEICOLOB").toString().trim().equalsIgnoreCase("anyType{}")) {
                        // Last text field before the id; the description is copied as is.
                        allSinistri.setDescrizioneDanniVeicoloB(mSinistriSoapObjectNode.getProperty("DESCRIZIONEDANNIVEICOLOB").toString());
                    } else {
                        // A single space for a missing description.
                        allSinistri.setDescrizioneDanniVeicoloB(" ");
                    }

                    //set IdSinistro
                    if (mSinistriSoapObjectNode.hasProperty("IDSINISTRO"))
                        allSinistri.setIdSinistro(Integer.parseInt(mSinistriSoapObjectNode.getProperty("IDSINISTRO").toString()));
                    /**
                     * Add Object in ArrayList
                     */
                    mAllSinistriArray.add(allSinistri);
                }

                //Set List in Adapter
                setListData();
            } else {
                // NewDataSet is missing, so the no-data alert is shown and the list keeps whatever
                // it displayed before.
                Utility.alertDialog(SinistriActivity.this, getString(R.string.nessun_dato), false, false);
            }
        } else {
            // No diffgram node at all; same alert, and mAllSinistriArray is not cleared.
            Utility.alertDialog(SinistriActivity.this, getString(R.string.nessun_dato), false, false);
        }
    }

    /**
     * Builds a new SinistriAdapter over mAllSinistriArray and sets it on the ListView. The dismiss
     * call repeats the one onTaskComplete made before parsing.
     */
    private void setListData() {
        mSinistriAdapter = new SinistriAdapter(SinistriActivity.this, mAllSinistriArray);
        listMain.setAdapter(mSinistriAdapter);
        Utility.dismissCustomProgressDialog();
    }

    /**
     * Receives the response type and request code that callWebService gave to BaseAsyncTask, and
     * returns callSoapMethod's result unchanged.
     */
    @Override
    public ClsResponse doBackGround(Integer params, int requestCode) {
        return callSoapMethod(params, requestCode);
    }

    /**
     * Builds the ClsResponse that onTaskComplete reads. The request code is set before the try so
     * that a failed call is still routed to the right branch. On failure, success is false and
     * result_String holds a message chosen by the exception type.
     */
    private ClsResponse callSoapMethod(int responseType, int requestCode) {
        ClsResponse clsResponse = new ClsResponse();
        clsResponse.setRequestCode(requestCode);
        try {
            // Action, method, namespace and endpoint all come from mUrl; the endpoint lookup takes
            // this Activity as its context.
            SoapClient client = new SoapClient(mUrl.getSinistriByCodiceContrattoAction(), mUrl.getSinistriByCodiceContrattoMethod(), mUrl.getNameSpace(), mUrl.getMainURL(SinistriActivity.this), true);
            // Concatenating with an empty string turns the stored contract code into a String
            // whatever its type, so the number 1234 is sent as the text 1234.
            client.addParameter("codiceContratto", "" + PreferenceData.getCodiceContratto(SinistriActivity.this));
            // Only type 2 calls executeCallResponse_getSoapObject; any other value returns a
            // response that carries only the request code.
            if (responseType == 2) {
                // Blocking call. Its SoapObject becomes result_Soap, which getResponse later walks
                // from the root.
                SoapObject soapObject = client.executeCallResponse_getSoapObject();
                clsResponse.setSuccess(true);
                clsResponse.setResult_Soap(soapObject);
                // Marks the response so that onTaskComplete sends it on to getResponse.
                clsResponse.setResponseType(mGetResponseSoapObject);
            }
        } catch (SocketTimeoutException e) {
            // The timeout catches come before IOException because both are IOException subclasses,
            // and Java rejects a subclass catch placed after its superclass. Both timeouts share
            // the check-connection message.
            clsResponse.setSuccess(false);
            clsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            // Same message as the socket timeout, for a failed connect.
            clsResponse.setSuccess(false);
            clsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (IOException e) {
            // Any other I/O failure gets its own connection-problem message.
            clsResponse.setSuccess(false);
            clsResponse.setResult_String(getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {
            // Any remaining exception, including runtime errors, ends up here with a generic retry
            // message instead of reaching the task.
            clsResponse.setSuccess(false);
            clsResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        // Always returned, never null, so onTaskComplete's null branch is not reached through this
        // method.
        return clsResponse;
    }

    /**
     * Opens the detail screen for the tapped row. position indexes mAllSinistriArray directly,
     * which is correct because the adapter was built over that same list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, DatiSinistroActivity.class);
        // type 0 here, against type 1 from btnSinistro.
        intent.putExtra("type", 0);
        intent.putExtra("first", "");
        // Passes the id parsed from IDSINISTRO for the tapped row.
        intent.putExtra("IDSINISTRO", mAllSinistriArray.get(position).getIdSinistro());
        // The whole list travels as an ArrayList extra, which is Serializable, so every
        // AllSinistriData it holds must serialise at runtime.
        intent.putExtra("sinistriArrayList", mAllSinistriArray);
        startActivity(intent);
    }

    /**
     * super finishes the Activity first; the animation is then overridden so that the screen
     * slides out to the right.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // overridePendingTransition must come after the finish so that it applies to this exit.
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

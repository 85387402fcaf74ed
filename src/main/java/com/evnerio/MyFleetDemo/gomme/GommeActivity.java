/*
 * Shows the gomme record for the stored contract and lets the user open AppuntamentoActivity, open
 * a survey, or log out. onCreate binds the views and starts a load: callWebService runs a
 * BaseAsyncTask, doBackGround builds and sends the SOAP request in callSoapMethod, and the reply
 * comes back in onTaskComplete. getResponse parses the first row of the returned table into
 * mGommeData, and setData copies it into the views; when the table is absent, hideView runs
 * instead. A request code (100 or 200) and a response type (0 or 2) travel with each task and
 * decide which request is sent and how its reply is read.
 */
package com.evnerio.MyFleetDemo.gomme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.LoginActivity;
import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.GommeData;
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

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The class implements AsyncTaskCompleteListener, whose onTaskComplete receives each ClsResponse.
 * doBackGround, also an override, produces that response through callSoapMethod.
 */
public class GommeActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse> {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Bind(R.id.txtDataUltimoCambio)
    protected TextView txtDataUltimoCambio;

    @Bind(R.id.txtKmUltimoCamboiGomme)
    protected TextView txtKmUltimoCamboiGomme;

    @Bind(R.id.txtCambiGommeRight)
    protected TextView txtCambiGommeRight;

    @Bind(R.id.txtMarcaUltimo)
    protected TextView txtMarcaUltimo;

    @Bind(R.id.txtMisuraUltimo)
    protected TextView txtMisuraUltimo;

    @Bind(R.id.txtGommeEstive)
    protected TextView txtGommeEstive;

    @Bind(R.id.checkGommeEstiveInvernali)
    protected CheckBox checkGommeEstiveInvernali;

    @Bind(R.id.btnAppuntamento)
    protected Button btnAppuntamento;

    @Bind(R.id.txtAppuntomento)
    protected TextView txtAppuntomento;

    @Bind(R.id.txtGommeStagionaleDisponibile)
    protected TextView txtGommeStagionaleDisponibile;

    /**
     * Filled from CONFORMITA_CAMBIO_GOMME, then read back and trimmed as the conformitaCambioGomme
     * parameter of the update request.
     */
    @Bind(R.id.editConformita)
    protected EditText editConformita;

    // region VALUTAZIONE SERVIZIO
    @Bind(R.id.layoutRating)
    protected LinearLayout layoutRating;

    @Bind(R.id.ratingBar)
    protected RatingBar ratingBar;

    @Bind(R.id.txtRating)
    protected TextView txtRating;

    @Bind(R.id.btnValutazioneServizio)
    protected Button btnValutazioneServizio;

    /**
     * hideView makes this visible when no data comes back, and setData removes it from the layout
     * when the record has a seasonal change.
     */
    @Bind(R.id.viewGomme)
    protected View viewGomme;
    // endregion

    @Bind(R.id.layoutAppuntomento)
    protected LinearLayout layoutAppuntomento;

    /**
     * This stays null until the first load reply is parsed. The appointment and survey paths do
     * nothing while it is null. The update path dereferences it, so it must run only after a load.
     */
    private GommeData mGommeData = null;

    /**
     * Response-type codes handed to the task: 0 asks for a SoapObject reply and 2 for a
     * SoapPrimitive. callSoapMethod treats any value other than 0 the same as 2.
     */
    public final int mGetResponseSoapObject = 0;
    public final int mGetResponseSoapPrimitive = 2;
    /**
     * These hold the diffgram node of the last load reply and its NewDataSet child. Each is set
     * only when that node exists.
     */
    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;
    private Url mUrl = null;
    /**
     * Request codes: 100 loads the record by contract and 200 sends the update. callSoapMethod
     * sends the update for any code other than 100, and onTaskComplete ignores replies that carry
     * any other code.
     */
    private Integer requestCodeForCambioGommaByCodiceContratto = 100;
    private Integer insertRequestCode = 200;

    /**
     * The content view must be set before ButterKnife.bind, which looks the views up in it. mUrl
     * must exist before initControls, because the load that initControls starts reads mUrl in
     * callSoapMethod.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gomme);
        ButterKnife.bind(this);
        mUrl = new Url(this);
        initControls();
    }

    /**
     * Every visit starts with the survey button visible; hideView makes it invisible again when no
     * data comes back.
     */
    private void initControls() {
        btnValutazioneServizio.setVisibility(View.VISIBLE);
        txtHeader.setText(R.string.gomme);
        callWebService();
    }

    /**
     * The progress dialog shown here is dismissed at the start of onTaskComplete.
     */
    private void callWebService() {
        Utility.showCustomProgressDialog(GommeActivity.this, getString(R.string.loading));
        Integer responseType = mGetResponseSoapObject;
        new BaseAsyncTask(GommeActivity.this).execute(responseType, requestCodeForCambioGommaByCodiceContratto);
    }

    /**
     * Passes the supplier and address to AppuntamentoActivity. After a parsed load, a missing
     * column holds a single space rather than empty text. That space passes the length test and is
     * sent, so "" goes only when the getter returns null or empty text.
     */
    private void callAppuntamentoActivity() {
        if (mGommeData == null)
            return;
        Intent intent = new Intent(GommeActivity.this, AppuntamentoActivity.class);
        if (mGommeData.getFornitori() != null && mGommeData.getFornitori().length() > 0)
            intent.putExtra("FORNITORI", mGommeData.getFornitori());
        else
            intent.putExtra("FORNITORI", "");
        if (mGommeData.getIndirizzo() != null && mGommeData.getIndirizzo().length() > 0)
            intent.putExtra("INDIRIZZO", mGommeData.getIndirizzo());
        else
            intent.putExtra("INDIRIZZO", "");
        intent.putExtra("from_class", "Appuntamento");
        startActivity(intent);
    }

    /**
     * Filters replies before parsing. A null response shows the network-connection alert, and a
     * response whose request code is neither 100 nor 200 is dropped. A failed response shows its
     * own Result_String. A successful one reaches getResponse only when its type is 0 or 2.
     */
    @Override
    public void onTaskComplete(ClsResponse clsResponse) {
        Utility.dismissCustomProgressDialog();
        if (clsResponse != null) {
            // The single | evaluates both comparisons; for plain booleans the result equals that
            // of ||.
            boolean bRequestCode = (clsResponse.getRequestCode() == requestCodeForCambioGommaByCodiceContratto)
                    | (clsResponse.getRequestCode() == insertRequestCode);
            if (bRequestCode) {
                if (clsResponse.isSuccess()) {
                    if (clsResponse.getResponseType() == mGetResponseSoapObject || clsResponse.getResponseType() == mGetResponseSoapPrimitive)
                        getResponse(clsResponse);
                } else {
                    Utility.alertDialog(GommeActivity.this, clsResponse.getResult_String(), false, false);
                }
            }
        } else {
            Utility.alertDialog(GommeActivity.this, getString(R.string.problem_in_network_connection), false, false);
        }
    }

    /**
     * Replies with code 100 are read as a table and parsed; replies with any other code, here 200,
     * are read as a primitive and reported. Any exception is caught below, for example a
     * non-numeric KM_ULTIMO_CAMBIO_GOMME reaching Integer.parseInt. Parsing then stops, mGommeData
     * keeps only the fields already set, and both setData and hideView are skipped, so no alert
     * appears.
     */
    private void getResponse(ClsResponse clsResponse) {
        try {
            if (clsResponse.getRequestCode() == requestCodeForCambioGommaByCodiceContratto) {
                SoapObject soapObject = clsResponse.getResult_Soap();
                // mGommeData is replaced before the diffgram checks. A reply with no table
                // therefore still leaves a non-null record with default fields, and the
                // appointment and survey buttons then open their screens with those defaults.
                mGommeData = new GommeData();
                if (soapObject.hasProperty("diffgram")) {
                    mDiffGramSoapObjectNode = (SoapObject) soapObject.getProperty("diffgram");
                    if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                        mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
                        // Only the first row is read and any further rows are ignored. An empty
                        // NewDataSet makes getProperty(0) throw into the catch below.
                        SoapObject table = (SoapObject) mTableSoapObjectNode.getProperty(0);
                        // Each column follows the same rule: it counts only when it is present,
                        // non-null, and not the text anyType{} after trimming. Otherwise text
                        // columns get a single space, while numeric and boolean columns are left
                        // unset.
                        if (table.hasProperty("DATA_ULTIMO_CAMBIO_GOMMA") && table.getProperty("DATA_ULTIMO_CAMBIO_GOMMA") != null
                                && !table.getProperty("DATA_ULTIMO_CAMBIO_GOMMA").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setDataUltimoCambioGomma(table.getProperty("DATA_ULTIMO_CAMBIO_GOMMA").toString());
                        else
                            mGommeData.setDataUltimoCambioGomma(" ");
                        if (table.hasProperty("KM_ULTIMO_CAMBIO_GOMME") && table.getProperty("KM_ULTIMO_CAMBIO_GOMME") != null
                                && !table.getProperty("KM_ULTIMO_CAMBIO_GOMME").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setKmUltimoCambioGomme(Integer.parseInt(table.getProperty("KM_ULTIMO_CAMBIO_GOMME").toString()));
                        if (table.hasProperty("CAMBI_GOMME") && table.getProperty("CAMBI_GOMME") != null
                                && !table.getProperty("CAMBI_GOMME").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setCambiGomme(table.getProperty("CAMBI_GOMME").toString());
                        else
                            mGommeData.setCambiGomme(" ");
                        if (table.hasProperty("ISVERIFY") && table.getProperty("ISVERIFY") != null
                                && !table.getProperty("ISVERIFY").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setIsVerify(Integer.parseInt(table.getProperty("ISVERIFY").toString()));

                        if (table.hasProperty("SURVEYCOUNT") && table.getProperty("SURVEYCOUNT") != null
                                && !table.getProperty("SURVEYCOUNT").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setSurveyCount(Integer.parseInt(table.getProperty("SURVEYCOUNT").toString()));

                        if (table.hasProperty("AVERAGERATING") && table.getProperty("AVERAGERATING") != null
                                && !table.getProperty("AVERAGERATING").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setAverageRating(Float.parseFloat(table.getProperty("AVERAGERATING").toString()));

                        if (table.hasProperty("IDCAMBIOGOMMA") && table.getProperty("IDCAMBIOGOMMA") != null
                                && !table.getProperty("IDCAMBIOGOMMA").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setIdCambioGomma(Integer.parseInt(table.getProperty("IDCAMBIOGOMMA").toString()));

                        // Boolean.valueOf gives true only for the text true in any letter case;
                        // any other value, such as 1, becomes false.
                        if (table.hasProperty("CAMBIO_STAGIONALE") && table.getProperty("CAMBIO_STAGIONALE") != null
                                && !table.getProperty("CAMBIO_STAGIONALE").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setCambioStagionale(Boolean.valueOf(table.getProperty("CAMBIO_STAGIONALE").toString()));

                        if (table.hasProperty("GOMME_INVERNALI") && table.getProperty("GOMME_INVERNALI") != null
                                && !table.getProperty("GOMME_INVERNALI").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setGommeInvernali(Boolean.valueOf(table.getProperty("GOMME_INVERNALI").toString()));

                        if (table.hasProperty("MARCA_ULTIMO_CAMBIO_GOMME") && table.getProperty("MARCA_ULTIMO_CAMBIO_GOMME") != null
                                && !table.getProperty("MARCA_ULTIMO_CAMBIO_GOMME").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setMarcaUltimoCambioGomme(table.getProperty("MARCA_ULTIMO_CAMBIO_GOMME").toString());
                        else
                            mGommeData.setMarcaUltimoCambioGomme(" ");

                        if (table.hasProperty("MISURA_ULTIMO_CAMBIO_GOMME") && table.getProperty("MISURA_ULTIMO_CAMBIO_GOMME") != null
                                && !table.getProperty("MISURA_ULTIMO_CAMBIO_GOMME").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setMisuraUltimoCambioGomme(table.getProperty("MISURA_ULTIMO_CAMBIO_GOMME").toString());
                        else
                            mGommeData.setMisuraUltimoCambioGomme(" ");

                        if (table.hasProperty("FORNITORI") && table.getProperty("FORNITORI") != null
                                && !table.getProperty("FORNITORI").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setFornitori(table.getProperty("FORNITORI").toString());
                        else
                            mGommeData.setFornitori(" ");

                        if (table.hasProperty("INDIRIZZO") && table.getProperty("INDIRIZZO") != null
                                && !table.getProperty("INDIRIZZO").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setIndirizzo(table.getProperty("INDIRIZZO").toString());
                        else
                            mGommeData.setIndirizzo(" ");

                        if (table.hasProperty("CITTA") && table.getProperty("CITTA") != null
                                && !table.getProperty("CITTA").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setCITTA(table.getProperty("CITTA").toString());
                        else
                            mGommeData.setCITTA(" ");

                        if (table.hasProperty("PROVINCIA") && table.getProperty("PROVINCIA") != null
                                && !table.getProperty("PROVINCIA").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setPROVINCIA(table.getProperty("PROVINCIA").toString());
                        else
                            mGommeData.setPROVINCIA(" ");

                        if (table.hasProperty("CONFORMITA_CAMBIO_GOMME")
                                && table.getProperty("CONFORMITA_CAMBIO_GOMME") != null
                                && !table.getProperty("CONFORMITA_CAMBIO_GOMME").toString().trim().equalsIgnoreCase("anyType{}"))
                            mGommeData.setConformitaCambioGomme(table.getProperty("CONFORMITA_CAMBIO_GOMME").toString());
                        else
                            mGommeData.setConformitaCambioGomme(" ");
                        // setData runs only after every column has been parsed, so a failure in
                        // any column leaves the views untouched.
                        setData();
                    } else
                        hideView();
                } else
                    hideView();
            } else {
                // For an update reply, only the text true, trimmed and in any case, counts as
                // saved; any other text shows the failure message. A null primitive throws into
                // the catch, and no message appears.
                if (clsResponse.getResult_Primitive().toString().trim().equalsIgnoreCase("true"))
                    Utility.alertDialog(GommeActivity.this, getString(R.string.dati_inseriti_correttamente), false, false);
                else
                    Utility.alertDialog(GommeActivity.this, getString(R.string.dati_non_inseriti_correttamente), false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the reply has no diffgram or no NewDataSet. It hides the survey button, the rating
     * bar and the rating text, shows viewGomme and tells the user there is no data. mGommeData
     * stays as the empty record created in getResponse.
     */
    private void hideView() {
        btnValutazioneServizio.setVisibility(View.INVISIBLE);
        ratingBar.setVisibility(View.INVISIBLE);
        txtRating.setVisibility(View.INVISIBLE);
        viewGomme.setVisibility(View.VISIBLE);
        Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
    }

    /**
     * Copies mGommeData into the views and treats null, the text null and "" as empty. The
     * single-space placeholder from getResponse passes those tests, so a missing text column is
     * shown as a space; for the date it is handed to the converter unchanged.
     */
    private void setData() {
        try {
            // The date is converted from the pattern yyyy-MM-dd'T'HH:mm:ssZ to dd-MM-yyyy HH:mm by
            // Utility.changeDateFormate.
            if (mGommeData.getDataUltimoCambioGomma() != null && !mGommeData.getDataUltimoCambioGomma().equalsIgnoreCase("null") && !mGommeData.getDataUltimoCambioGomma().equals(""))
                txtDataUltimoCambio.setText("" + Utility.changeDateFormate(mGommeData.getDataUltimoCambioGomma(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
            else
                txtDataUltimoCambio.setText("");
            // Shows whatever the getter holds. When KM_ULTIMO_CAMBIO_GOMME was absent, this is
            // GommeData's default, since getResponse sets no fallback for it.
            txtKmUltimoCamboiGomme.setText("" + mGommeData.getKmUltimoCambioGomme());
            if (mGommeData.getCambiGomme() != null && !mGommeData.getCambiGomme().equalsIgnoreCase("null") && !mGommeData.getCambiGomme().equals(""))
                txtCambiGommeRight.setText("" + mGommeData.getCambiGomme());
            else
                txtCambiGommeRight.setText("");
            // The survey button turns green only when ISVERIFY is exactly 1; 0 or any other value
            // turns it red.
            if (mGommeData.getIsVerify() == 1) {
                btnValutazioneServizio.setTextColor(Color.GREEN);
            } else {
                btnValutazioneServizio.setTextColor(Color.RED);
            }
            // The rating row appears only from six surveys up. With SURVEYCOUNT 6 and
            // AVERAGERATING 4.5, the bar shows 4.5 and the text reads (4.5 / 6). With 5 or fewer,
            // the row keeps its layout visibility.
            if (mGommeData.getSurveyCount() > 5) {
                layoutRating.setVisibility(View.VISIBLE);
                ratingBar.setRating(mGommeData.getAverageRating());
                txtRating.setText("(" + mGommeData.getAverageRating() + " / " + mGommeData.getSurveyCount() + ")");
            }
            // A seasonal change swaps the check box drawable, shows the availability text and
            // removes viewGomme from the layout. Nothing here resets them when the flag is false.
            if (mGommeData.isCambioStagionale()) {
                checkGommeEstiveInvernali.setButtonDrawable(R.drawable.checked);
                txtGommeStagionaleDisponibile.setVisibility(View.VISIBLE);
                viewGomme.setVisibility(View.GONE);
            }
            // When GOMME_INVERNALI is true the invernali label is shown; any other value shows the
            // estive label.
            if (mGommeData.isGommeInvernali())
                txtGommeEstive.setText(getString(R.string.invernali));
            else
                txtGommeEstive.setText(getString(R.string.estive));
            // A value containing an uppercase T is treated as a date and reformatted like
            // DATA_ULTIMO_CAMBIO_GOMMA; other values are shown as they are.
            if (mGommeData.getMarcaUltimoCambioGomme() != null && !mGommeData.getMarcaUltimoCambioGomme().equalsIgnoreCase("") && !mGommeData.getMarcaUltimoCambioGomme().equals("")) {
                if (mGommeData.getMarcaUltimoCambioGomme().contains("T"))
                    txtMarcaUltimo.setText("" + Utility.changeDateFormate(mGommeData.getMarcaUltimoCambioGomme(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
                else
                    txtMarcaUltimo.setText("" + mGommeData.getMarcaUltimoCambioGomme());
            } else
                txtMarcaUltimo.setText("");
            // Same rule as the marca column: text with an uppercase T goes through the date
            // converter, and anything else is shown unchanged.
            if (mGommeData.getMisuraUltimoCambioGomme() != null && !mGommeData.getMisuraUltimoCambioGomme().equalsIgnoreCase("") && !mGommeData.getMisuraUltimoCambioGomme().equals("")) {
                if (mGommeData.getMisuraUltimoCambioGomme().contains("T"))
                    txtMisuraUltimo.setText("" + Utility.changeDateFormate(mGommeData.getMisuraUltimoCambioGomme(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
                else
                    txtMisuraUltimo.setText("" + mGommeData.getMisuraUltimoCambioGomme());
            } else
                txtMisuraUltimo.setText("");
            // Joins four text columns with single spaces. Absent columns hold a single space, so a
            // reply missing all four shows seven spaces.
            txtAppuntomento.setText(mGommeData.getFornitori() + " " + mGommeData.getIndirizzo() + " " + mGommeData.getCITTA() + " " + mGommeData.getPROVINCIA());
            if (mGommeData.getConformitaCambioGomme() != null && !mGommeData.getConformitaCambioGomme().equalsIgnoreCase("null") && !mGommeData.getConformitaCambioGomme().equals("")) {
                editConformita.setText(mGommeData.getConformitaCambioGomme());
            } else
                editConformita.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands both codes given to execute on to callSoapMethod. The ClsResponse it returns carries
     * the same request code, which lets onTaskComplete route it.
     */
    @Override
    public ClsResponse doBackGround(Integer nResponseType, int nRequestCode) {
        return callSoapMethod(nResponseType, nRequestCode);
    }

    /**
     * Builds a SoapClient for the action chosen by the request code, sends it, and wraps the
     * outcome. Every failure becomes an unsuccessful ClsResponse with a message chosen by
     * exception type, so this method returns rather than throwing. The request code is set first
     * so that even a failed response can be routed.
     */
    private ClsResponse callSoapMethod(int nResponseType, int nRequestCode) {
        ClsResponse clsResponse = new ClsResponse();
        clsResponse.setRequestCode(nRequestCode);
        SoapClient soapClientMethod;
        try {
            if (nRequestCode == requestCodeForCambioGommaByCodiceContratto) {
                soapClientMethod = new SoapClient(mUrl.getCambioGommaByCodiceContrattoAction(),
                        mUrl.getCambioGommaByCodiceContrattoMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                // Both parameters come from stored preferences and are turned into text by
                // concatenation.
                soapClientMethod.addParameter("CodiceContratto", "" + PreferenceData.getCodiceContratto(this));
                soapClientMethod.addParameter("idUser","" + PreferenceData.getId(this));
            } else {
                soapClientMethod = new SoapClient(mUrl.updateGommeAction(),
                        mUrl.updateGommeMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                // The update path reads mGommeData and editConformita, so it needs a prior load.
                // The edited conformity text is trimmed before it is sent.
                soapClientMethod.addParameter("idCambioGomma", mGommeData.getIdCambioGomma());
                soapClientMethod.addParameter("conformitaCambioGomme", editConformita.getText().toString().trim());
                soapClientMethod.addParameter("cambioStagionale", mGommeData.isCambioStagionale());
            }
            // The reply is read as a SoapObject only for type 0; any other type reads a
            // SoapPrimitive and is tagged 2.
            if (nResponseType == mGetResponseSoapObject) {
                SoapObject response = soapClientMethod.executeCallResponse_getSoapObject();
                clsResponse.setSuccess(true);
                clsResponse.setResult_Soap(response);
                clsResponse.setResponseType(mGetResponseSoapObject);
            } else {
                SoapPrimitive response = soapClientMethod.executeCallResponse_getSoapPrimitive();
                clsResponse.setSuccess(true);
                clsResponse.setResult_Primitive(response);
                clsResponse.setResponseType(mGetResponseSoapPrimitive);
            }
        } catch (SocketTimeoutException e) {
            // Both timeout exceptions extend IOException, so they must be caught before it; Java
            // rejects a catch that follows one for its supertype.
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
            // Anything not caught above gets the generic network message, such as a
            // NullPointerException from mGommeData on the update path.
            clsResponse.setSuccess(false);
            clsResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return clsResponse;
    }

    /**
     * One handler serves the four ids bound in the ViewBinder; any other id falls through the
     * switch with no effect.
     */
    @OnClick({R.id.btnAppuntamento, R.id.linearInfo, R.id.btnValutazioneServizio, R.id.linearLogout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAppuntamento:
                callAppuntamentoActivity();
                break;
            case R.id.linearInfo:
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;
            case R.id.btnValutazioneServizio:
                callSurveyQuestionActivity();
                break;
            case R.id.linearLogout:
                alertDialog();
                break;
        }
    }

    /**
     * Asks the user to confirm logout. Yes clears the stored login flag, opens LoginActivity and
     * finishes this screen; No or the back key only closes the dialog.
     */
    private void alertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.alertTheme);
        builder.setMessage("Are you sure you want to logout?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The flag is cleared before the new screen starts, and finish runs
                        // afterwards, so LoginActivity already sees the user as logged out.
                        PreferenceData.setLoginSuccess(GommeActivity.this, false);
                        callActivity(LoginActivity.class);
                        finish();
                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    private void callUpdateGomme() {
        Utility.showCustomProgressDialog(GommeActivity.this, getString(R.string.loading));
        Integer responseType = mGetResponseSoapPrimitive;
        new BaseAsyncTask(GommeActivity.this).execute(responseType, insertRequestCode);
    }

    private void callActivity(Class<?> cls) {
        Intent intent = new Intent(GommeActivity.this, cls);
        startActivity(intent);
    }

    /**
     * Opens the survey for this record, passing its id, the ISVERIFY value and survey type 6. It
     * does nothing until a load has created mGommeData.
     */
    private void callSurveyQuestionActivity() {
        if (mGommeData == null)
            return;
        Intent intent = new Intent(GommeActivity.this, SurveyQuestionActivity.class);
        intent.putExtra("idriparazione", mGommeData.getIdCambioGomma());
        intent.putExtra("ISVERIFY", mGommeData.getIsVerify());
        intent.putExtra("surveytype", 6);
        startActivity(intent);
    }

    /**
     * The slide animation is set after super finishes the screen, so it replaces the default exit
     * transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

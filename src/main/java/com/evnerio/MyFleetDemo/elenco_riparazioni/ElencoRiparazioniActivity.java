/*
 * Lists the repairs for the plate and user id kept in PreferenceData, split into an in-progress
 * section and a closed section. A fetch starts on create, on pull-to-refresh, and on resume when
 * ElencoRiparazioniDetailActivity.isVerified is set. Each fetch runs through BaseAsyncTask, whose
 * doBackGround hook calls the GetRiparazione SOAP method. onTaskComplete hands the rows to
 * getResponse, which fills ElencoRiparazioniData objects and sorts each row into a section by
 * whether it has RITIROVEICOLO. setData then orders each section newest-accepted first and shows
 * them through a SeparatedListAdapter. Tapping a row opens the detail screen with that row's data.
 */
package com.evnerio.MyFleetDemo.elenco_riparazioni;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.adapter.ElencoRiparazioniAdapter;
import com.evnerio.MyFleetDemo.adapter.SeparatedListAdapter;
import com.evnerio.MyFleetDemo.data.ElencoRiparazioniData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;
import com.pulltorefresh.PullToRefreshListView;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

public class ElencoRiparazioniActivity extends Activity implements AdapterView.OnItemClickListener, KeyInterface, AsyncTaskCompleteListener<ClsResponse>, PullToRefreshListView.OnRefreshListener {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Bind(R.id.txtNoData)
    protected TextView txtNoData;

    @Bind(R.id.listview)
    protected PullToRefreshListView listview;

    //<--------------Utility declare
    private Url mUrl = null;
    /**
     * Only a response carrying this code is parsed in onTaskComplete; it is not sent to the
     * server.
     */
    private Integer requestCodeForGetRiparazione = 100;

    //<-----------SoapObject declare
    public final int mGetResponseSoapObject = 2;
    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;
    /**
     * Every parsed row in server order; the same objects are also placed in one of the two section
     * lists below.
     */
    private ArrayList<ElencoRiparazioniData> elencoRiparazioniDatas = new ArrayList<ElencoRiparazioniData>();

    /**
     * Rows without RITIROVEICOLO, shown in the first section.
     */
    private ArrayList<ElencoRiparazioniData> riparazioniCorsoDatas = new ArrayList<ElencoRiparazioniData>();
    private ArrayList<ElencoRiparazioniData> riparazioniChiuseDatas = new ArrayList<ElencoRiparazioniData>();

    /**
     * Built anew by each setData call; onItemClick reads rows from it by list position.
     */
    private SeparatedListAdapter mSeparatedListAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_elenco_riparazioni);
        ButterKnife.bind(this);

        mUrl = new Url(this);

        initControls();
    }

    /**
     * The item and refresh listeners are set before the first fetch, so rows are clickable as soon
     * as setData installs the adapter.
     */
    private void initControls() {
        txtHeader.setText(R.string.elenco_riparazioni);

        listview.setOnItemClickListener(this);
        listview.setOnRefreshListener(this);

        callWebService();
    }

    private void callWebService() {
        Utility.showCustomProgressDialog(this, this.getString(R.string.loading));
        new BaseAsyncTask(this).execute(mGetResponseSoapObject, requestCodeForGetRiparazione);
    }

    @OnClick({R.id.linearInfo, R.id.linearLogout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearInfo:
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;
            case R.id.linearLogout:
                Utility.alertDialog(this, this.getString(R.string.string_alert_logout), true, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail activity can set this static flag; it is cleared after the fetch starts so
        // that later resumes do not load again until it is set once more.
        if (ElencoRiparazioniDetailActivity.isVerified) {
            callWebService();
            ElencoRiparazioniDetailActivity.isVerified = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position comes from the separated adapter, whose header rows shift the data
        // positions; the pull-to-refresh list hands it on without its own header row.
        ElencoRiparazioniData riparazioniData = (ElencoRiparazioniData) mSeparatedListAdapter.getItem(position);
        callDetailScreen(riparazioniData);
    }

    /**
     * Passes the whole row under the "elencoRiparazioniData" key; the detail screen opened here is
     * the one whose isVerified flag onResume checks.
     */
    private void callDetailScreen(ElencoRiparazioniData riparazioniData) {
        Intent i = new Intent(this, ElencoRiparazioniDetailActivity.class);
        i.putExtra("elencoRiparazioniData", riparazioniData);
        startActivity(i);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onTaskComplete(ClsResponse result) {
        // The progress dialog from callWebService is closed before any branch. A null result shows
        // the network message, and a different request code is ignored. A failed response shows
        // the message that callSoapMethod stored in it.
        Utility.dismissCustomProgressDialog();
        if (result != null) {
            if (result.getRequestCode() == requestCodeForGetRiparazione) {
                if (result.isSuccess()) {
                    if (result.getResponseType() == mGetResponseSoapObject) {
                        getResponse(result);
                    }
                } else {
                    Utility.alertDialog(this, result.getResult_String(), false, false);
                }
            }
        } else {
            Utility.alertDialog(this, this.getString(R.string.problem_in_network_connection), false, false);
        }
    }

    /**
     * All three lists are cleared first so that a refresh replaces the old rows rather than
     * appending to them. Any exception inside the try, such as a failed cast or number parse,
     * clears them again, calls setData so both sections show empty, and shows the generic network
     * alert. A missing diffgram or NewDataSet level instead shows the no-data text and hides the
     * list.
     */
    private void getResponse(ClsResponse result) {
        try {
            SoapObject response = result.getResult_Soap();
            elencoRiparazioniDatas.clear();
            riparazioniCorsoDatas.clear();
            riparazioniChiuseDatas.clear();
            if (response.hasProperty("diffgram")) {
                mDiffGramSoapObjectNode = (SoapObject) response.getProperty("diffgram");
                if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                    mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
                    for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
                        SoapObject object = (SoapObject) mTableSoapObjectNode.getProperty(i);
                        ElencoRiparazioniData riparazioniData = new ElencoRiparazioniData();
                        // Each field is set only when its element is present; an absent element
                        // leaves the value ElencoRiparazioniData starts with.
                        if (object.hasProperty("TARGA")) {
                            riparazioniData.setTarga(object.getProperty("TARGA").toString());
                        }
                        if (object.hasProperty("IDRIPARAZIONE")) {
                            // parseInt throws on an empty or non-numeric value; the outer catch
                            // then drops the whole response, empties the lists and reports the
                            // error.
                            riparazioniData.setIdRiparazioni(Integer.parseInt(object.getProperty("IDRIPARAZIONE").toString()));
                        }
                        if (object.hasProperty("FORNITORE")) {
                            riparazioniData.setFornitore(object.getProperty("FORNITORE").toString());
                        }
                        if (object.hasProperty("ACCETTAZIONE")) {
                            riparazioniData.setAccettazione(object.getProperty("ACCETTAZIONE").toString());
                        }
                        if (object.hasProperty("FINE_x005F_X0020_LAVORI_x005F_X0020_STIMA")) {
                            riparazioniData.setDateStimata(object.getProperty("FINE_x005F_X0020_LAVORI_x005F_X0020_STIMA").toString());
                        }
                        if (object.hasProperty("FINE_x005F_X0020_LAVORI")) {
                            riparazioniData.setDateLavori(object.getProperty("FINE_x005F_X0020_LAVORI").toString());
                        }
                        if (object.hasProperty("AVVISOCLIENTE")) {
                            riparazioniData.setAvvisoCliente(object.getProperty("AVVISOCLIENTE").toString());
                        }
                        if (object.hasProperty("RITIROVEICOLO")) {
                            riparazioniData.setRitiroVeicolo(object.getProperty("RITIROVEICOLO").toString());
                        }
                        if (object.hasProperty("SOSTITUTIVO")) {
                            riparazioniData.setSostitutivo(object.getProperty("SOSTITUTIVO").toString());
                        }
                        if (object.hasProperty("TELEFONO")) {
                            // ksoap2 renders an empty element as "anyType{}"; that text is
                            // skipped, so an empty phone number stays unset instead of being
                            // stored as that text.
                            if (object.getProperty("TELEFONO") != null && !object.getProperty("TELEFONO").toString().trim().equalsIgnoreCase("anyType{}")) {
                                riparazioniData.setTelefono(object.getProperty("TELEFONO").toString());
                            }
                        }
                        if (object.hasProperty("DTCONSEGNARAC")) {
                            riparazioniData.setDtConsegnaRAC(object.getProperty("DTCONSEGNARAC").toString());
                        }
                        if (object.hasProperty("IDCONTRATTO")) {
                            // This and the other integer fields below go through parseInt like
                            // IDRIPARAZIONE, so a bad value ends in the outer catch in the same
                            // way.
                            riparazioniData.setIdContratto(Integer.parseInt(object.getProperty("IDCONTRATTO").toString()));
                        }
                        if (object.hasProperty("IDTIPOINTERVENTO")) {
                            riparazioniData.setIdTipoIntervento(Integer.parseInt(object.getProperty("IDTIPOINTERVENTO").toString()));
                        }
                        if (object.hasProperty("DTUTENTEINS")) {
                            riparazioniData.setDtUtenteIns(object.getProperty("DTUTENTEINS").toString());
                        }
                        if (object.hasProperty("KM")) {
                            riparazioniData.setKm(Integer.parseInt(object.getProperty("KM").toString()));
                        }
                        if (object.hasProperty("DESCRIZIONE")) {
                            riparazioniData.setDescrizione(object.getProperty("DESCRIZIONE").toString());
                        }
                        if (object.hasProperty("CODICE")) {
                            riparazioniData.setCodice(object.getProperty("CODICE").toString());
                        }
                        if (object.hasProperty("CATEGORIA")) {
                            riparazioniData.setCategoria(object.getProperty("CATEGORIA").toString());
                        }
                        if (object.hasProperty("ISVERIFY")) {
                            riparazioniData.setIsVerify(Integer.parseInt(object.getProperty("ISVERIFY").toString()));
                        }
                        if (object.hasProperty("SURVEYCOUNT")) {
                            riparazioniData.setSurveyCount(Integer.parseInt(object.getProperty("SURVEYCOUNT").toString()));
                        }
                        if (object.hasProperty("AVERAGERATING")) {
                            // A value such as "4.5" becomes 4.5f; non-numeric text also throws
                            // into the outer catch.
                            riparazioniData.setAverageRating(Float.parseFloat(object.getProperty("AVERAGERATING").toString()));
                        }
                        // The same object is shared by this list and by the section list chosen
                        // below, so a change to one is seen through both.
                        elencoRiparazioniDatas.add(riparazioniData);
                        // a vehicle pick-up date marks the repair as closed
                        if (object.hasProperty("RITIROVEICOLO")) {
                            // Only the element's presence counts: a RITIROVEICOLO element with
                            // empty content still puts the row in the closed section.
                            riparazioniChiuseDatas.add(riparazioniData);
                        } else {
                            riparazioniCorsoDatas.add(riparazioniData);
                        }
                    }

                    setData();
                } else {
                    // The response had a diffgram but no NewDataSet, so the no-data text replaces
                    // the list.
                    txtNoData.setVisibility(View.VISIBLE);
                    txtNoData.setText(this.getString(R.string.nessun_dato));
                    listview.setVisibility(View.GONE);
                }
            } else {
                txtNoData.setVisibility(View.VISIBLE);
                txtNoData.setText(this.getString(R.string.nessun_dato));
                listview.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Clearing the lists and calling setData replaces any earlier adapter, so the screen
            // does not keep showing rows from a previous load.
            e.printStackTrace();
            elencoRiparazioniDatas.clear();
            riparazioniCorsoDatas.clear();
            riparazioniChiuseDatas.clear();
            setData();
            Utility.alertDialog(this, this.getString(R.string.there_is_some_problem_in_network_please_try_again_), false, false);
        }
    }

    /**
     * Sorts both sections newest first by accettazione, so a row accepted later comes before one
     * accepted earlier. In-progress repairs go first and closed ones second, in the order the
     * sections are added.
     */
    private void setData() {
        mSeparatedListAdapter = new SeparatedListAdapter(this);
        // One formatter is shared by both comparators; text that does not match this pattern
        // throws ParseException, which the comparator catches and treats as equal (0).
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        Collections.sort(riparazioniChiuseDatas, new Comparator<ElencoRiparazioniData>() {
            public int compare(ElencoRiparazioniData lhs, ElencoRiparazioniData rhs) {
                try {
                    if (lhs.getAccettazione() != null && rhs.getAccettazione() != null) {
                        // Comparing rhs against lhs gives descending order; if either date is
                        // null, the pair counts as equal and keeps its relative order, because
                        // Collections.sort is stable.
                        return sdf.parse(rhs.getAccettazione()).compareTo(sdf.parse(lhs.getAccettazione()));
                    } else {
                        return 0;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });

        Collections.sort(riparazioniCorsoDatas, new Comparator<ElencoRiparazioniData>() {
            public int compare(ElencoRiparazioniData lhs, ElencoRiparazioniData rhs) {
                try {
                    if (lhs.getAccettazione() != null && rhs.getAccettazione() != null) {
                        return sdf.parse(rhs.getAccettazione()).compareTo(sdf.parse(lhs.getAccettazione()));
                    } else {
                        return 0;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });

        // Section titles come from string resources; each section gets its own
        // ElencoRiparazioniAdapter over the list sorted above.
        mSeparatedListAdapter.addSection(this.getString(R.string.riparazione_in_corso), new ElencoRiparazioniAdapter(this, riparazioniCorsoDatas));
        mSeparatedListAdapter.addSection(this.getString(R.string.riparazione_chiuse), new ElencoRiparazioniAdapter(this, riparazioniChiuseDatas));
        listview.setAdapter(mSeparatedListAdapter);
    }

    @Override
    public ClsResponse doBackGround(Integer responseType, int requestCode) {
        return callSoapMethod(responseType, requestCode);
    }

    /**
     * Sends the plate and user id from PreferenceData as text; the "" + concatenation would turn a
     * null value into the text "null". The catch order sends both timeout types to the
     * check-connection message before the general IOException clause gets other I/O errors, and
     * any remaining exception gets the generic message.
     */
    private ClsResponse callSoapMethod(int responseType, int requestCode) {
        ClsResponse result = new ClsResponse();
        result.setRequestCode(requestCode);
        try {
            SoapClient client = new SoapClient(mUrl.getGetRiparazioneAction(), mUrl.getGetRiparazioneMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
            client.addParameter("targa", "" + PreferenceData.getTarga(this));
            client.addParameter("idUser", "" + PreferenceData.getId(this));
            if (responseType == mGetResponseSoapObject) {
                SoapObject rootMainSoapObject = client.executeCallResponse_getSoapObject();
                result.setSuccess(true);
                result.setResult_Soap(rootMainSoapObject);
                result.setResponseType(mGetResponseSoapObject);
            }
        } catch (SocketTimeoutException e) {
            result.setSuccess(false);
            result.setResult_String(this.getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            result.setSuccess(false);
            result.setResult_String(this.getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (IOException e) {
            result.setSuccess(false);
            result.setResult_String(this.getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {
            result.setSuccess(false);
            result.setResult_String(this.getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onRefresh() {
        callWebService();
        listview.postDelayed(new Runnable() {
            @Override
            public void run() {
                listview.onRefreshComplete();
            }
        }, 2000);
    }

    /**
     * Adds the slide-out transition to back navigation; the info button also goes through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

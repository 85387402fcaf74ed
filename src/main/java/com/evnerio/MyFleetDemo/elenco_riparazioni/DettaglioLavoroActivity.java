/*
 * Shows the list of component descriptions for one repair, chosen by the idriparazione extra of
 * the launching intent. initControls reads the id and starts a BaseAsyncTask that gets this
 * activity as its listener, while a progress dialog is shown. doBackGround builds a ClsResponse by
 * calling the GetRicambi SOAP method. onTaskComplete closes the dialog and either parses the
 * diffgram/NewDataSet rows into strings for a DettaglioLavoroAdapter or shows an alert. Every
 * failure along this path ends in an alert dialog rather than an exception.
 */
package com.evnerio.MyFleetDemo.elenco_riparazioni;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.adapter.DettaglioLavoroAdapter;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

public class DettaglioLavoroActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse> {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Bind(R.id.listview)
    protected ListView listview;

    //<--------------Utility declare
    private Url mUrl = null;
    /**
     * Request code put on each ClsResponse so onTaskComplete only handles responses carrying 100;
     * it is not sent to the server.
     */
    private Integer requestCodeForGetRicambi = 100;
    private Bundle mBundle = null;
    /**
     * Remains 0 when the intent has no extras, and Bundle.getInt also returns 0 for a missing key,
     * so the request is then made with idriparazione "0".
     */
    private int idRiparazione = 0;

    //<-----------SoapObject declare
    public final int mGetResponseSoapObject = 2;
    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;
    /**
     * Reused for each response: getResponse clears it before refilling, and the adapter built from
     * it is replaced each time.
     */
    private ArrayList<String> mArrayList = new ArrayList<String>();
    private DettaglioLavoroAdapter mDettaglioLavoroAdapter = null;

    /**
     * setContentView must come before ButterKnife.bind so the bound views exist, and mUrl is
     * created before initControls because the request it starts reads mUrl in callSoapMethod.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dettaglio_lavoro);
        ButterKnife.bind(this);

        mUrl = new Url(this);

        initControls();
    }

    /**
     * The id is read from the extras before callWebService, since callSoapMethod sends whatever
     * idRiparazione holds at that moment.
     */
    private void initControls() {
        txtHeader.setText(R.string.dettaglio_lavoro);

        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            idRiparazione = mBundle.getInt("idriparazione");
        }
        callWebService();
    }

    private void callWebService() {
        // Every branch of onTaskComplete starts by dismissing this dialog.
        Utility.showCustomProgressDialog(this, this.getString(R.string.loading));
        new BaseAsyncTask(this).execute(mGetResponseSoapObject, requestCodeForGetRicambi);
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
    public void onTaskComplete(ClsResponse result) {
        Utility.dismissCustomProgressDialog();
        if (result != null) {
            if (result.getRequestCode() == requestCodeForGetRicambi) {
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
     * Expects the root to hold diffgram, which holds NewDataSet with one child per row; if either
     * level is missing, the no-data alert is shown and the list keeps its previous adapter. Three
     * rows where the middle one lacks DESCRIZIONECOMPONENTE give ["a", "", "c"].
     */
    private void getResponse(ClsResponse result) {
        SoapObject response = result.getResult_Soap();
        mArrayList.clear();
        if (response.hasProperty("diffgram")) {
            mDiffGramSoapObjectNode = (SoapObject) response.getProperty("diffgram");
            if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");

                for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
                    SoapObject object = (SoapObject) mTableSoapObjectNode.getProperty(i);
                    // A row without DESCRIZIONECOMPONENTE is shown as an empty line.
                    mArrayList.add(object.hasProperty("DESCRIZIONECOMPONENTE") ? object.getProperty("DESCRIZIONECOMPONENTE").toString() : "");
                }

                mDettaglioLavoroAdapter = new DettaglioLavoroAdapter(this, mArrayList);
                listview.setAdapter(mDettaglioLavoroAdapter);
            } else {
                Utility.alertDialog(this, this.getString(R.string.nessun_dato), false, false);
            }
        } else {
            Utility.alertDialog(this, this.getString(R.string.nessun_dato), false, false);
        }
    }

    @Override
    public ClsResponse doBackGround(Integer responseType, int requestCode) {
        return callSoapMethod(responseType, requestCode);
    }

    /**
     * The client is configured from mUrl and sends the repair id as text, so 42 becomes "42". The
     * catch order matters: the two timeout types are IOExceptions and must come before the
     * IOException clause to get the check-connection message.
     */
    private ClsResponse callSoapMethod(int responseType, int requestCode) {
        ClsResponse result = new ClsResponse();
        result.setRequestCode(requestCode);
        try {
            SoapClient client = new SoapClient(mUrl.getGetRicambiAction(), mUrl.getGetRicambiMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
            client.addParameter("idriparazione", "" + idRiparazione);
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

    /**
     * Adds the slide-out transition to the normal back navigation; the info button goes through
     * here as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

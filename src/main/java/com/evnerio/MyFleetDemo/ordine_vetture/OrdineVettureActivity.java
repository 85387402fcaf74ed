/*
 * Shows the dates of a vehicle order. onCreate binds the views, sets the header and starts a
 * background SOAP call carrying the user's name, surname and id from preferences. As the listener
 * handed to BaseAsyncTask, the activity supplies two methods: doBackGround performs the call and
 * packs the outcome into a ClsResponse tagged with the request code, and onTaskComplete dismisses
 * the progress dialog and routes the result. getResponse reads the first row of the diffgram
 * NewDataSet into an OrdineData, and setData reformats each date that is present into a text view.
 */
package com.evnerio.MyFleetDemo.ordine_vetture;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.OrdineData;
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

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

public class OrdineVettureActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse> {

    /**
     * Request type meaning the reply is read as a SoapObject; it is passed to the task and checked
     * again in callSoapMethod and onTaskComplete.
     */
    public final int mGetResponseSoapObject = 2;
    /**
     * Holds the diffgram and NewDataSet nodes of the latest reply; these nodes are assigned only
     * inside getResponse.
     */
    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;
    private Url mUrl = null;

    /**
     * Tags the order request, so onTaskComplete ignores results carrying any other code.
     */
    private Integer requestCodeForGetOrdine = 100;

    @Bind(R.id.txtDataPrevisto)
    protected TextView txtDataPrevisto;
    @Bind(R.id.txtDataConcessionaire)
    protected TextView txtDataConcessionaire;
    @Bind(R.id.txtDataConsegna)
    protected TextView txtDataConsegna;
    @Bind(R.id.txtDataVincolo)
    protected TextView txtDataVincolo;
    @Bind(R.id.txtDataImmatricolazione)
    protected TextView txtDataImmatricolazione;
    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the fields up in it, and
        // initControls uses txtHeader, so it has to run after both.
        setContentView(R.layout.layout_ordine_vetture);
        ButterKnife.bind(this);

        // mUrl must exist before the web call starts, because callSoapMethod reads the action,
        // method, namespace and address from it.
        mUrl = new Url(this);

        initControls();
    }

    private void initControls() {
        txtHeader.setText(R.string.ordine);

        callWebService();
    }

    /**
     * this method will call the ordine method of web service in background and get responce
     */
    private void callWebService() {

        // This dialog is dismissed in onTaskComplete, whatever the outcome.
        Utility.showCustomProgressDialog(this, getString(R.string.loading));
        int requestType = mGetResponseSoapObject;
        // The type decides how the reply is read, and the code lets onTaskComplete recognise the
        // result when it returns.
        new BaseAsyncTask(this).execute(requestType, requestCodeForGetOrdine);
    }

    /**
     * this is click event
     * @param v
     */
    @OnClick({R.id.linearInfo,R.id.linearLogout})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.linearInfo:
                // linearInfo acts as a back button, with the same slide transition as the back
                // key.
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);//for animation
                break;

            case R.id.linearLogout:
                //show alart dialog for logout
                Utility.alertDialog(OrdineVettureActivity.this, getString(R.string.string_alert_logout), true, false);
                break;
        }
    }

    @Override
    public ClsResponse doBackGround(Integer requestType, int requestCode) {

        // All background work is delegated to callSoapMethod, so the result always carries the
        // request code it was given.
        return callSoapMethod(requestType, requestCode);
    }

    /**
     * this method will call soap request
     * @param requestType to get requestType
     * @param requestCode called by which request
     */
    private ClsResponse callSoapMethod(int requestType, int requestCode) {

        ClsResponse clsResponse=new ClsResponse();
        // The code is set before the call so that a failed response can still be matched in
        // onTaskComplete.
        clsResponse.setRequestCode(requestCode);

        try {

            // Endpoint details all come from mUrl, while the user identity parameters below come
            // from stored preferences.
            SoapClient soapClient = new SoapClient(mUrl.getOrdineAction(), mUrl.getOrdineMethod(),
                    mUrl.getNameSpace(), mUrl.getMainURL(OrdineVettureActivity.this), true);

            soapClient.addParameter("nome", PreferenceData.getNome(OrdineVettureActivity.this));
            soapClient.addParameter("cognome", PreferenceData.getCognome(OrdineVettureActivity.this));
            soapClient.addParameter("idUser", PreferenceData.getId(OrdineVettureActivity.this));

            // For any other request type no call is made, and the response is returned with only
            // its request code set.
            if (requestType == mGetResponseSoapObject) {

                SoapObject responseFromServer = soapClient.executeCallResponse_getSoapObject();

                clsResponse.setSuccess(true);
                clsResponse.setResult_Soap(responseFromServer);
                clsResponse.setResponseType(mGetResponseSoapObject);
            }
        } catch (SocketTimeoutException e) {
            // The catch order is required, because both timeout types are IOExceptions: timeouts
            // get the internet-connection message, other IOExceptions the connection-problem
            // message, and anything else a generic network message, each with success false.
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

    @Override
    public void onTaskComplete(ClsResponse result) {
        // Dismissed first, so the dialog also closes for null results or results of another
        // request.
        Utility.dismissCustomProgressDialog();

        if(result!=null){

            // Results tagged with any other code are dropped without an alert.
            if(result.getRequestCode()==requestCodeForGetOrdine){

                if (result.isSuccess()) {

                    // A successful result of any other response type is ignored without an alert.
                    if(result.getResponseType()==mGetResponseSoapObject){
                        getResponse(result);
                    }

                } else {
                    Utility.alertDialog(OrdineVettureActivity.this, result.getResult_String(), false, false);
                }
            }
        }else{
            // A null result is reported as a network connection problem.
            Utility.alertDialog(OrdineVettureActivity.this, getString(R.string.problem_in_network_connection), false, false);
        }
    }

    /**
     * check if data available or not
     * if data available then parse and sets data
     * @param result to check result
     */
    private void getResponse(ClsResponse result) {

        SoapObject responseFromServer = result.getResult_Soap();

        // A missing diffgram node, a missing NewDataSet or an empty NewDataSet all end in the same
        // no-data alert.
        if (responseFromServer.hasProperty("diffgram")){

            mDiffGramSoapObjectNode = (SoapObject) responseFromServer.getProperty("diffgram");

            if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")
                    && ((SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet")).getPropertyCount() > 0){

                mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");

                OrdineData ordineData = new OrdineData();

                // Only the first row is read; an empty NewDataSet shows the no-data alert below.
                SoapObject itemSoapObject = (SoapObject) mTableSoapObjectNode.getProperty(0);

                // A field is copied only when present, non-null and not the text anyType{}, which
                // is treated as empty. Otherwise the OrdineData field stays unset, and setData
                // then skips its text view.
                if (itemSoapObject.hasProperty("DATAORDINECASACOSTRUTTICE") && itemSoapObject.getProperty("DATAORDINECASACOSTRUTTICE") != null &&
                        !itemSoapObject.getProperty("DATAORDINECASACOSTRUTTICE").toString().trim().equalsIgnoreCase("anyType{}")){

                    ordineData.setDataOrdineCasaCostruttrice(itemSoapObject.getProperty("DATAORDINECASACOSTRUTTICE").toString());
                }
                if (itemSoapObject.hasProperty("DATAPREVISTACONSEGNA") && itemSoapObject.getProperty("DATAPREVISTACONSEGNA") != null &&
                        !itemSoapObject.getProperty("DATAPREVISTACONSEGNA").toString().trim().equalsIgnoreCase("anyType{}")){

                    ordineData.setDataPrevistaConsegna(itemSoapObject.getProperty("DATAPREVISTACONSEGNA").toString());
                }
                if (itemSoapObject.hasProperty("DATAVETTURATARGATA") && itemSoapObject.getProperty("DATAVETTURATARGATA") != null &&
                        !itemSoapObject.getProperty("DATAVETTURATARGATA").toString().trim().equalsIgnoreCase("anyType{}")){

                    ordineData.setDataVetturaTargata(itemSoapObject.getProperty("DATAVETTURATARGATA").toString());
                }
                if (itemSoapObject.hasProperty("DATAVETTURAPRONTA") && itemSoapObject.getProperty("DATAVETTURAPRONTA") != null &&
                        !itemSoapObject.getProperty("DATAVETTURAPRONTA").toString().trim().equalsIgnoreCase("anyType{}")){

                    ordineData.setDataVetturaPronta(itemSoapObject.getProperty("DATAVETTURAPRONTA").toString());
                }
                if (itemSoapObject.hasProperty("DATARICEZIONEORDINE") && itemSoapObject.getProperty("DATARICEZIONEORDINE") != null &&
                        !itemSoapObject.getProperty("DATARICEZIONEORDINE").toString().trim().equalsIgnoreCase("anyType{}")){

                    ordineData.setDataRicezioneOrdine(itemSoapObject.getProperty("DATARICEZIONEORDINE").toString());
                }
                // The text views are filled only after all five fields have been read from the
                // row.
                setData(ordineData);

            } else {
                Utility.alertDialog(OrdineVettureActivity.this, getString(R.string.nessun_dato), false, false);
            }
        } else {
            Utility.alertDialog(OrdineVettureActivity.this, getString(R.string.nessun_dato), false, false);
        }

    }

    /**
     * this method sets data in textview
     * @param ordineData
     */
    private void setData(OrdineData ordineData) {

        // Text view names differ from the fields they show: factory order date to txtDataPrevisto,
        // expected delivery to txtDataConsegna, plated to txtDataConcessionaire, ready to
        // txtDataImmatricolazione and order received to txtDataVincolo. Each value is reformatted
        // from a timestamp with a zone offset to day-month-year hour:minute. Empty values leave
        // the view as it is.
        if(Utility.isNotEmpty(ordineData.getDataOrdineCasaCostruttrice())){
            txtDataPrevisto.setText(Utility.changeDateFormate(ordineData.getDataOrdineCasaCostruttrice(),"yyyy-MM-dd'T'HH:mm:ssZ","dd-MM-yyyy HH:mm"));
        }

        if(Utility.isNotEmpty(ordineData.getDataPrevistaConsegna())){
            txtDataConsegna.setText(Utility.changeDateFormate(ordineData.getDataPrevistaConsegna(),"yyyy-MM-dd'T'HH:mm:ssZ","dd-MM-yyyy HH:mm"));
        }

        if(Utility.isNotEmpty(ordineData.getDataVetturaTargata())){
            txtDataConcessionaire.setText(Utility.changeDateFormate(ordineData.getDataVetturaTargata(),"yyyy-MM-dd'T'HH:mm:ssZ","dd-MM-yyyy HH:mm"));
        }

        if(Utility.isNotEmpty(ordineData.getDataVetturaPronta())){
            txtDataImmatricolazione.setText(Utility.changeDateFormate(ordineData.getDataVetturaPronta(),"yyyy-MM-dd'T'HH:mm:ssZ","dd-MM-yyyy HH:mm"));
        }

        if(Utility.isNotEmpty(ordineData.getDataRicezioneOrdine())){
            txtDataVincolo.setText(Utility.changeDateFormate(ordineData.getDataRicezioneOrdine(),"yyyy-MM-dd'T'HH:mm:ssZ","dd-MM-yyyy HH:mm"));
        }
    }

    @Override
    public void onBackPressed() {
        // The slide transition is applied after the activity finishes, so it also runs when the
        // user leaves with the system back key.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);//for animation
    }
}

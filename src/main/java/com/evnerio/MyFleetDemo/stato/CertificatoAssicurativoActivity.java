/*
 * Shows the insurance certificates for the stored contract and plate. On creation it binds the
 * views, hides the document list, opens a progress dialog and starts a background SOAP request.
 * callSoapMethod, reached through doBackGround, builds the request and returns its outcome as a
 * ClsResponse, which onTaskComplete receives and matches by request code and response type.
 * Failures dismiss the dialog and show a message; a successful reply is parsed by getResponse,
 * which fills certificateArrayList and passes it to the RecyclerView adapter in setData.
 */
package com.evnerio.MyFleetDemo.stato;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.adapter.CertificatoAssicurativoAdapter;
import com.evnerio.MyFleetDemo.data.CertificateData;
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

import org.ksoap2.serialization.SoapObject;

public class CertificatoAssicurativoActivity extends Activity implements AsyncTaskCompleteListener<ClsResponse>, KeyInterface {

    private Url mUrl = null;

    /**
     * Response-type tag 0 marks a SOAP-object result; it is passed to the task and checked on both
     * sides of the call.
     */
    private final int mGetResponseSoapObject = 0;
    /**
     * Request code 100 identifies the certificate call; callSoapMethod copies it onto the response
     * so onTaskComplete can match it.
     */
    private Integer requestCodeforInsuranceCertificate = 100;
    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
    @Bind(R.id.recyclerViewCertificate)
    protected RecyclerView recyclerViewCertificate;

    @Bind(R.id.listDocuments)
    protected ListView listDocuments;
    /**
     * Reused across responses: getResponse clears it before refilling, so a repeated reply
     * replaces the entries instead of appending to them.
     */
    private ArrayList<CertificateData> certificateArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_documents);
        ButterKnife.bind(this);
        mUrl = new Url(this);
        initControl();
    }

    private void initControl() {
        // Certificates appear only in the RecyclerView, so the list view from the shared layout
        // stays hidden.
        listDocuments.setVisibility(View.GONE);
        callWebserviceForInsuranceCertificate();
    }

    @OnClick({R.id.linearInfo, R.id.linearLogout})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.linearInfo:
                // onBackPressed sets the slide animation, then the call on the next line sets the
                // fade; the later call is the one that applies.
                onBackPressed();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            case R.id.linearLogout:
                Utility.alertDialog(this, getString(R.string.string_alert_logout), true, false);
                break;
        }
    }

    private void callWebserviceForInsuranceCertificate() {
        Utility.showCustomProgressDialog(this, getString(R.string.loading));
        // The progress dialog is closed by the failure branches of onTaskComplete, by the no-data
        // branches of getResponse, or by setData.
        new BaseAsyncTask(this).execute(mGetResponseSoapObject, requestCodeforInsuranceCertificate);
    }

    @Override
    public void onTaskComplete(ClsResponse result) {
        // A null result is treated as a network failure; a non-null result carrying a different
        // request code is ignored.
        if (result != null) {

            if (result.getRequestCode() == requestCodeforInsuranceCertificate) {

                if (result.isSuccess()) {

                    if (result.getResponseType() == mGetResponseSoapObject) {
                        getResponse(result);
                    }

                } else {
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(this, result.getResult_String(), false, false);
                }
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(this, getString(R.string.problem_in_network_connection), false, false);
        }
    }

    @Override
    public ClsResponse doBackGround(Integer responseType, int requestCode) {
        return callSoapMethod(responseType, requestCode);
    }


    private ClsResponse callSoapMethod(Integer responseType, int requestCode) {
        SoapObject mSoapObjectResult = null;
        // Exceptions never escape this method: each one becomes success=false with a user-facing
        // message.
        ClsResponse mResponseObject = new ClsResponse();
        mResponseObject.setRequestCode(requestCode);

        try {

            SoapClient soapClient = null;
            if (requestCode == requestCodeforInsuranceCertificate) {

                soapClient = new SoapClient(mUrl.getInsuranceCertificateAction(), mUrl.getInsuranceCertificateMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                soapClient.addParameter("idContratto", PreferenceData.getIdContratto(this));
                soapClient.addParameter("targa", PreferenceData.getTarga(this));
            }

            // For response type 0, success is set even when no client was built, and in that case
            // the SOAP result stays null.
            if (responseType == mGetResponseSoapObject) {

                if (soapClient != null) {

                    mSoapObjectResult = soapClient.executeCallResponse_getSoapObject();
                }

                mResponseObject.setSuccess(true);
                mResponseObject.setResult_Soap(mSoapObjectResult);
                mResponseObject.setResponseType(mGetResponseSoapObject);
            }

        } catch (SocketTimeoutException e) {
            mResponseObject.setSuccess(false);
            mResponseObject.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (IOException e) {
            mResponseObject.setSuccess(false);
            mResponseObject.setResult_String(getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {
            mResponseObject.setSuccess(false);
            mResponseObject.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }

        return mResponseObject;
    }


    private void getResponse(ClsResponse result) {
        SoapObject soapObject = result.getResult_Soap();
        // The reply is walked down through diffgram and then NewDataSet, whose children are the
        // rows; if either level is missing, the no-data alert is shown.
        if (soapObject.hasProperty("diffgram")) {
            SoapObject soap_diff = (SoapObject) soapObject.getProperty("diffgram");
            if (soap_diff.hasProperty("NewDataSet")) {
                SoapObject soapNewDataSet = (SoapObject) soap_diff.getProperty("NewDataSet");

                if (result.getRequestCode() == requestCodeforInsuranceCertificate) {

                    Log.e("response", result + "");
                    certificateArrayList.clear();
                    // One CertificateData is added per row, so a NewDataSet with 3 children leaves
                    // 3 entries in the list.
                    for (int index = 0; index < soapNewDataSet.getPropertyCount(); index++) {
                        SoapObject certificateObj = (SoapObject) soapNewDataSet.getProperty(index);
                        CertificateData certificateData = new CertificateData();
                        certificateArrayList.add(certificateData);
                    }

                    setData();
                }
            } else {
                Utility.dismissCustomProgressDialog();
                Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
        }
    }

    private void setData() {
        Utility.dismissCustomProgressDialog();
        // A new adapter is built on each call, wrapping the same list instance.
        CertificatoAssicurativoAdapter certificateAdapter = new CertificatoAssicurativoAdapter(this, certificateArrayList);
        recyclerViewCertificate.setAdapter(certificateAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide animation after finishing, for both the hardware back key and the info
        // area.
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

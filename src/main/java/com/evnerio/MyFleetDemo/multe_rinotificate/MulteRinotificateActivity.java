/*
 * Loads and lists the fines for the stored contract code. onCreate binds the views and builds Url;
 * initControls then sets the header, and callWebService shows a progress dialog and starts a
 * BaseAsyncTask with response type 2 and request code 100. doBackGround delegates to
 * callSoapMethod, which calls the SOAP service and wraps either the result or an error message in
 * a ClsResponse. onTaskComplete closes the dialog; on a successful soap-object response,
 * getResponse turns each NewDataSet row into a MulteData and setData inflates one screen row per
 * entry into layoutParent.
 */
package com.evnerio.MyFleetDemo.multe_rinotificate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.MulteData;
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

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

public class MulteRinotificateActivity extends Activity implements View.OnClickListener, KeyInterface, AsyncTaskCompleteListener<ClsResponse> {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Bind(R.id.layoutParent)
    protected LinearLayout layoutParent;


    /**
     * Response-type tag for a SoapObject result. callSoapMethod tests the literal 2, so the two
     * must stay equal, and onTaskComplete ignores responses of any other type.
     */
    public final int mGetResponseSoapObject = 2;
    /**
     * Holds an intermediate node only while getResponse walks the result.
     */
    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;
    private Url mUrl = null;

    /**
     * Copied into every ClsResponse built here and checked in onTaskComplete, which ignores a
     * response with any other code.
     */
    private Integer requestCodeForMultaByCodiceContratto = 100;
    /**
     * Emptied at the start of each successful parse, then filled with one MulteData per returned
     * row before setData renders it.
     */
    private ArrayList<MulteData> multeArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_multe_rinotificate);
        ButterKnife.bind(this);
        // Url must exist before initControls, because the web call reads the action, method,
        // namespace and address from it.
        mUrl = new Url(this);
        initControls();
    }

    private void initControls() {
        txtHeader.setText(R.string.multe);
        callWebService();
    }

    private void callWebService() {
        // The dialog stays up until onTaskComplete dismisses it.
        Utility.showCustomProgressDialog(this, getString(R.string.loading));
        // The first value reaches callSoapMethod as the request type it compares with 2; the
        // second becomes the response's request code.
        new BaseAsyncTask(this).execute(mGetResponseSoapObject, requestCodeForMultaByCodiceContratto);
    }


    /**
     * Bound through ButterKnife on the two views; the View.OnClickListener interface only supplies
     * the signature.
     */
    @OnClick({R.id.linearInfo, R.id.linearLogout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearInfo:
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;

            case R.id.linearLogout:
                Utility.alertDialog(MulteRinotificateActivity.this, getString(R.string.string_alert_logout), true, false);
                break;
        }
    }


    @Override
    public void onTaskComplete(ClsResponse mResponse) {
        // Dismissed first, so every outcome, including a null response, removes the spinner.
        Utility.dismissCustomProgressDialog();
        if (mResponse != null) {
            // A response whose code is not 100 is dropped without any message.
            if (mResponse.getRequestCode() == requestCodeForMultaByCodiceContratto) {
                //condition for success
                if (mResponse.isSuccess()) {
                    if (mResponse.getResponseType() == mGetResponseSoapObject) {
                        getResponse(mResponse);
                    }
                } else {
                    //Print the error message
                    Utility.alertDialog(MulteRinotificateActivity.this, mResponse.getResult_String(), false, false);
                }
            }
        } else {
            // A null response is treated as a network failure.
            Utility.alertDialog(MulteRinotificateActivity.this, getString(R.string.problem_in_network_connection), false, false);
        }

    }

    private void getResponse(ClsResponse mResponse) {
        try {
            SoapObject mSoap = mResponse.getResult_Soap();
            // The rows sit under diffgram, then NewDataSet. If either level is missing, the user
            // gets the no-data alert and neither multeArray nor the screen changes.
            if (mSoap.hasProperty("diffgram")) {
                mDiffGramSoapObjectNode = (SoapObject) mSoap.getProperty("diffgram");
                if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                    mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");

                    //Clear the ArrayList
                    multeArray.clear();

                    // Each property of NewDataSet is cast to a row SoapObject. A property of
                    // another type throws, and the catch below stops the parse before setData, so
                    // no rows are shown.
                    for (int key = 0; key < mTableSoapObjectNode.getPropertyCount(); key++) {
                        SoapObject soap = (SoapObject) mTableSoapObjectNode.getProperty(key);
                        MulteData mMultaData = new MulteData();

                        // A field is copied only when it is present, non-null and not the text
                        // anyType{}, which ksoap2 gives an empty element. A skipped field keeps
                        // MulteData's default.
                        if (soap.hasProperty("DATAMULTA") && soap.getProperty("DATAMULTA") != null
                                && !soap.getProperty("DATAMULTA").toString().trim().equalsIgnoreCase("anyType{}")) {
                            mMultaData.setDataMulta(soap.getProperty("DATAMULTA").toString());
                        }

                        if (soap.hasProperty("LOCALITA") && soap.getProperty("LOCALITA") != null
                                && !soap.getProperty("LOCALITA").toString().trim().equalsIgnoreCase("anyType{}")) {
                            mMultaData.setLocalita(soap.getProperty("LOCALITA").toString());
                        }

                        if (soap.hasProperty("ARTICOLOINFRAZIONE") && soap.getProperty("ARTICOLOINFRAZIONE") != null
                                && !soap.getProperty("ARTICOLOINFRAZIONE").toString().trim().equalsIgnoreCase("anyType{}")) {
                            mMultaData.setArticoloInfrazione(soap.getProperty("ARTICOLOINFRAZIONE").toString());
                        }

                        if (soap.hasProperty("IMPORTOMULTA") && soap.getProperty("IMPORTOMULTA") != null
                                && !soap.getProperty("IMPORTOMULTA").toString().trim().equalsIgnoreCase("anyType{}")) {
                            // Float.parseFloat turns text such as 45.50 into 45.5. A non-numeric
                            // value throws and aborts the whole parse, so setData is never
                            // reached.
                            mMultaData.setImportoMulta(Float.parseFloat(soap.getProperty("IMPORTOMULTA").toString()));
                        }

                        if (soap.hasProperty("ENTE") && soap.getProperty("ENTE") != null
                                && !soap.getProperty("ENTE").toString().trim().equalsIgnoreCase("anyType{}")) {
                            mMultaData.setEnte(soap.getProperty("ENTE").toString());
                        }


                        multeArray.add(mMultaData);
                    }
                    // Rendering happens once, after all rows are parsed.
                    setData();
                } else {
                    Utility.alertDialog(MulteRinotificateActivity.this, getString(R.string.nessun_dato), false, false);
                }
            } else {
                Utility.alertDialog(MulteRinotificateActivity.this, getString(R.string.nessun_dato), false, false);
            }
        } catch (Exception e) {
            // A parse error is only logged; the user sees no alert.
            e.printStackTrace();
        }
    }

    private void setData() {
        // One try covers the whole loop, so an exception in any row ends rendering while the rows
        // already added stay visible.
        try {
            // Rows are appended to layoutParent in list order; it is not cleared first, so any
            // existing children stay above them.
            for (int index = 0; index < multeArray.size(); index++) {

                MulteData multeData = (MulteData) multeArray.get(index);

                //create a row which has to be added to layout
                LinearLayout layoutRow = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_child_multe, null);

                // The row is inflated with a null parent and so has no layout params of its own;
                // these give it full width and the fixed header-row height.
                layoutRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().
                        getDimension(R.dimen.table_header_height)));

                //Find the views of the row
                TextView textViewDataOraMulta = (TextView) layoutRow.findViewById(R.id.txtDataOraMulta);
                TextView textViewLocalita = (TextView) layoutRow.findViewById(R.id.txtLocalita);
                TextView textViewArtInfrazione = (TextView) layoutRow.findViewById(R.id.txtArtInfrazione);
                TextView textViewImportoMulta = (TextView) layoutRow.findViewById(R.id.txtImportoMulta);
                TextView textViewEnte = (TextView) layoutRow.findViewById(R.id.txtEnte);
                TextView textViewNumeroVerbale = (TextView) layoutRow.findViewById(R.id.txtNumeroVerbale);

                //Set the data
                textViewDataOraMulta.setText(Utility.changeDateFormate(multeData.getDataMulta(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
                textViewLocalita.setText(multeData.getLocalita());
                textViewArtInfrazione.setText(multeData.getArticoloInfrazione());
                // Concatenation prints the float in Java's default form: 12f shows as 12.0 and
                // 45.5f as 45.5.
                textViewImportoMulta.setText("" + multeData.getImportoMulta());
                textViewEnte.setText(multeData.getEnte());
                textViewNumeroVerbale.setText(multeData.getEnte());

                layoutParent.addView(layoutRow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ClsResponse doBackGround(Integer mGetResponseType, int requestType) {
        // Runs the SOAP call with the two values in the order callWebService passed them to
        // execute.
        return callSoapMethod(mGetResponseType, requestType);
    }

    private ClsResponse callSoapMethod(int mRequestType, int mRequestCode) {
        // Built before the call, so every path, each failure included, returns a response tagged
        // with the request code.
        ClsResponse response = new ClsResponse();
        response.setRequestCode(mRequestCode);

        try {
            // The action, method, namespace and address all come from Url; the contract code is
            // read from PreferenceData at call time and sent as text.
            final SoapClient mHelper = new SoapClient(mUrl.getMultaByCodiceContrattoAction(), mUrl.getMultaByCodiceContrattoMethod(),
                    mUrl.getNameSpace(), mUrl.getMainURL(this), true);

            //Pass the parameters
            mHelper.addParameter("codiceContratto", "" + PreferenceData.getCodiceContratto(MulteRinotificateActivity.this));

            // Only request type 2 makes the call; any other value returns a response with just its
            // request code set.
            if (mRequestType == 2) {
                SoapObject mSoapObject = mHelper.executeCallResponse_getSoapObject();
                response.setSuccess(true);
                response.setResult_Soap(mSoapObject);
                response.setResponseType(mGetResponseSoapObject);
            }
        } catch (SocketTimeoutException e) {
            // Both timeout types extend IOException, so their clauses must come before it or they
            // would be unreachable; a timeout gets a different message from other I/O failures.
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
            // Any other failure gets the generic network message.
            response.setSuccess(false);
            response.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public void onBackPressed() {
        // Sets the slide pair after super.onBackPressed, so it applies to this screen's exit.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

package com.evnerio.MyFleetDemo.programmata;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.ProgrammataData;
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

/**
 * Activity showing the scheduled maintenance (Programmata) list.
 */
public class ProgrammataActivity extends Activity implements KeyInterface,
        AsyncTaskCompleteListener<ClsResponse> {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Bind(R.id.mainTableProgram)
    protected TableLayout mainTableProgram;

    /**
     * Request code sent with the task and read back from the response, so onTaskComplete and
     * callSoapMethod can tell this call apart.
     */
    private Integer requestCodeMaintenanceByCodiceContratto = 100;

    /**
     * Response type asking the SOAP call to return a SoapObject; the only type this activity
     * handles.
     */
    public final int mGetResponseSoapObject = 2;
    public final int mGetResponseString = 1;

    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;
    private Url mUrl = null;

    private ArrayList<ProgrammataData> mProgrammataArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_programmata);

        // Bind the annotated views and click handlers of this activity
        ButterKnife.bind(this);

        // create object of url
        mUrl = new Url(this);

        // Initiate to all fields of activity
        initControls();
    }

    // User define method to set value of fields
    private void initControls() {
        // set header for this activity
        txtHeader.setText(R.string.manutenzione_programmata);
        // call web service for the scheduled maintenance list
        callWebService();
    }

    // Call web service method
    private void callWebService() {
        // Always asks for a SoapObject; callSoapMethod only fills the result for this response
        // number.
        int responseNumber = mGetResponseSoapObject;

        // Show progress dialog till result is loaded
        Utility.showCustomProgressDialog(this, getString(R.string.loading));

        // call method of BaseAsyncTask class for getting result
        BaseAsyncTask baseTask = new BaseAsyncTask(this);
        // Passes response type first and request code second; doBackGround receives them in that
        // order.
        baseTask.execute(new Integer[]{responseNumber, requestCodeMaintenanceByCodiceContratto});
    }

    // when user tap on any icon
    @OnClick({R.id.linearLogout, R.id.linearInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearInfo:
                onBackPressed();
                break;
            case R.id.linearLogout:
                Utility.alertDialog(this,
                        getResources().getString(R.string.string_alert_logout),
                        true, false);
                break;
        }
    }

    @Override
    public void onTaskComplete(ClsResponse clsResponseObject) {
        if (clsResponseObject != null) {
            // Responses with another request code are ignored, and the progress dialog is not
            // dismissed for them.
            if (clsResponseObject.getRequestCode() == requestCodeMaintenanceByCodiceContratto) {
                // Check whether the service call succeeded
                if (clsResponseObject.isSuccess()) {
                    // Call method for manage response
                    if (clsResponseObject.getResponseType() == mGetResponseSoapObject) {
                        // On success with any other response type nothing happens and the progress
                        // dialog stays open.
                        getResponse(clsResponseObject);
                    }
                } else {

                    // Dismissing progress dialog if any error occurs
                    Utility.dismissCustomProgressDialog();

                    Utility.alertDialog(this, clsResponseObject.getResult_String(),
                            false, false);
                }
            }
        } else {
            // Dismissing progress dialog if any error occurs
            Utility.dismissCustomProgressDialog();

            // show warning
            Utility.alertDialog(this, getString(R.string.problem_in_network_connection),
                    false, false);
        }

    }

    // use to get response from web service
    private void getResponse(ClsResponse clsResponseObject) {

        // Any parse failure is logged, the progress dialog is dismissed and a message is shown.
        try {
            // Getting result in the form of soap object
            SoapObject soapObject = clsResponseObject.getResult_Soap();

            // Starting to fetch the data
            if (soapObject.hasProperty("diffgram")) {
                mDiffGramSoapObjectNode = (SoapObject) soapObject.getProperty("diffgram");

                if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                    // Each child of NewDataSet is one row; a child that is not a SoapObject makes
                    // the cast throw.
                    mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");

                    // Clearing arraylist
                    mProgrammataArray.clear();

                    // A NewDataSet with no children leaves the list empty; that case is handled
                    // after the loop.
                    for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
                        // Getting single record as object
                        SoapObject mTableRowSoapObjectNode = (SoapObject) mTableSoapObjectNode.getProperty(i);

                        // Creating an instance of class of fields
                        ProgrammataData clsProgrammata = new ProgrammataData();

                        // Retriving fields from record
                        if (mTableRowSoapObjectNode.hasProperty("km")) {
                            // Missing fields keep the ProgrammataData default; a non-numeric value
                            // throws NumberFormatException and stops the whole parse.
                            clsProgrammata.setKm(Integer.parseInt(mTableRowSoapObjectNode.getProperty("km").toString()));
                        }
                        if (mTableRowSoapObjectNode.hasProperty("months")) {
                            clsProgrammata.setMonths(Integer.parseInt(mTableRowSoapObjectNode.getProperty("months").toString()));
                        }

                        // Adding record to arraylist
                        mProgrammataArray.add(clsProgrammata);
                    }

                    if (mProgrammataArray.isEmpty()) {
                        // Dismissing progress dialog when there is no record
                        Utility.dismissCustomProgressDialog();

                        // show warning
                        Utility.alertDialog(this, getString(R.string.nessun_dato),
                                false, false);
                    } else {
                        // Rows are appended to the table, not replacing old ones, so calling this
                        // twice shows duplicates.
                        setDataList();
                    }
                } else {
                    // Dismissing progress dialog if any error occurs
                    Utility.dismissCustomProgressDialog();

                    // show warning
                    Utility.alertDialog(this, getString(R.string.nessun_dato),
                            false, false);
                }
            } else {
                // Dismissing progress dialog if any error occurs
                Utility.dismissCustomProgressDialog();

                // show warning
                Utility.alertDialog(this, getString(R.string.nessun_dato),
                        false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Dismissing progress dialog if any error occurs
            Utility.dismissCustomProgressDialog();

            // show warning
            Utility.alertDialog(this, getString(R.string.nessun_dato),
                    false, false);
        }
    }

    // use to fill data into table
    private void setDataList() {
        // Views are built here and only added inside runOnUiThread, because adding them to the
        // table must happen on the UI thread.
        for (int i = 0; i < mProgrammataArray.size(); i++) {

            // create row for any block from list(mProgrammataArray)
            final TableRow tableRow = new TableRow(this);

            // txtKm is use to set data from list(mProgrammataArray) for column Km
            final TextView txtKm = new TextView(this);
            // set layout params of column
            TableRow.LayoutParams params = new TableRow.LayoutParams(0,
                    TableLayout.LayoutParams.MATCH_PARENT, 1f);
            // Both cells share this params object: width 0 with weight 1 splits the row evenly
            // between the two columns.
            params.setMargins(0, 10, 0, 0);
            txtKm.setLayoutParams(params);
            // set gravity of column(center)
            txtKm.setGravity(Gravity.CENTER);
            txtKm.setTextColor(Color.BLACK);
            txtKm.setTypeface(Typeface.DEFAULT);
            // set column value to txtKm column
            txtKm.setText(mProgrammataArray.get(i).getKm() + "");

            // getDimension returns pixels, so the size is set in pixels.
            txtKm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));

            // txtMonths is use to set data from list(mProgrammataArray) for column Months
            final TextView txtMonths = new TextView(this);
            // set gravity of column(center)
            txtMonths.setGravity(Gravity.CENTER);
            // set layout params of column
            txtMonths.setLayoutParams(params);
            txtMonths.setBackgroundColor(Color.WHITE);
            txtMonths.setTextColor(Color.BLACK);
            txtMonths.setTypeface(Typeface.DEFAULT);
            // set column value to txtMonths column
            txtMonths.setText(mProgrammataArray.get(i).getMonths() + "");

            txtMonths.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));

            // adding al fields in row
            tableRow.addView(txtKm);
            tableRow.addView(txtMonths);

            // Posted once per row; the first run already dismisses the dialog and later dismiss
            // calls repeat it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Dismissing progress dialog
                    Utility.dismissCustomProgressDialog();
                    // adding row in main layout
                    mainTableProgram.addView(tableRow);
                }
            });
        }
    }

    @Override
    public ClsResponse doBackGround(Integer responseNumber,
                                    int requestCode) {
        // Runs off the UI thread, called by BaseAsyncTask with the values passed to execute.
        return callSoapMethod(responseNumber, requestCode);
    }

    // Use to hit service and get result
    private ClsResponse callSoapMethod(int responseNumber, int requestCode) {
        ClsResponse clsResponseObject = new ClsResponse();
        clsResponseObject.setRequestCode(requestCode);
        try {
            // Creating an instance of class SoapClient
            SoapClient soapClient = null;

            // soapClient stays null for any other request code, and the NullPointerException is
            // caught by the generic handler below.
            if (requestCode == requestCodeMaintenanceByCodiceContratto) {
                soapClient = new SoapClient(mUrl.getMaintenanceByCodiceContrattoAction(),
                        mUrl.getMaintenanceByCodiceContrattoMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                // Adding parameter for calling service
                soapClient.addParameter("codiceContratto", PreferenceData
                        .getCodiceContratto(this)
                        + "");
            }

            // For other response numbers the response is returned with only the request code set.
            if (responseNumber == mGetResponseSoapObject) {
                // Retrieving result
                SoapObject soapObject = soapClient
                        .executeCallResponse_getSoapObject();
                clsResponseObject.setSuccess(true);
                clsResponseObject.setResult_Soap(soapObject);
                clsResponseObject.setResponseType(mGetResponseSoapObject);
            }

        } catch (SocketTimeoutException e) {
            clsResponseObject.setSuccess(false);
            clsResponseObject.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            clsResponseObject.setSuccess(false);
            clsResponseObject.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (IOException e) {
            clsResponseObject.setSuccess(false);
            clsResponseObject.setResult_String(getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {
            clsResponseObject.setSuccess(false);
            clsResponseObject
                    .setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }

        // Return object of class ClsResponse
        return clsResponseObject;
    }

    // when user press back button from device or programmatically
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide animation both for the hardware back key and for the info icon, which
        // calls this method.
        overridePendingTransition(R.anim.slide_to_right,
                R.anim.slide_from_left);
    }
}

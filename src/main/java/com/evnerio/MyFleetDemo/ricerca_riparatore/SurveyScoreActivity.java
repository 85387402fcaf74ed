/*
 * Shows a list of survey questions with their ratings, filled in one of two ways chosen from the
 * launching intent. With a FORNITORE extra, it shows a progress dialog, starts a BaseAsyncTask
 * with this activity as listener, and builds and runs a SOAP request in doBackGround.
 * onTaskComplete then routes the result by request code, and getResponse turns the returned
 * dataset rows into AllSurveyData items for the adapter. Without that extra, it shows the list
 * passed in the AllArraylist extra and makes no network call. Back and logout are handled through
 * the click handler bound by ButterKnife.
 */
package com.evnerio.MyFleetDemo.ricerca_riparatore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.adapter.SurveyScoreAdapter;
import com.evnerio.MyFleetDemo.data.AllSurveyData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.UncaughtExceptionUtil;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

public class SurveyScoreActivity extends Activity implements AsyncTaskCompleteListener<ClsResponse>, KeyInterface {

    @Bind(R.id.listViewSurveyScore)
    protected ListView listViewSurveyScore;

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    private SurveyScoreAdapter mSurveyScoreAdapter = null;
    /**
     * Rows parsed from the web service response, cleared before each parse so a repeated response
     * does not duplicate entries.
     */
    private ArrayList<AllSurveyData> mAllSurveyDatas = new ArrayList<>();
    /**
     * List received ready-made through the intent, used only when no FORNITORE extra is present.
     */
    private ArrayList<AllSurveyData> mSurveyDatas = new ArrayList<>();

    /**
     * Response type tag: doBackGround only fills in a SoapObject result when it is asked for type
     * 0.
     */
    public final int mGetResponseSoapObject = 0;
    private Url mUrl = null;

    /**
     * Last parsed diffgram and NewDataSet nodes, kept as fields but only read inside getResponse.
     */
    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;
    /**
     * Request code 100 tags both the outgoing request and the ClsResponse, so onTaskComplete can
     * recognise its own result.
     */
    private Integer requestCodeForAvgRatingAllSurveyQueByParam = 100;

    private Bundle mBundle = null;
    private String fornitore = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it, and bind must run before initControls, which writes to txtHeader.
        setContentView(R.layout.layout_survey_score);
        ButterKnife.bind(this);

        mUrl = new Url(this);
        UncaughtExceptionUtil.init();
        initControls();
    }

    private void initControls() {
        txtHeader.setText(R.string.survey_score);

        // A missing extras bundle takes the same path as a bundle without FORNITORE: the list
        // comes from the AllArraylist serializable extra.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("FORNITORE")) {
                fornitore = mBundle.getString("FORNITORE");
                // The supplier value is kept in a field because callSoapMethod reads it later as
                // the fornitore parameter.
                callWebService(requestCodeForAvgRatingAllSurveyQueByParam);
            } else {
                Intent intent1 = getIntent();

                if (intent1 != null) {
                    mSurveyDatas.clear();
                    // The list taken from the intent replaces the field, and the adapter is built
                    // on that new list.
                    mSurveyDatas = (ArrayList<AllSurveyData>) intent1.getSerializableExtra("AllArraylist");
                    mSurveyScoreAdapter = new SurveyScoreAdapter(this, mSurveyDatas);
                    listViewSurveyScore.setAdapter(mSurveyScoreAdapter);
                }
            }
        } else {
            Intent intent1 = getIntent();

            if (intent1 != null) {
                mSurveyDatas.clear();
                mSurveyDatas = (ArrayList<AllSurveyData>) intent1.getSerializableExtra("AllArraylist");
                mSurveyScoreAdapter = new SurveyScoreAdapter(this, mSurveyDatas);
                listViewSurveyScore.setAdapter(mSurveyScoreAdapter);
            }
        }

    }

    private void callWebService(Integer actionID) {
        Utility.showCustomProgressDialog(this, getString(R.string.loading));

        // The two integers passed to execute line up with doBackGround's parameters: response type
        // 0 and request code 100.
        Integer getResponseCode = mGetResponseSoapObject;
        Integer methodReqCode = actionID;

        new BaseAsyncTask(SurveyScoreActivity.this).execute(getResponseCode, methodReqCode);
    }

    @Override
    public void onTaskComplete(ClsResponse response) {
        // A null response is treated as a network failure; otherwise only results tagged with code
        // 100 are handled. A failed result shows the message that callSoapMethod stored in it.
        if (response != null) {
            if (response.getRequestCode() == requestCodeForAvgRatingAllSurveyQueByParam) {
                if (response.isSuccess()) {
                    if (response.getResponseType() == mGetResponseSoapObject) {
                        getResponse(response);
                    }
                } else {
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(this, response.getResult_String(),false,false);
                }
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(this, getString(R.string.problem_in_network_connection),false,false);
        }
    }

    private void getResponse(ClsResponse response) {
        // Expected shape: result, then diffgram, then NewDataSet, then one SoapObject per table
        // row. Each row gives a QUESTION and an optional AVERAGERATING.
        SoapObject response_SoapObject = response.getResult_Soap();
        mAllSurveyDatas.clear();
        if (response_SoapObject.hasProperty("diffgram")) {
            mDiffGramSoapObjectNode = (SoapObject) response_SoapObject.getProperty("diffgram");
            if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");

                for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
                    SoapObject mTableSoapObject = (SoapObject) mTableSoapObjectNode.getProperty(i);

                    AllSurveyData mAllSurveyData = new AllSurveyData();
                    mAllSurveyData.setSurveyQuestion((mTableSoapObject.getProperty("QUESTION")).toString());
                    // AVERAGERATING, when present and not empty ("anyType{}"), must parse as a float,
                    // for example "3.5" gives 3.5f; an unparsable value throws NumberFormatException
                    // on the UI thread.
                    if (mTableSoapObject.hasProperty("AVERAGERATING")
                            && !mTableSoapObject.getProperty("AVERAGERATING").toString().trim().equalsIgnoreCase("anyType{}"))
                        mAllSurveyData.setSurveyRate(Float.parseFloat((mTableSoapObject.getProperty("AVERAGERATING")).toString()));
                    mAllSurveyDatas.add(mAllSurveyData);
                }
                // The dialog is dismissed only after every row has been parsed; a missing diffgram
                // or NewDataSet node shows the nessun_dato message.
                Utility.dismissCustomProgressDialog();
                mSurveyScoreAdapter = new SurveyScoreAdapter(this, mAllSurveyDatas);
                listViewSurveyScore.setAdapter(mSurveyScoreAdapter);
            } else {
                Utility.dismissCustomProgressDialog();
                Utility.alertDialog(this, getString(R.string.nessun_dato),false,false);
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(this, getString(R.string.nessun_dato),false,false);
        }
    }

    @Override
    public ClsResponse doBackGround(Integer getResponseType, int requestCode) {
        return callSoapMethod(getResponseType, requestCode);
    }

    private ClsResponse callSoapMethod(int getResponseType, int requestCode) {
        // The request code is set before the try block so that failure responses still carry code
        // 100 and still reach the alert branch in onTaskComplete.
        ClsResponse respo = new ClsResponse();
        respo.setRequestCode(requestCode);
        try {
            SoapClient mSoapClient = null;
            if (requestCode == requestCodeForAvgRatingAllSurveyQueByParam) {
                mSoapClient = new SoapClient(mUrl.getAverageRatingForAllQuestionByParamAction(), mUrl.getAverageRatingForAllQuestionByParamMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                // The supplier comes from the intent, while the contract code, surname and first
                // name are read from PreferenceData.
                mSoapClient.addParameter("fornitore", fornitore);
                mSoapClient.addParameter("codiceContratto", PreferenceData.getCodiceContratto(this));
                mSoapClient.addParameter("cognome", PreferenceData.getCognome(this));
                mSoapClient.addParameter("nome", PreferenceData.getNome(this));
            }

            if (getResponseType == mGetResponseSoapObject) {
                SoapObject response_SoapObject = mSoapClient.executeCallResponse_getSoapObject();
                respo.setSuccess(true);
                respo.setResult_Soap(response_SoapObject);
                respo.setResponseType(mGetResponseSoapObject);
            }
        } catch (SocketTimeoutException e) {
            respo.setSuccess(false);
            respo.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            respo.setSuccess(false);
            respo.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (IOException e) {
            respo.setSuccess(false);
            respo.setResult_String(getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {
            respo.setSuccess(false);
            respo.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return respo;
    }

    @OnClick({R.id.linearInfo, R.id.linearLogout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearInfo:
                // The info row works as a back button, so it gets the same slide animation as the
                // hardware back key.
                onBackPressed();
                break;

            case R.id.linearLogout:
                // Logout only shows an alert with the logout prompt; any further logout handling
                // happens in Utility.alertDialog.
                Utility.alertDialog(SurveyScoreActivity.this, getResources().getString(R.string.string_alert_logout),true,false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the slide animation replaces the default exit
        // transition of the finishing activity.
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

/*
 * Screen that shows a service-rating survey and either displays earlier answers or collects and
 * submits new ones. initControls reads the intent extras. When ISVERIFY is 1 it fetches the user's
 * answers (code 100) and then the question options (code 200); otherwise it fetches only the
 * options. The activity serves as the listener for BaseAsyncTask: doBackGround builds the SOAP
 * call, and onTaskComplete sends each ClsResponse to getResponse. getResponse parses the table
 * rows into the two lists and finally builds the adapter. Pressing submit sends one insert task
 * (code 300) per option. The replies are counted in the shared counter, and the result leads
 * either back to the caller or on to SoccorsoStradaleActivity.
 */
package com.evnerio.MyFleetDemo.elenco_riparazioni;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.adapter.SurveyQuestionAdapter;
import com.evnerio.MyFleetDemo.data.SurveyOptionData;
import com.evnerio.MyFleetDemo.data.SurveyQuestionData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.soccorso_stradale.SoccorsoStradaleActivity;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Class which manage all the functionality of Survey Question
 */
public class SurveyQuestionActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse>{


    /**
     * These are the response-kind values passed to execute as mSoapOption. callSoapMethod uses
     * them to pick a SoapObject or SoapPrimitive call, and onTaskComplete checks them before
     * parsing.
     */
    public final int mGetResponseSoapObject = 2;
    public final int mGetResponseSoapPrimitive = 3;
    /**
     * Each ClsResponse carries one of these codes so that getResponse can tell the three replies
     * apart: 100 is the user's survey, 200 is the question options and 300 is a single inserted
     * answer.
     */
    private Integer getSurveyRequestCode = 100, ratingRequestCode = 200, insertRequestCode = 300;
    private SoapObject mDiffGramSoapObjectNode = null, mTableSoapObjectNode = null;
    private Bundle mBundle = null;
    /**
     * This is set when the extras contain the SOCCORSO key; it decides where a successful
     * submission leads.
     */
    private boolean flag = false;
    private Url mUrl = null;
    /**
     * isVerify 1 is a read-only view with the send control hidden; 0 is answering mode with submit
     * enabled. counter counts insert replies across the per-question tasks, and index holds the
     * position of the last task launched.
     */
    private int idRiparazione = 0, isVerify = 0, index = 0, counter = 0, surveyType;
    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
    @Bind(R.id.txtHeaderValutazione)
    protected TextView txtHeaderValutazione;
    @Bind(R.id.surveyList)
    protected ListView surveyList;
    @Bind(R.id.txtInvia)
    protected TextView txtInvia;
    @Bind(R.id.imgTopBarLogout)
    protected ImageView imgTopBarLogout;

    /**
     * The answers list is filled only on the ISVERIFY 1 path. The options list holds one entry per
     * question, including the check state and rating that submission reads back.
     */
    private ArrayList<SurveyQuestionData> mSurveyQuestionArray = new ArrayList<>();
    private ArrayList<SurveyOptionData> mSurveyOptionArray = new ArrayList<>();
    private SurveyQuestionAdapter mSurveyQuestionAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_survey_question);
        ButterKnife.bind(this);
        mUrl = new Url(this);
        initControls();
    }

    /**
     * Initialize the UI controls and other instances
     */
    private void initControls() {
        // initialize common strings and initialize the common UI
        txtHeader.setText(R.string.valutazione_servizio);
        // A new survey starts its count of rated questions afresh.
        SurveyQuestionAdapter.size = 0;
        // With no extras nothing is fetched and no progress dialog appears.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("SOCCORSO")) {
                flag = true;
            }
            idRiparazione = mBundle.getInt("idriparazione");
            isVerify = mBundle.getInt("ISVERIFY");
            surveyType = mBundle.getInt("surveytype");
            // The dialog opened here stays up across the chained fetches. It is dismissed either
            // on an error alert or after the options are parsed.
            Utility.showCustomProgressDialog(SurveyQuestionActivity.this, getString(R.string.loading));
            if (isVerify == 1) {
                txtInvia.setVisibility(View.GONE);
                imgTopBarLogout.setVisibility(View.VISIBLE);
                callWebService();
            } else {
                txtInvia.setVisibility(View.VISIBLE);
                txtHeader.setVisibility(View.GONE);
                txtHeaderValutazione.setVisibility(View.VISIBLE);
                txtHeaderValutazione.setText(R.string.valutazione_servizio);
                // The negative right margin pulls the hidden txtHeader by one default margin; the
                // header text itself is shown in txtHeaderValutazione.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, -((int) getResources().getDimension(R.dimen.margin_default_8dp)), 0);
                txtHeader.setLayoutParams(params);
                imgTopBarLogout.setVisibility(View.GONE);
                callOptionsService();
            }
        }
    }

    /***
     * start Async Task loading the user's survey answers
     * create web request and finally call web service
     */
    private void callWebService() {
        // The two arguments are the response kind and request code, which reach callSoapMethod
        // through doBackGround.
        BaseAsyncTask dealerPlacesTask = new BaseAsyncTask(SurveyQuestionActivity.this);
        dealerPlacesTask.execute(mGetResponseSoapObject, getSurveyRequestCode);
    }

    /*
    OnPostExecute of Asynctask
    [Input Parameter]:mResponse
     */
    @Override
    public void onTaskComplete(ClsResponse mResponse) {
        // A null response is treated as a network failure; the dialog is closed and a connection
        // alert is shown.
        if (null != mResponse) {
            // A response with any other request code is ignored, and the progress dialog is left
            // open.
            if (mResponse.getRequestCode() == getSurveyRequestCode || mResponse.getRequestCode() == ratingRequestCode || mResponse.getRequestCode() == insertRequestCode) {
                if (mResponse.isSuccess()) {
                    // Parse the responce
                    if (mResponse.getResponseType() == mGetResponseSoapObject || mResponse.getResponseType() == mGetResponseSoapPrimitive) {
                        getResponse(mResponse);
                    }
                } else {
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(SurveyQuestionActivity.this, mResponse.getResult_String(), false, false);
                }
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(SurveyQuestionActivity.this, getString(R.string.problem_in_network_connection), false, false);
        }
    }

    /**
     * After success the responses
     */
    private void getResponse(ClsResponse mResponse) {
        // This local row index shadows the field counter, which counts insert replies and must not
        // be reset by parsing.
        int counter = 0;
        if (mResponse.getRequestCode() == insertRequestCode) {
            SoapPrimitive mResult = mResponse.getResult_Primitive();
            Log.d("RESPONSE", "insert request code :: " + mResult.toString() + insertRequestCode);
            // Each insert reply increments the shared counter. Only the reply that brings it to
            // SurveyQuestionAdapter.size - 1 closes the dialog, and that reply's own text alone
            // decides the outcome.
            this.counter++;
            if (this.counter == SurveyQuestionAdapter.size - 1) {
                Utility.dismissCustomProgressDialog();
                // The service answer counts as success only when its trimmed text equals "true",
                // ignoring case.
                if (mResult.toString().trim().equalsIgnoreCase("true")) {
                    // The static size is reset so that the next survey starts counting from zero.
                    SurveyQuestionAdapter.size = 0;
                    if (flag) {
                        callSoccorssoActivity();
                    } else {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                } else {
                    Utility.alertDialog(SurveyQuestionActivity.this, getString(R.string.la_valutazione_non_e_stata_memorizzata), false, false);
                }
            }
        } else {
            SoapObject mResult = mResponse.getResult_Soap();
            // The result is expected as diffgram, then NewDataSet, with one child SoapObject per
            // row. If either level is missing, the no-data alert is shown instead.
            if (mResult.hasProperty("diffgram")) {
                mDiffGramSoapObjectNode = (SoapObject) mResult.getProperty("diffgram");
                if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                    mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
                    if (mResponse.getRequestCode() == getSurveyRequestCode) {
                        // The list is cleared first so that a repeated load replaces rows instead
                        // of appending them.
                        mSurveyQuestionArray.clear();
                        for (; counter < mTableSoapObjectNode.getPropertyCount(); counter++) {
                            SoapObject mSoapObjectTable = (SoapObject) mTableSoapObjectNode.getProperty(counter);
                            SurveyQuestionData mSurveyQuestionData = new SurveyQuestionData();
                            mSurveyQuestionData.setQuestion(mSoapObjectTable.getProperty("QUESTION").toString());
                            // Integer.parseInt throws NumberFormatException for non-numeric text,
                            // and this method does not catch it.
                            mSurveyQuestionData.setAnswer(Integer.parseInt(mSoapObjectTable.getProperty("ANSWER").toString()));
                            mSurveyQuestionData.setIdSurveyQuestion(Integer.parseInt(mSoapObjectTable.getProperty("IDSURVEYQUESTION").toString()));
                            mSurveyQuestionData.setIdUserSurvey(Integer.parseInt(mSoapObjectTable.getProperty("IDSURVEYQUESTION").toString()));
                            mSurveyQuestionArray.add(mSurveyQuestionData);
                        }
                        // The answers path then chains straight into the options fetch while the
                        // dialog stays open.
                        callOptionsService();
                    } else if (mResponse.getRequestCode() == ratingRequestCode) {
                        mSurveyOptionArray.clear();
                        for (; counter < mTableSoapObjectNode.getPropertyCount(); counter++) {
                            SoapObject mSoapObjectTable = (SoapObject) mTableSoapObjectNode.getProperty(counter);
                            SurveyOptionData mSurveyOptionData = new SurveyOptionData();
                            mSurveyOptionData.setOption1(mSoapObjectTable.getProperty("OPTION1").toString());
                            mSurveyOptionData.setOption2(mSoapObjectTable.getProperty("OPTION2").toString());
                            mSurveyOptionData.setOption3(mSoapObjectTable.getProperty("OPTION3").toString());
                            mSurveyOptionData.setOption4(mSoapObjectTable.getProperty("OPTION4").toString());
                            mSurveyOptionData.setOption5(mSoapObjectTable.getProperty("OPTION5").toString());
                            mSurveyOptionData.setIdSurveyQuestion(Integer.parseInt(mSoapObjectTable.getProperty("IDSURVEYQUESTION").toString()));
                            // Boolean.valueOf yields true only for the text "true" in any case;
                            // any other value gives false.
                            mSurveyOptionData.setMemo(Boolean.valueOf(mSoapObjectTable.getProperty("MEMO").toString()));
                            mSurveyOptionData.setQuestion(mSoapObjectTable.getProperty("QUESTION").toString());
                            mSurveyOptionArray.add(mSurveyOptionData);
                        }
                        // The options reply is the last fetch on both paths, so the dialog closes
                        // here and the list is filled.
                        Utility.dismissCustomProgressDialog();
                        setData();
                    }
                } else {
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(SurveyQuestionActivity.this, getString(R.string.nessun_dato), false, false);
                }
            } else {
                Utility.dismissCustomProgressDialog();
                Utility.alertDialog(SurveyQuestionActivity.this, getString(R.string.nessun_dato), false, false);
            }
        }
    }

    private void callOptionsService() {
        BaseAsyncTask dealerPlacesTask = new BaseAsyncTask(SurveyQuestionActivity.this);
        dealerPlacesTask.execute(mGetResponseSoapObject, ratingRequestCode);
    }

    private void setData() {
        // The adapter receives both lists and isVerify, so it knows whether to show stored answers
        // or accept ratings.
        mSurveyQuestionAdapter = new SurveyQuestionAdapter(SurveyQuestionActivity.this, mSurveyQuestionArray, mSurveyOptionArray, isVerify);
        surveyList.setAdapter(mSurveyQuestionAdapter);
    }

    // Do background process and get the responces
    @Override
    public ClsResponse doBackGround(Integer mSoapOption, int mCode) {
        // The mSoapOption and mCode pair received here chooses both the service method and the
        // kind of result to fetch.
        return callSoapMethod(mSoapOption, mCode);
    }

    /**
     * method use to call web service
     */
    private ClsResponse callSoapMethod(int mSoapOption, int mCode) {
        SoapObject mResult;
        SoapPrimitive mResultPrimitive;
        ClsResponse mResponse = new ClsResponse();
        mResponse.setRequestCode(mCode);
        try {
            SoapClient mClient = null;
            // Only codes 100 and 200 create a client. Any other code leaves mClient null, and the
            // resulting NullPointerException is caught by the generic Exception handler below as a
            // failure response.
            if (mCode == getSurveyRequestCode) {
                mClient = new SoapClient(mUrl.getUserSurveyAction(),
                        mUrl.getUserSurveyMethod(), mUrl.getNameSpace(), mUrl.getMainURL(SurveyQuestionActivity.this), true);
                // Every parameter is concatenated with "" so that it is sent as a string.
                mClient.addParameter("riparazioneID", "" + idRiparazione);
                mClient.addParameter("iduser", "" + PreferenceData.getId(SurveyQuestionActivity.this));
                mClient.addParameter("idSurveyType", "" + surveyType);
            } else if (mCode == ratingRequestCode) {
                mClient = new SoapClient(mUrl.getSurveyQuestionAction(),
                        mUrl.getSurveyQuestionMethod(), mUrl.getNameSpace(), mUrl.getMainURL(SurveyQuestionActivity.this), true);
                mClient.addParameter("idSurveyType", "" + surveyType);
            }
            if (mSoapOption == mGetResponseSoapObject) {
                mResult = mClient.executeCallResponse_getSoapObject();
                mResponse.setSuccess(true);
                mResponse.setResult_Soap(mResult);
                mResponse.setResponseType(mGetResponseSoapObject);
            } else if (mSoapOption == mGetResponseSoapPrimitive) {
                mResultPrimitive = mClient.executeCallResponse_getSoapPrimitive();
                mResponse.setSuccess(true);
                mResponse.setResult_Primitive(mResultPrimitive);
                mResponse.setResponseType(mGetResponseSoapObject);
            }
        } catch (SocketTimeoutException e) {
            mResponse.setSuccess(false);
            mResponse.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            mResponse.setSuccess(false);
            mResponse.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (IOException e) {
            mResponse.setSuccess(false);
            mResponse.setResult_String(getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {
            mResponse.setSuccess(false);
            mResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return mResponse;
    }

    /**
     * method use to identified the touch event
     *
     * @param mView
     */
    @OnClick({R.id.linearInfo, R.id.linearLogout})
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.linearInfo:
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;
            case R.id.linearLogout:
                // Submission runs only in answering mode; in ISVERIFY 1 mode the click does
                // nothing.
                if (isVerify == 0) {
                    if (checkAll()) {
                        Utility.showCustomProgressDialog(SurveyQuestionActivity.this, getString(R.string.loading));
                        // getInt returns 0 when the idriparazione extra is absent, so 0 means
                        // there is no repair to attach the ratings to.
                        if (idRiparazione != 0) {
                            // The reply counter is reset before sending so that a second submit
                            // counts from zero again.
                            counter = 0;
                            // After checkAll has passed, every option is checked, so one task
                            // starts per option; five options launch five tasks with indexes 0 to
                            // 4. Each task receives its index as an argument rather than reading
                            // the shared index field.
                            for (int j = 0; j < mSurveyOptionArray.size(); j++) {
                                if (mSurveyOptionArray.get(j).isCheck()) {
                                    index = j;
                                    new RatingBaseAsyncTask().execute(index);
                                }
                            }
                        } else {
                            Utility.dismissCustomProgressDialog();
                            Utility.alertDialog(SurveyQuestionActivity.this, getString(R.string.la_valutazione_non_e_stata_memorizzata), false, false);
                        }
                    } else {
                        Utility.alertDialog(SurveyQuestionActivity.this, getString(R.string.tutte_le_risposte_sono_obbligatorie), false, false);
                    }
                }
                break;
        }
    }

    // Call Soccorso stradale activity
    private void callSoccorssoActivity() {
        // CLEAR_TOP removes activities stacked above an existing SoccorsoStradaleActivity, and
        // this screen finishes itself, so back does not return to the survey.
        Intent mIntentSoccorsoStr = new Intent(this, SoccorsoStradaleActivity.class);
        mIntentSoccorsoStr.putExtra("CALL", true);
        mIntentSoccorsoStr.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mIntentSoccorsoStr.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntentSoccorsoStr);
        finish();
    }

    /**
     * The method returns false as soon as any option is unchecked; an empty list counts as all
     * checked.
     */
    private boolean checkAll() {
        for (int j = 0; j < mSurveyOptionArray.size(); j++) {
            if (!mSurveyOptionArray.get(j).isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * common method which invokes another activities
     *
     * @param cls is a class of next activity
     */
    private void callActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The same slide animation is used for both the hardware back button and the linearInfo
        // tap.
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }

    /**
     * This task sends one rating per run and passes its reply to onTaskComplete. onPostExecute
     * runs on the main thread, so the routing matches the BaseAsyncTask replies.
     */
    public class RatingBaseAsyncTask extends AsyncTask<Integer, Void, ClsResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ClsResponse mResponse) {
            super.onPostExecute(mResponse);
            onTaskComplete(mResponse);
        }

        @Override
        protected ClsResponse doInBackground(Integer... intIndex) {
            SoapPrimitive mResultPrimitive;
            ClsResponse mResponse = new ClsResponse();
            // Code 300 together with the primitive response type sends the reply into
            // getResponse's insert branch.
            mResponse.setRequestCode(insertRequestCode);
            SoapClient mClient = new SoapClient(mUrl.getInsertSurveyAction(),
                    mUrl.getInsertSurveyMethod(), mUrl.getNameSpace(), mUrl.getMainURL(SurveyQuestionActivity.this), true);
            mClient.addParameter("riparazioneID", "" + idRiparazione);
            mClient.addParameter("iduser", PreferenceData.getId(SurveyQuestionActivity.this));
            // intIndex[0] is the option position chosen in onClick; the question id, rating and
            // memo flag are all read from that one entry.
            mClient.addParameter("questionID", "" + mSurveyOptionArray.get(intIndex[0]).getIdSurveyQuestion());
            mClient.addParameter("answer", "" + mSurveyOptionArray.get(intIndex[0]).getRating());
            mClient.addParameter("memo", "" + mSurveyOptionArray.get(intIndex[0]).isMemo());

            try {
                mResultPrimitive = mClient.executeCallResponse_getSoapPrimitive();
                mResponse.setSuccess(true);
                mResponse.setResult_Primitive(mResultPrimitive);
                mResponse.setResponseType(mGetResponseSoapPrimitive);
            } catch (SocketTimeoutException e) {
                mResponse.setSuccess(false);
                mResponse.setResult_String(getString(R.string.please_check_internet_connection_));
                e.printStackTrace();
            } catch (ConnectTimeoutException e) {
                mResponse.setSuccess(false);
                mResponse.setResult_String(getString(R.string.please_check_internet_connection_));
                e.printStackTrace();
            } catch (IOException e) {
                mResponse.setSuccess(false);
                mResponse.setResult_String(getString(R.string.problem_in_connection_));
                e.printStackTrace();
            } catch (Exception e) {
                mResponse.setSuccess(false);
                mResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
                e.printStackTrace();
            }
            return mResponse;
        }
    }
}

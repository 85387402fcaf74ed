/*
 * Shows one service centre's details and rating through two chained SOAP requests. onCreate reads
 * the centre id from the "ID" extra and starts request 100 through BaseAsyncTask, which uses this
 * activity's doBackGround and onTaskComplete. The detail response fills mCentroDetailData and the
 * form, and setData then starts request 200, whose rows calculateAverage folds into the rating bar
 * and into mRatingDatas. The second request reads mCentroDetailData, so it can only follow the
 * first. Buttons that need centre data do nothing until the first response is parsed, and phone
 * calls on Android M and later first go through permission request 1014.
 */
package com.evnerio.MyFleetDemo.ricerca_riparatore;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.InfoActivity;
import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.AverageRatingData;
import com.evnerio.MyFleetDemo.data.CentroDetailData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.myinterface.OnRequestPermission;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.RequestPermission;
import com.evnerio.MyFleetDemo.utility.UncaughtExceptionUtil;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

/**
 * A {@link CentroDetailActivity} which shows the center information details.
 */
public class CentroDetailActivity extends Activity implements AsyncTaskCompleteListener<ClsResponse>, KeyInterface, OnRequestPermission {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Bind(R.id.ratingBar)
    protected RatingBar ratingBar;

    @Bind(R.id.editFornitori)
    protected EditText editFornitori;

    @Bind(R.id.editPhoneNo)
    protected EditText editPhoneNo;

    @Bind(R.id.editIndirizzo)
    protected EditText editIndirizzo;

    @Bind(R.id.txtRating)
    protected TextView txtRating;

    @Bind(R.id.imgType)
    protected ImageView imgType;

    @Bind(R.id.btnAppuntemento)
    protected Button btnAppuntemento;

    @Bind(R.id.imgInfo)
    protected ImageView imgInfo;


    /**
     * Response type passed to BaseAsyncTask and matched in callSoapMethod and onTaskComplete.
     * Being a final int with a constant value makes it usable as a switch case label.
     */
    public final int mGetResponseSoapObject = 0;
    private Url mUrl = null;
    /**
     * These response nodes are kept as fields but are only read inside getResponse.
     */
    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;

    /**
     * Selects the centre-detail SOAP method in callSoapMethod and the detail-parsing branch in
     * getResponse.
     */
    private Integer requestCodeForFornitori = 100;
    /**
     * Selects the average-rating SOAP method and the rating-row parsing branch.
     */
    private Integer requestCodeForAverageRatingByParameter = 200;
    /**
     * Raw rating rows of the latest response. They are cleared at the start of each getResponse
     * call.
     */
    private ArrayList<AverageRatingData> mAverageRatingDatas = new ArrayList<AverageRatingData>();
    /**
     * Rows reordered by calculateAverage and sent to IndiceQualitaActivity.
     */
    private ArrayList<AverageRatingData> mRatingDatas = new ArrayList<AverageRatingData>();
    private Bundle mBundle = null;
    private RequestPermission requestPermission = null;

    /**
     * Stays 0 when the intent has no extras, and is sent as the FornitoriId parameter of the
     * detail request.
     */
    private int fornitoreId = 0;
    /**
     * Null until the detail response is parsed. The appointment, quality and route actions return
     * early while it is null.
     */
    private CentroDetailData mCentroDetailData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_centro_detail);
        // Binding must come before initControls, which writes to the bound views.
        ButterKnife.bind(this);

        mUrl = new Url(this);
        UncaughtExceptionUtil.init();


        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            fornitoreId = mBundle.getInt("ID");
        }

        initControls();
    }

    private void initControls() {
        txtHeader.setText(R.string.centro_selezionato);

        // The info icon is hidden on this screen, so its onClick case runs only if something makes
        // it visible again.
        imgInfo.setVisibility(View.GONE);
        callWebservice();
    }

    private void callWebservice() {
        // The dialog stays up across both requests. It is dismissed on a failure or empty
        // response, or after the rating rows are processed, but not after a successful detail
        // response.
        Utility.showCustomProgressDialog(this, getString(R.string.loading));
        new BaseAsyncTask(this).execute(mGetResponseSoapObject, requestCodeForFornitori);
    }

    /**
     * Click listener
     *
     * @param view
     */
    @OnClick({R.id.btnAppuntemento, R.id.btnQualita, R.id.linearInfo, R.id.btnPercorso, R.id.linearLogout, R.id.imgInfo, R.id.btnCall})
    public void onClick(View view) {
        // Every bound click target shares this handler and is told apart by its view id.
        switch (view.getId()) {
            case R.id.btnAppuntemento:
                callAppuntamentoActivity();
                break;
            case R.id.btnCall:
                callNumber();
                break;
            case R.id.btnPercorso:
                if (mCentroDetailData == null)
                    break;
                // A coordinate of exactly 0 is treated as having no position, so the centre is not
                // routed to.
                if (mCentroDetailData.getLatitude() != 0 && mCentroDetailData.getLongitude() != 0)
                    callDefaultMap();
                else
                    Utility.alertDialog(this, getString(R.string.non_e_possible_effettuare_la_localizzazione_), false, false);
                break;
            case R.id.btnQualita:
                callIndiceQualitaActivity();
                break;
            case R.id.imgInfo:
                callActivity(InfoActivity.class);
                // finish closes this screen after InfoActivity starts, so pressing back does not
                // return here.
                finish();
                break;
            case R.id.linearInfo:
                // Uses the overridden onBackPressed, so this button also plays the slide
                // animation.
                onBackPressed();
                break;
            case R.id.linearLogout:
                Utility.alertDialog(this, getResources().getString(R.string.string_alert_logout), true, false);
                break;
        }
    }

    private void callAppuntamentoActivity() {
        if (mCentroDetailData == null)
            return;
        Intent intent = new Intent(this, AppuntamentoActivity.class);
        // The name and street are taken from the parsed detail data, not from the edited form
        // fields.
        intent.putExtra("FORNITORI", mCentroDetailData.getFornitori());
        intent.putExtra("INDIRIZZO", mCentroDetailData.getIndirizzo());
        intent.putExtra("from_class", "CentroDetail");
        startActivity(intent);
    }

    /**
     * emulate a device's native maps application, passing it a desired destination latitude and longitude.
     * Navigation to the coordinates is initiated.
     */
    private void callDefaultMap() {
        // Uses the saved current position as start and the centre as destination, e.g.
        // saddr=45.1,9.2&daddr=45.4,9.1.
        String uri = "http://maps.google.com/maps?saddr=" + PreferenceData.getCurrentLatitude(this) + "," + PreferenceData.getCurrentLongitude(this) + "&daddr=" + mCentroDetailData.getLatitude() + "," + mCentroDetailData
                .getLongitude();
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        // Pins the intent to the named maps activity instead of letting the system choose a
        // handler.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(intent);
    }

    private void callIndiceQualitaActivity() {
        if (mCentroDetailData == null)
            return;
        Intent intent = new Intent(this, IndiceQualitaActivity.class);
        intent.putExtra("FORNITORE", mCentroDetailData.getFornitori());
        // Sends the list built by calculateAverage; it is empty if the rating response has not
        // been processed yet.
        intent.putExtra("data", mRatingDatas);
        startActivity(intent);
    }

    private void callNumber() {
        if (Utility.checkCallFunctionality(this)) {
            checkPermissionForPhoneCall();
        } else {
            Utility.alertDialog(this, getString(R.string.il_dispositivo_non_pu_chiamare), false, false);
        }
    }

    private void checkPermissionForPhoneCall() {
        // Runtime permissions exist from Android M on. Earlier versions grant them at install
        // time, so the call is placed directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permission = new ArrayList<>();
            permission.add(Manifest.permission.CALL_PHONE);
            permission.add(Manifest.permission.READ_PHONE_STATE);
            // 1014 is the request code that onRequestPermissionsResult and both grant callbacks
            // match on.
            requestPermission = new RequestPermission(this, null, permission, 1014);
            requestPermission.requestPermission();
        } else {
            phoneCall();
        }
    }

    private void phoneCall() {
        // The number is read from the displayed field, so it is whatever setData wrote there.
        // Slashes are removed, e.g. "02/1234567" becomes "021234567", and an empty number starts
        // no call.
        String number = editPhoneNo.getText().toString().trim();
        if (number.length() > 0 && number.contains("/")) {
            number = number.replace("/", "");
        }

        if (number.length() > 0) {
            // ACTION_CALL dials at once without a confirmation screen, which is why CALL_PHONE is
            // requested first.
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + number));
            startActivity(callIntent);
        }
    }


    private void callActivity(Class<?> classActivity) {
        Intent intent = new Intent(this, classActivity);
        startActivity(intent);
    }

    @Override
    public void onTaskComplete(ClsResponse result) {
        String message = null;

        if (result != null) {
            // Responses with any other request code are ignored, and the progress dialog is left
            // as it is.
            if (result.getRequestCode() == requestCodeForFornitori || result.getRequestCode() == requestCodeForAverageRatingByParameter) {
                if (result.isSuccess()) {
                    // Only the SOAP-object response type is handled; any other type is ignored.
                    switch (result.getResponseType()) {
                        case mGetResponseSoapObject:
                            getResponse(result);
                            break;
                    }
                } else {
                    Utility.dismissCustomProgressDialog();
                    message = result.getResult_String();
                    Utility.alertDialog(this, message, false, false);
                }
            }
        } else {
            // A null result is reported as a network connection problem.
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(this, getString(R.string.problem_in_network_connection), false, false);
        }
    }


    private void getResponse(ClsResponse result) {
        // Expects the layout diffgram > NewDataSet > rows. If either level is missing, the dialog
        // is closed and a no-data alert is shown.
        SoapObject rootSoapObj = result.getResult_Soap();
        // Cleared on every response, including the detail response, which does not refill it.
        mAverageRatingDatas.clear();
        if (rootSoapObj.hasProperty("diffgram")) {
            mDiffGramSoapObjectNode = (SoapObject) rootSoapObj.getProperty("diffgram");
            if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");

                if (result.getRequestCode() == requestCodeForFornitori) {
                    mCentroDetailData = new CentroDetailData();
                    // Only the first row is used for the centre details.
                    SoapObject soapChild = (SoapObject) mTableSoapObjectNode.getProperty(0);

                    if (soapChild.hasProperty("FORNITORI")) {
                        mCentroDetailData.setFornitori(soapChild.getProperty("FORNITORI").toString());
                    }

                    if (soapChild.hasProperty("INDIRIZZO")) {
                        mCentroDetailData.setIndirizzo(soapChild.getProperty("INDIRIZZO").toString());
                    }

                    if (soapChild.hasProperty("TELEFONO")) {
                        mCentroDetailData.setTelephoneNum(soapChild.getProperty("TELEFONO").toString());
                    }

                    if (soapChild.hasProperty("TIPOLOGIAFORNITORE")) {
                        mCentroDetailData.setTipologiafornitore(soapChild.getProperty("TIPOLOGIAFORNITORE").toString());
                    }

                    if (soapChild.hasProperty("EMAIL")) {
                        mCentroDetailData.setEmailId(soapChild.getProperty("EMAIL").toString());
                    }

                    // Parsed with Float.parseFloat, so the value must be plain decimal text such
                    // as "45.46".
                    if (soapChild.hasProperty("LATITUDE")) {
                        mCentroDetailData.setLatitude(Float.parseFloat(soapChild.getProperty("LATITUDE").toString()));
                    }

                    if (soapChild.hasProperty("LONGITUDE")) {
                        mCentroDetailData.setLongitude(Float.parseFloat(soapChild.getProperty("LONGITUDE").toString()));
                    }

                    if (soapChild.hasProperty("CITTA")) {
                        mCentroDetailData.setCitta(soapChild.getProperty("CITTA").toString());
                    }

                    if (soapChild.hasProperty("PROVINCIA")) {
                        mCentroDetailData.setProvincia(soapChild.getProperty("PROVINCIA").toString());
                    }

                    if (soapChild.hasProperty("CAP")) {
                        mCentroDetailData.setCap(soapChild.getProperty("CAP").toString());
                    }

                    // Fills the form and then starts the rating request.
                    setData(mCentroDetailData);
                } else if (result.getRequestCode() == requestCodeForAverageRatingByParameter) {
                    // Each row becomes one AverageRatingData. SURVEYCOUNT is parsed as an int and
                    // AVERAGERATING as a double.
                    for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
                        SoapObject soapChild = (SoapObject) mTableSoapObjectNode.getProperty(i);

                        AverageRatingData data = new AverageRatingData();
                        data.setSurveyType(soapChild.getProperty("SURVEYTYPE").toString());
                        data.setSurveyCount(Integer.parseInt(soapChild.getProperty("SURVEYCOUNT").toString()));
                        data.setSurveyAvg(Double.parseDouble(soapChild.getProperty("AVERAGERATING").toString()));
                        mAverageRatingDatas.add(data);
                    }

                    // Closing the dialog here ends the loading that callWebservice began, once
                    // both requests have completed.
                    calculateAverage();
                    Utility.dismissCustomProgressDialog();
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

    /**
     * Turns the rating rows into one overall score for the rating bar and an ordered list for the
     * quality screen.
     */
    private void calculateAverage() {
        // Raised by the positive-average checks below and used as the divisor of the summed
        // averages in setRating.
        int counter = 0;
        int riaparazioneCount = 0;
        double riaparazioneAvgCount = 0.0;

        int gommeCount = 0;
        double gommeAvgCount = 0.0;

        int otherCount = 0;
        double otherAvgCount = 0.0;


        // The types are matched case-insensitively. "Ritiro Nuovo" and "Restituzione Vettura" are
        // summed into the "other" totals, while "Riparazione" and "Gomme" keep the last value
        // seen. Each type is also placed at a fixed index of mRatingDatas, or at its end while the
        // list is shorter.
        for (int i = 0; i < mAverageRatingDatas.size(); i++) {
            AverageRatingData data = mAverageRatingDatas.get(i);
            if (data.getSurveyType().equalsIgnoreCase("Riparazione")) {
                riaparazioneCount = data.getSurveyCount();
                riaparazioneAvgCount = data.getSurveyAvg();
                if (riaparazioneAvgCount > 0.0) {
                    counter++;
                }
                mRatingDatas.add(0, data);
            }
            if (data.getSurveyType().equalsIgnoreCase("Ritiro Nuovo")) {
                mRatingDatas.add(Math.min(1, mRatingDatas.size()), data);
                otherCount = otherCount + data.getSurveyCount();
                otherAvgCount = otherAvgCount + data.getSurveyAvg();
                if (otherAvgCount > 0.0) {
                    counter++;
                }
            }
            if (data.getSurveyType().equalsIgnoreCase("Restituzione Vettura")) {
                mRatingDatas.add(Math.min(2, mRatingDatas.size()), data);
                otherCount = otherCount + data.getSurveyCount();
                otherAvgCount = otherAvgCount + data.getSurveyAvg();
                if (data.getSurveyAvg() > 0.0) {
                    counter++;
                }
            }
            if (data.getSurveyType().equalsIgnoreCase("Gomme")) {
                gommeCount = data.getSurveyCount();
                gommeAvgCount = data.getSurveyAvg();
                if (gommeAvgCount > 0.0) {
                    counter++;
                }
            }
        }


        // Example: Riparazione 10 records at 4.0 and Gomme 5 records at 3.0 give totalCount 15 and
        // avgTotalCount 3.5. This is a plain mean that ignores the record counts.
        int totalCount = 0;
        double avgTotalCount = 0.0;
        AverageRatingData averageRatingData = new AverageRatingData();

        // "Riparazione" and "Gomme" are merged into a single entry
        if (riaparazioneCount > 0 && gommeCount > 0) {
            totalCount = riaparazioneCount + gommeCount;

            avgTotalCount = (riaparazioneAvgCount + gommeAvgCount) / 2;
        } else {
            if (riaparazioneCount > 0) {
                totalCount = riaparazioneCount;
                avgTotalCount = riaparazioneAvgCount;
            } else if (gommeCount > 0) {
                totalCount = gommeCount;
                avgTotalCount = gommeAvgCount;
            } else {
                totalCount = 0;
                avgTotalCount = 0.0;
            }
        }

        // The rating is the sum of the "other", "Riparazione" and "Gomme" averages, divided by
        // counter in setRating. The record count is the sum of the "other" counts and the merged count.
        setRating(counter, otherAvgCount + riaparazioneAvgCount + gommeAvgCount, otherCount + totalCount);

        // The merged entry carries the merged count and the mean rounded by roundTwoDecimals.
        averageRatingData.setSurveyCount(totalCount);
        averageRatingData.setSurveyAvg(roundTwoDecimals(avgTotalCount));
        averageRatingData.setSurveyType("Riparazione - Gomme");
        // Slot 0 of mRatingDatas, the "Riparazione" entry, is overwritten with the merged
        // "Riparazione - Gomme" entry, which is inserted there when no "Riparazione" row came. This
        // is the list that is passed to IndiceQualitaActivity.
        if (!mRatingDatas.isEmpty() && mRatingDatas.get(0).getSurveyType().equalsIgnoreCase("Riparazione"))
            mRatingDatas.set(0, averageRatingData);
        else
            mRatingDatas.add(0, averageRatingData);

    }

    private double roundTwoDecimals(double d) {
        // getNumberInstance follows the default locale, which may write a comma as the decimal
        // separator. In an Italian locale 3.567 becomes "3,57", then "3.57" after the replacement,
        // then 3.57.
        NumberFormat formatter1 = NumberFormat.getNumberInstance();
        formatter1.setMinimumFractionDigits(2);
        formatter1.setMaximumFractionDigits(2);
        String value = formatter1.format(d);
        if (value.contains(","))
            value = value.replaceAll(",", ".");

        // Returns a double, so trailing zeros are lost when it is printed, e.g. 4.0 rather than
        // 4.00.
        return Double.parseDouble(value);
    }

    private void setRating(int counter, double avg, int sizeOfRecord) {
        // Example: averages summing to 12.0 with counter 3 show 4 stars, and the text reads "(4.0
        // / 17)" when 17 records were counted.
        ratingBar.setRating((float) (avg / counter));
        // With no records the fixed text is shown instead of the computed average.
        if (sizeOfRecord == 0) {
            txtRating.setText("(0.00 / 0)");
        } else {
            txtRating.setText("(" + roundTwoDecimals(avg / counter) + " / " + sizeOfRecord + ")");
        }
    }

    private void setData(CentroDetailData mCentroDetailData) {
        try {
            // Saves the centre's name and street to preferences as well as showing them.
            PreferenceData.setFornitori(this, mCentroDetailData.getFornitori());
            PreferenceData.setIndirizzo(this, mCentroDetailData.getIndirizzo());

            editFornitori.setText(mCentroDetailData.getFornitori());
            editPhoneNo.setText(mCentroDetailData.getTelephoneNum().toString());

            // The address is joined with single spaces in the order street, postal code, city,
            // province.
            String indirizzo = mCentroDetailData.getIndirizzo() + " " + mCentroDetailData.getCap() + " " + mCentroDetailData.getCitta() + " " + mCentroDetailData.getProvincia();
            editIndirizzo.setText(indirizzo);

            Drawable drawable = null;


            // The supplier type is compared with string resources, ignoring case. A type that
            // matches none of them leaves drawable null, which clears the image.
            if (mCentroDetailData.getTipologiafornitore().equalsIgnoreCase(getString(R.string.asp))) {
                drawable = getResources().getDrawable(R.drawable.ic_logo);
            } else if (mCentroDetailData.getTipologiafornitore().equalsIgnoreCase(getString(R.string.carrozzeria))) {
                drawable = getResources().getDrawable(R.drawable.ic_car);
            } else if (mCentroDetailData.getTipologiafornitore().equalsIgnoreCase(getString(R.string.officina))) {
                drawable = getResources().getDrawable(R.drawable.ic_car);
            } else if (mCentroDetailData.getTipologiafornitore().equalsIgnoreCase(getString(R.string.pirelli))) {
                drawable = getResources().getDrawable(R.drawable.ic_pirelli_logo);
            } else if (mCentroDetailData.getTipologiafornitore().equalsIgnoreCase(getString(R.string.goodyear))) {
                drawable = getResources().getDrawable(R.drawable.ic_goodyear_logo);
            } else if (mCentroDetailData.getTipologiafornitore().equalsIgnoreCase(getString(R.string.michelin))) {
                drawable = getResources().getDrawable(R.drawable.bg_michelin);
            }

            imgType.setImageDrawable(drawable);

            // An e-mail that is present but fails isEmailValid disables the appointment button. A
            // missing or empty e-mail leaves it enabled.
            if (mCentroDetailData.getEmailId() != null && mCentroDetailData.getEmailId().length() > 0) {
                if (!Utility.isEmailValid(mCentroDetailData.getEmailId())) {
                    btnAppuntemento.setEnabled(false);
                }
            }

            // This is the last step in the try block, so the rating request starts only when every
            // step above has completed without an exception.
            callRatingWebService();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callRatingWebService() {
        new BaseAsyncTask(CentroDetailActivity.this).execute(mGetResponseSoapObject, requestCodeForAverageRatingByParameter);
    }

    @Override
    public ClsResponse doBackGround(Integer mServiceType, int requestCode) {
        return callSoapMethod(mServiceType, requestCode);
    }

    /**
     * call web service according to request code
     *
     * @param serviceType
     * @return to parent thread
     */
    private ClsResponse callSoapMethod(int serviceType, int requestCode) {
        ClsResponse clsResponse = new ClsResponse();
        // The request code is copied into the response so that onTaskComplete and getResponse can
        // route it.
        clsResponse.setRequestCode(requestCode);
        SoapObject soap = null;

        try {
            SoapClient mSoapClient = null;
            if (requestCode == requestCodeForFornitori) {
                mSoapClient = new SoapClient(mUrl.getCentroDetailAction(), mUrl.getCentroDetailMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                mSoapClient.addParameter("FornitoriId", "" + fornitoreId);
            } else if (requestCode == requestCodeForAverageRatingByParameter) {
                mSoapClient = new SoapClient(mUrl.getAverageRatingByParameterAction(), mUrl.getAverageRatingByParameterMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);

                // Reads the parsed centre name, so this request depends on the detail response
                // having been handled.
                mSoapClient.addParameter("fornitore", mCentroDetailData.getFornitori());
                mSoapClient.addParameter("codiceContratto", PreferenceData.getCodiceContratto(this));
                mSoapClient.addParameter("cognome", PreferenceData.getCognome(this));
                mSoapClient.addParameter("nome", PreferenceData.getNome(this));

            }

            // Only the SOAP-object type sets a result. Any other serviceType returns a response on
            // which setSuccess was never called.
            switch (serviceType) {
                case mGetResponseSoapObject:
                    soap = mSoapClient.executeCallResponse_getSoapObject();

                    clsResponse.setSuccess(true);
                    clsResponse.setResult_Soap(soap);
                    clsResponse.setResponseType(mGetResponseSoapObject);
                    break;
            }
        } catch (SocketTimeoutException e) {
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

    /**
     * Callback received when a permissions request has been completed.
     *
     * @param requestCode  The request code of the permission request.
     * @param permissions  The requested permissions.
     * @param grantResults The grant results for the corresponding permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for other request codes get only the default handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 1014 the helper calls on a grant and shows a message on a denial.
        if (requestCode == 1014) {
            if (requestPermission != null)
                requestPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPermissionGrantedClick(int requestCode) {
        // The granted callback places the call right away, so the user does not have to tap again.
        if (requestCode == 1014) {
            Utility.displayToast(this, getString(R.string.string_phone_call_permission));
            phoneCall();
        }
    }

    @Override
    public void onPermissionDeniedClick(int requestCode) {
        // On a denial only a message is shown, and no call is made.
        if (requestCode == 1014) {
            Utility.displayToast(this, getString(R.string.string_access_phone_call));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is set after super.onBackPressed so that it applies to this finishing
        // screen. The linearInfo button also comes through here.
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

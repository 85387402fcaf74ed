/*
 * Shows the car-pool booking requests for the stored contract id as a three-column table. onCreate
 * checks connectivity, shows a progress dialog and starts BaseAsyncTask with response type 0 and
 * request code 100. doBackGround builds the SOAP call and wraps the outcome in a ClsResponse.
 * onTaskComplete then parses the diffgram/NewDataSet rows into the shared list, and setDataInTable
 * sorts that list and rebuilds the table from it. onRestart reloads only after the global
 * insertion flag has been set.
 */
package com.evnerio.MyFleetDemo.Viecolo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.ApplicationMyFleet;
import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.CarPoolData;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

public class CarPoolActivity extends AppCompatActivity implements AsyncTaskCompleteListener<ClsResponse>, KeyInterface {

    /**
     * Response-type code passed to the task; callSoapMethod and onTaskComplete both match on it to
     * read the result as a SoapObject.
     */
    public final int mGetResponseSoapObject = 0;

    /**
     * Request code tagging the booking-list call, so callSoapMethod builds that client and
     * onTaskComplete handles only its own results.
     */
    private Integer requestCodeRichiestaPrenotazionePool = 100;

    /**
     * Filled by getResponseForObject, cleared before each parse, then sorted in place and rendered
     * by setDataInTable.
     */
    private ArrayList<CarPoolData> carPoolDataArrayList = new ArrayList<>();

    private Url mUrl = null;

    @Bind(R.id.tableCarPool)
    protected TableLayout tableCarPool;

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_pool);
        // Binding must happen before initControls, which writes to txtHeader.
        ButterKnife.bind(this);

        // mUrl must be set before any request starts, because callSoapMethod reads it for every
        // endpoint value.
        mUrl = new Url(this);
        initControls();
    }

    private void initControls() {
        txtHeader.setText(R.string.string_prenotazione_car_pool);

        // When offline, no request is made and only an alert appears, so the table stays empty.
        if (Utility.checkInternetConnection(this)) {
            callGetRichiestaPrenotazionePool();
        } else Utility.openAlertForInternetNotAvailable(this, getResources().getString(R.string.no_network_available));
    }

    private void callGetRichiestaPrenotazionePool() {
        // This dialog is closed by getResponseForObject, by the failure branch of onTaskComplete,
        // or as each table row is attached.
        Utility.showCustomProgressDialog(this, getString(R.string.loading));
        // The two values are the response type and request code that doBackGround and
        // onTaskComplete compare against.
        new BaseAsyncTask(this).execute(mGetResponseSoapObject, requestCodeRichiestaPrenotazionePool);
    }

    @Override
    public void onTaskComplete(ClsResponse result) {
        try {
            if (result != null && result.getRequestCode() == requestCodeRichiestaPrenotazionePool) {
                if (result.isSuccess()) {
                    // A successful result with any other response type is ignored.
                    if (result.getResponseType() == mGetResponseSoapObject) {
                        getResponseForObject(result);
                    }
                } else {
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(this, result.getResult_String(), false, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getResponseForObject(ClsResponse result) {
        SoapObject soapObject = result.getResult_Soap();
        Log.e("Soap Response", ">>>> " + soapObject.toString());

        if (result.getRequestCode() == requestCodeRichiestaPrenotazionePool) {
            Utility.dismissCustomProgressDialog();
            // Expected shape: root > diffgram > NewDataSet > one child per row; if either level is
            // missing, a no-data alert is shown.
            if (soapObject.hasProperty("diffgram")) {
                SoapObject diffgram = (SoapObject) soapObject.getProperty("diffgram");
                if (diffgram.hasProperty("NewDataSet")) {
                    // Cleared here so a reload replaces the rows instead of appending to them.
                    carPoolDataArrayList.clear();
                    SoapObject dataSet = (SoapObject) diffgram.getProperty("NewDataSet");
                    for (int i = 0; i < dataSet.getPropertyCount(); i++) {
                        SoapObject subSoapObject = (SoapObject) dataSet.getProperty(i);
                        CarPoolData data = new CarPoolData();

                        // A field is set only when its property exists, is non-null and its text
                        // is not anyType{} (ignoring case and surrounding spaces); the same rule
                        // covers all three fields.
                        if (subSoapObject.hasProperty("DATACHECKOUT") && subSoapObject.getProperty("DATACHECKOUT") != null && !subSoapObject.getProperty("DATACHECKOUT").toString().trim().equalsIgnoreCase("anyType{}"))
                            data.setDataCheckOut(subSoapObject.getProperty("DATACHECKOUT").toString());

                        if (subSoapObject.hasProperty("DATACHECKIN") && subSoapObject.getProperty("DATACHECKIN") != null && !subSoapObject.getProperty("DATACHECKIN").toString().trim().equalsIgnoreCase("anyType{}"))
                            data.setDataCheckIn(subSoapObject.getProperty("DATACHECKIN").toString());

                        if (subSoapObject.hasProperty("STATO") && subSoapObject.getProperty("STATO") != null && !subSoapObject.getProperty("STATO").toString().trim().equalsIgnoreCase("anyType{}"))
                            data.setStato(subSoapObject.getProperty("STATO").toString());

                        // A row is added even when all three fields were skipped, giving a blank
                        // table row.
                        carPoolDataArrayList.add(data);
                    }

                    // An empty NewDataSet skips the loop, and setDataInTable then just clears the
                    // table.
                    setDataInTable();
                } else Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
            } else Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
        }
    }

    private void setDataInTable() {
        // Old rows are removed first, so each call fully replaces the table contents.
        tableCarPool.removeAllViews();

        // Most recent check-out first
        Collections.sort(carPoolDataArrayList, new Comparator<CarPoolData>() {
            @Override
            public int compare(CarPoolData car1, CarPoolData car2) {
                // It parses both check-out dates and compares the second against the first, so
                // later dates sort first. If either date fails to parse, the pair counts as equal,
                // and Collections.sort, being stable, keeps their input order.
                if (Utility.getDateFromString(car1.getDataCheckOut()) != null && Utility.getDateFromString(car2.getDataCheckOut()) != null)
                    return Objects.requireNonNull(Utility.getDateFromString(car2.getDataCheckOut())).compareTo(Utility.getDateFromString(car1.getDataCheckOut()));
                else return 0;
            }
        });

        if (carPoolDataArrayList.size() > 0) {
            for (int i = 0; i < carPoolDataArrayList.size(); i++) {

                final TableRow tableRow = new TableRow(this);
                // The font is loaded from assets again for every row.
                final Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Light.otf");

                // Zero widths with weights 1.5, 1.5 and 1.0 split each row into 37.5%, 37.5% and
                // 25% for check-out, check-in and status.
                TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.5F);
                TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0F);

                // Margins are in pixels and apply only to the two date columns, which share
                // params.
                params.setMargins(10, 0, 10, 0);
                params.gravity = Gravity.CENTER_VERTICAL;

                final TextView txtStato = new TextView(this);
                txtStato.setLayoutParams(params1);
                txtStato.setGravity(Gravity.CENTER);
                txtStato.setTextColor(Color.BLACK);
                txtStato.setTypeface(myTypeface);
                // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from
                // being scaled a second time.
                txtStato.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));
                // A null or empty status shows as a blank cell; otherwise it is trimmed.
                if (TextUtils.isEmpty(carPoolDataArrayList.get(i).getStato()))
                    txtStato.setText(null);
                else txtStato.setText(carPoolDataArrayList.get(i).getStato().trim());


                final TextView txtDataCheckOut = new TextView(this);
                txtDataCheckOut.setLayoutParams(params);
                txtDataCheckOut.setGravity(Gravity.CENTER);
                txtDataCheckOut.setTypeface(myTypeface);
                txtDataCheckOut.setTextColor(Color.BLACK);
                // Converts the ISO-style timestamp with zone offset into a "yyyy-MM-dd HH:mm"
                // display string.
                txtDataCheckOut.setText(Utility.changeDateFormate(carPoolDataArrayList.get(i).getDataCheckOut(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy-MM-dd HH:mm"));
                txtDataCheckOut.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));

                final TextView txtDataCheckIn = new TextView(this);
                txtDataCheckIn.setLayoutParams(params);
                txtDataCheckIn.setGravity(Gravity.CENTER);
                txtDataCheckIn.setTypeface(myTypeface);
                txtDataCheckIn.setTextColor(Color.BLACK);
                txtDataCheckIn.setText(Utility.changeDateFormate(carPoolDataArrayList.get(i).getDataCheckIn(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy-MM-dd HH:mm"));
                txtDataCheckIn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));

                // runOnUiThread runs the block at once on the main thread and otherwise posts it.
                // Posted blocks still run in loop order, so the rows keep the sorted order.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Padding is 4dp on the sides and 12dp top and bottom, truncated to whole
                        // pixels by the int casts.
                        tableRow.setPadding((int) getResources().getDimension(R.dimen.margin_default_4dp), (int) getResources().getDimension(R.dimen.margin_default_12dp), (int) getResources().getDimension(R.dimen.margin_default_4dp), (int) getResources().getDimension(R.dimen.margin_default_12dp));

                        // The column order here must match the weights above: check-out, check-in,
                        // then status.
                        tableRow.addView(txtDataCheckOut);
                        tableRow.addView(txtDataCheckIn);
                        tableRow.addView(txtStato);

                        tableCarPool.addView(tableRow);
                        Utility.dismissCustomProgressDialog();
                    }
                });
            }
        }

    }

    @Override
    public ClsResponse doBackGround(Integer responseType, int requestCode) {
        // Runs off the caller's result path; the ClsResponse it returns is what onTaskComplete
        // later receives.
        return callSoapMethod(responseType, requestCode);
    }

    private ClsResponse callSoapMethod(Integer responseType, int requestCode) {
        ClsResponse response = new ClsResponse();
        // The request code is set before the try, so error responses still pass the request-code
        // check in onTaskComplete.
        response.setRequestCode(requestCode);
        try {
            SoapClient soapClient = null;
            // Only this request code builds a client; any other leaves soapClient null, which
            // yields a success response with a null SoapObject.
            if (requestCode == requestCodeRichiestaPrenotazionePool) {
                soapClient = new SoapClient(mUrl.getGetRichiestaPrenotazionePoolAction(), mUrl.getGetRichiestaPrenotazionePoolMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                // The contract id saved in preferences selects which bookings the service returns.
                soapClient.addParameter("idContratto", PreferenceData.getIdContratto(this));
            }

            // Comparing the Integer unboxes it, so a null responseType throws here and lands in
            // the generic catch.
            if (responseType == mGetResponseSoapObject) {
                SoapObject objResGetObject = soapClient != null ? soapClient.executeCallResponse_getSoapObject() : null;
                // Success is marked only after the call returns without throwing.
                response.setSuccess(true);
                response.setResult_Soap(objResGetObject);
                response.setResponseType(mGetResponseSoapObject);
            }

        } catch (SocketTimeoutException | ConnectTimeoutException ce) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.please_check_internet_connection_));
            ce.printStackTrace();
        } catch (IOException io) {
            response.setSuccess(false);
            response.setResult_String(getString(R.string.problem_in_connection_));
            io.printStackTrace();
        } catch (Exception e) {
            // Any other failure, including a parsing or null error, gets the generic
            // network-problem text.
            response.setSuccess(false);
            response.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return response;
    }

    @OnClick({R.id.linearLogout, R.id.linearInfo, R.id.btnCarPool})
    public void onClick(View view) {
        // The three ids match those wired by the view binder; any other view id does nothing.
        switch (view.getId()) {
            case R.id.linearLogout:
                Utility.alertDialog(this, getString(R.string.string_alert_logout), true, false);
                break;

            case R.id.linearInfo:
                // The info view acts as back navigation, using a slide transition in the reverse
                // direction.
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;

            case R.id.btnCarPool:
                // Opens the booking screen; coming back from it triggers onRestart.
                startActivity(new Intent(this, PrenotazioneCarPoolActivity.class));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared before reloading, so one insertion causes exactly one refresh.
        if (ApplicationMyFleet.carPoolInsertionOccur) {
            ApplicationMyFleet.carPoolInsertionOccur = false;
            if (Utility.checkInternetConnection(this)) {
                callGetRichiestaPrenotazionePool();
            } else
                Utility.openAlertForInternetNotAvailable(this, getResources().getString(R.string.no_network_available));
        }
    }
}

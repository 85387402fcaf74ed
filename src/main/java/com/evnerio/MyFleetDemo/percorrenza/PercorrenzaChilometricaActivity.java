/*
 * Shows a vehicle contract's mileage summary and its history of kilometre readings, and lets the
 * user submit a new reading through SOAP calls. On creation two background requests start through
 * BaseAsyncTask, one for contract details and one for the reading list. doBackGround builds and
 * runs each SOAP call, and onTaskComplete routes the resulting ClsResponse to getResponse. Request
 * codes 100, 200 and 300 name the three calls, and response types 0 and 2 choose whether a
 * SoapObject tree or a single SoapPrimitive is read. The reading list lives in
 * mCodiceContrattoDatas, sorted newest first; its first entry is the baseline a new reading is
 * checked against before insertion.
 */
package com.evnerio.MyFleetDemo.percorrenza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.ApplicationMyFleet;
import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.ChilometriByCodiceContrattoData;
import com.evnerio.MyFleetDemo.data.ChilometricaData;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * <h>PercorrenzaChilometricaActivity</h>
 * <p>
 * Percorrenza kilometrica screen view and its implemented modules
 * </p>
 */

public class PercorrenzaChilometricaActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse> {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
    @Bind(R.id.txtTarga)
    protected TextView txtTarga;
    @Bind(R.id.txtCliente)
    protected TextView txtCliente;
    @Bind(R.id.txtKM)
    protected TextView txtKM;
    @Bind(R.id.txtDurata)
    protected TextView txtDurata;
    @Bind(R.id.txtKmUltimaRilevazione)
    protected TextView txtKmUltimaRilevazione;
    @Bind(R.id.txtDataInizioContratto)
    protected TextView txtDataInizioContratto;
    @Bind(R.id.txtDataUltimaRilevazione)
    protected TextView txtDataUltimaRilevazione;
    @Bind(R.id.txtProiezione)
    protected TextView txtProiezione;
    @Bind(R.id.txtEccedenza)
    protected TextView txtEccedenza;
    @Bind(R.id.editKm)
    protected EditText editKm;
    @Bind(R.id.maintable)
    protected LinearLayout mainTableLayout;

    @Bind(R.id.btnInvia)
    protected Button btnInvia;

    /**
     * Response types shared by callSoapMethod and onTaskComplete: 0 reads the reply as a
     * SoapObject dataset, 2 as one SoapPrimitive. Any value other than 0 falls into the primitive
     * branch of callSoapMethod.
     */
    public final int mGetResponseSoapObject = 0, mGetResponseSoapPrimitive = 2;
    /**
     * Holds the last parsed diffgram and NewDataSet nodes; getResponse overwrites both on every
     * contract or list reply.
     */
    private SoapObject mDiffGramSoapObjectNode = null, mTableSoapObjectNode = null;
    private Url mUrl = null;

    /**
     * Each call carries a request code, which lets callSoapMethod pick the service and getResponse
     * pick the parser. The 300 insert expects a primitive reply, the other two a dataset.
     */
    private Integer requestCodeGetContratto = 100,
            requestCodeChilometriByCodiceContratto = 200,
            insertRequestCode = 300;

    /**
     * Reading history for the contract, refilled on each list reply and sorted newest first by
     * setDataList, so index 0 is the latest reading.
     */
    private ArrayList<ChilometriByCodiceContrattoData> mCodiceContrattoDatas = new ArrayList<>();

    @Override
    @SuppressWarnings("rawtypes")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the bound ids up in this
        // layout.
        setContentView(R.layout.layout_chilometrica);
        ButterKnife.bind(this);
        // callSoapMethod needs mUrl for every call, so it is created before initControls starts
        // any request.
        mUrl = new Url(this);
        initControls();
    }

    /**
     * initControls method for init binding of controls
     */

    private void initControls() {
        txtHeader.setText(R.string.percorrenza_km);
        editKm.setTextColor(getResources().getColor(R.color.button_color));

        // A parse failure of either date is only logged, and the requests below still start.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            Date strDate = sdf.parse(PreferenceData.getDataScadenzaContratto(PercorrenzaChilometricaActivity.this));
            Date currentDate = sdf.parse(Utility.getCurrentDate());
            currentDate.compareTo(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both requests start at once and may finish in either order. Only the contract call opens
        // the shared progress dialog, and both reply handlers dismiss it.
        callContrattoService();

        callWebService();
    }

    private void callContrattoService() {

        Utility.showCustomProgressDialog(this, getString(R.string.loading));
        // execute receives the response type first and then the request code; 0 and 100 ask the
        // contract service for a dataset.
        new BaseAsyncTask(PercorrenzaChilometricaActivity.this).execute(mGetResponseSoapObject, requestCodeGetContratto);
    }

    /**
     * @param view the clicked view
     */
    @OnClick({R.id.linearInfo, R.id.linearLogout, R.id.btnInvia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearInfo:
                // linearInfo closes the screen with the right-slide animation.
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;
            case R.id.linearLogout:
                Utility.alertDialog(PercorrenzaChilometricaActivity.this, getString(R.string.string_alert_logout), true, false);
                break;
            case R.id.btnInvia:
                // The trimmed text must be non-empty before any check or request; otherwise an
                // alert asks for the current kilometres.
                if (editKm.getText().toString().trim().length() > 0) {
                    callKilometerCondition();
                } else {
                    Utility.alertDialog(PercorrenzaChilometricaActivity.this, getString(R.string.please_enter_km_attuali), false, false);
                }
                break;
        }
    }

    private void callKilometerCondition() {
        // Ask for confirmation when the new km is lower than the last one
        // or the average per day since the last reading exceeds 200

        if (mCodiceContrattoDatas != null && mCodiceContrattoDatas.size() > 0) {
            // The baseline is the first list entry, which is the latest reading after
            // setDataList's descending sort. Going through a string lets getKm's value be parsed
            // as a long.
            long lastKmInserted = Long.parseLong(mCodiceContrattoDatas.get(0).getKm() + "");
            long currentKmInserted = Long.parseLong(editKm.getText().toString().trim());

            // Both dates are cut to dd-MM-yyyy before counting, so time of day is dropped and the
            // gap is in calendar days.
            String lastInsertedDate = Utility.changeDateFormate(mCodiceContrattoDatas.get(0).getDataInserimento(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy");

            Date currentDate = Calendar.getInstance().getTime();

            String currentDateStr = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(currentDate);
            currentDateStr = Utility.changeDateFormate(currentDateStr, "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy");

            // Example: last 10000 km and new 12000 km three days apart gives 2000 / 3 = 666 km per
            // day, above 200, so confirmation is asked. Integer division truncates the result.
            long daysBeetweenDates = getDaysBetweenDates(lastInsertedDate, currentDateStr);
            long ultimoAttuale = 0;
            if (daysBeetweenDates > 0) {
                ultimoAttuale = (currentKmInserted - lastKmInserted) / daysBeetweenDates;
            } else {
                // Same-day readings give 0 days, so the whole difference counts as one day's
                // distance; for example, 250 km added today trips the 200 check.
                ultimoAttuale = (currentKmInserted - lastKmInserted) / 1;
            }

            Log.d("lastKmInserted", ">>>" + lastKmInserted);
            Log.d("currentKmInserted", ">>>" + currentKmInserted);
            Log.d("lastInsertedDate", ">>>" + lastInsertedDate);
            Log.d("currentDate", ">>>" + currentDateStr);
            Log.d("daysBeetweenDates", ">>>" + daysBeetweenDates);

            // Order matters: an equal reading is inserted at once, a lower one always asks for
            // confirmation, and only an increase is judged by the daily average.
            if (lastKmInserted == currentKmInserted) {
                callInsertChilometriService();
            } else if (currentKmInserted < lastKmInserted) {
                openAlertDialogForConfirmationKm(PercorrenzaChilometricaActivity.this);
            } else if (ultimoAttuale > 200) {
                openAlertDialogForConfirmationKm(PercorrenzaChilometricaActivity.this);
            } else {
                callInsertChilometriService();
            }
        } else {
            // With no history there is no baseline, so any value is sent without confirmation.
            callInsertChilometriService();
        }
    }

    public void openAlertDialogForConfirmationKm(Context context) {
        // Si sends the reading through callInsertChilometriService; NO clears editKm and sends
        // nothing. The dialog is not cancelable, so one of the two must be chosen.
        new AlertDialog.Builder(context,R.style.dialogTheme)
                .setTitle(Utility.typeface(ApplicationMyFleet.montserratRegular,context.getString(R.string.app_name)))
                .setMessage(Utility.typeface(ApplicationMyFleet.montserratLight,getString(R.string.km_confirm)))
                .setCancelable(false)
                .setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        callInsertChilometriService();
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        editKm.setText("");
                    }
                })
                .create()
                .show();
    }

    /**
     * Both strings must be in dd-MM-yyyy form. A parse failure is logged and yields 0, which
     * callKilometerCondition treats like a same-day reading. A start three calendar days before
     * the end returns 3.
     */
    public static long getDaysBetweenDates(String startDate, String endDate) {
        long diffInDays = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        try {
            Date date1 = sdf.parse(startDate);
            Date date2 = sdf.parse(endDate);

            diffInDays = getUnitBetweenDates(date1, date2, TimeUnit.DAYS);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return diffInDays;
    }

    private static long getUnitBetweenDates(Date startDate, Date endDate, TimeUnit unit) {
        // TimeUnit.convert truncates toward zero, so 47 hours become 1 day; a start after the end
        // gives a negative count.
        long timeDiff = endDate.getTime() - startDate.getTime();
        return unit.convert(timeDiff, TimeUnit.MILLISECONDS);
    }

    private void callInsertChilometriService() {
        Utility.showCustomProgressDialog(PercorrenzaChilometricaActivity.this, getString(R.string.loading));
        // Type 2 with code 300 makes callSoapMethod send the trimmed editKm text and read a
        // primitive reply.
        new BaseAsyncTask(PercorrenzaChilometricaActivity.this).execute(mGetResponseSoapPrimitive, insertRequestCode);
    }

    @Override
    public void onTaskComplete(ClsResponse response) {
        if (response != null) {

            // A reply with any other request code is dropped without any change to the screen.
            boolean isRequiredCode = false;
            isRequiredCode |= (response.getRequestCode() == requestCodeGetContratto);
            isRequiredCode |= (response.getRequestCode() == requestCodeChilometriByCodiceContratto);
            isRequiredCode |= (response.getRequestCode() == insertRequestCode);

            if (isRequiredCode) {
                if (response.isSuccess()) {
                    // A successful reply with any other response type is also dropped.
                    if (response.getResponseType() == mGetResponseSoapObject || response.getResponseType() == mGetResponseSoapPrimitive) {
                        getResponse(response);
                    }
                } else {
                    // The message on failure is the one callSoapMethod chose for the exception it
                    // caught, such as the timeout text.
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(PercorrenzaChilometricaActivity.this, response.getResult_String(), false, false);
                }
            }
        } else {
            // A null response is reported as a network problem.
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(PercorrenzaChilometricaActivity.this, getString(R.string.problem_in_network_connection), false, false);
        }
    }

    /**
     * @param response service response
     */
    @SuppressWarnings("rawtypes")
    private void getResponse(ClsResponse response) {
        // Any exception here, such as a missing row, a non-numeric KM or a failed cast, ends in
        // the catch at the bottom, which only logs it.
        try {
            boolean isRequiredCode = false;
            isRequiredCode |= (response.getRequestCode() == requestCodeGetContratto);
            isRequiredCode |= (response.getRequestCode() == requestCodeChilometriByCodiceContratto);

            if (isRequiredCode) {
                SoapObject mSoapObject = response.getResult_Soap();
                // Dataset replies arrive wrapped as diffgram then NewDataSet; if either level is
                // missing, the no-data alert is shown.
                if (mSoapObject.hasProperty("diffgram")) {
                    mDiffGramSoapObjectNode = (SoapObject) mSoapObject.getProperty("diffgram");
                    if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                        mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
                        if (response.getRequestCode() == requestCodeGetContratto) {

                            ChilometricaData mChilometricaData = new ChilometricaData();
                            // Only the first row of the contract dataset is read, and its numeric
                            // columns are parsed as int.
                            SoapObject mContrattoSoapObject = (SoapObject) mTableSoapObjectNode.getProperty(0);
                            if (mContrattoSoapObject.hasProperty("TARGA"))
                                mChilometricaData.setTarga(mContrattoSoapObject.getProperty("TARGA").toString());
                            if (mContrattoSoapObject.hasProperty("DESCRIZIONECLIENTE"))
                                mChilometricaData.setDescrizioneCliente(mContrattoSoapObject.getProperty("DESCRIZIONECLIENTE").toString());
                            if (mContrattoSoapObject.hasProperty("KM"))
                                mChilometricaData.setKm(Integer.parseInt(mContrattoSoapObject.getProperty("KM").toString()));
                            if (mContrattoSoapObject.hasProperty("DURATA"))
                                mChilometricaData.setDurata(Integer.parseInt(mContrattoSoapObject.getProperty("DURATA").toString()));
                            if (mContrattoSoapObject.hasProperty("KM_ULTIMA_RILEVAZIONE"))
                                mChilometricaData.setKmUltimaRilevazione(Integer.parseInt(mContrattoSoapObject.getProperty("KM_ULTIMA_RILEVAZIONE").toString()));
                            if (mContrattoSoapObject.hasProperty("DATA_INIZIO_CONTRATTO"))
                                mChilometricaData.setDataInizioContratto(mContrattoSoapObject.getProperty("DATA_INIZIO_CONTRATTO").toString());
                            if (mContrattoSoapObject.hasProperty("DATA_ULTIMA_RILEVAZIONE"))
                                mChilometricaData.setDataUltimaRilevazione(mContrattoSoapObject.getProperty("DATA_ULTIMA_RILEVAZIONE").toString());
                            if (mContrattoSoapObject.hasProperty("PROIEZIONE_KM"))
                                mChilometricaData.setProiezioneKm(Integer.parseInt(mContrattoSoapObject.getProperty("PROIEZIONE_KM").toString()));
                            if (mContrattoSoapObject.hasProperty("ECCEDENZA_KM"))
                                mChilometricaData.setEccedenzaKm(mContrattoSoapObject.getProperty("ECCEDENZA_KM").toString());

                            setData(mChilometricaData);
                            Utility.dismissCustomProgressDialog();
                        } else if (response.getRequestCode() == requestCodeChilometriByCodiceContratto) {

                            // Clearing first makes each reply replace the history rather than add
                            // to it.
                            mCodiceContrattoDatas.clear();

                            // If NewDataSet has no rows, setDataList adds no rows and dismisses
                            // nothing.
                            for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
                                SoapObject mTableSoapObject = (SoapObject) mTableSoapObjectNode.getProperty(i);
                                ChilometriByCodiceContrattoData mCodiceContrattoData = new ChilometriByCodiceContrattoData();

                                if (mTableSoapObject.hasProperty("KM"))
                                    mCodiceContrattoData.setKm(Integer.parseInt(mTableSoapObject.getProperty("KM").toString()));
                                if (mTableSoapObject.hasProperty("DATAINSERIMENTO"))
                                    mCodiceContrattoData.setDataInserimento(mTableSoapObject.getProperty("DATAINSERIMENTO").toString());

                                mCodiceContrattoDatas.add(mCodiceContrattoData);
                            }

                            setDataList();
                        }
                    } else {
                        Utility.dismissCustomProgressDialog();
                        Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
                    }
                } else {
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
                }

            } else if (response.getRequestCode() == insertRequestCode) {
                // The insert reply is one primitive. Only "true", trimmed and in any case, counts
                // as success; callWebService then reloads the list, and setDataList clears editKm.
                SoapPrimitive mSoapPrimitive = response.getResult_Primitive();
                Utility.dismissCustomProgressDialog();
                if (mSoapPrimitive.toString().trim().equalsIgnoreCase("true")) {
                    Utility.alertDialog(PercorrenzaChilometricaActivity.this, getString(R.string.chilometri_inseriti_correttamente), false, false);
                    callWebService();
                } else {
                    Utility.alertDialog(PercorrenzaChilometricaActivity.this, getString(R.string.chilometri_non_inseriti_correttamente), false, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDataList() {
        mainTableLayout.removeAllViews();
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            // The comparator compares rhs to lhs, so newer timestamps sort first. Null or
            // unparseable dates compare as equal, and Collections.sort is stable, so such entries
            // keep their relative order.
            Collections.sort(mCodiceContrattoDatas, new Comparator<ChilometriByCodiceContrattoData>() {
                @Override
                public int compare(ChilometriByCodiceContrattoData lhs, ChilometriByCodiceContrattoData rhs) {
                    try {
                        if (lhs.getDataInserimento() != null && rhs.getDataInserimento() != null) {
                            Date date1 = sdf.parse(rhs.getDataInserimento());
                            Date date2 = sdf.parse(lhs.getDataInserimento());
                            return date1.compareTo(date2);
                        } else {
                            return 0;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    return 0;
                }
            });

            for (int i = 0; i < mCodiceContrattoDatas.size(); i++) {
                final TableRow tableRow = new TableRow(this);
                // The font is loaded once per row.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Light.otf");

                final TextView TVKM = new TextView(this);
                // Width 0 leaves sizing to weight, so weights 0.5 and 1 give the km column one
                // third of the row and the date two thirds.
                TableRow.LayoutParams lpKM = new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT, 0.5f);
                lpKM.setMargins(10, 0, 10, 0);
                lpKM.gravity = Gravity.CENTER_VERTICAL;

                TVKM.setGravity(Gravity.CENTER);
                TVKM.setTextColor(Color.BLACK);
                TVKM.setTypeface(typeface);
                TVKM.setLayoutParams(lpKM);
                TVKM.setText(mCodiceContrattoDatas.get(i).getKm() + "");
                TVKM.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));

                TableRow.LayoutParams lpDate = new TableRow.LayoutParams(0, TableRow.LayoutParams.FILL_PARENT, 1f);

                final TextView TVDateTime = new TextView(this);
                lpDate.setMargins(10, 0, 10, 0);
                lpDate.gravity = Gravity.CENTER_VERTICAL;
                TVDateTime.setGravity(Gravity.CENTER);
                TVDateTime.setLayoutParams(lpDate);
                TVDateTime.setTypeface(typeface);
                TVDateTime.setBackgroundColor(Color.WHITE);
                TVDateTime.setTextColor(Color.BLACK);
                TVDateTime.setText(Utility.changeDateFormate(mCodiceContrattoDatas.get(i).getDataInserimento(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
                TVDateTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));

                tableRow.setPadding((int) getResources().getDimension(R.dimen.margin_default_4dp),
                        (int) getResources().getDimension(R.dimen.margin_default_12dp),
                        (int) getResources().getDimension(R.dimen.margin_default_4dp),
                        (int) getResources().getDimension(R.dimen.margin_default_12dp));

                tableRow.addView(TVKM);
                tableRow.addView(TVDateTime);

                // runOnUiThread runs the block at once when already on the UI thread, otherwise it
                // posts it. Each block adds its row, clears editKm and dismisses the dialog, so
                // those two steps repeat once per row.
                runOnUiThread(new Runnable() {
                    public void run() {
                        mainTableLayout.addView(tableRow);
                        editKm.setText("");
                        Utility.dismissCustomProgressDialog();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData(ChilometricaData mChilometricaData) {
        try {
            // Concatenating with "" makes every value a string, so setText never treats a number
            // as a string resource id.
            txtTarga.setText("" + mChilometricaData.getTarga());
            txtCliente.setText("" + mChilometricaData.getDescrizioneCliente());
            txtKM.setText("" + mChilometricaData.getKm());
            txtDurata.setText("" + mChilometricaData.getDurata());
            txtKmUltimaRilevazione.setText("" + mChilometricaData.getKmUltimaRilevazione());
            // An empty start date leaves the field unchanged, while an empty last-reading date
            // shows "-".
            if (mChilometricaData.getDataInizioContratto() != null && mChilometricaData.getDataInizioContratto().length() > 0) {
                txtDataInizioContratto.setText("" + Utility.changeDateFormate(mChilometricaData.getDataInizioContratto(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
            }
            if (mChilometricaData.getDataUltimaRilevazione() != null && mChilometricaData.getDataUltimaRilevazione().length() > 0) {
                txtDataUltimaRilevazione.setText("" + Utility.changeDateFormate(mChilometricaData.getDataUltimaRilevazione(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
            } else {
                txtDataUltimaRilevazione.setText("-");
            }
            txtProiezione.setText("" + mChilometricaData.getProiezioneKm());
            // The literal text null is treated like a missing value and shows an empty field.
            if (mChilometricaData.getEccedenzaKm() != null && !mChilometricaData.getEccedenzaKm().equalsIgnoreCase("null") && !mChilometricaData.getEccedenzaKm().equals("")) {
                txtEccedenza.setText("" + mChilometricaData.getEccedenzaKm());
            } else {
                txtEccedenza.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callWebService() {
        // No progress dialog is opened here. The reply goes to getResponse's list branch; this
        // runs on creation and again after a successful insert.
        new BaseAsyncTask(PercorrenzaChilometricaActivity.this).execute(mGetResponseSoapObject, requestCodeChilometriByCodiceContratto);
    }

    /**
     * Under this doBackGround
     * its run a background thread for a call service
     *
     * @param ResquestType a type of request
     * @param RequestCode  a code of service
     * @return response information
     */
    @Override
    public ClsResponse doBackGround(Integer ResquestType, int RequestCode) {
        // Called for the background task; it forwards the response type and request code
        // unchanged.
        return callSoapMethod(ResquestType, RequestCode);
    }

    @SuppressWarnings("rawtypes")
    private ClsResponse callSoapMethod(int responseType, int activityRequestCode) {
        ClsResponse mClsResponse = new ClsResponse();
        mClsResponse.setRequestCode(activityRequestCode);
        SoapPrimitive mSoapPrimitive = null;
        SoapObject mSoapObject = null;
        SoapClient mSoapClient = null;
        try {
            if (activityRequestCode == requestCodeGetContratto) {
                mSoapClient = new SoapClient(mUrl.getContrattoAction(), mUrl.getContrattoMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                mSoapClient.addParameter("targa", "" + PreferenceData.getTarga(PercorrenzaChilometricaActivity.this));
                mSoapClient.addParameter("IDFORNITORENLT", "" + PreferenceData.getIdFornitoRent(PercorrenzaChilometricaActivity.this));
            } else if (activityRequestCode == requestCodeChilometriByCodiceContratto) {
                mSoapClient = new SoapClient(mUrl.getChilometriByCodiceContrattoAction(), mUrl.getChilometriByCodiceContrattoMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                mSoapClient.addParameter("codiceContratto", "" + PreferenceData.getCodiceContratto(PercorrenzaChilometricaActivity.this));
            } else if (activityRequestCode == insertRequestCode) {
                mSoapClient = new SoapClient(mUrl.getInsertChilometriAction(), mUrl.getInsertChilometriMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                mSoapClient.addParameter("codiceContratto", "" + PreferenceData.getCodiceContratto(PercorrenzaChilometricaActivity.this));
                mSoapClient.addParameter("km", "" + editKm.getText().toString().trim());
                // The insert sends the contract code, the trimmed km text, the current timestamp
                // and a manuale flag of "1".
                mSoapClient.addParameter("dataInserimento", "" + Utility.getCurrentDateWithoutGMT());
                mSoapClient.addParameter("manuale", "1");
            }

            if (responseType == mGetResponseSoapObject) {
                // For type 0 the client must have been created by one of the three request codes
                // above.
                mSoapObject = mSoapClient.executeCallResponse_getSoapObject();
                mClsResponse.setSuccess(true);
                mClsResponse.setResult_Soap(mSoapObject);
                mClsResponse.setResponseType(mGetResponseSoapObject);
            } else {
                // The primitive branch tolerates a missing client by returning a null primitive
                // marked as success.
                mSoapPrimitive = (mSoapClient != null) ? mSoapClient.executeCallResponse_getSoapPrimitive() : null;
                mClsResponse.setSuccess(true);
                mClsResponse.setResult_Primitive(mSoapPrimitive);
                mClsResponse.setResponseType(mGetResponseSoapPrimitive);
            }

        } catch (SocketTimeoutException | ConnectTimeoutException e) {
            mClsResponse.setSuccess(false);
            mClsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (IOException e) {
            mClsResponse.setSuccess(false);
            mClsResponse.setResult_String(getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {
            mClsResponse.setSuccess(false);
            mClsResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return mClsResponse;
    }

    /**
     * onBackPressed for perform the action after return to another activity
     */
    @Override
    public void onBackPressed() {
        // super finishes the screen first, then the slide animation is applied to the transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

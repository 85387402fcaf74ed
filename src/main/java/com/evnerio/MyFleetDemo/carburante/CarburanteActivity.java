/*
 * Shows the fuel cards linked to the vehicle plate kept in preferences, together with the
 * refuelling entries of the chosen card. Startup requests the card list, and its reply fills
 * mCarburanteArray and the spinner, shows card 0 in the header fields and requests that card's
 * entries. Those entries are parsed into mCarburanteItemArray and drawn as TableRows in
 * layoutData. Choosing another card sets value, updates the header and repeats the entries
 * request. Each request goes through BaseAsyncTask with a request code: doBackGround builds the
 * SOAP call for that code, reading value and mCarburanteArray, and onTaskComplete routes the
 * ClsResponse back by the same code.
 */
package com.evnerio.MyFleetDemo.carburante;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.adapter.CarburanteAdapter;
import com.evnerio.MyFleetDemo.adapter.HintAdapter;
import com.evnerio.MyFleetDemo.data.CarburanteData;
import com.evnerio.MyFleetDemo.data.CarburanteItemData;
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
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

/**
 * The activity is its own spinner listener and its own task listener, so all selection and
 * completion callbacks arrive here.
 */
public class CarburanteActivity extends Activity implements AdapterView.OnItemSelectedListener,KeyInterface,AsyncTaskCompleteListener<ClsResponse> {

    // for soap response type
    public final int mGetResponseSoapObject = 0;
    @Bind(R.id.txtHeader)
    protected TextView  txtHeader;
    @Bind(R.id.txtCarta)
    protected TextView  txtCarta;
    @Bind(R.id.txtData)
    protected TextView  txtData;
    @Bind(R.id.txtDate)
    protected TextView  txtDate;
    @Bind(R.id.txtLuogo)
    protected TextView  txtLuogo;
    @Bind(R.id.txtLitriData)
    protected TextView  txtLitriData;
    @Bind(R.id.txtImportoData)
    protected TextView  txtImportoData;
    @Bind(R.id.layoutBottom)
    protected LinearLayout layoutBottom;
    @Bind(R.id.layoutData)
    protected TableLayout layoutData;
    @Bind(R.id.spinCarburante)
    protected Spinner spinCarburante;

    /**
     * Last diffgram and NewDataSet nodes read by getResponse; each reply overwrites them, so they
     * only mean something during that parse.
     */
    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;
    private Url mUrl = null;
    private String menuName;
    /**
     * Request codes: 100 asks for the cards of the plate, 200 asks for the entries of the card at
     * index value, and 300 tags the supply screen opened from onClick. onTaskComplete acts only on
     * 100 and 200.
     */
    private Integer requestCodeforGetCarburanteByTarga=100;
    private Integer requestCodeForGetCarDettByCarId=200;
    private Integer CARBUNTE_SUPPLY=300;
    private ArrayList<CarburanteData>mCarburanteArray=new ArrayList<CarburanteData>();
    private ArrayList<CarburanteItemData>mCarburanteItemArray=new ArrayList<CarburanteItemData>();
    /**
     * Index into mCarburanteArray of the card whose entries are requested; callSoapMethod reads it
     * when the entries request runs, so it must be set before callItemService is called.
     */
    private int value=0;
    /**
     * Backing list for the placeholder adapter; setData later replaces that adapter with one over
     * the real cards.
     */
    List<String> objects = new ArrayList<String>();

    /**
     * Counts onItemSelected calls; only the calls after the first one act.
     */
    private int check=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_carburante);
        // Must follow setContentView so the bound views can be found in the inflated layout;
        // initControls uses them right away.
        ButterKnife.bind(this);
        menuName=getIntent().getStringExtra("MenuName");
        // mUrl must exist before callWebService, because the background call reads its action,
        // method, namespace and endpoint from it.
        mUrl =new Url(this);
        initControls();
    }

    private void initControls() {
        txtHeader.setText(menuName);
        // Until the cards arrive, the spinner shows a HintAdapter over this single empty entry.
        objects.add("");
        HintAdapter hintadapter = new HintAdapter(this, objects,
                R.layout.layout_carburante_spinner_item);
        hintadapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinCarburante.setAdapter(hintadapter);
        spinCarburante.setSelection(hintadapter.getCount());
        spinCarburante.setOnItemSelectedListener(null);
        // The listener is cleared and only attached from a posted Runnable, which runs after the
        // current setup work has finished rather than during it.
        spinCarburante.post(new Runnable() {
            public void run() {
                spinCarburante
                        .setOnItemSelectedListener(CarburanteActivity.this);
            }
        });
        // Starts the card list request; everything else on the screen follows from its reply.
        callWebService();
    }

    private void callWebService() {
        // This one dialog stays open across both chained requests. It is closed when setListData
        // adds rows, or on an error path.
        Utility.showCustomProgressDialog(CarburanteActivity.this,getString(R.string.loading));
        // Passes response type 0 and request code 100, which doBackGround uses to pick the SOAP
        // call.
        new BaseAsyncTask(CarburanteActivity.this).execute(mGetResponseSoapObject,requestCodeforGetCarburanteByTarga);
    }

    @OnClick({R.id.linearInfo,R.id.linearLogout,R.id.btnCarburanteSupply})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.linearInfo:
                onBackPressed();
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                break;
            case R.id.linearLogout:
                Utility.alertDialog(CarburanteActivity.this,getString(R.string.string_alert_logout),true,false);
                break;
            case R.id.btnCarburanteSupply:
                // The supply screen receives the same MenuName extra this screen was opened with,
                // under request code 300.
                Intent resultIntent = new Intent(CarburanteActivity.this,CarburanteSupply.class);
                resultIntent.putExtra("MenuName",menuName);
                startActivityForResult(resultIntent,CARBUNTE_SUPPLY);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Only the calls after the first one reach the code below. setData already shows card
            // 0 and requests its entries without waiting for a selection.
            check++;
            if (check > 1) {
                // value must be set before callItemService, because the background request reads
                // the card id at this index. For example, picking the third card sets value to 2,
                // and the request then sends mCarburanteArray.get(2).getIdCartaCarburante().
                value = position;
                txtCarta.setText(mCarburanteArray.get(value).getNumeroCarta());
                txtLitriData.setText(String.format("%d", mCarburanteArray.get(value).getTotalLitri()));
                txtImportoData.setText(String.format("%s", mCarburanteArray.get(value).getTotalImporto()));
                if (mCarburanteArray.get(value).getDataScadenza()!=null) {
                    // An expiry text containing T is treated as a timestamp and converted from
                    // yyyy-MM-dd'T'HH:mm:ssZ to dd-MM-yyyy HH:mm. Any other text is shown as
                    // received, and a null expiry leaves txtData unchanged.
                    if (mCarburanteArray.get(value).getDataScadenza().contains("T")){
                        txtData.setText(Utility.changeDateFormate(mCarburanteArray.get(value).getDataScadenza(), "yyyy-MM-dd'T'HH:mm:ssZ","dd-MM-yyyy HH:mm"));
                    }else{
                        txtData.setText(mCarburanteArray.get(value).getDataScadenza());
                    }
                }
                // The dialog is reopened because the entries request runs again; setListData
                // closes it once rows are added.
                Utility.showCustomProgressDialog(CarburanteActivity.this, getString(R.string.loading));
                callItemService();
            }
        }catch (Exception e){
            // Any exception here is only printed, and the header fields keep whatever was already
            // set.
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onTaskComplete(ClsResponse result) {
        // A null result counts as a network failure.
        if (result != null) {
            // Replies carrying any other request code are ignored.
            if (result.getRequestCode() == requestCodeforGetCarburanteByTarga || result.getRequestCode() == requestCodeForGetCarDettByCarId) {
                if (result.isSuccess()) {
                    // Only response type 0, which carries a SoapObject, is handled.
                    switch (result.getResponseType()) {
                        case mGetResponseSoapObject:
                            getResponse(result);
                            break;
                    }
                } else {
                    Utility.dismissCustomProgressDialog();
                    // Shows the message chosen by the catch blocks in callSoapMethod.
                    Utility.alertDialog(CarburanteActivity.this, result.getResult_String(), false , false);
                }
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(CarburanteActivity.this, getString(R.string.problem_in_network_connection), false , false);
        }
    }

    /**
     * Expects the reply to be nested as diffgram, then NewDataSet, then one child SoapObject per
     * row. Each row's columns are read by name, and a column that is absent is simply not set on
     * the data object.
     */
    private void getResponse(ClsResponse result) {
        try {
            // get the reponse in soap object
            SoapObject response = result.getResult_Soap();
            if (response.hasProperty("diffgram"))
            {
                mDiffGramSoapObjectNode = (SoapObject) response.getProperty("diffgram");
                if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                    mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
                    if (result.getRequestCode() == requestCodeforGetCarburanteByTarga){
                        // Clearing first makes the list hold only this reply, so spinner positions
                        // and value index the same cards.
                        mCarburanteArray.clear();
                        CarburanteData data=null;
                        // getPropertyCount counts the row children of NewDataSet; a child that is
                        // not a SoapObject fails the cast and ends in the catch below.
                        for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
                            // get the table soap node
                            SoapObject table = (SoapObject) mTableSoapObjectNode.getProperty(i);
                            data=new CarburanteData();

                            // Only the nodes present in the table SOAP node are parsed.

                            if (table.hasProperty("SOCIETAPETROLIFERA")) {
                                data.setSocietaPetrolifera(table.getProperty("SOCIETAPETROLIFERA").toString());
                            }
                            if (table.hasProperty("NUMEROCARTA")) {
                                data.setNumeroCarta(table.getProperty("NUMEROCARTA").toString());
                            }
                            if (table.hasProperty("DATASCADENZA")) {
                                data.setDataScadenza(table.getProperty("DATASCADENZA").toString());
                            }
                            if (table.hasProperty("TOTALLITRI")) {
                                // A decimal value is rounded; an empty one throws. The catch
                                // below then shows an error, and setData is never reached.
                                data.setTotalLitri((int) Math.round(Double.parseDouble(table.getProperty("TOTALLITRI").toString())));
                            }
                            if (table.hasProperty("TOTALIMPORTO")) {
                                // The amount keeps its decimals as a float, while the litres are
                                // rounded to an int.
                                data.setTotalImporto(Float.parseFloat(table.getProperty("TOTALIMPORTO").toString()));
                            }
                            if (table.hasProperty("IDCARTACARBURANTE")) {
                                // This id is what the entries request later sends for the selected
                                // card.
                                data.setIdCartaCarburante(Integer.parseInt(table.getProperty("IDCARTACARBURANTE").toString()));
                            }
                            mCarburanteArray.add(data);
                        }
                        // setData shows card 0 and starts the entries request, so the two requests
                        // always run in that order on first load.
                        setData();
                    }else if (result.getRequestCode() == requestCodeForGetCarDettByCarId){
                        mCarburanteItemArray.clear();
                        // Old rows are removed so that switching cards does not stack the new
                        // card's entries under the previous ones.
                        layoutData.removeAllViews();
                        CarburanteItemData data=null;
                        for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
                            // get the table soap node
                            SoapObject table = (SoapObject) mTableSoapObjectNode.getProperty(i);
                            data=new CarburanteItemData();
                            if (table.hasProperty("IDCARTACARBURANTEDETTAGLIO")) {
                                data.setIdCartaCarburanteDettaglio(Integer.parseInt(table.getProperty("IDCARTACARBURANTEDETTAGLIO").toString()));
                            }
                            if (table.hasProperty("DATARIFORNIMENTO")) {
                                data.setDataRifornimento(table.getProperty("DATARIFORNIMENTO").toString());
                            }
                            if (table.hasProperty("LUOGORIFORNIMENTO")) {
                                data.setLuogoRifornimento(table.getProperty("LUOGORIFORNIMENTO").toString());
                            }
                            if (table.hasProperty("LITRI")) {
                                // Math.round rounds halves up: a LITRI value of 37.5 becomes 38,
                                // and 37.4 becomes 37.
                                data.setLitri((int) Math.round(Double.parseDouble(table.getProperty("LITRI").toString())));
                            }
                            if (table.hasProperty("IMPORTO")) {
                                data.setImporto(Float.parseFloat(table.getProperty("IMPORTO").toString()));
                            }
                            mCarburanteItemArray.add(data);
                        }
                        setListData();
                    }
                } else {
                    // With no NewDataSet node, the table and the bottom layout are hidden and the
                    // loading state ends with a no-data message.
                    layoutData.setVisibility(View.GONE);
                    layoutBottom.setVisibility(View.GONE);
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(CarburanteActivity.this, getString(R.string.nessun_dato), false , false);
                }
            }else {
                // With no diffgram node, the result is the same as when NewDataSet is missing.
                layoutData.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                Utility.dismissCustomProgressDialog();
                Utility.alertDialog(CarburanteActivity.this, getString(R.string.nessun_dato), false , false);
            }

        } catch (Exception e) {
            // Parse errors, failed casts and a null SOAP result all end here and show the generic
            // network message.
            e.printStackTrace();
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(CarburanteActivity.this, getString(R.string.there_is_some_problem_in_network_please_try_again_), false , false);
        }
    }

    /**
     * Builds one TableRow per entry, with date, place, litres and amount cells; an empty list adds
     * no rows.
     */
    private void setListData() {
        if (mCarburanteItemArray.size()>0) {
            for (int i = 0; i < mCarburanteItemArray.size(); i++) {
                final TableRow tableRow = new TableRow(this);
                // The light font asset is loaded once per row and shared by that row's four cells.
                final Typeface fontType = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Light.otf");
                // All four cells share this one params object: width 0 and weight 1.0 each, 10 px
                // side margins, and vertical centring.
                TableRow.LayoutParams params=new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                params.setMargins(10,0,10,0);
                params.gravity= Gravity.CENTER_VERTICAL;

                // These local TextViews are new cells for the row, not the bound header views that
                // have the same names.
                final TextView txtDate=new TextView(this);
                txtDate.setLayoutParams(params);
                txtDate.setGravity(Gravity.CENTER);
                txtDate.setTextColor(Color.BLACK);
                txtDate.setTypeface(fontType);
                txtDate.setTextSize(getResources().getDimension(R.dimen.font_size_6));
                // Only a non-empty date is converted from yyyy-MM-dd'T'HH:mm:ssZ to dd-MM-yyyy
                // HH:mm; otherwise the cell stays blank.
                if(mCarburanteItemArray.get(i).getDataRifornimento() != null && mCarburanteItemArray.get(i).getDataRifornimento().length() > 0) {
                    txtDate.setText(Utility.changeDateFormate(mCarburanteItemArray.get(i).getDataRifornimento(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
                }
                // This pixel-unit size is the one that takes effect, because it is set after the
                // earlier setTextSize call.
                txtDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));

                final TextView txtLuogo=new TextView(this);
                txtLuogo.setLayoutParams(params);
                txtLuogo.setGravity(Gravity.CENTER);
                txtLuogo.setTextColor(Color.BLACK);
                txtLuogo.setTextSize(getResources().getDimension(R.dimen.font_size_6));
                txtLuogo.setTypeface(fontType);
                txtLuogo.setText(mCarburanteItemArray.get(i).getLuogoRifornimento());
                txtLuogo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));

                final TextView txtLitri=new TextView(this);
                txtLitri.setLayoutParams(params);
                txtLitri.setGravity(Gravity.CENTER);
                txtLitri.setTextColor(Color.BLACK);
                txtLitri.setTypeface(fontType);
                txtLitri.setTextSize(getResources().getDimension(R.dimen.font_size_6));
                // Concatenation with an empty string turns the rounded litres into text, so 38
                // becomes "38"; the amount below prints as float text, so 12 becomes "12.0".
                txtLitri.setText(""+mCarburanteItemArray.get(i).getLitri());
                txtLitri.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));

                final TextView txtImporto=new TextView(this);
                txtImporto.setLayoutParams(params);
                txtImporto.setGravity(Gravity.CENTER);
                txtImporto.setTextColor(Color.BLACK);
                txtImporto.setTypeface(fontType);
                txtImporto.setTextSize(getResources().getDimension(R.dimen.font_size_6));
                txtImporto.setText(""+mCarburanteItemArray.get(i).getImporto());
                txtImporto.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_12));

                // runOnUiThread runs the block immediately when called on the UI thread, and
                // otherwise posts it there. The views are only attached to the row and the table
                // inside it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tableRow.setPadding((int) getResources().getDimension(R.dimen.margin_default_4dp), (int) getResources().getDimension(R.dimen.margin_default_12dp), (int) getResources().getDimension(R.dimen.margin_default_4dp), (int) getResources().getDimension(R.dimen.margin_default_12dp));
                        tableRow.addView(txtDate);
                        tableRow.addView(txtLuogo);
                        tableRow.addView(txtLitri);
                        tableRow.addView(txtImporto);
                        layoutData.addView(tableRow);
                        // Called once for every row added, which closes the dialog opened for the
                        // request.
                        Utility.dismissCustomProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * Replaces the placeholder adapter with one over mCarburanteArray, fills the header from card
     * 0 and requests that card's entries; on the first load value is still 0, so both refer to the
     * same card.
     */
    private void setData() {
        try{
            if (mCarburanteArray!=null&&mCarburanteArray.size()>0){
                CarburanteAdapter adapter=new CarburanteAdapter(CarburanteActivity.this,mCarburanteArray);
                spinCarburante.setAdapter(adapter);
                txtCarta.setText(mCarburanteArray.get(0).getNumeroCarta());
                if (mCarburanteArray.get(value).getDataScadenza()!=null) {
                    if (mCarburanteArray.get(0).getDataScadenza().contains("T")){
                        txtData.setText(Utility.changeDateFormate(mCarburanteArray.get(0).getDataScadenza(), "yyyy-MM-dd'T'HH:mm:ssZ","dd-MM-yyyy HH:mm"));
                    }else{
                        txtData.setText(mCarburanteArray.get(0).getDataScadenza());
                    }
                }
                // %d prints the rounded litres, and %s prints the amount as Float text, such as
                // 45.5.
                txtLitriData.setText(String.format("%d", mCarburanteArray.get(0).getTotalLitri()));
                txtImportoData.setText(String.format("%s", mCarburanteArray.get(0).getTotalImporto()));

                // No dialog is opened here; the one from callWebService is still showing and is
                // closed by setListData.
                callItemService();
            }
        }catch (Exception e){
            // Any exception is only printed, which leaves the placeholder adapter or the previous
            // header in place.
            e.printStackTrace();
        }
    }

    private void callItemService() {
        // Reuses response type 0 with request code 200; the card id is read from mCarburanteArray
        // at index value when the call is built.
        new BaseAsyncTask(CarburanteActivity.this).execute(mGetResponseSoapObject, requestCodeForGetCarDettByCarId);
    }

    @Override
    public ClsResponse doBackGround(Integer params, int mRequestCode) {
        return callSoapMethod(params, mRequestCode);
    }

    /**
     * Returns a ClsResponse tagged with requestCode on every path, so onTaskComplete can route it.
     * Any exception becomes success false plus a user message instead of propagating.
     */
    private ClsResponse callSoapMethod(int responsetype, int requestCode) {
        ClsResponse map = new ClsResponse();
        map.setRequestCode(requestCode);

        try {
            SoapClient client=null;
            SoapObject result = null;
            if (requestCode == requestCodeforGetCarburanteByTarga){
                // Code 100 calls the cards-by-plate action with the plate saved in preferences;
                // the empty-string concatenation turns it into a String, and a null plate becomes
                // the text "null".
                client = new SoapClient(mUrl.getCarburanteByTargaAction(), mUrl.getCarburanteByTargaMethod(),mUrl.getNameSpace(),mUrl.getMainURL(CarburanteActivity.this),true);
                client.addParameter("targa",""+ PreferenceData.getTarga(CarburanteActivity.this));
            }else if (requestCode==requestCodeForGetCarDettByCarId){
                client = new SoapClient(mUrl.getCarburanteDettaglioByCarburanteIdAction(), mUrl.getCarburanteDettaglioByCarburanteIdMethod(),mUrl.getNameSpace(),mUrl.getMainURL(CarburanteActivity.this),true);
                // Sends the id of the card at index value; if the list has no entry at that index,
                // this throws and ends in the generic catch.
                client.addParameter("idCartaCarburante",mCarburanteArray.get(value).getIdCartaCarburante());
            }

            switch (responsetype) {
                case mGetResponseSoapObject:
                    // For an unknown request code there is no client, so success is reported with
                    // a null SOAP result. getResponse then fails on it and shows a general error.
                    result = (client != null) ? client.executeCallResponse_getSoapObject() : result;
                    map.setSuccess(true);
                    map.setResult_Soap(result);
                    map.setResponseType(mGetResponseSoapObject);
                    break;
            }
        } catch (SocketTimeoutException e) {
            map.setSuccess(false);
            map.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            map.setSuccess(false);
            map.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (IOException e) {
            // Any other I/O failure gets the connection-problem message.
            map.setSuccess(false);
            map.setResult_String(getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {
            // Anything else, including a failed cast or a bad index, gets the generic network
            // message.
            map.setSuccess(false);
            map.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return map;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The fade animation replaces the default transition when leaving this screen, whether by
        // the back key or the info area.
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }
}

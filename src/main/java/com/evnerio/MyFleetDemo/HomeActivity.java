/*
 * Shows the home dashboard and drives its SOAP calls. onCreate binds views and builds mUrl, then
 * initControls starts the client-logo and menu-permission requests, may send the device token, and
 * may open a date picker for an expiry date (DataScadenza). Each request runs through
 * BaseAsyncTask with this activity as listener: the pair (response type, request code) comes back
 * to doBackGround, which builds and runs the call in callSoapMethod, and the resulting ClsResponse
 * reaches onTaskComplete, which routes it to getResponse or getResponseForObject by response type.
 * Menu rows become a deduplicated, fixed-order key list for the grid adapter.
 */
package com.evnerio.MyFleetDemo;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.adapter.RecyclerViewHomeAdapter;
import com.evnerio.MyFleetDemo.data.ClsMenuVisibilityData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.ItemOffsetDecoration;
import com.evnerio.MyFleetDemo.utility.Logger;
import com.evnerio.MyFleetDemo.utility.OtherUtils;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class HomeActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse> {

    @Bind(R.id.recyclerViewHome)
    protected RecyclerView recyclerViewHome;

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    private RecyclerView.LayoutManager layoutManager;
    private ArrayList<ClsMenuVisibilityData> menuVisibilityDataArrayList;

    private ImageView mImgLogo = null;

    /**
     * Set as dd-MM-yyyy by the date listener, then read again by callSoapMethod when the request
     * is built and by getResponse on success, so a new pick overwrites it for both.
     */
    private String strDate = "";
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;

    /**
     * Static, so every instance shares them; callGCM overwrites both whenever a matching account
     * is found.
     */
    public static String name, email;
    /**
     * Response-type selectors passed as the first task argument and echoed back by
     * ClsResponse.getResponseType; they decide whether the reply is read as a SoapObject or a
     * SoapPrimitive.
     */
    public final int mGetResponseSoapObject = 0;
    public final int mGetResponseSoapPrimitive = 2;
    private Url mUrl = null;
    /**
     * Tag each background call; callSoapMethod picks the service by them and onTaskComplete
     * ignores any response carrying another code.
     */
    private Integer
            requestCodeForInsertPatente = 100,
            requestCodeForFCM = 200,
            requestCodeMenuPermission = 300,
            requestCodeClientLogo = 400;
    private OtherUtils mOtherUtils = null;
    private boolean isAccountAvailable = false;
    /**
     * Hold the diffgram and NewDataSet nodes of the latest object response; each logo or menu
     * reply overwrites them before they are read.
     */
    private SoapObject mDiffGramSoapObjectNode = null, mTableSoapObjectNode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home);
        // Binding must come before initControls, which uses recyclerViewHome straight away.
        ButterKnife.bind(this);
        // mUrl has to exist before initControls starts the tasks, because callSoapMethod reads it
        // for every request.
        mUrl = new Url(this);
        mOtherUtils = new OtherUtils();
        initControls();
    }

    private void initControls() {
        // Both requests show a progress dialog; it is dismissed in getResponseForObject or in the
        // failure branch of onTaskComplete.
        callWebServiceForGetClientLogo();
        callWebServiceForGetMenuPermission();
        // A two-column grid; the adapter is attached later, in setDataInDashBoard, once the menu
        // response arrives.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerViewHome.setLayoutManager(layoutManager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.margin_default_4dp);
        recyclerViewHome.addItemDecoration(itemDecoration);

        callGCM();

        // The expiry-date picker opens only when getTarga is non-empty and no DataScadenza is
        // stored; a successful insert stores one in getResponse.
        if (PreferenceData.getTarga(this).length() != 0) {
            if (PreferenceData.getDataScadenza(this).length() == 0) {
                showDialog(DATE_DIALOG_ID);
            }
        }

        mImgLogo = (ImageView) findViewById(R.id.imgLogo);
        // The logo view is made visible only for this single plate value.
        if (PreferenceData.getTarga(this).equalsIgnoreCase("EK338WE")) {
            mImgLogo.setVisibility(View.VISIBLE);
        }
        if (PreferenceData.getTarga(this).equalsIgnoreCase("")) {
        }
    }

    private void callWebServiceForGetClientLogo() {
        Utility.showCustomProgressDialog(this, null);
        new BaseAsyncTask(this).execute(mGetResponseSoapObject, requestCodeClientLogo);
    }

    private void callWebServiceForGetMenuPermission() {
        Utility.showCustomProgressDialog(this, null);
        new BaseAsyncTask(this).execute(mGetResponseSoapObject, requestCodeMenuPermission);
    }

    @OnClick({R.id.linearInfo, R.id.linearLogout})
    public void onClick(View view) {
        // Both bound views share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.linearInfo: {
                Intent infoActivity = new Intent(this, InfoActivity.class);
                startActivity(infoActivity);
                // Plays the slide-in animation for InfoActivity in place of the default
                // transition.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            }
            case R.id.linearLogout: {
                Utility.alertDialog(this, getString(R.string.string_alert_logout), true, false);
                break;
            }
        }
    }

    public void callGCM() {
        // Without a network the token is not sent and the user gets an alert instead.
        if (mOtherUtils.isNetworkAvailable(this)) {
            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            Account[] accounts = AccountManager.get(getApplicationContext()).getAccounts();
            String possibleEmail = null;
            // No break, so when several accounts look like e-mail addresses the last one wins.
            for (Account account : accounts) {
                if (emailPattern.matcher(account.name).matches()) {
                    possibleEmail = account.name;
                    isAccountAvailable = true;
                }
            }

            if (isAccountAvailable) {
                // The name is the text before '@'; the e-mail pattern guarantees an '@' is
                // present.
                name = possibleEmail.substring(0, possibleEmail.indexOf("@"));
                email = possibleEmail;
                if (name.length() > 0 && email.length() > 0) {
                    String strRegId = "";
                    strRegId = PreferenceData.getRegisterId(this);
                    Log.e("Home", "RegId >>> :: " + strRegId);
                    // The token is sent only when a registration id is already stored.
                    if (Utility.isNotEmpty(strRegId)) {
                        callUpdateDeviceTokenService();
                    }
                }
            }
        } else {
            Utility.alertDialog(this, getString(R.string.please_check_your_internet_connection_since_your_device_is_not_registered_with_server_for_push_notifications_), false, false);
        }
    }

    private void callUpdateDeviceTokenService() {
        new BaseAsyncTask(this).execute(mGetResponseSoapPrimitive, requestCodeForFCM);
    }

    /**
     * Builds strDate from the picked date and sends it straight to the insert service.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            // DatePicker months count from 0, so 1 is added to get the calendar month.
            mMonth = monthOfYear + 1;
            mDay = dayOfMonth;
            String monthOfYerStr = "";
            String dayOfMonthStr = "";
            // Day and month are zero-padded to two digits: day 5 with month index 2 gives "05-03-"
            // followed by the year.
            if (mMonth <= 9) {
                monthOfYerStr = "0" + mMonth;
            } else {
                monthOfYerStr = String.valueOf(mMonth);
            }
            if (mDay <= 9) {
                dayOfMonthStr = "0" + mDay;
            } else {
                dayOfMonthStr = String.valueOf(mDay);
            }

            strDate = "" + dayOfMonthStr + "-" + monthOfYerStr + "-" + (mYear);
            // The reply comes back through onTaskComplete to getResponse, which checks for "true".
            callWebService();
        }
    };

    static final int DATE_DIALOG_ID = 0;

    @Override
    protected Dialog onCreateDialog(int id) {
        // The picker starts on today's date in the device's default time zone.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());

        switch (id) {
            case DATE_DIALOG_ID:

                DatePickerDialog dialog = new DatePickerDialog(this,
                        mDateSetListener,
                        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                // Not cancelable, so the user has to pick a date to close it.
                dialog.setCancelable(false);
                dialog.setTitle(getString(R.string.select_the_date));
                return dialog;
        }
        // Any other dialog id yields no dialog.
        return null;
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving; only the positive button calls finish, and the negative one just
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.are_you_sure_want_to_exit);
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.no_), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        // Not cancelable, so the user must answer yes or no.
        alert.setCancelable(false);
        alert.show();
    }


    private void callWebService() {
        // Expects a primitive reply, handled in getResponse.
        new BaseAsyncTask(this).execute(mGetResponseSoapPrimitive, requestCodeForInsertPatente);
    }

    @Override
    public void onTaskComplete(ClsResponse result) {
        try {
            if (result != null) {
                // Responses with any other request code are dropped without action.
                if (result.getRequestCode() == requestCodeForInsertPatente || result.getRequestCode() == requestCodeForFCM || result.getRequestCode() == requestCodeMenuPermission || result.getRequestCode() == requestCodeClientLogo) {
                    if (result.isSuccess()) {
                        // Primitive replies (insert, token) go to getResponse; object replies
                        // (logo, menu) go to getResponseForObject.
                        if (result.getResponseType() == mGetResponseSoapPrimitive) {
                            getResponse(result);
                        } else {
                            getResponseForObject(result);
                        }
                    } else {
                        // Failures are shown to the user only for the expiry-date insert and the
                        // menu permission; token and logo failures stay silent.
                        if(result.getRequestCode() == requestCodeForInsertPatente || result.getRequestCode() == requestCodeMenuPermission) {
                            Utility.dismissCustomProgressDialog();
                            Utility.alertDialog(this, result.getResult_String(), false, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception thrown by the handlers, such as a bad number in a menu row, ends up
            // here and is only printed.
            e.printStackTrace();
        }
    }

    private void getResponseForObject(ClsResponse responseForVerifyPhoneNumber) {
        // Parses DataSet-style replies shaped as diffgram → NewDataSet → one child per table row.
        SoapObject resultNode = responseForVerifyPhoneNumber.getResult_Soap();
        Log.e("Soap Response", ">>>> " + resultNode.toString());
        // Only the logo and menu-permission replies are parsed here.
        if(responseForVerifyPhoneNumber.getRequestCode() == requestCodeClientLogo || responseForVerifyPhoneNumber.getRequestCode() == requestCodeMenuPermission) {
            if (resultNode.hasProperty("diffgram")) {
                mDiffGramSoapObjectNode = (SoapObject) resultNode.getProperty("diffgram");
                if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                    mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");

                    if (responseForVerifyPhoneNumber.getRequestCode() == requestCodeMenuPermission) {
                        Utility.dismissCustomProgressDialog();
                        menuVisibilityDataArrayList = new ArrayList<>();
                        // Each child of NewDataSet is read as one menu row.
                        for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
                            ClsMenuVisibilityData data = new ClsMenuVisibilityData();
                            SoapObject tableInfoSoapObject = (SoapObject) mTableSoapObjectNode.getProperty(i);
                            // A field is copied only when it is present, non-null and not the text
                            // "anyType{}"; otherwise the setter is not called for it.
                            if (tableInfoSoapObject.hasProperty("MENU_KEY") && tableInfoSoapObject.getProperty("MENU_KEY") != null && !tableInfoSoapObject.getProperty("MENU_KEY").toString().trim().equalsIgnoreCase("anyType{}")) {
                                data.setMenuKey(tableInfoSoapObject.getProperty("MENU_KEY").toString());
                            }
                            if (tableInfoSoapObject.hasProperty("MENU") && tableInfoSoapObject.getProperty("MENU") != null && !tableInfoSoapObject.getProperty("MENU").toString().trim().equalsIgnoreCase("anyType{}")) {
                                data.setMenu(tableInfoSoapObject.getProperty("MENU").toString());
                            }
                            if (tableInfoSoapObject.hasProperty("MENUVISIBILE") && tableInfoSoapObject.getProperty("MENUVISIBILE") != null && !tableInfoSoapObject.getProperty("MENUVISIBILE").toString().trim().equalsIgnoreCase("anyType{}")) {
                                // Integer.parseInt throws on non-numeric text, which aborts the
                                // whole parse and is caught in onTaskComplete.
                                data.setMenuVisibility(Integer.parseInt(tableInfoSoapObject.getProperty("MENUVISIBILE").toString()));
                            }
                            if (tableInfoSoapObject.hasProperty("SUBMENU_KEY") && tableInfoSoapObject.getProperty("SUBMENU_KEY") != null && !tableInfoSoapObject.getProperty("SUBMENU_KEY").toString().trim().equalsIgnoreCase("anyType{}")) {
                                data.setSubMenuKey(tableInfoSoapObject.getProperty("SUBMENU_KEY").toString());
                            }
                            if (tableInfoSoapObject.hasProperty("SOTTOMENU") && tableInfoSoapObject.getProperty("SOTTOMENU") != null && !tableInfoSoapObject.getProperty("SOTTOMENU").toString().trim().equalsIgnoreCase("anyType{}")) {
                                data.setSubMenu(tableInfoSoapObject.getProperty("SOTTOMENU").toString());
                            }
                            if (tableInfoSoapObject.hasProperty("SUBMENUVISIBILE") && tableInfoSoapObject.getProperty("SUBMENUVISIBILE") != null && !tableInfoSoapObject.getProperty("SUBMENUVISIBILE").toString().trim().equalsIgnoreCase("anyType{}")) {
                                data.setSubMenuVisibity(Integer.parseInt(tableInfoSoapObject.getProperty("SUBMENUVISIBILE").toString()));
                            }
                            // Rows are added even when none of their fields were set.
                            menuVisibilityDataArrayList.add(data);
                        }

                        // An empty table leaves the grid without an adapter.
                        if (menuVisibilityDataArrayList != null && menuVisibilityDataArrayList.size() > 0) {
                            setDataInDashBoard(menuVisibilityDataArrayList);
                        }
                    }

                    if (responseForVerifyPhoneNumber.getRequestCode() == requestCodeClientLogo) {
                        // Only the first row is read; with no rows getProperty(0) throws, and
                        // onTaskComplete catches it.
                        SoapObject tableSoapObjectNode = (SoapObject) mTableSoapObjectNode.getProperty(0);
                        if (tableSoapObjectNode.hasProperty("CLIENTNAME") && tableSoapObjectNode.getProperty("CLIENTNAME") != null && !tableSoapObjectNode.getProperty("CLIENTNAME").toString().trim().equalsIgnoreCase("anyType{}")) {
                            // The client name is both shown in the header and saved to
                            // preferences.
                            txtHeader.setText(tableSoapObjectNode.getProperty("CLIENTNAME").toString());
                            PreferenceData.setClientName(this, tableSoapObjectNode.getProperty("CLIENTNAME").toString());
                        }
                        if (tableSoapObjectNode.hasProperty("LOGO") && tableSoapObjectNode.getProperty("LOGO") != null && !tableSoapObjectNode.getProperty("LOGO").toString().trim().equalsIgnoreCase("anyType{}")) {
                            PreferenceData.setClientLogo(this, tableSoapObjectNode.getProperty("LOGO").toString());
                        }
                    }

                } else {
                    // Reached when the reply has a diffgram but no NewDataSet.
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(this, getString(R.string.accesso_negato), false, false);
                }
            } else {
                // Reached when the reply has no diffgram at all.
                Utility.dismissCustomProgressDialog();
                Utility.alertDialog(this, getString(R.string.accesso_negato), false, false);
            }
        }
    }

    private void setDataInDashBoard(ArrayList<ClsMenuVisibilityData> menuVisibilityDataArrayList) {
        ArrayList<String> allMenuAlList = new ArrayList<>();
        for (int i = 0; i < menuVisibilityDataArrayList.size(); i++) {
            ClsMenuVisibilityData clsMenuVisibilityData = menuVisibilityDataArrayList.get(i);
            // Only rows with MENUVISIBILE equal to 1 contribute their menu key.
            if (menuVisibilityDataArrayList.get(i).getMenuVisibility() == 1) {
                allMenuAlList.add(clsMenuVisibilityData.getMenuKey());
            }
        }
        // To Remove duplicate menus.
        Set<String> uniqueValues = new HashSet<>(allMenuAlList);
        // The HashSet drops duplicate keys but loses their order, so getFinalArrayList puts them
        // back into a fixed order.
        ArrayList<String> arrayWithUniqueValues = new ArrayList<>(uniqueValues);

        // The adapter gets the ordered visible keys plus the full row list with its submenu
        // fields.
        RecyclerViewHomeAdapter adapter = new RecyclerViewHomeAdapter(this, getFinalArrayList(arrayWithUniqueValues), menuVisibilityDataArrayList);
        recyclerViewHome.setAdapter(adapter);
    }

    /**
     * Returns the keys in a fixed order given by eight string resources, comparing
     * case-insensitively; keys matching none are dropped. With keys [stato, X, manutenzione], the
     * manutenzione pass adds manutenzione, the stato pass adds stato, and X never matches, giving
     * [manutenzione, stato].
     */
    private ArrayList<String> getFinalArrayList(ArrayList<String> tempAl) {
        ArrayList<String> alArrayList = new ArrayList<>();
        // Each pass starts k at the current size and increments it after every add, so add(k, …)
        // always appends to the end.
        for (int i = 0, k = 0; i < tempAl.size(); i++) {
            if (tempAl.get(i).equalsIgnoreCase(getString(R.string.manutenzione))) {
                alArrayList.add(k, tempAl.get(i));
                k++;
            }
        }
        for (int i = 0, k = alArrayList.size(); i < tempAl.size(); i++) {
            if (tempAl.get(i).equalsIgnoreCase(getString(R.string.viecolo))) {
                alArrayList.add(k, tempAl.get(i));
                k++;
            }
        }
        for (int i = 0, k = alArrayList.size(); i < tempAl.size(); i++) {
            if (tempAl.get(i).equalsIgnoreCase(getString(R.string.stato))) {
                alArrayList.add(k, tempAl.get(i));
                k++;
            }
        }
        for (int i = 0, k = alArrayList.size(); i < tempAl.size(); i++) {
            if (tempAl.get(i).equalsIgnoreCase(getString(R.string.sinistro))) {
                alArrayList.add(k, tempAl.get(i));
                k++;
            }
        }
        for (int i = 0, k = alArrayList.size(); i < tempAl.size(); i++) {
            if (tempAl.get(i).equalsIgnoreCase(getString(R.string.soccors_stradale))) {
                alArrayList.add(k, tempAl.get(i));
                k++;
            }
        }
        for (int i = 0, k = alArrayList.size(); i < tempAl.size(); i++) {
            if (tempAl.get(i).equalsIgnoreCase(getString(R.string.carburante))) {
                alArrayList.add(k, tempAl.get(i));
                k++;
            }
        }
        for (int i = 0, k = alArrayList.size(); i < tempAl.size(); i++) {
            if (tempAl.get(i).equalsIgnoreCase(getString(R.string.scadenzari))) {
                alArrayList.add(k, tempAl.get(i));
                k++;
            }
        }
        for (int i = 0, k = alArrayList.size(); i < tempAl.size(); i++) {
            if (tempAl.get(i).equalsIgnoreCase(getString(R.string.lstruzioni_uso))) {
                alArrayList.add(k, tempAl.get(i));
                k++;
            }
        }
        return alArrayList;
    }

    private void getResponse(ClsResponse mResponseSoapPrimitive) {
        SoapPrimitive mSoapPrimitiveData = mResponseSoapPrimitive.getResult_Primitive();
        // The token update reply is only logged.
        if (mResponseSoapPrimitive.getRequestCode() == requestCodeForFCM) {
            Log.e("Response , Request code", "==== ::: " + mSoapPrimitiveData + ", " + requestCodeForFCM);
        }

        if (mResponseSoapPrimitive.getRequestCode() == requestCodeForInsertPatente) {
            // Only a reply whose text is "true", ignoring case and surrounding spaces, counts as
            // saved.
            if (mSoapPrimitiveData.toString().trim().equalsIgnoreCase("true")) {
                // Stores the GMT form of the same strDate that was sent, so the startup check in
                // initControls stops opening the picker.
                PreferenceData.setDataScadenza(this, Utility.getGMTDate(strDate));
                Utility.alertDialog(this, getString(R.string.data_scadenza_patente_inserita_correttamente_), false, false);
            } else {
                Utility.alertDialog(this, getString(R.string.la_data_scadenza_patente_non_stata_aggiornata_), false, false);
            }
        }
    }

    @Override
    public ClsResponse doBackGround(Integer mResponseType, int requestCode) {
        return callSoapMethod(mResponseType, requestCode);
    }

    /**
     * Builds a SoapClient for the request code with its parameters, runs it, and wraps the outcome
     * in a ClsResponse that always carries the request code.
     */
    private ClsResponse callSoapMethod(int ResponseType, int requestCode) {
        SoapPrimitive mSoapPrimitiveData = null;
        SoapClient mSoapClient = null;
        SoapObject mSoapObjectResult = null;
        ClsResponse response = new ClsResponse();
        response.setRequestCode(requestCode);
        try {
            if (requestCode == requestCodeForInsertPatente) {
                mSoapClient = new SoapClient(mUrl.getInsertPatenteAction(), mUrl.getInsertPatenteMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                mSoapClient.addParameter("codiceContratto", PreferenceData.getCodiceContratto(this));
                mSoapClient.addParameter("numeroPatenteDriver", "test");
                mSoapClient.addParameter("dataScadenza", Utility.getGMTDate(strDate));
            } else if (requestCode == requestCodeForFCM) {
                mSoapClient = new SoapClient(mUrl.updateDeviceTokenAction(), mUrl.updateDeviceTokenMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                mSoapClient.addParameter("deviceToken", PreferenceData.getRegisterId(this));
                mSoapClient.addParameter("idUser", PreferenceData.getId(this));
                mSoapClient.addParameter("tableName", "tblcontratto");
                // deviceType and applicationId are sent as the integer 1.
                mSoapClient.addParameter("deviceType", 1);
                mSoapClient.addParameter("applicationId", 1);
            } else if (requestCode == requestCodeMenuPermission) {
                mSoapClient = new SoapClient(mUrl.getMenuPermissionAction(), mUrl.getMenuPermissionMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                mSoapClient.addParameter("iDGRUPPOCLIENTE", PreferenceData.getIdIDGruppoCliente(this));
                Logger.e("idhome",PreferenceData.getIdIDGruppoCliente(this));
            } else if (requestCode == requestCodeClientLogo) {
                mSoapClient = new SoapClient(mUrl.getClientLogoAction(), mUrl.getClientLogoMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                mSoapClient.addParameter("iDGRUPPOCLIENTE", PreferenceData.getIdIDGruppoCliente(this));
                mSoapClient.addParameter("iDCLIENTE", PreferenceData.getIdCliente(this));
            }

            if (ResponseType == mGetResponseSoapPrimitive) {
                // For a request code that matches none of the branches, the client stays null, so
                // the result is null while success is still set to true.
                mSoapPrimitiveData = mSoapClient != null ? mSoapClient.executeCallResponse_getSoapPrimitive() : null;
                // Success means only that no exception was thrown; the reply's content is checked
                // by the handlers.
                response.setSuccess(true);
                response.setResult_Primitive(mSoapPrimitiveData);
                response.setResponseType(mGetResponseSoapPrimitive);
            } else if (ResponseType == mGetResponseSoapObject) {
                mSoapObjectResult = mSoapClient != null ? mSoapClient.executeCallResponse_getSoapObject() : null;
                response.setSuccess(true);
                response.setResult_Soap(mSoapObjectResult);
                response.setResponseType(mGetResponseSoapObject);
            }
        } catch (SocketTimeoutException e) {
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
            // Any other failure, including a cast or a runtime error, gets the generic network
            // message.
            response.setSuccess(false);
            response.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return response;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

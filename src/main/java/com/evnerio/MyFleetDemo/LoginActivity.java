/*
 * Drives the login screen: it restores remembered credentials, validates the three input fields
 * and runs either a login or a forgot-password SOAP call through BaseAsyncTask. The task calls
 * back into doBackGround, which builds the request in callSoapMethod, and then into
 * onTaskComplete. onTaskComplete routes the ClsResponse by request code to getResponse or
 * getForgotPasswordResponse. Those store the returned row in PreferenceData and open HomeActivity
 * or WebViewActivity. mUrl must be set in onCreate before any request runs, and the stored
 * login-success flag lets a later launch skip this screen.
 */
package com.evnerio.MyFleetDemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.Logger;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

/**
 * Acts as its own async listener: the same instance supplies the background work (doBackGround)
 * and receives the result (onTaskComplete), so both request kinds share one callback and are told
 * apart only by request code.
 */
public class LoginActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse> {

    @Bind(R.id.editNome)
    protected EditText editNome;

    @Bind(R.id.editCogNome)
    protected EditText editCogNome;

    @Bind(R.id.editTarga)
    protected EditText editTarga;

    @Bind(R.id.btnRememberMe)
    protected CheckBox btnRememberMe;

    /**
     * Hold the diffgram and NewDataSet nodes of the latest response; both parsers overwrite them,
     * so they only reflect the most recent reply.
     */
    private SoapObject mDiffGramSoapObjectNode = null, mTableSoapObjectNode = null;

    /**
     * Supplies the SOAP action, method, namespace and endpoint; it is created in onCreate and read
     * by callSoapMethod, so a request sent before onCreate finishes would hit null.
     */
    private Url mUrl = null;

    /**
     * Request codes travel with each task and come back on the ClsResponse; onTaskComplete uses
     * them to decide which parser handles the reply.
     */
    private Integer requestCodeForVarifyUser = 100, forgotPasswordRequestCode = 101;
    /**
     * Tracks whether the password is shown in plain text; it starts false because initControls
     * hides the password first.
     */
    private boolean checkVisibilityPwd = false;
    /**
     * Being final with a constant initializer, this value can be used as a switch case label in
     * onTaskComplete and callSoapMethod.
     */
    public final int mGetResponseSoapObject = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login);
        ButterKnife.bind(this);

        // A remembered successful login jumps straight to HomeActivity; finish only schedules the
        // close, so the rest of onCreate still runs.
        if (PreferenceData.getLoginSuccess(this)) {
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
            finish();
        }
        mUrl = new Url(this);
        initControls();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Init Control
    private void initControls() {
        // The password field starts hidden, which matches the initial false value of
        // checkVisibilityPwd.
        Utility.hidePassword(editCogNome);
        // Hides the soft keyboard whenever the checkbox gains or loses focus.
        btnRememberMe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Utility.hideKeyboard(LoginActivity.this);
            }
        });

        // When the name field gains focus, the plate field's clear icon is removed and a watcher
        // is attached that keeps the name field's own clear icon in step with its text.
        editNome.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editTarga.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    setDrawableForEditNome();
                }
            }
        });

        editTarga.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editNome.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    setDrawableForEditTarga();
                }
            }
        });

        // Focusing the password field removes the clear icons from both other fields; the password
        // field keeps its own visibility icon.
        editCogNome.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editNome.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    editTarga.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        });

        // Index 2 of getCompoundDrawables is the right-hand drawable. A tap whose raw X reaches
        // the icon's area clears the text; for example, with getRight 1000 and an icon 48 wide, an
        // ACTION_UP at rawX 952 or more counts.
        editNome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Putting the clear icon in place whenever there is text means index 2 is already
                // set by the time the check below reads its width.
                if (Utility.isNotEmpty(editNome.getText().toString())) {
                    editNome.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(LoginActivity.this, R.drawable.ic_clear_edittext1), null);
                }
                if (Utility.isNotEmpty(editNome.getText().toString()) && event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (editNome.getRight()
                            - editNome.getCompoundDrawables()[2].getBounds().width())) {
                        editNome.setText("");
                        // Returning true consumes the tap, so the field does not also handle it as
                        // a cursor placement.
                        return true;
                    }
                }
                return false;
            }
        });

        editCogNome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Unlike the other two fields, this check does not first set a right drawable, so
                // it relies on the icon the password field already carries.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (editCogNome.getRight()
                            - editCogNome.getCompoundDrawables()[2].getBounds().width())) {
                        // toggle password visibility when the right drawable is tapped
                        if (!checkVisibilityPwd) {
                            Utility.showPassword(editCogNome);
                            editCogNome.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(LoginActivity.this, R.drawable.ic_visibility_white), null);
                            checkVisibilityPwd = true;
                        } else {
                            Utility.hidePassword(editCogNome);
                            editCogNome.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(LoginActivity.this, R.drawable.ic_visibility_off_white), null);
                            checkVisibilityPwd = false;
                        }

                        return true;
                    }
                }
                return false;
            }
        });

        // Behaves like the name field's listener: a tap on the right icon clears the plate text
        // whenever the field is not empty.
        editTarga.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Utility.isNotEmpty(editTarga.getText().toString())) {
                    editTarga.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(LoginActivity.this, R.drawable.ic_clear_edittext1), null);
                }
                if (Utility.isNotEmpty(editTarga.getText().toString()) && event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (editTarga.getRight()
                            - editTarga.getCompoundDrawables()[2].getBounds().width())) {
                        editTarga.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        // The checkbox mirrors the stored flag; only when it is set are the saved plate, username
        // and password copied back into the fields.
        btnRememberMe.setChecked(PreferenceData.getRememberMe(this));
        if (PreferenceData.getRememberMe(this)) {
            editTarga.setText(PreferenceData.getTarga(this));
            editNome.setText(PreferenceData.getUsername(this));
            editCogNome.setText(PreferenceData.getPassword(this));
        }
    }

    // Add Textchangelistener to show or remove the clear drawable on editTarga
    private void setDrawableForEditTarga() {
        // Shows the clear icon while the plate field has text and removes it when the field
        // becomes empty.
        editTarga.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Utility.isNotEmpty(s.toString())) {
                    editTarga.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(LoginActivity.this, R.drawable.ic_clear_edittext1), null);
                } else {
                    editTarga.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // Add Textchangelistener to show or remove the clear drawable on editNome
    private void setDrawableForEditNome() {
        // Does the same for the name field: the clear icon appears while there is text and is
        // removed once the field is empty.
        editNome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Utility.isNotEmpty(s.toString())) {
                    editNome.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(LoginActivity.this, R.drawable.ic_clear_edittext1), null);
                } else {
                    editNome.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // handle onclick action
    @OnClick({R.id.btnLogin, R.id.btnRememberMe, R.id.textViewForgotPassword})
    public void onClick(View v) {
        // Handles all three clickable views; ButterKnife also delivers the remember-me box's
        // clicks here, after the box has toggled its own checked state.
        switch (v.getId()) {
            case R.id.btnLogin:
                Utility.hideKeyboard(LoginActivity.this);
                // Removes the clear icons so they do not stay visible while the request runs.
                editTarga.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                editNome.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                checkValidation();
                break;

            case R.id.btnRememberMe:
                // Only the flag changes here; credentials are written later in checkValidation,
                // whether or not the box is checked.
                if (btnRememberMe.isChecked()) {
                    PreferenceData.setRememberMe(this, true);
                } else {
                    PreferenceData.setRememberMe(this, false);
                }
                break;

            case R.id.textViewForgotPassword:
                callForgotPasswordWebservice();
                break;
        }
    }

    // call forgot password api
    private void callForgotPasswordWebservice() {
        // The forgot-password call sends no parameters, so no field needs to be filled in first.
        Utility.showCustomProgressDialog(this, null);
        new BaseAsyncTask(this).execute(mGetResponseSoapObject, forgotPasswordRequestCode);
    }

    // check validation
    private void checkValidation() {
        // The plate is upper-cased but not trimmed here, while username and password are trimmed,
        // so "  abc " becomes "abc". The plate may be empty; only username and password are
        // required, and username is checked first.
        String targa = editTarga.getText().toString().toUpperCase();
        String username = editNome.getText().toString().trim();
        String password = editCogNome.getText().toString().trim();

        if (username.length() > 0) {
            if (password.length() > 0) {
                // The entered values are saved before the call, so getResponse can later read the
                // plate back from preferences.
                PreferenceData.setTarga(LoginActivity.this, targa);
                PreferenceData.setUsername(LoginActivity.this, username);
                PreferenceData.setPassword(LoginActivity.this, password);
                callWebService();
            } else {
                Utility.alertDialog(this, getString(R.string.please_enter_password), false, false);
            }
        } else {
            Utility.alertDialog(this, getString(R.string.please_enter_username), false, false);
        }
    }

    // call login api
    private void callWebService() {
        // The progress dialog stays open until onTaskComplete or one of the parsers dismisses it.
        Utility.showCustomProgressDialog(this, this.getString(R.string.loading));
        new BaseAsyncTask(this).execute(mGetResponseSoapObject, requestCodeForVarifyUser);
    }

    // get response from onTaskComplete
    @Override
    public void onTaskComplete(ClsResponse clsResponse) {
        // A null response is treated as a network failure. A response whose request code matches
        // neither known code falls through with no action, leaving the progress dialog open.
        if (clsResponse != null) {
            if (clsResponse.getRequestCode() == requestCodeForVarifyUser || clsResponse.getRequestCode() == forgotPasswordRequestCode) {
                if (clsResponse.isSuccess()) {
                    if (clsResponse.getRequestCode() == requestCodeForVarifyUser) {
                        switch (clsResponse.getResponseType()) {
                            case mGetResponseSoapObject:
                                getResponse(clsResponse);
                                break;
                        }
                    } else if (clsResponse.getRequestCode() == forgotPasswordRequestCode) {
                        switch (clsResponse.getResponseType()) {
                            case mGetResponseSoapObject:
                                getForgotPasswordResponse(clsResponse);
                                break;
                        }
                    }

                } else {
                    // On failure, callSoapMethod has placed a user-facing message in
                    // Result_String, and that message is shown here.
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(this, clsResponse.getResult_String(), false, false);
                }
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(this, getString(R.string.problem_in_network_connection), false, false);
        }
    }

    // get response from login api
    private void getResponse(ClsResponse clsResponse) {
        // Walks diffgram, then NewDataSet, then the first row, and stores each column only if it
        // is present, non-null and not the literal text anyType{}, which is treated as empty. A
        // missing diffgram or NewDataSet denies access.
        SoapObject mSoapObject;
        mSoapObject = clsResponse.getResult_Soap();
        Utility.appLog("Soap Response", ">>>> " + mSoapObject.toString());

        if (mSoapObject.hasProperty("diffgram")) {
            mDiffGramSoapObjectNode = (SoapObject) mSoapObject.getProperty("diffgram");
            if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");

                SoapObject mSchemas_t_oTableSoapObjectNode;
                mSchemas_t_oTableSoapObjectNode = (SoapObject) mTableSoapObjectNode.getProperty(0);

                if (mSchemas_t_oTableSoapObjectNode.hasProperty("CODICECONTRATTO")
                        && mSchemas_t_oTableSoapObjectNode.getProperty("CODICECONTRATTO") != null && !mSchemas_t_oTableSoapObjectNode.getProperty("CODICECONTRATTO").toString().trim()
                        .equalsIgnoreCase("anyType{}")) {
                    PreferenceData.setCodiceContratto(this, mSchemas_t_oTableSoapObjectNode.getProperty("CODICECONTRATTO").toString());
                }

                if (mSchemas_t_oTableSoapObjectNode.hasProperty("TARGA")
                        && mSchemas_t_oTableSoapObjectNode.getProperty("TARGA") != null && !mSchemas_t_oTableSoapObjectNode.getProperty("TARGA").toString().trim()
                        .equalsIgnoreCase("anyType{}")) {
                    PreferenceData.setResponseTarga(this, mSchemas_t_oTableSoapObjectNode.getProperty("TARGA").toString());
                }

                if (mSchemas_t_oTableSoapObjectNode.hasProperty("ID")
                        && mSchemas_t_oTableSoapObjectNode.getProperty("ID") != null && !mSchemas_t_oTableSoapObjectNode.getProperty("ID").toString().trim()
                        .equalsIgnoreCase("anyType{}")) {
                    // ID is parsed as an integer; a non-numeric value makes parseInt throw
                    // NumberFormatException, which nothing here catches.
                    PreferenceData.setId(this, Integer.parseInt(mSchemas_t_oTableSoapObjectNode.getProperty("ID").toString()));
                }

                if (mSchemas_t_oTableSoapObjectNode.hasProperty("DATASCADENZA")
                        && mSchemas_t_oTableSoapObjectNode.getProperty("DATASCADENZA") != null && !mSchemas_t_oTableSoapObjectNode.getProperty("DATASCADENZA").toString().trim()
                        .equalsIgnoreCase("anyType{}")) {
                    PreferenceData.setDataScadenza(this, mSchemas_t_oTableSoapObjectNode.getProperty("DATASCADENZA").toString());
                }

                if (mSchemas_t_oTableSoapObjectNode.hasProperty("DATASCADENZACONTRATTO")
                        && mSchemas_t_oTableSoapObjectNode.getProperty("DATASCADENZACONTRATTO") != null && !mSchemas_t_oTableSoapObjectNode.getProperty("DATASCADENZACONTRATTO").toString().trim()
                        .equalsIgnoreCase("anyType{}")) {
                    PreferenceData.setDataScadenzaContratto(this, mSchemas_t_oTableSoapObjectNode.getProperty("DATASCADENZACONTRATTO").toString());
                }

                if (mSchemas_t_oTableSoapObjectNode.hasProperty("IDCLIENTE")
                        && mSchemas_t_oTableSoapObjectNode.getProperty("IDCLIENTE") != null && !mSchemas_t_oTableSoapObjectNode.getProperty("IDCLIENTE").toString().trim()
                        .equalsIgnoreCase("anyType{}")) {
                    PreferenceData.setIdCliente(this, mSchemas_t_oTableSoapObjectNode.getProperty("IDCLIENTE").toString());
                }

                if (mSchemas_t_oTableSoapObjectNode.hasProperty("IDGRUPPOCLIENTE")
                        && mSchemas_t_oTableSoapObjectNode.getProperty("IDGRUPPOCLIENTE") != null && !mSchemas_t_oTableSoapObjectNode.getProperty("IDGRUPPOCLIENTE").toString().trim()
                        .equalsIgnoreCase("anyType{}")) {
                    PreferenceData.setIdIDGruppoCliente(this, mSchemas_t_oTableSoapObjectNode.getProperty("IDGRUPPOCLIENTE").toString());
                    Logger.e("id", mSchemas_t_oTableSoapObjectNode.getProperty("IDGRUPPOCLIENTE").toString());
                }

                if (mSchemas_t_oTableSoapObjectNode.hasProperty("IDFORNITORENLT")
                        && mSchemas_t_oTableSoapObjectNode.getProperty("IDFORNITORENLT") != null && !mSchemas_t_oTableSoapObjectNode.getProperty("IDFORNITORENLT").toString().trim()
                        .equalsIgnoreCase("anyType{}")) {
                    PreferenceData.setIdFornitoRent(this, mSchemas_t_oTableSoapObjectNode.getProperty("IDFORNITORENLT").toString());
                }

                // The driver name is split at the first space only: "A B C" gives nome "A" and
                // cognome "B C", while a single word gives that word as nome and an empty cognome.
                if (mSchemas_t_oTableSoapObjectNode.hasProperty("NOMINATIVODRIVER")
                        && mSchemas_t_oTableSoapObjectNode.getProperty("NOMINATIVODRIVER") != null && !mSchemas_t_oTableSoapObjectNode.getProperty("NOMINATIVODRIVER").toString().trim()
                        .equalsIgnoreCase("anyType{}")) {
                    String str = mSchemas_t_oTableSoapObjectNode.getProperty("NOMINATIVODRIVER").toString().trim();
                    if (str != null) {
                        if (str.contains(" ")) {
                            String[] splited = str.split(" ", 2);
                            PreferenceData.setNome(this, splited[0]);
                            PreferenceData.setCognome(this, splited[1].trim());
                        } else {
                            PreferenceData.setNome(this, str);
                            PreferenceData.setCognome(this, "");
                        }
                    }
                }

                if (mSchemas_t_oTableSoapObjectNode.hasProperty("IDCONTRATTO")
                        && mSchemas_t_oTableSoapObjectNode.getProperty("IDCONTRATTO") != null && !mSchemas_t_oTableSoapObjectNode.getProperty("IDCONTRATTO").toString().trim()
                        .equalsIgnoreCase("anyType{}")) {
                    PreferenceData.setIdContratto(this, mSchemas_t_oTableSoapObjectNode.getProperty("IDCONTRATTO").toString());
                }

                if (mSchemas_t_oTableSoapObjectNode.hasProperty("IDUTENTE")
                        && mSchemas_t_oTableSoapObjectNode.getProperty("IDUTENTE") != null && !mSchemas_t_oTableSoapObjectNode.getProperty("IDUTENTE").toString().trim()
                        .equalsIgnoreCase("anyType{}")) {
                    PreferenceData.setIdUtente(this, mSchemas_t_oTableSoapObjectNode.getProperty("IDUTENTE").toString());
                }

                Utility.dismissCustomProgressDialog();

                // The login-success flag is stored only when remember-me is on, so onCreate skips
                // this screen on a later launch only for remembered users.
                if (PreferenceData.getRememberMe(LoginActivity.this)) {
                    PreferenceData.setLoginSuccess(this, true);
                } else {
                    PreferenceData.setLoginSuccess(this, false);
                }
                // Records whether the plate saved in checkValidation was non-empty, that is,
                // whether the user logged in with a plate.
                if (Utility.isNotEmpty(PreferenceData.getTarga(LoginActivity.this))) {
                    PreferenceData.setPrefIsLoginWithTarga(LoginActivity.this, true);
                } else {
                    PreferenceData.setPrefIsLoginWithTarga(LoginActivity.this, false);
                }

                // Finishing after the start keeps the login screen out of the back stack.
                callActivity(HomeActivity.class);
                finish();
            } else {
                Utility.dismissCustomProgressDialog();
                Utility.alertDialog(this, getString(R.string.accesso_negato), false, false);
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(this, getString(R.string.accesso_negato), false, false);
        }
    }

    private void callActivity(Class<?> cls) {
        startActivity(new Intent(LoginActivity.this, cls));
    }

    //do background
    @Override
    public ClsResponse doBackGround(Integer responseType, int requestCodeVal) {
        return callSoapMethod(responseType, requestCodeVal);
    }

    // run the soap request matching the given request code
    private ClsResponse callSoapMethod(int responseType, int requestCode) {
        // The request code is set before the try block, so even a failed call still carries it and
        // onTaskComplete can route it.
        ClsResponse mResponse = new ClsResponse();
        SoapObject mResponseSoapObject = null;
        mResponse.setRequestCode(requestCode);
        try {
            SoapClient mSoapClient = null;
            if (requestCode == requestCodeForVarifyUser) {
                mSoapClient = new SoapClient(mUrl.getLoginAction(), mUrl.getLoginMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                // The login request sends the plate trimmed and upper-cased, plus the trimmed
                // username and password, read straight from the fields at the time of the call.
                mSoapClient.addParameter("targa", "" + editTarga.getText().toString().trim().toUpperCase());
                mSoapClient.addParameter("Username", "" + editNome.getText().toString().trim());
                mSoapClient.addParameter("Password", "" + editCogNome.getText().toString().trim());
            } else if (requestCode == forgotPasswordRequestCode) {
                mSoapClient = new SoapClient(mUrl.getForgotPasswordAction(), mUrl.getForgotPasswordMethod(), mUrl.getNameSpace(), mUrl.getMainURL(this), true);
            }
            switch (responseType) {
                case mGetResponseSoapObject:
                    // A request code matching neither branch leaves the client null, which
                    // produces a successful response carrying a null SOAP object.
                    mResponseSoapObject = mSoapClient != null ? mSoapClient.executeCallResponse_getSoapObject() : null;
                    mResponse.setSuccess(true);
                    mResponse.setResult_Soap(mResponseSoapObject);
                    mResponse.setResponseType(mGetResponseSoapObject);
                    break;
            }
        } catch (SocketTimeoutException ste) {
            // SocketTimeoutException and ConnectTimeoutException are both IOException subclasses,
            // so their catches must stay ahead of the IOException catch or the code would not
            // compile. Both timeouts map to the same message.
            mResponse.setSuccess(false);
            mResponse.setResult_String(getString(R.string.requested_time_out));
            ste.printStackTrace();
        } catch (ConnectTimeoutException cte) {
            mResponse.setSuccess(false);
            mResponse.setResult_String(getString(R.string.requested_time_out));
            cte.printStackTrace();
        } catch (IOException ioe) {
            mResponse.setSuccess(false);
            mResponse.setResult_String(getString(R.string.problem_in_connection_));
            ioe.printStackTrace();
        } catch (Exception e) {
            // Any other exception, including runtime errors raised while calling or reading the
            // response, ends as a generic network message instead of crashing the task.
            mResponse.setSuccess(false);
            mResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return mResponse;
    }

    // get response from forgot password api
    private void getForgotPasswordResponse(ClsResponse clsResponse) {
        // Reads the same diffgram, NewDataSet and first-row path as getResponse, shares its two
        // node fields, and looks only for a URL column.
        SoapObject mSoapObject;
        mSoapObject = clsResponse.getResult_Soap();
        Utility.appLog("Soap Response", ">>>> " + mSoapObject.toString());

        if (mSoapObject.hasProperty("diffgram")) {
            mDiffGramSoapObjectNode = (SoapObject) mSoapObject.getProperty("diffgram");
            if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");

                SoapObject mSchemas_t_oTableSoapObjectNode;
                mSchemas_t_oTableSoapObjectNode = (SoapObject) mTableSoapObjectNode.getProperty(0);

                // A usable URL is opened in WebViewActivity. If the column is missing or empty,
                // the dialog is simply dismissed with no message.
                if (mSchemas_t_oTableSoapObjectNode.hasProperty("URL")
                        && mSchemas_t_oTableSoapObjectNode.getProperty("URL") != null && !mSchemas_t_oTableSoapObjectNode.getProperty("URL").toString().trim()
                        .equalsIgnoreCase("anyType{}")) {
                    Utility.dismissCustomProgressDialog();
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("URL", mSchemas_t_oTableSoapObjectNode.getProperty("URL").toString());
                    // The request code 100 passed here has the same value as
                    // requestCodeForVarifyUser.
                    startActivityForResult(intent, 100);
                }

                Utility.dismissCustomProgressDialog();

            } else {
                // A reply without NewDataSet, or without diffgram as in the branch below, is
                // reported as access denied.
                Utility.dismissCustomProgressDialog();
                Utility.alertDialog(this, getString(R.string.accesso_negato), false, false);
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(this, getString(R.string.accesso_negato), false, false);
        }
    }

}

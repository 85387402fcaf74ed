/*
 * Shows a menu screen whose rows are shown, hidden, relabelled or greyed out according to the
 * static submenu list and the saved login mode. Taps on those rows open other activities, go back,
 * show a logout dialog or start an insurance-certificate download. For the download, doBackGround
 * builds and sends the SOAP request in the background. onTaskComplete then passes a successful
 * reply to getResponse, which pulls a Base64 document and its title out of the response tree.
 * LongTask decodes that document into a PDF on external storage off the main thread and opens it
 * in a viewer app.
 */
package com.evnerio.MyFleetDemo.stato;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.ClsMenuVisibilityData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.ordine_vetture.OrdineVettureActivity;
import com.evnerio.MyFleetDemo.restituzione_vetture.RestituzioneVettureActivity;
import com.evnerio.MyFleetDemo.ritiro_nuovo.RitiroNuovoActivity;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.sostitutivo.SostitutivoActivity;
import com.evnerio.MyFleetDemo.utility.Logger;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;
import com.itextpdf.text.pdf.codec.Base64;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class StatoHome extends AppCompatActivity implements AsyncTaskCompleteListener<ClsResponse>, KeyInterface {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
    @Bind(R.id.txtOrdine)
    protected TextView txtOrdine;
    @Bind(R.id.txtCerti)
    protected TextView txtCerti;
    @Bind(R.id.txtRitiro)
    protected TextView txtRitiro;
    @Bind(R.id.txtRestituzione)
    protected TextView txtRestituzione;
    @Bind(R.id.txtSostitutivo)
    protected TextView txtSostitutivo;
    @Bind(R.id.linearOrdine)
    protected LinearLayout linearOrdine;
    @Bind(R.id.linearRitiro)
    protected LinearLayout linearRitiro;
    @Bind(R.id.linearRestituzione)
    protected LinearLayout linearRestituzione;
    @Bind(R.id.linearSostitutivo)
    protected LinearLayout linearSostitutivo;
    @Bind(R.id.linearCertiAssicurativo)
    protected LinearLayout linearCertiAssicurativo;
    @Bind(R.id.linContainer)
    protected LinearLayout linContainer;
    /**
     * Static and shared by every instance; it must be set through the setter before onCreate, and
     * when it is null or empty each row keeps the visibility given by the layout.
     */
    public static ArrayList<ClsMenuVisibilityData> arrayListSubMenuStato;
    /**
     * Read once in initlize; when false, every row except Ordine is greyed out and tapping it does
     * nothing.
     */
    private boolean isLoginWithTarga;
    private Url mUrl = null;
    /**
     * Operation type 0, passed to the background task and checked again against
     * ClsResponse.getResponseType to choose SOAP-object handling.
     */
    private final int mGetResponseSoapObject = 0;
    /**
     * Request code 100 marks the certificate call in callSoapMethod, onTaskComplete and
     * getResponse.
     */
    private Integer requestCodeforInsuranceCertificate = 100;
    /**
     * Filled by getResponse; a value stays from an earlier response if a later one lacks that
     * property.
     */
    private String documentContent = null;
    private String documentTitle = null;

    public StatoHome() {
    }

    public static ArrayList<ClsMenuVisibilityData> getArrayListSubMenuStato() {

        return arrayListSubMenuStato;
    }

    public static void setArrayListSubMenuStato(ArrayList<ClsMenuVisibilityData> arrayListSubMenuStato) {

        StatoHome.arrayListSubMenuStato = arrayListSubMenuStato;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stato);
        // Binding has to come before initlize, which reads the bound views straight away.
        ButterKnife.bind(this);
        // callSoapMethod reads its endpoint values from mUrl, so it must exist before any
        // certificate request.
        mUrl = new Url(StatoHome.this);
        initlize();
    }

    private void initlize() {

        ViewGroup.LayoutParams layoutParams = linContainer.getLayoutParams();
        // Half the screen height, truncated by the cast; a 1920 px screen gives a 960 px
        // container.
        layoutParams.height = (int) (Utility.getHeightOfScreen(StatoHome.this) * 0.5);
        linContainer.setLayoutParams(layoutParams);

        isLoginWithTarga = PreferenceData.getPrefIsLoginWithTarga(StatoHome.this);

        txtHeader.setText(PreferenceData.getClientName(StatoHome.this));
        if (getArrayListSubMenuStato() != null && getArrayListSubMenuStato().size() > 0) {
            for (int i = 0; i < getArrayListSubMenuStato().size(); i++) {

                ClsMenuVisibilityData clsTempband = getArrayListSubMenuStato().get(i);

                // Each entry is compared case-insensitively with the five keys; visibility 1 shows
                // the row with the entry's label, and any other value hides it.
                if (clsTempband.getSubMenuKey().equalsIgnoreCase(getString(R.string.sub_menu_ordine))) {

                    if (clsTempband.getSubMenuVisibity() == 1) {
                        txtOrdine.setText(clsTempband.getSubMenu());
                        linearOrdine.setVisibility(View.VISIBLE);
                    } else {
                        linearOrdine.setVisibility(View.GONE);
                    }

                }
                if (clsTempband.getSubMenuKey().equalsIgnoreCase(getString(R.string.sub_menu_ritiro))) {

                    if (clsTempband.getSubMenuVisibity() == 1) {
                        // The grey colour is only visual; onClick is what actually ignores taps on
                        // this row without a targa login.
                        if (!isLoginWithTarga) {
                            txtRitiro.setTextColor(ContextCompat.getColor(StatoHome.this, R.color.lite_gray_menu_text_disable));
                        }
                        txtRitiro.setText(clsTempband.getSubMenu());
                        linearRitiro.setVisibility(View.VISIBLE);

                    } else {
                        linearRitiro.setVisibility(View.GONE);
                    }

                }
                if (clsTempband.getSubMenuKey().equalsIgnoreCase(getString(R.string.sub_menu_sostitutivo))) {

                    if (clsTempband.getSubMenuVisibity() == 1) {
                        txtSostitutivo.setText(clsTempband.getSubMenu());
                        linearSostitutivo.setVisibility(View.VISIBLE);

                        if (!isLoginWithTarga) {
                            txtSostitutivo.setTextColor(ContextCompat.getColor(StatoHome.this, R.color.lite_gray_menu_text_disable));
                        }

                    } else {
                        linearSostitutivo.setVisibility(View.GONE);
                    }

                }
                // The sub_menu_sostituzione key controls the linearRestituzione row.
                if (clsTempband.getSubMenuKey().equalsIgnoreCase(getString(R.string.sub_menu_sostituzione))) {

                    if (clsTempband.getSubMenuVisibity() == 1) {
                        txtRestituzione.setText(clsTempband.getSubMenu());
                        linearRestituzione.setVisibility(View.VISIBLE);

                        if (!isLoginWithTarga) {
                            txtRestituzione.setTextColor(ContextCompat.getColor(StatoHome.this, R.color.lite_gray_menu_text_disable));
                        }


                    } else {
                        linearRestituzione.setVisibility(View.GONE);
                    }

                }
                if (clsTempband.getSubMenuKey().equalsIgnoreCase(getString(R.string.sub_menu_certificato_assicurativo))) {

                    if (clsTempband.getSubMenuVisibity() == 1) {
                        txtCerti.setText(clsTempband.getSubMenu());
                        linearCertiAssicurativo.setVisibility(View.VISIBLE);

                        if (!isLoginWithTarga) {
                            txtCerti.setTextColor(ContextCompat.getColor(StatoHome.this, R.color.lite_gray_menu_text_disable));
                        }
                    } else {
                        linearCertiAssicurativo.setVisibility(View.GONE);
                    }

                }

            }
        }


    }

    private void callActivity(Class<?> cls) {
        startActivity(new Intent(StatoHome.this, cls));
    }

    /**
     * Dispatches on the view id; the same ids are wired to this method by the view binder.
     */
    @OnClick({R.id.linearOrdine, R.id.linearRitiro, R.id.linearRestituzione, R.id.linearSostitutivo,
            R.id.linearCertiAssicurativo, R.id.linearInfo, R.id.linearLogout})
    public void onClick(View view) {

        switch (view.getId()) {

            // Ordine is the only row that opens regardless of the login mode.
            case R.id.linearOrdine:
                callActivity(OrdineVettureActivity.class);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;

            case R.id.linearRitiro:
                // Without a targa login the tap is consumed with no feedback, matching the grey
                // text set in initlize.
                if (isLoginWithTarga) {
                    callActivity(RitiroNuovoActivity.class);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;

            case R.id.linearRestituzione:

                if (isLoginWithTarga) {
                    callActivity(RestituzioneVettureActivity.class);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }

                break;

            case R.id.linearSostitutivo:
                if (isLoginWithTarga) {
                    callActivity(SostitutivoActivity.class);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }

                break;

            case R.id.linearCertiAssicurativo:

                // Same guard as the other rows; otherwise no request is made and no dialog
                // appears.
                if (isLoginWithTarga) {
                    callWebserviceForInsuranceCertificate();
                }

                break;


            case R.id.linearInfo:
                // onBackPressed already applies the fade transition; it is applied again here
                // after the call.
                onBackPressed();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            case R.id.linearLogout:
                Utility.alertDialog(StatoHome.this, getString(R.string.string_alert_logout), true, false);
                break;

            default:
                break;
        }

    }

    //Requests the insurance certificate from the web service
    private void callWebserviceForInsuranceCertificate() {
        // The progress dialog stays up until onTaskComplete, getResponse or LongTask dismisses it.
        Utility.showCustomProgressDialog(StatoHome.this, getString(R.string.loading));
        // Passes operation type 0 and request code 100, the same values that callSoapMethod and
        // onTaskComplete test.
        new BaseAsyncTask(StatoHome.this).execute(mGetResponseSoapObject, requestCodeforInsuranceCertificate);
    }

    //Callback with the result for the given request code
    @Override
    public void onTaskComplete(ClsResponse result) {

        // A null result means the background call produced nothing and is reported as a network
        // problem. A result with another request code, or a successful one with another response
        // type, is ignored and the dialog stays open.
        if (result != null) {

            if (result.getRequestCode() == requestCodeforInsuranceCertificate) {

                if (result.isSuccess()) {
                    if (result.getResponseType() == mGetResponseSoapObject) {
                        getResponse(result);
                    }
                } else {

                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(StatoHome.this, result.getResult_String(), false, false);
                }

            }

        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(StatoHome.this, getString(R.string.problem_in_network_connection), false, false);
        }
    }

    //Runs in the background task
    @Override
    public ClsResponse doBackGround(Integer operationType, int requestCode) {
        return callSoapMethod(operationType, requestCode);
    }

    private ClsResponse callSoapMethod(Integer operationType, int requestCode) {
        // The request code is stamped first so that even a failed result routes to the right
        // branch in onTaskComplete.
        ClsResponse result_cls = new ClsResponse();
        result_cls.setRequestCode(requestCode);

        try {

            SoapObject resultSoap = null;
            SoapClient soapClientObj = null;

            // Only request 100 builds a client, sending the contract id and targa stored in
            // preferences.
            if (requestCode == requestCodeforInsuranceCertificate) {

                soapClientObj = new SoapClient(mUrl.getInsuranceCertificateAction(), mUrl.getInsuranceCertificateMethod(), mUrl.getNameSpace(), mUrl.getMainURL(StatoHome.this), true);
                soapClientObj.addParameter("idContratto", PreferenceData.getIdContratto(StatoHome.this));
                soapClientObj.addParameter("targa", PreferenceData.getTarga(StatoHome.this));

            }

            // With no client, for example another request code, the result is still marked
            // successful but carries a null SoapObject.
            if (operationType == mGetResponseSoapObject) {

                if (soapClientObj != null) {
                    resultSoap = soapClientObj.executeCallResponse_getSoapObject();
                }

                result_cls.setSuccess(true);
                result_cls.setResult_Soap(resultSoap);
                result_cls.setResponseType(mGetResponseSoapObject);
            }

        } catch (SocketTimeoutException e) {
            result_cls.setSuccess(false);
            result_cls.setResult_String(getString(R.string.please_check_internet_connection_));
            e.printStackTrace();
        } catch (IOException e) {
            result_cls.setSuccess(false);
            result_cls.setResult_String(getString(R.string.problem_in_connection_));
            e.printStackTrace();
        } catch (Exception e) {
            result_cls.setSuccess(false);
            result_cls.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return result_cls;
    }

    //Parses the SOAP response
    private void getResponse(ClsResponse response) {

        SoapObject resultSoap = response.getResult_Soap();
        // Expected shape is diffgram, then NewDataSet, then a first row holding IMMAGINE and
        // DESCRIZIONE; if diffgram or NewDataSet is missing, a no-data alert is shown.
        if (resultSoap.hasProperty("diffgram")) {
            SoapObject soapPrimitive = (SoapObject) resultSoap.getProperty("diffgram");
            if (soapPrimitive.hasProperty("NewDataSet")) {

                SoapObject soap = (SoapObject) soapPrimitive.getProperty("NewDataSet");

                if (response.getRequestCode() == requestCodeforInsuranceCertificate) {
                    Logger.e("response", "" + response);

                    // Only the first row of the data set is read.
                    SoapObject insuranceRootObject = (SoapObject) soap.getProperty(0);
                    if (insuranceRootObject.hasProperty("IMMAGINE")) {
                        documentContent = insuranceRootObject.getProperty("IMMAGINE").toString();
                    }
                    if (insuranceRootObject.hasProperty("DESCRIZIONE")) {
                        documentTitle = insuranceRootObject.getProperty("DESCRIZIONE").toString();
                    }

                    // Runs even if either property was absent. A null content makes LongTask fail
                    // with a toast, and a null title becomes the file name "null.pdf" through
                    // string concatenation.
                    createPdf(documentContent, documentTitle);
                }


            } else {
                Utility.dismissCustomProgressDialog();
                Utility.alertDialog(StatoHome.this, getString(R.string.nessun_dato), false, false);
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(StatoHome.this, getString(R.string.nessun_dato), false, false);
        }

    }


    private void createPdf(String docContent, String docTitle) {

        // Fixes the extension to "pdf", which LongTask appends to the title to form the file name.
        new LongTask(StatoHome.this, docContent, "pdf", docTitle).execute();
    }

    public void openPDF(File aFile, String extensionType) {


        Intent target = new Intent(Intent.ACTION_VIEW);
        // Asks any installed app that handles application/pdf to show the file; if none exists the
        // start call throws ActivityNotFoundException and an alert is shown instead.
        target.setDataAndType(Uri.fromFile(aFile), "application/pdf");
        Intent intent = target;

        try {
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Utility.alertDialog(StatoHome.this, getString(R.string.no_applications_can_perform_this_action_), false, false);
        }

    }

    /**
     * An inner class, so it can call the activity's openPDF and getString from onPostExecute.
     */
    public class LongTask extends AsyncTask<Void, Void, Boolean> {


        private String content;

        private String extensionType;
        private File file;

        private String pdfName;
        BufferedWriter bw = null;


        public LongTask(StatoHome ctx, String docContent, String extension, String ePdfName) {

            content = docContent;
            extensionType = extension;
            pdfName = ePdfName;


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


        @Override
        protected Boolean doInBackground(Void... voids) {

            // With a base of /storage/emulated/0 and a title of Polizza, the target becomes
            // /storage/emulated/0/Polizza.pdf.
            File baseDirectory = android.os.Environment.getExternalStorageDirectory();
            String fileDirectory = baseDirectory.getAbsolutePath()
                    + "/"
                    + pdfName + "." + extensionType;
            file = new File(fileDirectory);
            try {
                // Returns false, leading to the failure toast, when there is no content or the
                // title resolves outside the base; for example ../x resolves to
                // /storage/emulated/x.pdf.
                if (content == null || !isInsideDirectory(baseDirectory, file)) {
                    return false;
                }
                //Decodes the Base64 content while writing it to the file
                OutputStream bos = new Base64.OutputStream(new FileOutputStream(fileDirectory), Base64.DECODE);

                // The Base64 text is ASCII, so the default charset of getBytes does not change it,
                // and close writes out any decoded bytes still buffered.
                bos.write(this.content.getBytes());
                bos.close();

                return true;
            } catch (FileNotFoundException ex) {

                ex.printStackTrace();
            } catch (IOException ex) {

                ex.printStackTrace();
            }
            return false;


        }

        /**
         * Canonical paths resolve .. and links before comparing. The separator on the prefix stops
         * /storage/emulated/0x/a.pdf from matching a base of /storage/emulated/0.
         */
        private boolean isInsideDirectory(File baseDir, File target) throws IOException {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix);
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            super.onPostExecute(success);

            // Closes the dialog opened in callWebserviceForInsuranceCertificate on both outcomes.
            Utility.dismissCustomProgressDialog();

            if (success) {

                // file was set in doInBackground, and onPostExecute runs on the main thread after
                // it, so it is ready here.
                openPDF(file, extensionType);

            } else {
                Utility.displayToast(StatoHome.this, getString(R.string.string_fail_download));
            }

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The fade transition is applied after super so that it covers the closing of this screen.
        StatoHome.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }


}

/*
 * Shows a list of documents fetched from a SOAP service and opens the one the user taps. onCreate
 * binds the views and starts the list request (code 100). onTaskComplete sends the parsed table
 * either into the list adapter or, for the download request (code 200), on to LongTask with the
 * document content. A tap stores the row position, asks for storage permission on API 23 and
 * above, and then downloadFile either opens a copy already on external storage or asks the service
 * for it. The request codes and the idDocumento, pdfName and extensionType fields link the UI
 * methods to callSoapMethod, which is reached through doBackGround.
 */
package com.evnerio.MyFleetDemo.documents;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.adapter.DocumentsAdapter;
import com.evnerio.MyFleetDemo.data.DocumentsData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.myinterface.OnRequestPermission;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.LongTask;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.RequestPermission;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

public class IstruzioniPerUsoServiziActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse>, AdapterView.OnItemClickListener,OnRequestPermission {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Bind(R.id.listDocuments)
    protected ListView listDocuments;

    @Bind(R.id.recyclerViewCertificate)
    protected RecyclerView recyclerViewCertificate;

    private DocumentsAdapter mDocumentsAdapter = null;

    private String menuName;
    /**
     * Response type passed to BaseAsyncTask; 0 selects the SoapObject branch in both
     * callSoapMethod and onTaskComplete.
     */
    public final int mGetResponseSoapObject = 0;
    private SoapObject mDiffGramSoapObjectNode = null;
    private SoapObject mTableSoapObjectNode = null;
    private Url mUrl = null;
    /**
     * Request codes are copied into each ClsResponse so onTaskComplete can tell a list result
     * (100) from a download result (200).
     */
    private Integer requestCodeforGetDocumentazione = 100;
    private Integer pdfRequestCode = 200;
    /**
     * Cleared and refilled on every list response; its indexes match the ListView positions stored
     * in clickPosition.
     */
    private ArrayList<DocumentsData> mDocumentsArray = new ArrayList<>();

    /**
     * These three are set from the tapped row in downloadFile before callPdfWebService runs, and
     * are read later by callSoapMethod and createPdf.
     */
    private int idDocumento = 0;
    private String pdfName = "";
    private String extensionType = "";
    int clickPosition = 0;


    /**
     * Created anew on each tap on API 23 and above; while it is still null,
     * onRequestPermissionsResult drops results.
     */
    private RequestPermission requestPermission = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_documents);
        // Must run before initControls, which uses the bound fields.
        ButterKnife.bind(this);

        menuName = getIntent().getStringExtra("MenuName");
        mUrl = new Url(this);
        initControls();
    }


    private void initControls() {
        txtHeader.setText(menuName);
        recyclerViewCertificate.setVisibility(View.GONE);
        listDocuments.setOnItemClickListener(this);
        // The list request starts as soon as the activity is created.
        callWebService();
    }


    @OnClick({R.id.linearInfo, R.id.linearLogout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearInfo:
                onBackPressed();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.linearLogout:
                Utility.alertDialog(IstruzioniPerUsoServiziActivity.this, getString(R.string.string_alert_logout), true, false);
                break;
        }
    }


    private void callWebService() {
        // This dialog is closed by setData on success, or by the error branches in onTaskComplete
        // and getResponse.
        Utility.showCustomProgressDialog(IstruzioniPerUsoServiziActivity.this, getString(R.string.loading));
        new BaseAsyncTask(this).execute(mGetResponseSoapObject, requestCodeforGetDocumentazione);
    }

    @Override
    public void onTaskComplete(ClsResponse result) {
        if (result != null) {
            // The non-short-circuit | still gives the same result as ||; a result with any other
            // request code is ignored.
            if (result.getRequestCode() == requestCodeforGetDocumentazione | result.getRequestCode() == pdfRequestCode) {
                if (result.isSuccess()) {
                    // Only response type 0 is handled; a successful result of any other type does
                    // nothing.
                    switch (result.getResponseType()) {
                        // SoapObject response
                        case 0:
                            getResponse(result);
                            break;
                    }
                } else {
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(IstruzioniPerUsoServiziActivity.this, result.getResult_String(), false, false);
                }
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(IstruzioniPerUsoServiziActivity.this, getString(R.string.problem_in_network_connection), false, false);
        }
    }

    /**
     * Expects a DataSet-style reply of diffgram, then NewDataSet, then one child per row. If
     * either wrapper is missing, a "no data" alert is shown. For the list request every row is
     * parsed; for the download request only the first row's DOCUMENTO is used.
     */
    private void getResponse(ClsResponse result) {
        SoapObject response = result.getResult_Soap();
        if (response.hasProperty("diffgram")) {

            mDiffGramSoapObjectNode = (SoapObject) response.getProperty("diffgram");

            if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
                if (result.getRequestCode() == requestCodeforGetDocumentazione) {
                    mDocumentsArray.clear();
                    // For example, three row children give three DocumentsData entries; a missing
                    // column leaves that field at its default.
                    for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
                        SoapObject tempSoap = (SoapObject) mTableSoapObjectNode.getProperty(i);
                        DocumentsData objCertificateData = new DocumentsData();
                        if (tempSoap.hasProperty("IDDOCUMENTO"))
                            objCertificateData.setIdDocumento(Integer.parseInt((tempSoap.getProperty("IDDOCUMENTO").toString())));
                        if (tempSoap.hasProperty("TIPODOCUMENTO"))
                            objCertificateData.setTipoDocumento(tempSoap.getProperty("TIPODOCUMENTO").toString());
                        if (tempSoap.hasProperty("EXTENSION"))
                            objCertificateData.setExtension(tempSoap.getProperty("EXTENSION").toString());
                        mDocumentsArray.add(objCertificateData);
                    }
                    setData();
                } else {
                    SoapObject tempSoap = (SoapObject) mTableSoapObjectNode.getProperty(0);

                    // If the row has no DOCUMENTO column, nothing further happens here.
                    if (tempSoap.hasProperty("DOCUMENTO")) {
                        createPdf(tempSoap.getProperty("DOCUMENTO").toString());
                    }

                }

            } else {
                Utility.dismissCustomProgressDialog();
                Utility.alertDialog(IstruzioniPerUsoServiziActivity.this, getString(R.string.nessun_dato), false, false);
            }
        } else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(IstruzioniPerUsoServiziActivity.this, getString(R.string.nessun_dato), false, false);
        }
    }

    private void createPdf(String documentoString) {
        // LongTask receives the document content together with the extension and name that
        // downloadFile stored for the tapped row.
        new LongTask(IstruzioniPerUsoServiziActivity.this, documentoString, extensionType, pdfName).execute();
    }

    public void openPDF(File fileNameWithPath, String extension) {

        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String ext = getExtension(fileNameWithPath.getName());
        String type = mime.getMimeTypeFromExtension(ext);
        if (type == null)
            type = "*/*";
        try {
            Intent openPdf = new Intent(Intent.ACTION_VIEW);
            openPdf.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri mUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mUri = FileProvider.getUriForFile(IstruzioniPerUsoServiziActivity.this, "com.evnerio.MyFleetDemo.fileprovider", fileNameWithPath);
                openPdf.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                openPdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                mUri = Uri.fromFile(fileNameWithPath);
            }

            openPdf.setDataAndType(mUri, type);
            // Checking for a handler first avoids ActivityNotFoundException and shows an alert
            // instead.
            if (openPdf.resolveActivity(getPackageManager()) != null) {
                startActivity(openPdf);
            } else {
                Utility.alertDialog(IstruzioniPerUsoServiziActivity.this, getString(R.string.no_applications_can_perform_this_action_), false, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the text after the last dot: "a.b.pdf" gives "pdf", "README" gives "", and "file."
     * gives "".
     */
    public static String getExtension(String fileStr) {
        return fileStr.lastIndexOf(".") == -1 ? "" : fileStr.substring(fileStr.lastIndexOf(".") + 1, fileStr.length());
    }


    /**
     * Builds a new adapter on each list response instead of updating the old one.
     */
    private void setData() {
        Utility.dismissCustomProgressDialog();
        mDocumentsAdapter = new DocumentsAdapter(this, mDocumentsArray);
        listDocuments.setAdapter(mDocumentsAdapter);
    }


    @Override
    public ClsResponse doBackGround(Integer responseType, int requestCode) {
        ClsResponse result = callSoapMethod(responseType, requestCode);
        return result;
    }

    /**
     * Builds a client for the request code, runs it, and wraps the outcome in a ClsResponse. Any
     * other request code leaves soapClient null, and the result is still marked as a success, with
     * a null SoapObject.
     */
    private ClsResponse callSoapMethod(int responseType, int requestCode) {
        ClsResponse result = new ClsResponse();
        // Set before the try block so that failed results also carry the code that onTaskComplete
        // routes on.
        result.setRequestCode(requestCode);
        // The catch clauses go from specific to general: both timeout exceptions are IOException
        // subtypes, so they must come before the IOException clause. Anything else gets the
        // generic network message.
        try {

            SoapClient soapClient = null;
            if (requestCode == requestCodeforGetDocumentazione) {
                soapClient = new SoapClient(mUrl.getDocumentazioneAction(), mUrl.getDocumentazioneMethod(),
                        mUrl.getNameSpace(), mUrl.getMainURL(IstruzioniPerUsoServiziActivity.this), true);
                soapClient.addParameter("IDCLIENTE", PreferenceData.getIdCliente(IstruzioniPerUsoServiziActivity.this));
                soapClient.addParameter("IDFORNITORENLT", PreferenceData.getIdFornitoRent(IstruzioniPerUsoServiziActivity.this));
            } else if (requestCode == pdfRequestCode) {
                soapClient = new SoapClient(mUrl.getDocumentazioneByIdAction(), mUrl.getDocumentazioneByIdMethod(),
                        mUrl.getNameSpace(), mUrl.getMainURL(IstruzioniPerUsoServiziActivity.this), true);
                // The id of the tapped row, sent as a string.
                soapClient.addParameter("idDocumento", idDocumento + "");
                soapClient.addParameter("IDCLIENTE", PreferenceData.getIdCliente(IstruzioniPerUsoServiziActivity.this));
            }
            switch (responseType) {
                // SoapObject response
                case 0:
                    SoapObject soapObject = null;
                    if (soapClient != null) {
                        soapObject = soapClient.executeCallResponse_getSoapObject();
                    }
                    result.setSuccess(true);
                    result.setResult_Soap(soapObject);
                    result.setResponseType(0);
                    break;
                default:
                    break;
            }

        } catch (SocketTimeoutException ste) {
            result.setSuccess(false);
            result.setResult_String(getString(R.string.please_check_internet_connection_));
            ste.printStackTrace();

        } catch (ConnectTimeoutException cte) {
            result.setSuccess(false);
            result.setResult_String(getString(R.string.please_check_internet_connection_));
            cte.printStackTrace();

        } catch (IOException ioe) {
            result.setSuccess(false);
            result.setResult_String(getString(R.string.problem_in_connection_));
            ioe.printStackTrace();

        } catch (Exception e) {
            result.setSuccess(false);
            result.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return result;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Kept in a field because the permission flow finishes later, in a callback that then
            // calls downloadFile.
            clickPosition = position;
            // IF PDF ON SDCARD THEN OPEN OTHERWISE CALL WEBSERVICE AND OPEN
            checkReadAndWritePermission();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * The local path is the external storage root, then "/", then TIPODOCUMENTO, then ".pdf". For
     * example, "Manual" gives "<root>/Manual.pdf". The ".pdf" suffix is used whatever the row's
     * extension is.
     */
    public void downloadFile() {
        // IF PDF ON SDCARD THEN OPEN OTHERWISE CALL WEBSERVICE AND OPEN
        extensionType = mDocumentsArray.get(clickPosition).getExtension();
        idDocumento = mDocumentsArray.get(clickPosition).getIdDocumento();
        pdfName = mDocumentsArray.get(clickPosition).getTipoDocumento();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String fileExtpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + pdfName + ".pdf";
            File pdf = new File(fileExtpath);

            // The name comes from the server, so a value such as "../x" could resolve outside the
            // storage root; such paths get the "no data" alert instead of being opened or written.
            if (!isInsideFolder(Environment.getExternalStorageDirectory(), pdf)) {
                Utility.alertDialog(IstruzioniPerUsoServiziActivity.this, getString(R.string.nessun_dato), false, false);
            } else if (pdf.exists()) {
                openPDF(pdf, extensionType);
            } else {
                // There is no local copy, so the document is requested with code 200.
                callPdfWebService();
            }
        } else {
            Utility.alertDialog(IstruzioniPerUsoServiziActivity.this, getString(R.string.please_insert_memory_card_), false, false);
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. The trailing separator stops
     * "/sdcard2/x" from matching the folder "/sdcard". An IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String folderPath = folder.getCanonicalPath();
            if (!folderPath.endsWith(File.separator)) {
                folderPath = folderPath + File.separator;
            }
            return file.getCanonicalPath().startsWith(folderPath);
        } catch (IOException e) {
            return false;
        }
    }

    private void callPdfWebService() {
        Utility.showCustomProgressDialog(IstruzioniPerUsoServiziActivity.this, getString(R.string.loading));
        new BaseAsyncTask(this).execute(mGetResponseSoapObject, pdfRequestCode);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the fade transition after every back navigation, including the one started from
        // linearInfo.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards results only after a permission request has been made from a tap.
        if (requestPermission != null)
            requestPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGrantedClick(int requestCode) {
        switch (requestCode) {
            // external storage permission request
            case 1010:
                downloadFile();
                break;
        }
    }

    @Override
    public void onPermissionDeniedClick(int requestCode) {
        switch (requestCode) {
            // external storage permission request
            case 1010:
                // If permission is denied, only a toast is shown and no download starts.
                Utility.displayToast(IstruzioniPerUsoServiziActivity.this, getString(R.string.string_access_external_storage));
                break;
        }
    }

    private void checkReadAndWritePermission() {
        // Runtime permissions exist from API 23. Below that, the permission is granted at install,
        // so the download runs directly.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            requestPermission = new RequestPermission(IstruzioniPerUsoServiziActivity.this, null, permissions, 1010);
            requestPermission.requestPermission();
        } else {
            downloadFile();
        }
    }
}

/*
 * Shows the attachments of a claim as a paged image gallery and, in edit mode, lets the user add
 * photos from the camera or gallery and upload them one at a time over SOAP. onCreate binds the
 * views and initControls reads the extras. Type 0 hides the add and send buttons and fetches
 * stored attachments, while any other type shows the images already held in the static
 * bitmapDrawables list. The activity implements both sides of BaseAsyncTask's listener:
 * doBackGround builds a ClsResponse through callSoapMethod, and onTaskComplete routes each
 * response to getResponse by request code. The count field both picks the image to upload and
 * counts finished uploads, so it chains the upload calls.
 */
package com.evnerio.MyFleetDemo.sinistri;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.adapter.ImageAdapter;
import com.evnerio.MyFleetDemo.data.AllSinistriData;
import com.evnerio.MyFleetDemo.data.AllegatoData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.myinterface.OnRequestPermission;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.CirclePageIndicator;
import com.evnerio.MyFleetDemo.utility.RequestPermission;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AllegatiActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse>, OnRequestPermission {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Bind(R.id.btnAllegati)
    protected Button btnAllegati;
    @Bind(R.id.btnScataFoto)
    protected Button btnScataFoto;
    @Bind(R.id.btnScegliFoto)
    protected Button btnScegliFoto;
    @Bind(R.id.btnInvia)
    protected Button btnInvia;

    @Bind(R.id.viewPager)
    protected ViewPager viewPager;
    @Bind(R.id.indicator)
    public CirclePageIndicator indicator;

    private static final int TAKE_PHOTO_CODE = 1;
    private static final int GET_IMAGE = 2;

    private RequestPermission requestPermission = null;
    private ImageAdapter mImageAdapter = null;
    /**
     * Static, so the images outlive this activity instance: photos added in edit mode reappear
     * when the screen reopens with a non-zero type. They stay until a full upload succeeds or a
     * type 0 load clears them.
     */
    public static ArrayList<Drawable> bitmapDrawables = new ArrayList<Drawable>();
    private ArrayList<AllSinistriData> mAllSinistriArray = new ArrayList<>();

    private Bundle mBundle = null;
    private int type ;
    private int idSinistro ;
    /**
     * Index of the image the next upload sends and number of upload replies so far; set to 0
     * before a send and to 100 when a chain ends.
     */
    private int count = 0;

    //    MANAGING XML DATA
    public final int mGetResponseSoapObject = 0, mGetResponseSoapPrimitive = 2;
    /**
     * Diffgram node and its NewDataSet child from the latest fetch, overwritten by each fetch
     * response.
     */
    private SoapObject mDiffGramSoapObjectNode = null, mTableSoapObjectNode = null;

    private Url mUrl = null;
    /**
     * Request codes passed to BaseAsyncTask and copied into each ClsResponse, so the fetch (100)
     * and insert (200) paths can be told apart when the reply arrives.
     */
    private Integer requestCodeForAllegatoSinistroBySinistroId = 100;
    private Integer insertRequestCode = 200;
    private ArrayList<AllegatoData> mAllegatoArray = new ArrayList<>();
    /**
     * Holds the last bitmap encoded for upload.
     */
    private Bitmap mBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up its views, and binding must come
        // before initControls uses the fields.
        setContentView(R.layout.layout_allegati);
        ButterKnife.bind(this);
        // mUrl supplies the SOAP action, method, namespace and endpoint that callSoapMethod uses.
        mUrl = new Url(AllegatiActivity.this);
        initControls();
    }

    private void initControls() {
        txtHeader.setText(R.string.sinistri);

        btnAllegati.setSelected(true);
        btnAllegati.setTextColor(ContextCompat.getColor(AllegatiActivity.this,R.color.white));

        // The adapter is built over the static list, and every later change to that list is
        // followed by refreshing both the adapter and the indicator.
        mImageAdapter = new ImageAdapter(AllegatiActivity.this,bitmapDrawables);
        viewPager.setAdapter(mImageAdapter);
        // The indicator draws one dot per pager page, so it needs notifying whenever the page
        // count changes.
        indicator.setViewPager(viewPager);

        Intent intent = getIntent();
        if (intent != null) {
            // The claims list is not used here; callActivity passes it on to the next screen.
            mAllSinistriArray = (ArrayList<AllSinistriData>) intent.getSerializableExtra("arraylist_sinistri");
        }

        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Bundle.getInt returns 0 for a missing key, so extras without "type" open the screen
            // in view-only mode.
            type = mBundle.getInt("type");
            idSinistro = mBundle.getInt("IDSINISTRO");
            // View-only mode: nothing can be added or sent, and the images come from the server.
            if (type == 0) {
                btnInvia.setVisibility(View.GONE);
                btnScataFoto.setVisibility(View.GONE);
                btnScegliFoto.setVisibility(View.GONE);
                getDataFromServer();
            } else {
                btnScataFoto.setVisibility(View.VISIBLE);
                btnScegliFoto.setVisibility(View.VISIBLE);
                // Edit mode redisplays images picked earlier, which are still in the static list.
                if (bitmapDrawables.size() > 0) {
                    mImageAdapter.setData(bitmapDrawables);
                    mImageAdapter.notifyDataSetChanged();
                    indicator.notifyDataSetChanged();
                }
            }
        }
    }

    private void getDataFromServer() {
        // Clearing first makes the fetched images replace the list instead of adding to whatever
        // was left from edit mode.
        bitmapDrawables.clear();
        mImageAdapter.setData(bitmapDrawables);
        mImageAdapter.notifyDataSetChanged();
        viewPager.setBackgroundColor(ContextCompat.getColor(AllegatiActivity.this,R.color.grey_strip));
        indicator.notifyDataSetChanged();
        Utility.showCustomProgressDialog(AllegatiActivity.this, getString(R.string.loading));
        // Response type 0 tells callSoapMethod to read the reply as a SoapObject.
        Integer responseType = mGetResponseSoapObject;
        // Arguments are the response type, then the request code, the same pair callSoapMethod
        // takes.
        new BaseAsyncTask(AllegatiActivity.this).execute(responseType, requestCodeForAllegatoSinistroBySinistroId);
    }

    @OnClick({  R.id.linearInfo, R.id.linearLogout, R.id.btnDatiPersonali, R.id.btnDatiTestimoni, R.id.btnDatiSinistro, R.id.btnDatiControparte, R.id.btnInvia,
            R.id.btnScataFoto,R.id.btnScegliFoto})
    public void onClick(View view){
        // Dispatches by view id for all nine views wired in the binder.
        switch (view.getId()) {
            case R.id.btnDatiPersonali:
                // Each section button opens the sibling screen with the same extras, then finishes
                // this one so it is not left underneath.
                callActivity(DatiPersonaliActivity.class);
                finish();
                break;
            case R.id.btnDatiTestimoni:
                callActivity(DatiTestimoniActivity.class);
                finish();
                break;
            case R.id.btnDatiSinistro:
                callActivity(DatiSinistroActivity.class);
                finish();
                break;
            case R.id.btnDatiControparte:
                callActivity(DatiControparteActivity.class);
                finish();
                break;
            case R.id.linearInfo:
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;
            case R.id.linearLogout:
                Utility.alertDialog(AllegatiActivity.this,getString(R.string.string_alert_logout),true,false);
                break;

            case R.id.btnScataFoto:
                    // Without a camera no permission is requested and only an alert is shown.
                    if (Utility.isCameraAvailable(AllegatiActivity.this)) {
                        checkPermissionForCamera();
                    }else {
                        Utility.alertDialog(AllegatiActivity.this, getString(R.string.device_has_no_camera), false,false);
                    }
                break;
            case R.id.btnScegliFoto:
                checkPermissionForGallery();
                break;
            case R.id.btnInvia:
                if(allSinistriData.getIdSinistro() !=0){
                    // count starts at 0 so the first upload sends image 0; with an empty list
                    // nothing is sent and no dialog is shown.
                    count = 0;
                    if(bitmapDrawables.size()>0){
                        insertAllegatoSinistri();
                    }
                }else {
                    Utility.alertDialog(AllegatiActivity.this,getString(R.string.inserire_tutti_i_campi_obbligatori),false,false);
                }
                break;
        }
    }

    private void checkPermissionForCamera() {
        // Runtime permissions are needed from Marshmallow on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionToRequest = new ArrayList<>();
            permissionToRequest.add(Manifest.permission.CAMERA);
            // Storage access is requested too because the camera writes its photo to a file under
            // external storage, from getTempFile.
            permissionToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Code 1012 is what onPermissionGrantedClick and onPermissionDeniedClick match to open
            // the camera or report a refusal.
            requestPermission = new RequestPermission(AllegatiActivity.this, null, permissionToRequest, 1012);
            requestPermission.requestPermission();// Call request permission if permission is not granted.
        } else {
            getPhotoFromCamera();
        }
    }

    private void checkPermissionForGallery() {
        // Runtime permissions are needed from Marshmallow on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionToRequest = new ArrayList<>();
            permissionToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Code 1010 marks the gallery request in the permission callbacks.
            requestPermission = new RequestPermission(AllegatiActivity.this, null, permissionToRequest, 1010);
            requestPermission.requestPermission();// Call request permission if permission is not granted.
        } else {
           getPhotoFromGallery();
        }
    }

    /**
     * Each call uploads one image, the one at index count; getResponse calls it again for the next
     * index.
     */
    private void insertAllegatoSinistri(){
        Utility.showCustomProgressDialog(AllegatiActivity.this, getString(R.string.loading));
        // The first argument is the response type (2, a SoapPrimitive reply); the second is the
        // insert request code.
        Integer requestCode = mGetResponseSoapPrimitive;
        new BaseAsyncTask(AllegatiActivity.this).execute( requestCode, insertRequestCode);
    }

    private void getPhotoFromCamera(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera app writes the full image to the temp file instead of
        // returning a thumbnail, and onActivityResult reads it back from the same path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getTempFile(AllegatiActivity.this)));
        startActivityForResult(intent, TAKE_PHOTO_CODE);
    }

    private void getPhotoFromGallery() {
        // The picker returns the chosen image's content Uri in the result intent's data.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GET_IMAGE);
    }

    /**
     * Passes the same three extras initControls reads, so the next screen opens on the same claim
     * and mode.
     */
    private void callActivity(Class<?> cls){
        Intent intent = new Intent(AllegatiActivity.this,cls);
        intent.putExtra("type", type);
        intent.putExtra("IDSINISTRO", idSinistro);
        intent.putExtra("arraylist_sinistri", mAllSinistriArray);
        startActivity(intent);
    }

    /**
     * Returns the same path on every call, so each new photo overwrites the previous file; it is
     * copied into memory as a bitmap before the next capture.
     */
    private File getTempFile(Context context){
        File imageFile = null;
        File externalFile = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
        if (externalFile.exists() == false){
            externalFile.mkdir();
        }
        imageFile = new File(externalFile, "Test.png");
        return imageFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Cancelled or failed picks are ignored and the list is unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == TAKE_PHOTO_CODE) {
                Uri uri = Uri.fromFile(getTempFile(AllegatiActivity.this));
                try {
                    // A read error is only printed and no image is added.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),uri);
                    Drawable drawable = new BitmapDrawable(getResources(),bitmap);
                    addDrawable(drawable);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == GET_IMAGE){
                Uri uri = resultData.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),uri);
                    Drawable drawable = new BitmapDrawable(getResources(),bitmap);
                    addDrawable(drawable);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends to the static list and refreshes the pager and indicator so the new page and dot
     * appear.
     */
    private void addDrawable(Drawable drawable){
        bitmapDrawables.add(drawable);
        mImageAdapter.setData(bitmapDrawables);
        mImageAdapter.notifyDataSetChanged();
        indicator.notifyDataSetChanged();
    }

    @Override
    public void onTaskComplete(ClsResponse result) {
        if (result != null) {
            // Responses with any other request code are ignored, and the progress dialog stays
            // open.
            if (result.getRequestCode() == requestCodeForAllegatoSinistroBySinistroId | result.getRequestCode() == insertRequestCode) {
               if(result.isSuccess()){
                   // Both response types go to getResponse, which tells fetch from upload by
                   // request code.
                   if (result.getResponseType() == mGetResponseSoapObject || result.getResponseType() == mGetResponseSoapPrimitive) {
                       getResponse(result);
                   }
               }else {
                   // On failure the message set in callSoapMethod's catch blocks is shown.
                   Utility.dismissCustomProgressDialog();
                   Utility.alertDialog(AllegatiActivity.this,result.getResult_String(),false,false);
               }
            }
        } else {
            // A null result is treated as a network failure.
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(AllegatiActivity.this, getString(R.string.problem_in_network_connection), false, false);
        }
    }

    private void getResponse(ClsResponse result) {
        try {
            if (result.getRequestCode() == requestCodeForAllegatoSinistroBySinistroId) {
                SoapObject resultSoapObject = result.getResult_Soap();
                // Expected nesting is diffgram, then NewDataSet, then one child per attachment
                // row; a missing level shows the no-data alert.
                if (resultSoapObject.hasProperty("diffgram")) {
                    mDiffGramSoapObjectNode = (SoapObject) resultSoapObject.getProperty("diffgram");
                    if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
                        mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
                        // Cleared so a repeated fetch does not append rows from an earlier one.
                        mAllegatoArray.clear();
                        for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
                            SoapObject tableSoapObjectNode = (SoapObject) mTableSoapObjectNode.getProperty(i);
                            AllegatoData allegatoData = new AllegatoData();
                            // Absent columns leave the AllegatoData defaults in place.
                            if (tableSoapObjectNode.hasProperty("IDALLEGATOSINISTRO")) {
                                allegatoData.setIdAllegatoSinistro(Integer.parseInt(tableSoapObjectNode.getProperty("IDALLEGATOSINISTRO").toString()));
                            }
                            if (tableSoapObjectNode.hasProperty("ALLEGATO")) {
                                allegatoData.setAllegato(tableSoapObjectNode.getProperty("ALLEGATO").toString());
                            }
                            mAllegatoArray.add(allegatoData);
                        }
                        setData();
                    } else {
                        Utility.dismissCustomProgressDialog();
                        Utility.alertDialog(AllegatiActivity.this, getString(R.string.nessun_dato), false, false);
                    }
                }else {
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(AllegatiActivity.this, getString(R.string.nessun_dato), false, false);
                }
            } else if (result.getRequestCode() == insertRequestCode) {
                // Counts finished uploads. Example: with 3 images, successful calls for index 0
                // and 1 start the next call, and the third response or any failed one ends the chain.
                count = count +1;
                // The reply is trimmed and compared without case, so " True " counts as success
                // and any other text as failure.
                boolean uploaded = result.getResult_Primitive().toString().trim().equalsIgnoreCase("true");
                if(uploaded && count < bitmapDrawables.size()){
                    insertAllegatoSinistri();
                }else {
                    Utility.dismissCustomProgressDialog();
                    // count stays at 100 until the next send resets it to 0.
                    count = 100;
                    // The chain reaches here after the last upload or after the first failed one.
                    // Images are cleared only when every upload succeeded.
                    if(uploaded){
                        allSinistriData.setCallService(true);
                        bitmapDrawables.clear();
                        finish();
                    }else {
                        Utility.alertDialog(AllegatiActivity.this, "Allegato is not submitted successfully.", false, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each fetched ALLEGATO value, Base64 image bytes, into a drawable appended to the list
     * that getDataFromServer cleared.
     */
    private void setData() {
        try {
            Utility.dismissCustomProgressDialog();
            for (int i = 0; i < mAllegatoArray.size(); i++) {
                byte[] imageByteArray = Base64.decode(mAllegatoArray.get(i).getAllegato(), Base64.DEFAULT);
                // decodeByteArray returns null if the bytes are not a decodable image.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);
                Drawable drawable = new BitmapDrawable(getResources(),bitmap);
                bitmapDrawables.add(drawable);
                // Asks the runtime for a garbage collection after each decode, before the next
                // large allocation.
                System.gc();
            }
            // An exception in the loop skips this refresh, so the pager shows only what it had
            // before.
            mImageAdapter.setData(bitmapDrawables);
            mImageAdapter.notifyDataSetChanged();
            indicator.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales to the exact target size without keeping the aspect ratio; note the height comes
     * before the width. Example: 800x600 with newHeight 300 and newWidth 400 gives scales 0.5 and
     * 0.5 and a 400x300 result.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);
        // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    @Override
    public ClsResponse doBackGround(Integer resultType, int requestCode) {
        // The parameters arrive in the order given to BaseAsyncTask.execute: response type, then
        // request code.
        return callSoapMethod(resultType, requestCode);
    }

    private ClsResponse callSoapMethod(int responseType, int requestCode) {
        SoapClient mSoapClient = null;
        ClsResponse mClsResponse = new ClsResponse();
        mClsResponse.setRequestCode(requestCode);
        try {
            // With a request code matching neither branch the client stays null, and the response
            // is still marked successful with a null payload.
            if (requestCode == requestCodeForAllegatoSinistroBySinistroId) {
                mSoapClient = new SoapClient(mUrl.getAllegatoSinistroBySinistroIdAction(), mUrl.getAllegatoSinistroBySinistroIdMethod(), mUrl.getNameSpace(), mUrl.getMainURL(AllegatiActivity.this), true);
                mSoapClient.addParameter("idSinistro", ""+idSinistro);
            } else if (requestCode == insertRequestCode) {
                mSoapClient = new SoapClient(mUrl.getInsertAllegatoSinistroAction(), mUrl.getInsertAllegatoSinistroMethod(), mUrl.getNameSpace(), mUrl.getMainURL(AllegatiActivity.this), true);
                mSoapClient.addParameter("idSinistro", ""+idSinistro);
                // The image sent is chosen by count, so count must be set before this runs.
                mSoapClient.addParameter("allegato", getBase64FromDrawable());
            }
            // The response type, not the request code, decides whether the reply is read as a
            // SoapObject or a SoapPrimitive.
            if (responseType == mGetResponseSoapObject) {
                SoapObject soapObject = null;
                if (mSoapClient != null) {
                    soapObject = mSoapClient.executeCallResponse_getSoapObject();
                }
                mClsResponse.setSuccess(true);
                mClsResponse.setResult_Soap(soapObject);
                mClsResponse.setResponseType(mGetResponseSoapObject);
            } else {
                SoapPrimitive soapPrimitive = null;
                if (mSoapClient != null) {
                    soapPrimitive = mSoapClient.executeCallResponse_getSoapPrimitive();
                }
                mClsResponse.setSuccess(true);
                mClsResponse.setResult_Primitive(soapPrimitive);
                mClsResponse.setResponseType(mGetResponseSoapPrimitive);
            }
        } catch (SocketTimeoutException tex) {
            mClsResponse.setSuccess(false);
            mClsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
            tex.printStackTrace();
        } catch (ConnectTimeoutException tex) {
            mClsResponse.setSuccess(false);
            mClsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
            tex.printStackTrace();
        } catch (IOException ex) {
            mClsResponse.setSuccess(false);
            mClsResponse.setResult_String(getString(R.string.problem_in_connection_));
            ex.printStackTrace();
        } catch (Exception e) {
            mClsResponse.setSuccess(false);
            mClsResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
            e.printStackTrace();
        }
        return mClsResponse;
    }

    private String getBase64FromDrawable() {
        // Every drawable in the list is created in this class as a BitmapDrawable, which this cast
        // relies on.
        mBitmap = ((BitmapDrawable) bitmapDrawables.get(count)).getBitmap();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG drops any transparency; Base64.DEFAULT adds line breaks to the encoded text.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream); //100 => maximum quality
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards to the RequestPermission built by the latest permission check; before any check
        // there is none and the result is dropped.
        if (requestPermission != null)
            requestPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Call back method of permission interface.
    @Override
    public void onPermissionGrantedClick(int requestCode) {
        // Codes come from checkPermissionForGallery (1010) and checkPermissionForCamera (1012);
        // the matching picker opens once access is granted.
        switch (requestCode) {
            case 1010:
                Utility.displayToast(AllegatiActivity.this, getString(R.string.string_gallery_permission));
                getPhotoFromGallery();
                break;
            case 1012:
                Utility.displayToast(AllegatiActivity.this, getString(R.string.string_camera_permission));
                getPhotoFromCamera();
                break;
        }
    }

    @Override
    public void onPermissionDeniedClick(int requestCode) {
        // A refusal only shows a toast; the user can tap the button again to retry.
        switch (requestCode) {
            case 1010:
                Utility.displayToast(AllegatiActivity.this, getString(R.string.string_access_gallery));
                break;
            case 1012:
                Utility.displayToast(AllegatiActivity.this, getString(R.string.string_access_camera));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide-out animation to every back navigation, including the one from
        // linearInfo.
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }

}

/*
 * Must be created with an IstruzioniPerUsoServiziActivity, because onPostExecute casts the
 * activity to that type. The write runs in doInBackground and its boolean result picks the branch
 * in onPostExecute. The progress dialog is dismissed before either branch, so it closes on success
 * and on failure alike.
 */
package com.evnerio.MyFleetDemo.utility;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.documents.IstruzioniPerUsoServiziActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the Base64 document to external storage as fileName.extension on a background thread,
 * then closes the progress dialog and opens the file through the screen's openPDF.
 */
public class LongTask extends AsyncTask<Void, Void, Boolean> {

    private Activity mActivity;
    private String mContent;
    private String mExtension;
    private String mFileName;
    private File mFile;

    public LongTask(Activity activity, String content, String extension, String fileName) {
        mActivity = activity;
        mContent = content;
        mExtension = extension;
        mFileName = fileName;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File baseDirectory = Environment.getExternalStorageDirectory();
        mFile = new File(baseDirectory.getAbsolutePath() + "/" + mFileName + "." + mExtension);
        try {
            // A name that leads outside external storage counts as a failure
            String basePath = baseDirectory.getCanonicalPath() + File.separator;
            // The separator added to the base path stops a sibling folder whose name merely starts
            // with the same text from passing. A name such as "../x" resolves outside the base and
            // fails the test.
            if (!mFile.getCanonicalPath().startsWith(basePath)) {
                return false;
            }
            OutputStream outputStream = new FileOutputStream(mFile);
            // The whole content is decoded into one byte array in memory before it is written.
            outputStream.write(Base64.decode(mContent, Base64.DEFAULT));
            outputStream.close();
            return true;
        } catch (IOException e) {
            // Any I/O error, for example no mounted storage or no write permission, falls through
            // to return false, which leads to the failure toast.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // mFile is read here only after doInBackground has set it, since AsyncTask runs
        // onPostExecute after doInBackground completes.
        Utility.dismissCustomProgressDialog();
        if (success) {
            ((IstruzioniPerUsoServiziActivity) mActivity).openPDF(mFile, mExtension);
        } else {
            Utility.displayToast(mActivity, mActivity.getString(R.string.string_fail_download));
        }
    }
}

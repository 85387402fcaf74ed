/*
 * Runs a host-defined request off the main thread. The context passed in must implement
 * AsyncTaskCompleteListener. Its doBackGround does the work, and onTaskComplete receives the
 * ClsResponse on the main thread. Connectivity is checked first, and when offline a failure
 * response is returned instead of doing the work.
 */
package com.evnerio.MyFleetDemo.soap;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.evnerio.MyFleetDemo.R;

public class BaseAsyncTask extends AsyncTask<Integer, Void, ClsResponse> {

    private AsyncTaskCompleteListener<ClsResponse> mCallback;
    Context mContext;

    @SuppressWarnings("unchecked")
    public BaseAsyncTask(Context context) {
        this.mContext = context;
        // A context that does not implement the listener interface fails here with a
        // ClassCastException.
        mCallback = (AsyncTaskCompleteListener<ClsResponse>) context;
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();

    }

    @Override
    protected void onPostExecute(ClsResponse result) {
        mCallback.onTaskComplete(result);
    }

    @Override
    protected ClsResponse doInBackground(Integer... params) {
        try {
            if (isNetworkAvailable()) {
                // execute must be given two integers, the request code and then the mode. With
                // fewer, an index exception is thrown, and the catch below turns it into a null
                // result.
                return mCallback.doBackGround(params[0], params[1]);
            } else {
                ClsResponse clsResponse = new ClsResponse();
                clsResponse.setSuccess(false);
                clsResponse.setResult_String(mContext.getString(R.string.no_network_available));
                return clsResponse;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so onTaskComplete then receives null.
        return null;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // No active network, or one that is not connected, counts as unavailable.
        return (activeNetworkInfo != null) && activeNetworkInfo.isConnected();
    }

}

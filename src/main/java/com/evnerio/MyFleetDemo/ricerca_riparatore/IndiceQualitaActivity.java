/*
 * Shows a list of average quality ratings that the launching screen supplies in its Intent.
 * onCreate inflates the layout, binds the views and starts the crash handler, then initControls
 * sets the header and getData fills the ListView from the Intent extras. The supplier string read
 * in getData is kept in a field so that callActivity can forward it later. The back, logout and
 * statistics controls all go through onClick.
 */
package com.evnerio.MyFleetDemo.ricerca_riparatore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.adapter.IndiceQualitaAdapter;
import com.evnerio.MyFleetDemo.data.AverageRatingData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.utility.UncaughtExceptionUtil;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.util.ArrayList;

/**
 * IndiceQualita Activity
 *
 */
public class IndiceQualitaActivity extends Activity implements KeyInterface {
    //---------------------------------------------------------------------------------------------
    // Widget Declaration
    //---------------------------------------------------------------------------------------------
    @Bind(R.id.listView)  protected ListView listView;
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @Bind(R.id.txtHeader) protected TextView txtHeader;

    //---------------------------------------------------------------------------------------------
    // Global Declaration
    //---------------------------------------------------------------------------------------------
    private ArrayList<AverageRatingData> mRatingDatas = new ArrayList<AverageRatingData>();
    /**
     * Created in getData around whatever list arrives in the Intent.
     */
    private IndiceQualitaAdapter mQualitaAdapter   = null;
    private String fornitore = null;

    //---------------------------------------------------------------------------------------------
    //
    // METHODS
    //
    //---------------------------------------------------------------------------------------------

    /**
     * {@linkplain @onCreate} method
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_indice_qualita);
        // Must follow setContentView, because the binder looks the views up in the inflated layout
        // and fails if they are missing.
        ButterKnife.bind(this);
        UncaughtExceptionUtil.init();
        initControls();
    }// ///Method Onceate END here

    /**
     * {@linkplain @initControls} method
     */
    private void initControls() {
        txtHeader.setText(getString(R.string.indice_qualita_centro_servizi));
        // Fixes the header at two lines so the long title wraps instead of being cut.
        txtHeader.setLines(2);
        getData();
    }// //Method initControls END here

    /**
     * {@linkplain @getData} method
     */
    private void getData() {
        Intent intent = getIntent();
        // If there is no Intent, the list keeps its initial empty ArrayList and never gets an
        // adapter.
        if (intent != null) {
            // Stays null when the extra is absent, and callActivity then forwards that null.
            fornitore     = intent.getStringExtra("FORNITORE");
            // Unchecked cast; a missing "data" extra replaces the empty list with null, which is
            // handed to the adapter as is.
            mRatingDatas  = (ArrayList<AverageRatingData>)intent.getSerializableExtra("data");
            mQualitaAdapter = new IndiceQualitaAdapter(this, mRatingDatas);
            listView.setAdapter(mQualitaAdapter);
        }
    }// //Method getData END here

    /**
     * {@linkplain @onClick} method
     */
    @OnClick({R.id.linearInfo, R.id.linearLogout, R.id.btnStatistica })
    public void onClick(View view) {
        // Only the three ids registered through @OnClick reach this switch; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.linearInfo:
                onBackPressed();
                break;

            case R.id.linearLogout:
                Utility.alertDialog(this, getResources().getString(R.string.string_alert_logout), true, false);
                break;

            case R.id.btnStatistica:
                // Opens the survey score screen for the same supplier.
                callActivity(SurveyScoreActivity.class);
                break;
        }
    }// //Method onClick END here

    /**
     * {@linkplain @callActivity} method
     */
    private void callActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("FORNITORE", fornitore);
        // The index extra is always sent as an empty string from this screen.
        intent.putExtra("INDICE", "");
        startActivity(intent);
    }// //Method callActivity END here

    /**
     * {@linkplain @onBackPressed} method
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has finished the activity, so this slide replaces the
        // default exit transition.
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }// //Method onBackPressed END here

}// end of the IndiceQualitaActivity class

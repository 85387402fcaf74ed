/*
 * Shows one SoccorsoData record received through the intent, reusing rows whose ids are named for
 * other data. The centre, locality, province and address rows carry latitude, longitude, the
 * formatted date and the contract code, and the unused rows are hidden. initControls sets
 * visibility and labels, then setData fills the values and the rating area from mSoccorsoData. The
 * evaluation button opens SurveyQuestionActivity for the same record. linearInfo goes back, and
 * linearLogout asks about logout.
 */
package com.evnerio.MyFleetDemo.soccorso_stradale;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.SoccorsoData;
import com.evnerio.MyFleetDemo.elenco_riparazioni.SurveyQuestionActivity;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Utility;

public class SoccorsoDetailActivity extends Activity implements KeyInterface {
    @Bind(R.id.layoutCap)
    protected LinearLayout layoutCap;
    @Bind(R.id.layoutDataVetture)
    protected LinearLayout layoutDataVetture;
    @Bind(R.id.layoutDataRitiroVettura)
    protected LinearLayout layoutDataRitiroVettura;
    @Bind(R.id.layoutButton)
    protected LinearLayout layoutButton;
    @Bind(R.id.layoutRating)
    protected LinearLayout layoutRating;
    @Bind(R.id.viewCap)
    protected View viewCap;
    @Bind(R.id.viewDataVetture)
    protected View viewDataVetture;
    @Bind(R.id.viewDataRitiroVettura)
    protected View viewDataRitiroVettura;
    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
    @Bind(R.id.txtCentroServizi)
    protected TextView txtCentroServizi;
    @Bind(R.id.txtLocalita)
    protected TextView txtLocalita;
    @Bind(R.id.txtProvincia)
    protected TextView txtProvincia;
    @Bind(R.id.txtIndirizzo)
    protected TextView txtIndirizzo;

    @Bind(R.id.txtCap)
    protected TextView txtCap;
    @Bind(R.id.txtRating)
    protected TextView txtRating;

    @Bind(R.id.txtLabelCentro)
    protected TextView txtLabelCentro;
    @Bind(R.id.txtLabelLocalita)
    protected TextView txtLabelLocalita;
    @Bind(R.id.txtLabelIndirizzo)
    protected TextView txtLabelIndirizzo;
    @Bind(R.id.btnValutazione)
    protected Button btnValutazione;
    @Bind(R.id.ratingBar)
    protected RatingBar ratingBar;

    /**
     * Set once in initControls from the "soccorso_data" extra. setData and
     * callSurveyQuestionActivity read it without a null check, so the starting intent must supply
     * it.
     */
    private SoccorsoData mSoccorsoData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ritro_nuovo);
        ButterKnife.bind(this);
        initControls();
    }

    private void initControls() {
        mSoccorsoData = (SoccorsoData) getIntent().getSerializableExtra("soccorso_data");
        txtHeader.setText(R.string.richiedi_soccorso);
        // INVISIBLE keeps the unused rows' space in the layout, unlike the GONE used for
        // layoutButton.
        layoutCap.setVisibility(View.INVISIBLE);
        layoutDataVetture.setVisibility(View.INVISIBLE);
        layoutDataRitiroVettura.setVisibility(View.INVISIBLE);
        viewCap.setVisibility(View.INVISIBLE);
        viewDataVetture.setVisibility(View.INVISIBLE);
        viewDataRitiroVettura.setVisibility(View.INVISIBLE);
        btnValutazione.setVisibility(View.VISIBLE);
        layoutButton.setVisibility(View.GONE);
        // The labels are replaced because the rows under them now show coordinates and the
        // contract code.
        txtLabelCentro.setText("Latitude");
        txtLabelLocalita.setText("Longitude");

        txtLabelIndirizzo.setText("CodiceContratto");
        setData();
    }

    private void setData() {
        // Concatenating with an empty string makes each value a String, so setText never takes it
        // as a resource id.
        txtCentroServizi.setText("" + mSoccorsoData.getLatitude());
        txtLocalita.setText("" + mSoccorsoData.getLongitude());
        // The stored timestamp, with a numeric zone offset, is rewritten as day-month-year
        // followed by hours and minutes.
        txtProvincia.setText(Utility.changeDateFormate(mSoccorsoData.getDataSoccorso(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy HH:mm"));
        txtIndirizzo.setText("" + PreferenceData.getCodiceContratto(this));
        txtCap.setText("(" + getString(R.string.soccorso_stradale) + ")");
        // For example, an average of 4.5 over 8 surveys sets the bar to 4.5, and txtRating reads
        // (4.5/8).
        ratingBar.setRating(mSoccorsoData.getAverageRating());
        txtRating.setText("(" + mSoccorsoData.getAverageRating() + "/" + mSoccorsoData.getSurveyCount() + ")");
        // Only the value 1 colours the button text green. 0 or any other value makes it red.
        if (mSoccorsoData.getIsVerify() == 1) {
            btnValutazione.setTextColor(Color.GREEN);
        } else {
            btnValutazione.setTextColor(Color.RED);
        }
        // With more than five surveys, the bar and the count stay shown. With five or fewer, for
        // example a count of 5, the rating row stays visible but both the bar and the count are
        // hidden.
        if (mSoccorsoData.getSurveyCount() > 5) {
            layoutRating.setVisibility(View.VISIBLE);
        } else {
            layoutRating.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
            txtRating.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btnValutazione, R.id.linearInfo, R.id.linearLogout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearInfo:
                // linearInfo acts as the back key and slides this screen out to the right.
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;
            case R.id.linearLogout:
                Utility.alertDialog(this, getString(R.string.string_alert_logout), true, false);
                break;
            case R.id.btnValutazione:
                callSurveyQuestionActivity();
                // The transition is set after startActivity, which is when Android applies it to
                // the survey screen's entry.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
        }
    }

    private void callSurveyQuestionActivity() {
        Intent surveyIntent = new Intent(SoccorsoDetailActivity.this, SurveyQuestionActivity.class);
        // The record's id travels under the key idriparazione. It is sent with its verify flag,
        // survey type 5 and an empty SOCCORSO extra.
        surveyIntent.putExtra("idriparazione", mSoccorsoData.getIdSoccorso());
        surveyIntent.putExtra("ISVERIFY", mSoccorsoData.getIsVerify());
        surveyIntent.putExtra("surveytype", 5);
        surveyIntent.putExtra("SOCCORSO", "");
        startActivity(surveyIntent);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Every back exit, from the key or from linearInfo, slides out to the right.
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

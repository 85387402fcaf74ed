/*
 * Shows a single appointment read-only. After the layout is inflated and the views are bound,
 * setData reads the AllAppointmentsData passed in the "appointment_data" extra. It copies the
 * name, contact number, provider, up to three proposed dates, status, approval date, reason and
 * service flags into the views. Dates are reformatted through Utility.changeDateFormate, and any
 * view whose source value is null or empty keeps its layout default. The info row goes back with a
 * slide animation, and the logout row opens a confirmation dialog.
 */
package com.evnerio.MyFleetDemo.appuntamento;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.data.AllAppointmentsData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.utility.Utility;

public class AppointmentDetailActivity extends Activity implements KeyInterface{

    /**
     * The bound views are filled by ButterKnife.bind in onCreate and are null before that and
     * after unbind. They are protected so the view binder in this package can assign them.
     */
    @Bind(R.id.checkRiparazione)
    protected CheckBox    checkRiparazione;
    @Bind(R.id.checkTagliando)
    protected CheckBox    checkTagliando;
    @Bind(R.id.checkCarrozzeria)
    protected CheckBox    checkCarrozzeria;
    @Bind(R.id.checkRilevazione)
    protected CheckBox    checkRilevazione;
    @Bind(R.id.checkCambio)
    protected CheckBox    checkCambio;
    @Bind(R.id.checkSostituzione)
    protected CheckBox    checkSostituzione;
    @Bind(R.id.checkRevisione)
    protected CheckBox    checkRevisione;
    @Bind(R.id.checkCristalli)
    protected CheckBox    checkCristalli;
    @Bind(R.id.checkRestituzioneVetture)
    protected CheckBox    checkRestituzioneVetture;
    @Bind(R.id.checkRitiroNuovo)
    protected CheckBox    checkRitiroNuovo;
    @Bind(R.id.txtHeader)
    protected TextView    txtHeader;
    @Bind(R.id.editNote)
    protected EditText    editNote;
    @Bind(R.id.txtDate1)
    protected TextView    txtDate1;
    @Bind(R.id.txtDate2)
    protected TextView    txtDate2;
    @Bind(R.id.txtNominativo)
    protected TextView    txtNominativo;
    @Bind(R.id.txtTelefone)
    protected TextView    txtTelefone;
    @Bind(R.id.txtCentroServizi)
    protected TextView    txtCentroServizi;
    @Bind(R.id.txtDate3)
    protected TextView    txtDate3;
    @Bind(R.id.txtStatus)
    protected TextView    txtStatus;
    @Bind(R.id.txtApprovata)
    protected TextView    txtApprovata;

    /**
     * Assigned only in setData from the intent extra; stays null until onCreate has run.
     */
    private AllAppointmentsData    mAllAppointmentsData=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, otherwise none of the required ids can be found and
        // binding fails.
        setContentView(R.layout.layout_appuntamento_details);
        ButterKnife.bind(this);
        initControls();
    }


    private void initControls()
    {
        txtHeader.setText(R.string.appuntamento);
        setData();
    }

    private void setData()
    {


        // The extra is required: every following line dereferences this object, and the key must
        // match the one StatusAllActivity.callDetailsActivity puts.
        mAllAppointmentsData=(AllAppointmentsData)getIntent().getSerializableExtra("appointment_data");
        // Appending "" turns the getter's value into a String for setText, whatever type the
        // getter returns.
        txtNominativo.setText(mAllAppointmentsData.getNameAppointment()+"");
        txtTelefone.setText(mAllAppointmentsData.getContactNo()+"");
        txtCentroServizi.setText(mAllAppointmentsData.getFornitori()+"");

        // The null test runs first so length() is never called on null; an empty or absent date
        // leaves txtDate1 with its layout text.
        if (null!=mAllAppointmentsData.getProposedDate1() && mAllAppointmentsData.getProposedDate1().length()>0)
        {
            String approvedDate1=mAllAppointmentsData.getProposedDate1();
            // Parses text shaped like year-month-day, a literal T, time and a zone offset, and
            // rewrites it as day-month-year hours:minutes.
            approvedDate1=Utility.changeDateFormate(approvedDate1,"yyyy-MM-dd'T'HH:mm:ssZ","dd-MM-yyyy HH:mm");
            txtDate1.setText(approvedDate1);
        }

        if (null!=mAllAppointmentsData.getProposedDate2() && mAllAppointmentsData.getProposedDate2().length()>0)
        {
            String approvedDate2=mAllAppointmentsData.getProposedDate2();
            approvedDate2=Utility.changeDateFormate(approvedDate2,"yyyy-MM-dd'T'HH:mm:ssZ","dd-MM-yyyy HH:mm");
            txtDate2.setText(approvedDate2);
        }

        if (null!=mAllAppointmentsData.getProposedDate3() && mAllAppointmentsData.getProposedDate3().length()>0)
        {
            String approvedDate3=mAllAppointmentsData.getProposedDate3();
            approvedDate3=Utility.changeDateFormate(approvedDate3,"yyyy-MM-dd'T'HH:mm:ssZ","dd-MM-yyyy HH:mm");
            txtDate3.setText(approvedDate3);
        }


        // 0 = pending, 1 = accepted, 2 = rejected
        if (mAllAppointmentsData.getStatus() == 0)
        {
            // A status outside 0, 1 and 2 matches none of these branches and leaves txtStatus with
            // its layout text.
            txtStatus.setText(R.string.in_attesa);
        }else if (mAllAppointmentsData.getStatus() == 1){
            txtStatus.setText(R.string.string_accettati);
        }else if (mAllAppointmentsData.getStatus() == 2){
            txtStatus.setText(R.string.rifiutati);
        }

        // The approval date goes through the same reformatting as the proposed dates and is shown
        // only when present.
        if (null!=mAllAppointmentsData.getApprovedDate() && mAllAppointmentsData.getApprovedDate().length()>0)
        {
            String approvedData=mAllAppointmentsData.getApprovedDate();
            approvedData=Utility.changeDateFormate(approvedData,"yyyy-MM-dd'T'HH:mm:ssZ","dd-MM-yyyy HH:mm");
            txtApprovata.setText(approvedData);
        }
        // A null or empty reason leaves the note field untouched; otherwise the text is trimmed
        // before display.
        if (null!=mAllAppointmentsData.getReason() && mAllAppointmentsData.getReason().length()>0)
        {
            // "anyType{}" is how an empty SOAP value arrives
            if (mAllAppointmentsData.getReason().equalsIgnoreCase("anyType{}"))
                editNote.setText("");
            else
                editNote.setText(""+mAllAppointmentsData.getReason().trim());
        }



        // Each flag only switches a box's button drawable to the checked image; setChecked is
        // never called, and a false flag leaves the layout drawable, so the boxes show state
        // without holding it.
        if (mAllAppointmentsData.isMeccanicaRiparazione())
        {
            checkRiparazione.setButtonDrawable(R.drawable.checked);
        }

        if (mAllAppointmentsData.isTagliando())
        {
            checkTagliando.setButtonDrawable(R.drawable.checked);
        }

        if (mAllAppointmentsData.isCarrozzeriaRiparazione())
        {
            checkCarrozzeria.setButtonDrawable(R.drawable.checked);
        }

        if (mAllAppointmentsData.isRilevazioneDanni())
        {
            checkRilevazione.setButtonDrawable(R.drawable.checked);
        }

        // The mapping crosses the names: isCambioGomme drives checkSostituzione here, and
        // isCambioGommeStagionale drives checkCambio below.
        if (mAllAppointmentsData.isCambioGomme())
        {
            checkSostituzione.setButtonDrawable(R.drawable.checked);
        }

        if (mAllAppointmentsData.isCambioGommeStagionale())
        {
            checkCambio.setButtonDrawable(R.drawable.checked);
        }

        if (mAllAppointmentsData.isCristalli())
        {
            checkCristalli.setButtonDrawable(R.drawable.checked);
        }

        if (mAllAppointmentsData.isRitiroNuovo())
        {
            checkRitiroNuovo.setButtonDrawable(R.drawable.checked);
        }

        if (mAllAppointmentsData.isRestituzioneVettura())
        {
            checkRestituzioneVetture.setButtonDrawable(R.drawable.checked);
        }

        if (mAllAppointmentsData.isRevisione())
        {
            checkRevisione.setButtonDrawable(R.drawable.checked);
        }
    }

    @OnClick({R.id.linearInfo, R.id.linearLogout})
    public void onClick(View v) {
        // Dispatch is by view id because one method handles both rows bound in the binder.
        switch (v.getId()) {
            case R.id.linearInfo:
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;
            case R.id.linearLogout:
                // Delegates the logout confirmation to Utility.alertDialog with the logout
                // message; what the two boolean flags select is decided inside that method.
                Utility.alertDialog(this, getResources().getString(R.string.string_alert_logout), true, false);
                break;
        }
    }

    /**
     * Used by the system back key and by the info row; the slide-right animation pair has to be
     * set right after the activity finishes so it applies to this transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

/*
 * Shows the maintenance menu. After ButterKnife binds the views, initlize sizes the row container
 * to half the screen height and puts the client name in the header. It then shows, labels or hides
 * three rows according to the static sub-menu list, which is only filled through
 * setArrayListSubMenuData. Taps on the five rows reach onClick, which opens the matching activity
 * with a slide animation, goes back with a fade, or shows the logout alert. When the
 * isLoginWithTarga flag read at start is false, two rows are greyed and onClick ignores taps on
 * them.
 */
package com.evnerio.MyFleetDemo.manutenzione;

import android.content.Intent;
import android.os.Bundle;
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
import com.evnerio.MyFleetDemo.appuntamento.StatusPendingActivity;
import com.evnerio.MyFleetDemo.data.ClsMenuVisibilityData;
import com.evnerio.MyFleetDemo.elenco_riparazioni.ElencoRiparazioniActivity;
import com.evnerio.MyFleetDemo.ricerca_riparatore.CentriServiziActivity;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.util.ArrayList;

public class ManutenzioneHome extends AppCompatActivity {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Bind(R.id.txtRicerca)
    protected TextView txtRicerca;

    @Bind(R.id.txtAppunta)
    protected TextView txtAppunta;

    @Bind(R.id.txtElenco)
    protected TextView txtElenco;

    @Bind(R.id.linearRicerca)
    protected LinearLayout linearRicerca;

    @Bind(R.id.linearAppuntamento)
    protected LinearLayout linearAppuntamento;

    @Bind(R.id.linearElenco)
    protected LinearLayout linearElenco;

    @Bind(R.id.linearInfo)
    protected LinearLayout linearInfo;

    @Bind(R.id.linearLogout)
    protected LinearLayout linearLogout;

    @Bind(R.id.linContainer)
    protected LinearLayout linContainer;

    /**
     * Read once in onCreate from PreferenceData; when false, the appointment and repair-list rows
     * are greyed and their taps do nothing.
     */
    private boolean isLoginWithTarga = false;
    /**
     * Static, so every instance shares one list and it outlives the activity. initlize reads it on
     * each creation, and a null or empty list leaves all rows as the layout declares them.
     */
    public static ArrayList<ClsMenuVisibilityData> arrayListSubMenuData;


    public static ArrayList<ClsMenuVisibilityData> getArrayListSubMenuData() {
        return arrayListSubMenuData;
    }

    public static void setArrayListSubMenuData(ArrayList<ClsMenuVisibilityData> arrayListSubMenuData) {
        ManutenzioneHome.arrayListSubMenuData = arrayListSubMenuData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manutenzione_home);
        // Read before initlize runs, because initlize uses it to choose the text colour.
        isLoginWithTarga = PreferenceData.getPrefIsLoginWithTarga(this);
        // Must come after setContentView, since binding looks the views up in the content view,
        // and before initlize, which uses the bound fields.
        ButterKnife.bind(this);
        initlize();
    }

    private void initlize() {
        //Set the height of Layout
        ViewGroup.LayoutParams params = linContainer.getLayoutParams();
        // Half the screen height, truncated to int: a height of 1920 gives 960.
        params.height = (int) (Utility.getHeightOfScreen(this) * 0.5);
        linContainer.setLayoutParams(params);


        txtHeader.setText(PreferenceData.getClientName(this));

        if (getArrayListSubMenuData() != null && getArrayListSubMenuData().size() > 0) {
            // Every entry is compared with all three keys, case-insensitively. An entry matching
            // none is skipped, and when two entries share a key the later one decides that row's
            // state.
            for (int i = 0; i < getArrayListSubMenuData().size(); i++) {
                ClsMenuVisibilityData data = getArrayListSubMenuData().get(i);

                if (data.getSubMenuKey().equalsIgnoreCase(getString(R.string.sub_menu_ricerca))) {
                    // Only the value 1 shows the row and replaces its label with the entry's
                    // sub-menu text; any other value hides the row.
                    if (data.getSubMenuVisibity() == 1) {
                        txtRicerca.setText(data.getSubMenu());
                        linearRicerca.setVisibility(View.VISIBLE);
                    } else {
                        linearRicerca.setVisibility(View.GONE);
                    }
                }

                if (data.getSubMenuKey().equalsIgnoreCase(getString(R.string.sub_menu_elenco))) {
                    if (data.getSubMenuVisibity() == 1) {
                        txtElenco.setText(data.getSubMenu());
                        linearElenco.setVisibility(View.VISIBLE);
                        // The row stays visible and tappable but grey; the check in onClick is
                        // what refuses the tap.
                        if (!isLoginWithTarga) {
                            txtElenco.setTextColor(ContextCompat.getColor(ManutenzioneHome.this, R.color.lite_gray_menu_text_disable));
                        }
                    } else {
                        linearElenco.setVisibility(View.GONE);
                    }
                }


                if (data.getSubMenuKey().equalsIgnoreCase(getString(R.string.sub_menu_appunta))) {
                    if (data.getSubMenuVisibity() == 1) {
                        txtAppunta.setText(data.getSubMenu());
                        linearAppuntamento.setVisibility(View.VISIBLE);
                        if (!isLoginWithTarga) {
                            txtAppunta.setTextColor(ContextCompat.getColor(ManutenzioneHome.this, R.color.lite_gray_menu_text_disable));
                        }
                    } else {
                        linearAppuntamento.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Starts the given activity with no extras; callers set the transition right after, because
     * overridePendingTransition must follow startActivity to take effect.
     */
    private void callActivity(Class<?> tClass) {
        startActivity(new Intent(this, tClass));
    }


    @OnClick({R.id.linearRicerca, R.id.linearAppuntamento, R.id.linearElenco,
            R.id.linearInfo, R.id.linearLogout})
    public void onClick(View view) {
        // Every bound row shares this one handler, so the view id decides the action.
        switch (view.getId()) {
            case R.id.linearRicerca:
                callActivity(CentriServiziActivity.class);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;

            case R.id.linearAppuntamento:
                // Without the login flag the tap is dropped silently, matching the grey text set
                // in initlize.
                if (isLoginWithTarga) {
                    callActivity(StatusPendingActivity.class);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;

            case R.id.linearElenco:
                if (isLoginWithTarga) {
                    callActivity(ElencoRiparazioniActivity.class);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;

            //Button to go into previous screen
            case R.id.linearInfo:
                // Works as back navigation and closes this screen.
                onBackPressed();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            case R.id.linearLogout:
                // Shows the logout confirmation text; what follows is up to Utility.alertDialog
                // and its two flags.
                Utility.alertDialog(ManutenzioneHome.this, getString(R.string.string_alert_logout), true, false);
                break;

        }
    }


    @Override
    public void onBackPressed() {
        // The fade is set after super.onBackPressed, which normally finishes the activity, so it
        // replaces the default closing animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

}

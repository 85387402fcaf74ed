/*
 * Shows a submenu screen whose rows appear, hide or gray out according to a statically shared list
 * of menu visibility entries and a saved login flag. onCreate inflates the layout, binds the views
 * with ButterKnife and then runs initlize. initlize sizes the container to half the screen height,
 * reads the flag and the client name from PreferenceData, and walks the list. The list must be set
 * through setArrayListSubMenuViecolo before the activity is created, and a null or empty list
 * leaves every row in its layout default state. Row clicks start other activities with slide
 * transitions, but three rows do nothing unless the login used a targa.
 */
package com.evnerio.MyFleetDemo.Viecolo;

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
import com.evnerio.MyFleetDemo.data.ClsMenuVisibilityData;
import com.evnerio.MyFleetDemo.gomme.GommeActivity;
import com.evnerio.MyFleetDemo.multe_rinotificate.MulteRinotificateActivity;
import com.evnerio.MyFleetDemo.percorrenza.PercorrenzaChilometricaActivity;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.util.ArrayList;

public class ViecoloHome extends AppCompatActivity {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
    @Bind(R.id.txtPercorrenza)
    protected TextView txtPercorrenza;
    @Bind(R.id.txtGomme)
    protected TextView txtGomme;
    @Bind(R.id.txtCarPool)
    protected TextView txtCarPool;
    @Bind(R.id.linearMulte)
    protected LinearLayout linearMulte;
    @Bind(R.id.txtMulte)
    protected TextView txtMulte;
    /**
     * The list is static, so it is shared by every instance and outlives the activity. It is read
     * only in initlize, so a later change takes effect only when the screen is created again.
     */
    public static ArrayList<ClsMenuVisibilityData> arrayListSubMenuViecolo;
    @Bind(R.id.linearPercorrenzaKm)
    protected LinearLayout linearPercorrenzaKm;
    @Bind(R.id.linearGomme)
    protected LinearLayout linearGomme;
    @Bind(R.id.linContainer)
    protected LinearLayout linContainer;
    @Bind(R.id.linearCarPool)
    protected LinearLayout linearCarPool;
    /**
     * This value is cached once in initlize and read by onClick, so a click uses the flag as it
     * stood when the screen was created.
     */
    private boolean isLoginWithTarga;

    /**
     * get Array List of SubMenu Visibiity
     *
     * @return list
     */
    public static ArrayList<ClsMenuVisibilityData> getArrayListSubMenuViecolo() {
        return arrayListSubMenuViecolo;
    }

    /**
     * Set ArrayList of SubMenuVisibity
     *
     * @param p_arrayListSubMenuViecolo
     */
    public static void setArrayListSubMenuViecolo(ArrayList<ClsMenuVisibilityData> p_arrayListSubMenuViecolo) {
        arrayListSubMenuViecolo = p_arrayListSubMenuViecolo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viecolo);
        // Binding must come before initlize, which uses the bound fields; without it they would
        // still be null there.
        ButterKnife.bind(this);
        initlize();
    }

    /**
     * initialize visibility on subview
     */
    private void initlize() {
        // The container takes half the reported screen height, cut to an int. For example, 1920
        // gives 960, and 1281 gives 640 because the cast drops the .5.
        ViewGroup.LayoutParams params = linContainer.getLayoutParams();
        int height = (int) (Utility.getHeightOfScreen(this) * .5);
        params.height = height;
        linContainer.setLayoutParams(params);

        isLoginWithTarga = PreferenceData.getPrefIsLoginWithTarga(this);
        txtHeader.setText(PreferenceData.getClientName(this));

        // Each entry is matched case-insensitively against the submenu key strings, and an entry
        // matching none of them changes nothing. Visibility 1 shows the row with the entry's
        // label, and any other value hides it. If two entries share a key, the later one wins.
        if (getArrayListSubMenuViecolo() != null && getArrayListSubMenuViecolo().size() > 0) {
            for (int i = 0; i < getArrayListSubMenuViecolo().size(); i++) {
                ClsMenuVisibilityData clsMenuVisibilityData = getArrayListSubMenuViecolo().get(i);
                if (clsMenuVisibilityData.getSubMenuKey().equalsIgnoreCase(getString(R.string.sub_menu_percorre))) {
                    if (clsMenuVisibilityData.getSubMenuVisibity() == 1) {
                        txtPercorrenza.setText(clsMenuVisibilityData.getSubMenu());
                        linearPercorrenzaKm.setVisibility(View.VISIBLE);
                        // Without a targa login, the row stays visible and tappable but is drawn
                        // in the disabled gray, and onClick ignores its taps.
                        if (!isLoginWithTarga) {
                            txtPercorrenza.setTextColor(ContextCompat.getColor(this,R.color.lite_gray_menu_text_disable));
                        }
                    } else {
                        linearPercorrenzaKm.setVisibility(View.GONE);
                    }
                }
                if (clsMenuVisibilityData.getSubMenuKey().equalsIgnoreCase(getString(R.string.sub_menu_gomme))) {
                    if (clsMenuVisibilityData.getSubMenuVisibity() == 1) {
                        txtGomme.setText(clsMenuVisibilityData.getSubMenu());
                        linearGomme.setVisibility(View.VISIBLE);
                        if (!isLoginWithTarga) {
                            txtGomme.setTextColor(ContextCompat.getColor(this,R.color.lite_gray_menu_text_disable));
                        }
                    } else {
                        linearGomme.setVisibility(View.GONE);
                    }
                }
                if (clsMenuVisibilityData.getSubMenuKey().equalsIgnoreCase(getString(R.string.sub_menu_multe))) {
                    if (clsMenuVisibilityData.getSubMenuVisibity() == 1) {
                        txtMulte.setText(clsMenuVisibilityData.getSubMenu());
                        linearMulte.setVisibility(View.VISIBLE);
                        if (!isLoginWithTarga) {
                            txtMulte.setTextColor(ContextCompat.getColor(this,R.color.lite_gray_menu_text_disable));
                        }
                    } else {
                        linearMulte.setVisibility(View.GONE);
                    }
                }

                // The car pool row is forced visible for any non-targa login, whatever the entries
                // say, and keeps its layout text. With a targa login it follows its entry like the
                // other rows.
                if (!PreferenceData.getPrefIsLoginWithTarga(this)) {
                    linearCarPool.setVisibility(View.VISIBLE);
                } else {
                    if (clsMenuVisibilityData.getSubMenuKey().equalsIgnoreCase(getString(R.string.sub_menu_carpool))) {
                        if (clsMenuVisibilityData.getSubMenuVisibity() == 1) {
                            txtCarPool.setText(clsMenuVisibilityData.getSubMenu());
                            linearCarPool.setVisibility(View.VISIBLE);
                        } else {
                            linearCarPool.setVisibility(View.GONE);
                        }
                    }
                }


            }
        }
    }

    /**
     * This method is used to call new Activity.
     *
     * @param cls
     */
    private void callActivity(Class<?> cls) {
        // The intent is explicit and carries no extras, so the started screen gets no data from
        // here.
        Intent intent = new Intent(ViecoloHome.this, cls);
        startActivity(intent);
    }

    /**
     * 1. Call GommeActivity
     * 2. Call Percorrenza
     *
     * @param view
     */
    @OnClick({R.id.linearCarPool, R.id.linearGomme, R.id.linearInfo, R.id.linearLogout, R.id.linearMulte, R.id.linearPercorrenzaKm})
    public void onClick(View view) {
        // Each case is chosen by the clicked view's id, and this one handler serves every
        // clickable row.
        switch (view.getId()) {
            case R.id.linearCarPool:
                callActivity(CarPoolActivity.class);
                // overridePendingTransition replaces the default animation only when called right
                // after startActivity, so it must stay directly after callActivity.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.linearMulte:
                // click on multe
                if (isLoginWithTarga) {
                    callActivity(MulteRinotificateActivity.class);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
            case R.id.linearPercorrenzaKm:
                // click on Percorrenza
                if (isLoginWithTarga) {
                    callActivity(PercorrenzaChilometricaActivity.class);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
            case R.id.linearGomme:
                // click on Gomme
                if (isLoginWithTarga) {
                    callActivity(GommeActivity.class);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
            case R.id.linearInfo:
                // onBackPressed already applies the fade, so this call sets the same fade a second
                // time.
                onBackPressed();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.linearLogout:
                //click on logout
                Utility.alertDialog(this, getString(R.string.string_alert_logout), true, false);
                break;

            default:
                break;
        }
    }

    /**
     * The fade applies both to the system back action and to the linearInfo row, which calls this
     * method.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}

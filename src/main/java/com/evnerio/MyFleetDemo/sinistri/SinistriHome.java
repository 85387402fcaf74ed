/*
 * Shows the claims home screen. After binding views, it sizes the container to half the screen
 * height and puts the client name in the header. It then reads a static submenu list to decide
 * whether the claims entry is shown. The list must be set through setArrayListSubMenuSinistri
 * before onCreate runs. If the list is null or empty, the entry keeps the visibility from its
 * layout. Clicks on the three bound views reach onClick, which opens the claims screen, goes back
 * or shows a logout alert.
 */
package com.evnerio.MyFleetDemo.sinistri;

import android.content.Intent;
import android.os.Bundle;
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
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.util.ArrayList;

public class SinistriHome extends AppCompatActivity {

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Bind(R.id.txtSinistri)
    protected TextView txtSinistri;

    @Bind(R.id.linearSinistri)
    protected LinearLayout linearSinistri;

    @Bind(R.id.linContainer)
    protected LinearLayout linContainer;

    /**
     * Shared by all instances and read only in initlize, so a list set after onCreate has no
     * effect until the activity is created again.
     */
    public static ArrayList<ClsMenuVisibilityData> arrayListSubMenuSinistri;

    public static ArrayList<ClsMenuVisibilityData> getArrayListSubMenuSinistri() {
        return arrayListSubMenuSinistri;
    }

    public static void setArrayListSubMenuSinistri(ArrayList<ClsMenuVisibilityData> arrayListSubMenuSinistri) {
        SinistriHome.arrayListSubMenuSinistri = arrayListSubMenuSinistri;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sinistri_home);
        // Binding must come before initlize, which reads the bound fields.
        ButterKnife.bind(this);
        initlize();
    }

    private void initlize() {

        ViewGroup.LayoutParams params = linContainer.getLayoutParams();
        // Half the screen height, truncated to an int: a height of 1921 gives 960.
        params.height = (int) (Utility.getHeightOfScreen(this) * 0.5);
        linContainer.setLayoutParams(params);

        txtHeader.setText(PreferenceData.getClientName(this));

        if ((getArrayListSubMenuSinistri() != null) && (getArrayListSubMenuSinistri().size() > 0)) {
            for (int i = 0; i < getArrayListSubMenuSinistri().size(); i++) {
                ClsMenuVisibilityData clsMenuVisibilityData = getArrayListSubMenuSinistri().get(i);
                // Every entry whose key matches the sub_menu_sinistri string, ignoring case, sets
                // the visibility, so if several match, the last one wins. Each entry needs a
                // non-null key, because equalsIgnoreCase is called on it.
                if (clsMenuVisibilityData.getSubMenuKey().equalsIgnoreCase(getString(R.string.sub_menu_sinistri))) {
                    // Only the value 1 shows the entry and sets its label. Any other value hides
                    // it with GONE, so it takes no layout space.
                    if (clsMenuVisibilityData.getSubMenuVisibity() == 1) {
                        txtSinistri.setText(clsMenuVisibilityData.getSubMenu());
                        linearSinistri.setVisibility(View.VISIBLE);
                    } else {
                        linearSinistri.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private void callActivity(Class<?> className) {
        Intent intent = new Intent(this, className);
        startActivity(intent);
    }

    @OnClick({R.id.linearSinistri, R.id.linearInfo, R.id.linearLogout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearSinistri:
                callActivity(SinistriActivity.class);
                // The transition is set after startActivity so it applies to that launch.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.linearInfo:
                // linearInfo acts as a back button. onBackPressed already applies the fade, and it
                // is set again here.
                onBackPressed();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            case R.id.linearLogout:
                // What the two boolean flags do is decided by Utility.alertDialog.
                Utility.alertDialog(SinistriHome.this, getString(R.string.string_alert_logout), true, false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs on every back navigation, including the one started from linearInfo.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}

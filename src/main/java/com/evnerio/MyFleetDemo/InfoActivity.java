/*
 * Shows the about-us screen. onCreate inflates layout_info, binds its views and sets the header
 * text, and onClick handles taps on the two rows by view id. The info row closes the screen with a
 * slide transition, and the logout row opens an alert through Utility.
 */
package com.evnerio.MyFleetDemo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.utility.Utility;

public class InfoActivity extends Activity implements View.OnClickListener{

    @Bind(R.id.linearInfo)
    public LinearLayout linearInfo;

    @Bind(R.id.linearLogout)
    public LinearLayout linearLogout;

    @Bind(R.id.txtHeader)
    protected TextView txtHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_info);
        // Binding has to come after setContentView, otherwise the required views cannot be found
        // and binding fails.
        ButterKnife.bind(this);
        txtHeader.setText(R.string.string_about_us);
    }

    @Override
    @OnClick({R.id.linearInfo,R.id.linearLogout})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.linearInfo:
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right,R.anim.slide_from_left);
                break;
            case R.id.linearLogout:
                Utility.alertDialog(this,getString(R.string.string_alert_logout),true,false);
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // The exit transition is replaced with the same slide, so the system back button and the
        // info row animate alike.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}

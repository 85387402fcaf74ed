/*
 * Displays, under the forgot-password header, the page whose address arrives in the "URL" intent
 * extra. The WebView stays hidden while a progress bar shows, and myWebClient reveals it one
 * second after the page finishes loading. Tapping the cancel text closes the screen.
 */
package com.evnerio.MyFleetDemo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.myinterface.KeyInterface;

public class WebViewActivity extends Activity implements KeyInterface {
    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
    @Bind(R.id.txtCancel)
    protected TextView txtCancel;
    @Bind(R.id.imgInfo)
    protected ImageView imgInfo;
    @Bind(R.id.imgTopBarLogout)
    protected ImageView imgTopBarLogout;
    @Bind(R.id.webView)
    protected WebView webView;
    @Bind(R.id.progressbar)
    protected ProgressBar progressbar;
    private Bundle bundle;
    private String webVeiwURL = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_webview);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        initControls();
    }

    private void initControls() {
        txtHeader.setText(getResources().getString(R.string.forgot_password));
        txtCancel.setVisibility(View.VISIBLE);
        imgInfo.setVisibility(View.GONE);
        imgTopBarLogout.setVisibility(View.GONE);
        initializeWebView();
    }

    private void initializeWebView() {
        // With no extras, the WebView gets no client, settings or URL, and nothing loads.
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            webVeiwURL = bundle.getString("URL");
            webView.setWebViewClient(new myWebClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // Runs on every progress change but only ever shows the bar; hiding it is left
                    // to onPageFinished.
                    progressbar.setVisibility(View.VISIBLE);
                }

            });
            // The page loads while the WebView stays invisible behind the progress bar.
            webView.loadUrl(webVeiwURL);
            webView.setVisibility(View.INVISIBLE);
            progressbar.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.txtCancel)
    public void onClick(View v) {
        if (v.getId() == R.id.txtCancel) {
            finish();
        }
    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Waits 1000 ms after loading ends, then swaps the progress bar for the page.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                }
            }, 1000);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load each link itself, so navigation stays inside
            // this screen.
            return false;
        }
    }

}

/*
 * Makes a new WebView the whole content view and loads the privacy page bundled in assets through
 * the android_asset file URL.
 */
package com.SoltaLix.a3gto4gconvertorsimulator;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the app's privacy policy, shipped in the assets.
 */
public class Priavcy_Webview extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}

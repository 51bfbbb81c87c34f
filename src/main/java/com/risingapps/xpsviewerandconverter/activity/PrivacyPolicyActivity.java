/*
 * Loads the privacy_policy_url string into the screen's WebView, with PrivacyPolicyWebViewClient
 * as its client. The back button calls onBackPressed.
 */
package com.risingapps.xpsviewerandconverter.activity;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.risingapps.xpsviewerandconverter.R;

import app.deleteimage.PrivacyPolicyWebViewClient;
import dialogs.ActionSheetDialog;

/**
 * Shows the privacy policy page.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    public String url;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ActionSheetDialog.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        url = getString(R.string.privacy_policy_url);
        findViewById(R.id.btnBack).setOnClickListener(view -> onBackPressed());
        WebView webView = findViewById(R.id.webView);
        // The client is set before loadUrl so that it is in place for the first load.
        webView.setWebViewClient(new PrivacyPolicyWebViewClient(this));
        webView.loadUrl(url);
    }
}

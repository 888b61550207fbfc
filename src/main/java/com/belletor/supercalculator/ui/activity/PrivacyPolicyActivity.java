/*
 * Shows either the privacy policy or the terms in a WebView. The boolean extra "key_privacy_terms"
 * picks the document, with true or an absent extra meaning the privacy policy, and sets the title
 * to match. The region and the distribution channel then decide which of three page pairs is
 * loaded. Clicking the back button closes the activity.
 */
package com.belletor.supercalculator.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import ui.binding.PrivacyPolicyBinding;

import com.qb.ad.sdk.R;

import app.ui.handlers.LocalizedBaseActivity;
import app.ui.handlers.PrivacyPolicyWebViewClient;

import app.util.AppUtils;

public class PrivacyPolicyActivity extends LocalizedBaseActivity implements View.OnClickListener {

    public PrivacyPolicyBinding binding;
    public boolean showPrivacyPolicy = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        applyStatusBarStyle();
        binding.backButton.setOnClickListener(this);
        // MainActivity sends false from its terms link and true from its policy link.
        showPrivacyPolicy = getIntent().getBooleanExtra("key_privacy_terms", true);
        if (showPrivacyPolicy) {
            binding.titleView.setText(R.string.privacy_policy);
        } else {
            binding.titleView.setText(R.string.terms);
        }
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Uses a cached copy whenever one exists, even an expired one, and goes to the network
        // only otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setDefaultFontSize(14);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        // Navigation inside the page is handled by PrivacyPolicyWebViewClient, which is given this
        // activity.
        binding.webView.setWebViewClient(new PrivacyPolicyWebViewClient(this));
        String url;
        // The region is checked first, so inside the greater China region the channel is ignored;
        // elsewhere one channel gets its own pages and every other channel gets the remaining
        // pair.
        if (AppUtils.isGreaterChinaRegion()) {
            if (showPrivacyPolicy) {
                url = "http://data.docs-portal.example/common/privacy_policy_app_cn.html";
            } else {
                url = "http://data.docs-portal.example/common/eula_app.html";
            }
        } else {
            if ("huawei".equals(SplashActivity.getChannel(this))) {
                if (showPrivacyPolicy) {
                    url = "http://data.docs-portal.example/common/hw/privacy.html";
                } else {
                    url = "http://data.docs-portal.example/common/hw/terms.html";
                }
            } else {
                if (showPrivacyPolicy) {
                    url = "http://policy-site.example/common/gg/privacy.html";
                } else {
                    url = "http://policy-site.example/common/gg/terms.html";
                }
            }
        }
        binding.webView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        // Only clicks on the view with id backBtn close the activity; any other view using this
        // listener is ignored.
        if (view.getId() == R.id.backBtn) {
            finish();
        }
    }
}

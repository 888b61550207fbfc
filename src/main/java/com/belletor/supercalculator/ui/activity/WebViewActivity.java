/*
 * Shows a help page bundled in the app assets in a WebView, under a title, with a back button that
 * finishes the activity. The WebView runs with JavaScript and DOM storage off and zoom disabled,
 * and it reads from cache before the network.
 */
package com.belletor.supercalculator.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.qb.ad.sdk.R;

import ui.binding.PrivacyPolicyBinding;

import app.ui.handlers.LocalizedBaseActivity;

import app.util.AppUtils;

/**
 * 帮助界面
 */
public class WebViewActivity extends LocalizedBaseActivity implements View.OnClickListener {
	public PrivacyPolicyBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = PrivacyPolicyBinding.inflate(getLayoutInflater());
		setContentView(binding.rootLayout);

		applyStatusBarStyle();

		//关闭
		binding.backButton.setOnClickListener(this);
		//标题
		binding.titleView.setText(R.string.calculator_help);

		//初始化WebView
		WebSettings settings = binding.webView.getSettings();
		settings.setJavaScriptEnabled(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(false);
		// LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and goes to the
		// network only when nothing is cached.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setSupportZoom(false);
		settings.setUseWideViewPort(true);
		settings.setDefaultFontSize(14);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setDomStorageEnabled(false);
		String url = "";
		// The asset file depends only on AppUtils.isChineseLocale(): true loads help_cn.html, and
		// every other locale gets help_tw.html.
		if (AppUtils.isChineseLocale()) {
			url = "file:///android_asset/help_cn.html";
		} else {
			url = "file:///android_asset/help_tw.html";
		}
		binding.webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.backBtn) {
			finish();
		}
	}
}

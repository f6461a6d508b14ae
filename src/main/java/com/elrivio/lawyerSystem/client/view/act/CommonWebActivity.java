/*
 * Opens a web page in an in-app WebView whose toolbar title follows the page title. toThisActivity
 * puts the address in the "url" extra. initView configures the WebView, and initData reads the
 * extra and loads it, so initData depends on mWebView being set first. The toolbar back button and
 * the system back key both step back through the page history before closing the screen.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

/**
 * Shows the page at the "url" extra (a web address or a file:///android_asset/ page), titled with
 * the page's own title.
 */
public class CommonWebActivity extends BaseActivity {

    private WebView mWebView;
    private TextView tvTitleView;

    public static void toThisActivity(Context context, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitleView = findViewById(R.id.tv_title);
        mWebView = findViewById(R.id.web_view);
        // Scripts and DOM storage are turned on so pages that need them can render.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Links open inside this screen instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitleView.setText(title);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        String url = getIntent().getStringExtra("url");
        // Without the extra nothing is loaded and the page stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // For example, after following two links, back returns twice through the history and only
        // the third press closes the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity finishes tearing down so its resources are
        // released.
        mWebView.destroy();
        super.onDestroy();
    }
}

/*
 * Shows either the privacy policy or the end agreement in a WebView, chosen by a boolean extra
 * that start puts into the launch intent. bindPresenter reads the extra, and initData uses it to
 * pick the toolbar title and the URL string resource. The WebView keeps every followed link inside
 * itself. The back key walks the page history before leaving the screen.
 */
package com.teltario.sixpack.workout.settings;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.CoachActivity;
import com.teltario.sixpack.workout.events.FinishEvent;
import com.teltario.sixpack.workout.util.ObjectUtils;
import com.squareup.otto.Subscribe;

public class WebviewActivity extends CoachActivity {

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.browser_web)
    WebView mWebView;

    /**
     * Defaults to true, so a launch without the extra shows the privacy page.
     */
    private boolean isPrivacy = true;


    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (mWebView != null) {
                mWebView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    @Override
    protected void bindPresenter() {
        // initData reads isPrivacy, so the extra only takes effect when bindPresenter runs before
        // initData.
        if (ObjectUtils.isNotNull(getIntent())) {
            isPrivacy = getIntent().getBooleanExtra("EXTRA_IS_PRIVACY", true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_privacy;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        if (isPrivacy) {
            setupToolbar(mToolbar, R.string.coach_privacy_policy);
        } else {
            setupToolbar(mToolbar, R.string.coach_end_agreement);
        }

        mWebView.setWebViewClient(webViewClient);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        if (isPrivacy) {
            mWebView.loadUrl(getString(R.string.privacy_url));
        } else {
            mWebView.loadUrl(getString(R.string.end_agreement_url));
        }
        setTransparentStatusBar(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with pages in history goes back a page. Every other key, and back on
        // the first page, reaches the default handling.
        if (mWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }

    public static void start(Context context, boolean isPrivacy) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("EXTRA_IS_PRIVACY", isPrivacy);
        context.startActivity(intent);
    }
}

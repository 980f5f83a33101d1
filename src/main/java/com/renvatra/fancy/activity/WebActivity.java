/*
 * Shows the page named by the "url" extra in a WebView that is created in code and added to the rl
 * container, filling it in both directions. openUrl builds the launching intent, and the screen
 * has no presenter or view interface.
 */
package com.renvatra.fancy.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.renvatra.base.base.BaseIView;
import com.renvatra.base.base.BasePresenter;
import com.renvatra.fancy.R;

import app.ui.binding.ActivityWebBinding;

public class WebActivity extends AppUIActivity<ActivityWebBinding, BaseIView, BasePresenter<BaseIView>> {
    WebView webView;
    private String url;

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        // The extra is read here rather than in initData, just before it is loaded.
        url = getIntent().getStringExtra("url");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );

        // 创建WebView实例
        webView = new WebView(getActivity());
        webView.setLayoutParams(layoutParams);
        viewBinding.rl.addView(webView);
        // Setting a WebViewClient whose override returns the default false keeps link navigation
        // inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.loadUrl(url);
    }

    @Override
    protected BasePresenter<BaseIView> createPresenter() {
        // No presenter is used on this screen, and getIView likewise returns null.
        return null;
    }

    @Override
    protected BaseIView getIView() {
        return null;
    }

    @Override
    public boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}

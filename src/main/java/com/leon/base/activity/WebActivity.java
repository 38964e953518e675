package com.leon.base.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.leon.base.R;
import com.leon.base.base.BaseActivity;
import com.leon.base.widget.HeaderView;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        HeaderView header_view = findViewById(R.id.header_view);
        header_view.setTitle(getIntent().getStringExtra("title"));
        header_view.setOnHeaderViewListener(this::finish);
        WebView web_view = findViewById(R.id.web_view);
        // Links open inside this screen rather than in a browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }
}

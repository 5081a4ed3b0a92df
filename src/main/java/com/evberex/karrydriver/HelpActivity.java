/*
 * Shows a fixed help web page in a WebView. The Back key steps back through the page's own history
 * before it leaves the screen. The WebView's state is written into the instance bundle, so a
 * recreated screen resumes where it was.
 */
package com.evberex.karrydriver;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.evberex.karrydriver.common.view.BaseActivity;

public final class HelpActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        webView = findViewById(R.id.help_contents);
        // A recreated screen returns to the page and history that onSaveInstanceState kept.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl("https://www.carmaker.example/enterprise/contactus");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history to return to; otherwise the key is
        // passed to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public CharSequence getCustomTitle() {
        return "客服中心";
    }
}

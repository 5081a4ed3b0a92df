package com.evberex.karrydriver.user.login.view;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberex.karrydriver.R;

/**
 * Agreement page opened from LoginActivity's two links: shows the "title" extra and loads the
 * "url" extra in the web view. The back button closes it.
 */
public class Link1Activity extends AppCompatActivity {

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link1);
        ButterKnife.bind(this);

        imgbtnBack.setOnClickListener(v -> finish());
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Pages open inside this view rather than in a browser.
        webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webview.loadUrl(url);
        }
    }
}

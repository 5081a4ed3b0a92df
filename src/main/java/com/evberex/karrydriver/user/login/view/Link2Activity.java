package com.evberex.karrydriver.user.login.view;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberex.karrydriver.R;

/**
 * Text-only agreement page: shows the "title" extra and the "content" extra as its text. The back
 * button closes it. Nothing in the app starts it.
 */
public class Link2Activity extends AppCompatActivity {

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link2);
        ButterKnife.bind(this);

        imgbtnBack.setOnClickListener(v -> finish());
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvContent.setText(getIntent().getStringExtra("content"));
    }
}

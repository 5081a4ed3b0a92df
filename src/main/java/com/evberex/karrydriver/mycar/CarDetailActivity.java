/*
 * Shows a car's details: onCreate sets the layout and binds views with ButterKnife, the title bar
 * shows a fixed title, and tapping the right-hand title view opens CarTranOrderListActivity.
 */
package com.evberex.karrydriver.mycar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.view.BaseActivity;

/**
 * 车辆详情
 */
public class CarDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail);
        // Binding has to follow setContentView, because the lookup for R.id.tv_title_right
        // searches views that only exist once the layout is set.
        ButterKnife.bind(this);
    }

    @Override
    public CharSequence getCustomTitle() {
        return "车辆详情";
    }

    @OnClick(R.id.tv_title_right)
    public void onViewClicked() {
        startActivity(new Intent(this, CarTranOrderListActivity.class));
    }
}

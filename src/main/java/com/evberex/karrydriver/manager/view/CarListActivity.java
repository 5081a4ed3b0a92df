/*
 * Shows the vehicle list and turns taps into navigation. One view opens CarAddNewActivity, and
 * each of three groups of three views opens CarDetailActivity, OrderPathActivity or
 * CircleActivity. No extras are put in any intent, and the class keeps no state beyond three bound
 * TextViews.
 */
package com.evberex.karrydriver.manager.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.view.BaseActivity;
import com.evberex.karrydriver.mycar.CarDetailActivity;

public class CarListActivity extends BaseActivity {
    @Override
    public CharSequence getCustomTitle() {
        return "车辆列表";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);
        // Binding must follow setContentView so the click targets and fields exist in the layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_car_list)
    public void onViewClicked() {
        // Opens the add-vehicle form; a successful save there finishes that screen and posts
        // TAG_ADD_CAR_SUCCESS on EventBus.
        startActivity(new Intent(this, CarAddNewActivity.class));
    }

    /**
     * Each group of three opens the same screen.
     */
    @OnClick({R.id.tv_sbhow_detail, R.id.tv_sbhow_detail2, R.id.tv_sbhow_detail3})
    public void onViewShowDetailClicked() {
        startActivity(new Intent(this, CarDetailActivity.class));
    }

    @OnClick({R.id.tv_path, R.id.tv_path2, R.id.tv_path3})
    public void onViewPathClicked() {
        startActivity(new Intent(this, OrderPathActivity.class));
    }

    @OnClick({R.id.tv_rail, R.id.tv_rail2, R.id.tv_rail3})
    public void onViewRailClicked() {
        startActivity(new Intent(this, CircleActivity.class));
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.tv_car_list)
    TextView tvCarList;
    @BindView(R.id.tv_sbhow_detail)
    TextView tvSbhowDetail;
    @BindView(R.id.tv_path)
    TextView tvPath;
}

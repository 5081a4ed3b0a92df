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
        ButterKnife.bind(this);
    }

    /**
     * Opens the add-vehicle screen.
     */
    @OnClick(R.id.tv_car_list)
    public void onViewClicked() {
        startActivity(new Intent(this, CarAddNewActivity.class));
    }

    /**
     * Bound by raw resource id numbers instead of R constants, so these only match while the
     * generated ids stay unchanged. Each group of three opens the same screen.
     */
    @OnClick({2131231536, 2131231537, 2131231538})
    public void onViewShowDetailClicked() {
        startActivity(new Intent(this, CarDetailActivity.class));
    }

    @OnClick({2131231516, 2131231517, 2131231518})
    public void onViewPathClicked() {
        startActivity(new Intent(this, OrderPathActivity.class));
    }

    @OnClick({2131231528, 2131231529, 2131231530})
    public void onViewRailClicked() {
        startActivity(new Intent(this, CircleActivity.class));
    }

    @BindView(R.id.tv_car_list)
    TextView tvCarList;
    @BindView(R.id.tv_sbhow_detail)
    TextView tvSbhowDetail;
    @BindView(R.id.tv_path)
    TextView tvPath;
}

/*
 * Shows the car transport order list layout under a fixed string as its custom title, with no view
 * binding or data loading.
 */
package com.evberex.karrydriver.mycar;

import android.os.Bundle;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.view.BaseActivity;

public class CarTranOrderListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_tran_order_list);
    }

    @Override
    public CharSequence getCustomTitle() {
        return "皖A·HG786";
    }
}

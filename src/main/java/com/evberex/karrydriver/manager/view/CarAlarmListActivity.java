/*
 * Shows the alarm list layout under a fixed screen title; it only sets the content view and
 * supplies the title.
 */
package com.evberex.karrydriver.manager.view;

import android.os.Bundle;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.view.BaseActivity;

public class CarAlarmListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_alarm_list);
    }

    @Override
    public CharSequence getCustomTitle() {
        return "报警列表";
    }
}

// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served): show()
// opens Android's DatePickerDialog, then a 24-hour TimePickerDialog, and hands the result (seconds
// 0) to the OnTimeSelectListener as a Date kept inside the range. Cancelling either dialog picks
// nothing.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final Calendar mDate;
    private final Calendar mStartDate;
    private final Calendar mEndDate;
    private final String mTitle;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date,
                          Calendar startDate, Calendar endDate, String title) {
        mContext = context;
        mListener = listener;
        mDate = date;
        mStartDate = startDate;
        mEndDate = endDate;
        mTitle = title;
    }

    public void show() {
        Calendar picked = (Calendar) mDate.clone();
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        DatePickerDialog dialog = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            picked.set(year, month, dayOfMonth);
            showTime(picked);
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(mStartDate.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(mEndDate.getTimeInMillis());
        if (mTitle != null) {
            dialog.setTitle(mTitle);
        }
        dialog.show();
    }

    private void showTime(Calendar picked) {
        TimePickerDialog dialog = new TimePickerDialog(mContext, (view, hourOfDay, minute) -> {
            picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
            picked.set(Calendar.MINUTE, minute);
            // There is no wheel view to hand over, so v is null.
            long time = Math.min(Math.max(picked.getTimeInMillis(), mStartDate.getTimeInMillis()),
                    mEndDate.getTimeInMillis());
            mListener.onTimeSelect(new Date(time), null);
        }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true);
        if (mTitle != null) {
            dialog.setTitle(mTitle);
        }
        dialog.show();
    }
}

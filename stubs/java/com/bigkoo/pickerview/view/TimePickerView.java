// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served): show()
// opens Android's DatePickerDialog, then, when hours or minutes are picked too, a 24-hour
// TimePickerDialog, and hands the result to the OnTimeSelectListener as a Date kept inside the
// range. Cancelling either dialog picks nothing.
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
    private final boolean[] mType;
    private final String mTitle;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date,
                          Calendar startDate, Calendar endDate, boolean[] type, String title) {
        mContext = context;
        mListener = listener;
        mDate = date;
        mStartDate = startDate;
        mEndDate = endDate;
        mType = type;
        mTitle = title;
    }

    public void show() {
        Calendar picked = Calendar.getInstance();
        if (mDate != null) {
            picked.setTimeInMillis(mDate.getTimeInMillis());
        }
        if (!picks(5)) {
            picked.set(Calendar.SECOND, 0);
        }
        picked.set(Calendar.MILLISECOND, 0);
        if (picks(0) || picks(1) || picks(2)) {
            showDate(picked);
        } else {
            showTime(picked);
        }
    }

    private void showDate(Calendar picked) {
        DatePickerDialog dialog = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            picked.set(year, month, dayOfMonth);
            if (picks(3) || picks(4)) {
                showTime(picked);
            } else {
                deliver(picked);
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        if (mStartDate != null) {
            dialog.getDatePicker().setMinDate(mStartDate.getTimeInMillis());
        }
        if (mEndDate != null) {
            dialog.getDatePicker().setMaxDate(mEndDate.getTimeInMillis());
        }
        if (mTitle != null) {
            dialog.setTitle(mTitle);
        }
        dialog.show();
    }

    private void showTime(Calendar picked) {
        TimePickerDialog dialog = new TimePickerDialog(mContext, (view, hourOfDay, minute) -> {
            picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
            picked.set(Calendar.MINUTE, minute);
            deliver(picked);
        }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true);
        if (mTitle != null) {
            dialog.setTitle(mTitle);
        }
        dialog.show();
    }

    private void deliver(Calendar picked) {
        long time = picked.getTimeInMillis();
        if (mStartDate != null && time < mStartDate.getTimeInMillis()) {
            time = mStartDate.getTimeInMillis();
        }
        if (mEndDate != null && time > mEndDate.getTimeInMillis()) {
            time = mEndDate.getTimeInMillis();
        }
        // There is no wheel view to hand over, so v is null.
        if (mListener != null) {
            mListener.onTimeSelect(new Date(time), null);
        }
    }

    private boolean picks(int field) {
        return mType != null && field < mType.length && mType[field];
    }
}

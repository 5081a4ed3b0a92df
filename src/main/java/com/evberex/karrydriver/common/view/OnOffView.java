package com.evberex.karrydriver.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * On/off switch: shows "开" on green or "关" on grey, and flips on each tap. setDefOff sets the
 * starting state without a callback; after each tap the CheckBoxCall hears whether the switch is
 * now off.
 */
public class OnOffView extends AppCompatTextView {
    private boolean mOn;
    private CheckBoxCall mCheckBoxCall;

    public OnOffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        showState(false);
        setOnClickListener(v -> {
            showState(!mOn);
            if (mCheckBoxCall != null) {
                mCheckBoxCall.onCheck(!mOn);
            }
        });
    }

    /**
     * Sets the starting state: true shows the switch on.
     */
    public void setDefOff(boolean on) {
        showState(on);
    }

    public void setCheckBoxCall(CheckBoxCall checkBoxCall) {
        mCheckBoxCall = checkBoxCall;
    }

    private void showState(boolean on) {
        mOn = on;
        setText(on ? "开" : "关");
        setBackgroundColor(on ? 0xFF2ED573 : 0xFFBDBDBD);
    }

    public interface CheckBoxCall {
        /**
         * @param off true when the tap has just switched it off
         */
        void onCheck(boolean off);
    }
}

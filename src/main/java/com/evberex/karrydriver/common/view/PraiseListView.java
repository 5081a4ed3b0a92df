package com.evberex.karrydriver.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holder for the list of users who liked a moment; the detail screen only binds it.
 */
public class PraiseListView extends LinearLayout {

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

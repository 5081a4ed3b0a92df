package com.evberex.karrydriver.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holder for a moment's comments; the detail screen only binds it.
 */
public class CommentsView extends LinearLayout {

    public CommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

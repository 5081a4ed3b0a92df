/*
 * Reserves a strip under each row in getItemOffsets and paints it in onDraw, so the divider sits
 * in space the rows don't cover.
 */
package com.evberex.karrydriver.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider below every row of a vertical list: a band of the given ARGB colour, heightPx high
 * (1dp when no height is given).
 */
public class MyDeviderDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mHeight;

    public MyDeviderDecoration(Context context, int color) {
        // The default height is the display density rounded, with a minimum of 1px: density 2.75
        // gives 3px, and 0.75 gives 1px.
        this(context, color, Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)));
    }

    public MyDeviderDecoration(Context context, int color, int heightPx) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mHeight = heightPx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Every row, the last one included, gets mHeight extra pixels below it.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The band spans the list's width between its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only the currently attached children get a band.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the row's bottom margin and follows its translationY, so the band moves
            // with a row while it animates.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}

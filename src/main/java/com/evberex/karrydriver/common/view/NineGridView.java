/*
 * Lays out image cells produced by a NineImageAdapter. setAdapter creates or reuses up to nine
 * child views, onMeasure sizes them, and onLayout places them row by row. Several images get equal
 * square cells that split the width between three columns, while a single image gets the fixed
 * single size instead. The view hides itself when there are no images.
 */
package com.evberex.karrydriver.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.evberex.karrydriver.social.adapter.NineImageAdapter;

/**
 * Grid of up to nine images, three to a row. A single image is shown alone at the size given by
 * setSingleImageSize (in dp). Tapping an image reports its position and address.
 */
public class NineGridView extends ViewGroup {
    /**
     * Adapter items past the ninth are never shown.
     */
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private int mSingleWidth;
    private int mSingleHeight;
    private final int mSpacing;
    private NineImageAdapter mAdapter;
    private OnImageClickListener mOnImageClickListener;

    public interface OnImageClickListener {
        void onImageClick(int position, String url);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults are 4dp between cells and 120×120dp for a single image, all stored in pixels.
        mSpacing = dp(4);
        mSingleWidth = dp(120);
        mSingleHeight = dp(120);
    }

    /**
     * Rounds to nearest: 120dp at density 2.75 gives 330px.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Takes dp and converts it now; requestLayout makes the new size apply on the next layout
     * pass.
     */
    public void setSingleImageSize(int width, int height) {
        mSingleWidth = dp(width);
        mSingleHeight = dp(height);
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    /**
     * Rebuilds the cells from the adapter; existing cells are handed back to it for reuse.
     */
    public void setAdapter(NineImageAdapter adapter) {
        mAdapter = adapter;
        // A null adapter counts as zero items, which clears every cell and hides the view.
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            // The child already at this index is offered to the adapter for reuse.
            View old = i < getChildCount() ? getChildAt(i) : null;
            View cell = adapter.getView(i, old);
            final int position = i;
            // The position is captured here, but the address is read from mAdapter at tap time.
            cell.setOnClickListener(v -> {
                if (mOnImageClickListener != null) {
                    mOnImageClickListener.onImageClick(position, mAdapter.getItem(position));
                }
            });
            // A returned view that differs from the old one replaces it at the same index; a
            // reused view stays in place.
            if (cell != old) {
                if (old != null) removeViewAt(i);
                addView(cell, i);
            }
        }
        // Cells left over from a longer previous list are removed from the end.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    private int cellSize(int width) {
        // Three columns share the width minus two gaps: 300px with 8px spacing gives (300-16)/3 =
        // 94px, and integer division drops the remainder.
        return (width - mSpacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is excluded before the cells are sized.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count == 1) {
            // A single image is clamped to the available width, while its height stays
            // mSingleHeight.
            int w = Math.min(mSingleWidth, width);
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mSingleHeight, MeasureSpec.EXACTLY));
            height = mSingleHeight;
        } else if (count > 1) {
            int size = cellSize(width);
            // Rows round up: four images give (4+2)/3 = 2 rows, so 94px cells with 8px spacing
            // make 2*94 + 8 = 196px.
            int rows = (count + COLUMNS - 1) / COLUMNS;
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
            }
            height = rows * size + (rows - 1) * mSpacing;
        }
        // The width is the spec's size whatever its mode; only the height comes from the content.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // With one child only i = 0 runs, so the single image sits at the padded top-left
            // whatever the step.
            int size = count == 1 ? 0 : child.getMeasuredWidth();
            // Column is i % 3 and row is i / 3: the fifth image (i = 4) lands at column 1, row 1,
            // one cell plus one gap from the padded corner.
            int left = getPaddingLeft() + (i % COLUMNS) * (size + mSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (size + mSpacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}

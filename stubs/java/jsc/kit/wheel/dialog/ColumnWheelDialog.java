// Stand-in for jsc.kit.wheel's ColumnWheelDialog (not served): an AlertDialog with a title, up to
// five side-by-side Android NumberPicker columns, and cancel and OK buttons. A column whose items
// are null stays hidden. Title, buttons and items may be set before or after show(). OK hands the
// selected item of each column (null for hidden columns) to its callback; the dialog then closes
// unless the callback returns true. Cancel calls its callback, if any, the same way.
package jsc.kit.wheel.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import jsc.kit.wheel.base.WheelItem;

public class ColumnWheelDialog<D0 extends WheelItem, D1 extends WheelItem, D2 extends WheelItem,
        D3 extends WheelItem, D4 extends WheelItem> extends AlertDialog {
    private final TextView mTitleView;
    private final LinearLayout mWheelRow;
    private final NumberPicker[] mPickers = new NumberPicker[5];
    private final WheelItem[][] mItems = new WheelItem[5][];
    private final Button mCancelButton;
    private final Button mOkButton;

    public ColumnWheelDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextSize(17);
        mTitleView.setTextColor(0xFF333333);
        mTitleView.setPadding(0, 30, 0, 30);
        root.addView(mTitleView);

        mWheelRow = new LinearLayout(context);
        mWheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mPickers.length; i++) {
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setVisibility(View.GONE);
            mPickers[i] = picker;
            mWheelRow.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(mWheelRow);

        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        mCancelButton = new Button(context);
        mCancelButton.setTextColor(0xFF666666);
        mOkButton = new Button(context);
        mOkButton.setTextColor(Color.WHITE);
        mOkButton.setBackgroundColor(0xFF24AD9D);
        buttonRow.addView(mCancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttonRow.addView(mOkButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttonRow);

        setView(root);
    }

    /** Extra space in px above and below the wheels. */
    public void setItemVerticalSpace(int space) {
        mWheelRow.setPadding(0, space / 2, 0, space / 2);
    }

    /** Text size of the wheel entries, in px. */
    public void setTextSize(int size) {
        for (NumberPicker picker : mPickers) {
            picker.setTextSize(size);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setCancelButton(CharSequence text, OnClickCallBack<D0, D1, D2, D3, D4> callBack) {
        bindButton(mCancelButton, text, callBack);
    }

    public void setOKButton(CharSequence text, OnClickCallBack<D0, D1, D2, D3, D4> callBack) {
        bindButton(mOkButton, text, callBack);
    }

    /** One array per column; a null array leaves that column hidden. Each column starts on its first item. */
    public void setItems(D0[] items0, D1[] items1, D2[] items2, D3[] items3, D4[] items4) {
        WheelItem[][] columns = new WheelItem[][]{items0, items1, items2, items3, items4};
        for (int i = 0; i < mPickers.length; i++) {
            NumberPicker picker = mPickers[i];
            mItems[i] = columns[i];
            if (columns[i] == null) {
                continue;
            }
            String[] texts = new String[columns[i].length];
            for (int j = 0; j < texts.length; j++) {
                texts[j] = columns[i][j].getShowText();
            }
            picker.setMaxValue(texts.length - 1);
            picker.setDisplayedValues(texts);
            picker.setWrapSelectorWheel(false);
            picker.setVisibility(View.VISIBLE);
        }
    }

    private void bindButton(Button button, CharSequence text, OnClickCallBack<D0, D1, D2, D3, D4> callBack) {
        button.setText(text);
        button.setOnClickListener(v -> {
            boolean keepOpen = callBack != null && callBack.callBack(v, (D0) selected(0), (D1) selected(1),
                    (D2) selected(2), (D3) selected(3), (D4) selected(4));
            if (!keepOpen) {
                dismiss();
            }
        });
    }

    private WheelItem selected(int column) {
        return mItems[column] == null ? null : mItems[column][mPickers[column].getValue()];
    }

    public interface OnClickCallBack<D0, D1, D2, D3, D4> {
        /** Returns true to keep the dialog open. */
        boolean callBack(View v, D0 item0, D1 item1, D2 item2, D3 item3, D4 item4);
    }
}

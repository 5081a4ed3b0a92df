// Stand-in for winterpei's LicensePlateView (not served): a LinearLayout over one plain EditText
// that takes the whole plate, e.g. "皖A12345", typed with the system keyboard instead of the
// library's own plate keyboard. A plate has 7 characters, or 8 while the last (new-energy) box is
// shown. The InputListener hears when the plate becomes complete and when a character is deleted.
package com.winterpei;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class LicensePlateView extends LinearLayout {
    private final EditText mEditText;
    private InputListener mInputListener;
    private boolean mLastViewShown = true;

    public LicensePlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        mEditText.setHint("请输入车牌号");
        mEditText.setSingleLine(true);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        mEditText.addTextChangedListener(new TextWatcher() {
            private int mBefore;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mBefore = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() < mBefore) {
                    mInputListener.deleteContent();
                } else if (isInputDone()) {
                    mInputListener.inputComplete(getEditContent());
                }
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyMaxLength();
    }

    public void setInputListener(InputListener listener) {
        mInputListener = listener;
    }

    /**
     * The library puts its plate keyboard in this container; here the system keyboard is used, so
     * the container is not needed.
     */
    public void setKeyboardContainerLayout(RelativeLayout container) {
    }

    /** Shows the 8th (new-energy) box: plates then need 8 characters. */
    public void showLastView() {
        mLastViewShown = true;
        applyMaxLength();
    }

    /** Hides the 8th box: plates then need 7 characters. */
    public void hideLastView() {
        mLastViewShown = false;
        applyMaxLength();
    }

    /** Sets the plate's text colour from a colour resource id. */
    public void onSetTextColor(int colorResId) {
        mEditText.setTextColor(getResources().getColor(colorResId, getContext().getTheme()));
    }

    /** True when every shown box is filled: 7 characters, or 8 while the last box is shown. */
    public boolean isInputDone() {
        return getEditContent().length() == maxLength();
    }

    public String getEditContent() {
        return mEditText.getText().toString().trim().toUpperCase();
    }

    private int maxLength() {
        return mLastViewShown ? 8 : 7;
    }

    private void applyMaxLength() {
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength())});
    }

    public interface InputListener {
        void inputComplete(String content);

        void deleteContent();
    }
}

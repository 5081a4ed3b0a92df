/*
 * Builds the whole dialog in its constructor from the dialog_confirm layout: a title, a message
 * and two buttons. The button labels can be changed afterwards through setYesText and setNoText.
 */
package com.evberex.karrydriver.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evberex.karrydriver.R;

/**
 * A yes/no dialog with an optional title and a message. Either button dismisses the dialog and
 * then tells the listener.
 */
public class ConfirmDialog extends Dialog {

    public interface Listener {
        void onYes();

        void onNo();
    }

    private TextView tvYes;
    private TextView tvNo;

    public ConfirmDialog(Context context, String title, String message, Listener listener) {
        super(context);
        // Must come before setContentView, which fixes the window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        if (getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView tvTitle = findViewById(R.id.tv_confirm_title);
        tvTitle.setText(title);
        // An empty title leaves only the message.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_confirm_message)).setText(message);

        tvYes = findViewById(R.id.tv_confirm_yes);
        tvNo = findViewById(R.id.tv_confirm_no);
        // Both buttons dismiss first and then call the listener; with a null listener, a tap only
        // closes the dialog.
        tvYes.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onYes();
        });
        tvNo.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onNo();
        });
    }

    /**
     * The button views are bound in the constructor, so these can be called any time after it.
     */
    public void setYesText(String text) {
        tvYes.setText(text);
    }

    public void setNoText(String text) {
        tvNo.setText(text);
    }
}

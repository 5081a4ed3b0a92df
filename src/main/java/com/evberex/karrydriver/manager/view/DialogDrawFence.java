/*
 * Shows a bottom-anchored dialog where the user sets a fence radius with a slider and picks a day
 * and hour range from a wheel dialog. On confirm it hands the radius, start and end to a Listener.
 * The seekbar callback keeps mRadius and the radius label in step. The wheel OK callback fills
 * startTime, endTime and the visible tvTime text. onTvConfirmClicked reads those fields, so a time
 * must be picked before confirming.
 */
package com.evberex.karrydriver.manager.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.base.utils.DateFormatUtil;
import com.evberex.karrydriver.manager.bean.FenceInfo;

import java.util.Calendar;

import jsc.kit.wheel.base.WheelItem;
import jsc.kit.wheel.dialog.ColumnWheelDialog;

public class DialogDrawFence extends Dialog {

    @BindView(R.id.tv_radius)
    TextView tvRadius;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_time)
    TextView tvTime;
    Context mContext;
    /**
     * Current radius in km, kept by the slider at progress plus 5 and truncated to int when passed
     * on.
     */
    double mRadius;
    FenceInfo mFenceInfo;

    @BindView(R.id.ll_time)
    LinearLayout llTime;
    Listener mListener;


    public DialogDrawFence(Context context, FenceInfo fenceInfo, Listener listener) {
        super(context, R.style.DialogTheme);
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_draw_fence, null);
        setContentView(v);
        // Binding must run before the fields are used below, since tvRadius and seekbar stay null
        // until then.
        ButterKnife.bind(this, v);
        mFenceInfo=fenceInfo;
        mListener = listener;
        mRadius = fenceInfo.getRadius();
        tvRadius.setText(mFenceInfo.getRadius() + "km");
        // The context is cast to Activity to read the display size, so the dialog must be built
        // with an Activity context or this cast throws.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth() * 1;
        p.alpha = 1.0f;
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);

        // Slider progress is the radius minus 5. A fence of 8 km sets progress 3, and moving the
        // slider to 10 gives mRadius 15, shown as "15.0km" because mRadius is a double.
        seekbar.setProgress((int) mRadius - 5);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mRadius = i + 5;
                tvRadius.setText(mRadius + "km");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    /**
     * Compact start and end stamps written by the wheel dialog's OK callback; they stay empty
     * until a time has been picked.
     */
    String startTime = "";
    String endTime = "";

    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClicked() {
        // tvTime is filled by the wheel OK callback, so an empty label means no range has been
        // chosen yet. The toast then asks for one and the dialog stays open.
        if (TextUtils.isEmpty(tvTime.getText().toString())) {
            Toast.makeText(mContext, "请选择限定时间", Toast.LENGTH_SHORT).show();
            return;
        }
        mListener.changeRadius((int) mRadius, startTime, endTime);
        dismiss();
    }

    @OnClick(R.id.ll_time)
    public void onViewTimeClicked() {
        showTimeDialog();
    }

    private void showTimeDialog() {
        ColumnWheelDialog dialog = createDialog(0);
        dialog.show();
    }

    private ColumnWheelDialog createDialog(final int column) {

        ColumnWheelDialog dialog = new ColumnWheelDialog<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>(mContext);
        dialog.setItemVerticalSpace(100);
        dialog.setTextSize(40);
        dialog.show();
        dialog.setTitle("请选择限定时间");
        dialog.setCancelButton("取消", null);
        dialog.setOKButton("确定", new ColumnWheelDialog.OnClickCallBack<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>() {
            @Override
            public boolean callBack(View v, WheelItem item0, WheelItem item1, WheelItem item2,
                                    WheelItem item3, WheelItem item4) {
                StringBuffer sb = new StringBuffer();
                StringBuffer sb1 = new StringBuffer();
                // The first column picks the date prefix. "每天" gives six zeros, "今天" and "明天" give
                // the yyyyMMdd of now or of one day ahead, and any other entry is a yyyy-MM-dd
                // date with its dashes removed.
                if (item0.getShowText().equals("每天")) {
                    sb.append("000000");
                    sb1.append("每天");
                } else if (item0.getShowText().equals("今天")) {
                    sb.append(DateFormatUtil.stampToDate(Calendar.getInstance().getTimeInMillis(), "yyyyMMdd"));
                    sb1.append("今天");
                } else if (item0.getShowText().equals("明天")) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    sb.append(DateFormatUtil.stampToDate(calendar.getTimeInMillis(), "yyyyMMdd"));
                    sb1.append("明天");
                } else {
                    sb.append(item0.getShowText().replace("-", ""));
                    sb1.append(item0.getShowText());
                }
                // Each stamp is the prefix, then the hour text without its colon, then "00" for
                // seconds. For example, "每天" with 08:00 to 18:00 gives startTime 000000080000 and
                // endTime 000000180000.
                startTime = sb.toString() + item1.getShowText().replace(":", "") + "00";
                endTime = sb.toString() + item2.getShowText().replace(":", "") + "00";
                tvTime.setText(sb1.toString() + " " + item1.getShowText() + "-" + item2.getShowText());
                return false;
            }
        });
        // Columns 0 to 2 hold the date, the start hour and the end hour; the last two columns get
        // null.
        dialog.setItems(createDateItems(), createTimeItems(), createTimeItems(), null, null);
        return dialog;
    }

    private WheelItem[] createTimeItems() {
        // Builds 24 entries from "00:00" to "23:00", padding hours below 10 with a leading zero so
        // every label reads HH:00.
        WheelItem[] textArr = new WheelItem[24];
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                textArr[i] = new WheelItem("0" + i + ":00");
            } else {
                textArr[i] = new WheelItem(i + ":00");
            }
        }
        return textArr;
    }

    /**
     * 创建日期选项的文本：每天、今天、明天，之后为逐日日期(Create date items' text).
     */
    private WheelItem[] createDateItems() {
        // Fills 7300 entries. Index 0 is "每天" and index 1 is "今天". Index 2 is "明天" and moves the
        // calendar one day ahead. Each later index moves one more day, so from index 3 on the
        // entry is today plus i-1 days, and index 3 is two days from now.
        WheelItem[] textArr = new WheelItem[365 * 20];
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 365 * 20; i++) {
            if (i == 0) {
                textArr[i] = new WheelItem("每天");
            } else if (i == 1) {
                textArr[i] = new WheelItem("今天");
            } else if (i == 2) {
                textArr[i] = new WheelItem("明天");
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            } else {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                textArr[i] = new WheelItem(DateFormatUtil.stampToDate(calendar.getTimeInMillis(),"yyyy-MM-dd"));
            }
        }
        return textArr;
    }

    /**
     * Called from confirm just before the dialog dismisses, with the radius in whole km and the
     * two stamps.
     */
    public interface Listener {
        void changeRadius(int radius, String startTime, String endTime);
    }
}

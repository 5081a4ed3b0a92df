/*
 * Connects CarAddNewActivity's annotated fields and click handlers to the views in its layout, and
 * later detaches them. The constructor looks up each required view by id and casts it into the
 * matching activity field. For each clickable view, it keeps the view in a field of its own and
 * installs a DebouncingOnClickListener that calls the annotated method. unbind is meant to run
 * once after the constructor: it nulls the activity's fields and removes every stored listener,
 * and a second call throws.
 */
package com.evberex.karrydriver.manager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;

public class CarAddNewActivity_ViewBinding implements Unbinder {
    private CarAddNewActivity target;

    /**
     * Each of these holds one view that received a click listener, kept only so unbind can remove
     * that listener.
     */
    private View view7f0802d7;
    private View view7f0802ef;
    private View view7f080149;
    private View view7f080148;
    private View view7f080146;
    private View view7f080145;
    private View view7f080079;

    /**
     * Uses the window's decor view as the search root, so setContentView has to have run first, as
     * it does in CarAddNewActivity.onCreate.
     */
    public CarAddNewActivity_ViewBinding(CarAddNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarAddNewActivity_ViewBinding(final CarAddNewActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing or the view has another type; the string argument
        // describes the field in that error.
        target.tvCarNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_car_number1, "field 'tvCarNumber1'", TextView.class);
        target.tvCarNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_car_number2, "field 'tvCarNumber2'", TextView.class);
        target.tvCarNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_car_number3, "field 'tvCarNumber3'", TextView.class);
        target.tvCarNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_car_number4, "field 'tvCarNumber4'", TextView.class);
        target.tvCarNumber5 = Utils.findRequiredViewAsType(source, R.id.tv_car_number5, "field 'tvCarNumber5'", TextView.class);
        // A view that is both a field and a click target is found once, cast into the field,
        // stored, and given its listener.
        view = Utils.findRequiredView(source, R.id.tv_car_number6, "field 'tvCarNumber6' and method 'onTvCarNumber6Clicked'");
        target.tvCarNumber6 = Utils.castView(view, R.id.tv_car_number6, "field 'tvCarNumber6'", TextView.class);
        view7f0802d7 = view;
        // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession, so
        // a rapid double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCarNumber6Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_electric, "field 'tvElectric' and method 'onTvElectricClicked'");
        target.tvElectric = Utils.castView(view, R.id.tv_electric, "field 'tvElectric'", TextView.class);
        view7f0802ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvElectricClicked();
            }
        });
        // All four image views call the same onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.img_drivingLicenseFront, "field 'imgDrivingLicenseFront' and method 'onViewClicked'");
        target.imgDrivingLicenseFront = Utils.castView(view, R.id.img_drivingLicenseFront, "field 'imgDrivingLicenseFront'", ImageView.class);
        view7f080149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_drivingLicenseBack, "field 'imgDrivingLicenseBack' and method 'onViewClicked'");
        target.imgDrivingLicenseBack = Utils.castView(view, R.id.img_drivingLicenseBack, "field 'imgDrivingLicenseBack'", ImageView.class);
        view7f080148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_card_front, "field 'imgCardFront' and method 'onViewClicked'");
        target.imgCardFront = Utils.castView(view, R.id.img_card_front, "field 'imgCardFront'", ImageView.class);
        view7f080146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_card_back, "field 'imgCardBack' and method 'onViewClicked'");
        target.imgCardBack = Utils.castView(view, R.id.img_card_back, "field 'imgCardBack'", ImageView.class);
        view7f080145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
        // btn_confirm has no field, only handlers; a click runs onBtnConfirmClicked and then
        // onViewClicked, in that order.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onBtnConfirmClicked' and method 'onViewClicked'");
        view7f080079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnConfirmClicked();
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarAddNewActivity target = this.target;
        // target is cleared first, so a repeated unbind throws IllegalStateException instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCarNumber1 = null;
        target.tvCarNumber2 = null;
        target.tvCarNumber3 = null;
        target.tvCarNumber4 = null;
        target.tvCarNumber5 = null;
        target.tvCarNumber6 = null;
        target.tvElectric = null;
        target.imgDrivingLicenseFront = null;
        target.imgDrivingLicenseBack = null;
        target.imgCardFront = null;
        target.imgCardBack = null;
        target.etVin = null;

        // Removing the listeners drops the anonymous classes that captured target, so the views no
        // longer reach the activity.
        view7f0802d7.setOnClickListener(null);
        view7f0802d7 = null;
        view7f0802ef.setOnClickListener(null);
        view7f0802ef = null;
        view7f080149.setOnClickListener(null);
        view7f080149 = null;
        view7f080148.setOnClickListener(null);
        view7f080148 = null;
        view7f080146.setOnClickListener(null);
        view7f080146 = null;
        view7f080145.setOnClickListener(null);
        view7f080145 = null;
        view7f080079.setOnClickListener(null);
        view7f080079 = null;
    }
}

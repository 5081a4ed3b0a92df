/*
 * Binds SocialFragment's tab layout and publish image from the fragment's view, and unbind clears
 * both once.
 */
package com.evberex.karrydriver.social.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;
import com.flyco.tablayout.CommonTabLayout;

public class SocialFragment_ViewBinding implements Unbinder {
    private SocialFragment target;

    /**
     * Unlike the activity binding, the caller supplies the root view, which must contain both ids.
     */
    public SocialFragment_ViewBinding(SocialFragment target, View source) {
        this.target = target;

        target.stlMain = Utils.findRequiredViewAsType(source, R.id.stl_main, "field 'stlMain'", CommonTabLayout.class);
        target.imgPublish = Utils.findRequiredViewAsType(source, R.id.img_publish, "field 'imgPublish'", ImageView.class);
    }

    @Override
    public void unbind() {
        SocialFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlMain = null;
        target.imgPublish = null;
    }
}

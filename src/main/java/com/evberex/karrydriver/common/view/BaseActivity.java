/*
 * Base screen whose subclasses inherit its lifecycle wiring. onCreate applies the custom title and
 * subscribes to EventBus, and onDestroy unsubscribes. Permission results are passed on so
 * XPermissionUtils can call back.
 */
package com.evberex.karrydriver.common.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.evberex.karrydriver.base.permission.XPermissionUtils;
import com.evberex.karrydriver.common.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: shows getCustomTitle() as the title, closes on the logout event
 * (tag 16) and hands permission results to XPermissionUtils.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CharSequence title = getCustomTitle();
        // A null or empty custom title leaves the title the activity already has.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // Registration lasts until onDestroy. It succeeds for subclasses because this class
        // declares a @Subscribe method.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Override to name the screen; it is read only once, in onCreate, so later changes need
     * setTitle.
     */
    public CharSequence getCustomTitle() {
        return null;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * MAIN mode runs finish on the main thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.tag == MessageEvent.TAG_LOGOUT) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, listeners stored by XPermissionUtils for requests from these
        // screens would never be called.
        XPermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}

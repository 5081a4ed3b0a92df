/*
 * Finds a Link1Activity's back button, title text, content text and web view by id under a root
 * view and stores them in the activity's fields; unbind nulls them again. The one-argument form
 * uses the window's decor view, so the content view must already be set. A missing or wrongly
 * typed view makes the lookup throw.
 */
package com.evberex.karrydriver.user.login.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;

public class Link1Activity_ViewBinding implements Unbinder {
  private Link1Activity target;

  public Link1Activity_ViewBinding(Link1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Link1Activity_ViewBinding(Link1Activity target, View source) {
    this.target = target;

    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    Link1Activity target = this.target;
    // A second unbind fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgbtnBack = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.webview = null;
  }
}

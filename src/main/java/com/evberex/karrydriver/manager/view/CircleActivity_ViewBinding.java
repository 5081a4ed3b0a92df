/*
 * Wires CircleActivity's alarm-list image, draw-rail button and on/off view to their layout ids.
 * Clicks on the first two are sent to the activity's handlers, and unbind undoes all of it.
 */
package com.evberex.karrydriver.manager.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;
import com.evberex.karrydriver.common.view.OnOffView;

public class CircleActivity_ViewBinding implements Unbinder {
  private CircleActivity target;

  private View alarmListView;
  private View drawRailView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs.
   */
  public CircleActivity_ViewBinding(CircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleActivity_ViewBinding(final CircleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_alarm_list, "field 'imgAlarmList' and method 'onViewAlarmClicked'");
    target.imgAlarmList = Utils.castView(view, R.id.img_alarm_list, "field 'imgAlarmList'", ImageView.class);
    alarmListView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs onViewAlarmClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAlarmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_draw_rail, "field 'btnDrawRail' and method 'onViewDrawRailClicked'");
    target.btnDrawRail = Utils.castView(view, R.id.btn_draw_rail, "field 'btnDrawRail'", ImageView.class);
    drawRailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDrawRailClicked();
      }
    });
    target.onOffView = Utils.findRequiredViewAsType(source, R.id.onOffView, "field 'onOffView'", OnOffView.class);
  }

  @Override
  public void unbind() {
    CircleActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAlarmList = null;
    target.btnDrawRail = null;
    target.onOffView = null;

    // The listeners are detached through the kept view references because the anonymous listeners
    // hold the activity through the captured target.
    alarmListView.setOnClickListener(null);
    alarmListView = null;
    drawRailView.setOnClickListener(null);
    drawRailView = null;
  }
}

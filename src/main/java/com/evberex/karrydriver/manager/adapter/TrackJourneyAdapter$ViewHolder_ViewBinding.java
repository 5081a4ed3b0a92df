/*
 * Connects a TrackJourneyAdapter.ViewHolder to its row view through ButterKnife. The constructor
 * finds the checkbox, time text and route icon by id and assigns them to the holder's fields.
 * unbind then nulls those fields and drops the holder, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.evberex.karrydriver.manager.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.karrydriver.R;

public class TrackJourneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrackJourneyAdapter.ViewHolder target;

  @UiThread
  public TrackJourneyAdapter$ViewHolder_ViewBinding(TrackJourneyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string names the field in the error raised when a required view is not found.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.icRoute = Utils.findRequiredViewAsType(source, R.id.ic_route, "field 'icRoute'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackJourneyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.checkbox = null;
    target.tvTime = null;
    target.icRoute = null;
  }
}

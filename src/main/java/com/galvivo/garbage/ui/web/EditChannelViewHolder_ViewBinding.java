/*
 * Binds the channel-name TextView of an EditChannelViewHolder from its item view and nulls it
 * again on unbind. It has no base binding to chain to.
 */
package com.galvivo.garbage.ui.web;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvivo.garbage.R;

public class EditChannelViewHolder_ViewBinding implements Unbinder {
  private EditChannelViewHolder target;

  public EditChannelViewHolder_ViewBinding(EditChannelViewHolder target, View source) {
    this.target = target;

    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelName'", TextView.class);
  }

  @Override
  public void unbind() {
    EditChannelViewHolder target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChannelName = null;
  }
}

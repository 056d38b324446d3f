/*
 * ButterKnife view binding for DefaultFooterViewHolder. The constructor finds the required text
 * view in the item view and stores it in the holder, and unbind clears it again.
 */
package com.galvivo.garbage.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.galvivo.garbage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DefaultFooterViewHolder_ViewBinding implements Unbinder {
  private DefaultFooterViewHolder target;

  @UiThread
  public DefaultFooterViewHolder_ViewBinding(DefaultFooterViewHolder target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultFooterViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
  }
}

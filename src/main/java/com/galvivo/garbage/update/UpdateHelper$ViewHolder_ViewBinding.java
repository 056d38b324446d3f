/*
 * Fills and clears the view fields of UpdateHelper.ViewHolder. ButterKnife.bind(holder,
 * dialogLayout) in showUpdateDialog builds it with the holder and the inflated dialog layout, so
 * the fields are set before any code reads them.
 */
package com.galvivo.garbage.update;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvivo.garbage.R;

public class UpdateHelper$ViewHolder_ViewBinding implements Unbinder {
  private UpdateHelper.ViewHolder holder;

  public UpdateHelper$ViewHolder_ViewBinding(UpdateHelper.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup searches source by id and checks the view's type. A missing view or a wrong type
    // throws with the quoted field description, so the dialog layout must define all nine ids.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    holder.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    holder.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    holder.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    holder.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    holder.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    holder.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    holder.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateHelper.ViewHolder holder = this.holder;
    // A second unbind finds holder already null and throws, because the first call cleared the
    // reference before nulling the views.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTitle = null;
    holder.tvNote = null;
    holder.tvMessage = null;
    holder.progressBar = null;
    holder.tvProgress = null;
    holder.llProgress = null;
    holder.tvError = null;
    holder.btnLeft = null;
    holder.btnRight = null;
  }
}

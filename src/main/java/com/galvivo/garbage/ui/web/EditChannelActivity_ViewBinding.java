/*
 * Binds the two SwipeRecyclerView grids of EditChannelActivity by id after the base title
 * bindings, and on unbind clears them before the base bindings.
 */
package com.galvivo.garbage.ui.web;

import android.view.View;

import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galvivo.garbage.R;
import com.galvivo.garbage.ui.BaseTitleActivity_ViewBinding;

public class EditChannelActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private EditChannelActivity target;

  public EditChannelActivity_ViewBinding(EditChannelActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes the lookup throw while the activity is being
    // bound.
    target.recyclerViewMy = Utils.findRequiredViewAsType(source, R.id.recyclerView_my, "field 'recyclerViewMy'", SwipeRecyclerView.class);
    target.recyclerViewOther = Utils.findRequiredViewAsType(source, R.id.recyclerView_other, "field 'recyclerViewOther'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    EditChannelActivity target = this.target;
    // A repeated unbind throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMy = null;
    target.recyclerViewOther = null;

    super.unbind();
  }
}

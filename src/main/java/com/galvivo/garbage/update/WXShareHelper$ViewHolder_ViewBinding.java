/*
 * Fills and clears the three share-option views of WXShareHelper.ViewHolder for ButterKnife.bind
 * in showShareDialog. A missing view or a wrong type in the share layout throws from these
 * lookups, with the quoted field description in the message.
 */
package com.galvivo.garbage.update;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvivo.garbage.R;

public class WXShareHelper$ViewHolder_ViewBinding implements Unbinder {
  private WXShareHelper.ViewHolder holder;

  public WXShareHelper$ViewHolder_ViewBinding(WXShareHelper.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvShareSession = Utils.findRequiredViewAsType(source, R.id.tv_share_session, "field 'tvShareSession'", TextView.class);
    holder.tvShareTimeline = Utils.findRequiredViewAsType(source, R.id.tv_share_timeline, "field 'tvShareTimeline'", TextView.class);
    holder.tvShareFavorite = Utils.findRequiredViewAsType(source, R.id.tv_share_favorite, "field 'tvShareFavorite'", TextView.class);
  }

  @Override
  public void unbind() {
    WXShareHelper.ViewHolder holder = this.holder;
    // Unbinding twice throws, because the first call clears the holder reference before nulling
    // the views.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvShareSession = null;
    holder.tvShareTimeline = null;
    holder.tvShareFavorite = null;
  }
}

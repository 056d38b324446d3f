/*
 * Binds the news tab's tab bar and pager from its layout and sends debounced taps on the channel
 * button to manageChannel. unbind clears those fields and the listener, then the parent binding's
 * views.
 */
package com.galvivo.garbage.ui.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galvivo.garbage.R;
import com.galvivo.garbage.ui.BaseFragment_ViewBinding;

public class BaiduNewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaiduNewsFragment target;

  private View manageChannelView;

  public BaiduNewsFragment_ViewBinding(BaiduNewsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Only a click method is bound to this view, so it is not cast or set on the target. It is
    // kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_manage_channel, "method 'manageChannel'");
    manageChannelView = view;
    view.setOnClickListener(new ManageChannelClickListener(this, target));
  }

  @Override
  public void unbind() {
    BaiduNewsFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    manageChannelView.setOnClickListener(null);
    manageChannelView = null;

    super.unbind();
  }
}

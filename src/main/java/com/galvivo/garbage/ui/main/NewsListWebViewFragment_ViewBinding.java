/*
 * Binds the four views of NewsListWebViewFragment by id and type. unbind nulls those fields again,
 * so the fragment holds no views once its view is gone. Unlike the other bindings here, it
 * attaches no listeners.
 */
package com.galvivo.garbage.ui.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.galvivo.garbage.R;
import com.galvivo.garbage.ui.BaseFragment_ViewBinding;

public class NewsListWebViewFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewsListWebViewFragment target;

  public NewsListWebViewFragment_ViewBinding(NewsListWebViewFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has a different type, and the
    // message names the field.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvTitleIn = Utils.findRequiredViewAsType(source, R.id.tv_title_in, "field 'tvTitleIn'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsListWebViewFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.webView = null;
    target.tvTitleIn = null;
    target.ivLoading = null;

    super.unbind();
  }
}

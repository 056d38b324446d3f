/*
 * ButterKnife binding for NewsDetailWebViewActivity. After the base title bindings, the
 * constructor fetches the progress bar, WebView, parent layout and inner title from the source
 * view and stores them on the activity. unbind nulls those four fields before the base bindings
 * are cleared.
 */
package com.galvivo.garbage.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.galvivo.garbage.R;
import com.galvivo.garbage.ui.BaseTitleActivity_ViewBinding;

public class NewsDetailWebViewActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private NewsDetailWebViewActivity target;

  public NewsDetailWebViewActivity_ViewBinding(NewsDetailWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so
    // activity_webview must contain all four views.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvTitleIn = Utils.findRequiredViewAsType(source, R.id.tv_title_in, "field 'tvTitleIn'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsDetailWebViewActivity target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.llParent = null;
    target.tvTitleIn = null;

    super.unbind();
  }
}

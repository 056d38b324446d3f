/*
 * Binds MineFragment's five SettingItemView rows. For each id it finds the required view, casts it
 * into the fragment's field, keeps its own reference and attaches a click listener. unbind
 * reverses this: it clears the fragment's fields, detaches each listener and drops the references,
 * then calls the base unbind.
 */
package com.galvivo.garbage.ui.main;

import android.view.View;

import butterknife.internal.Utils;

import com.galvivo.garbage.R;
import com.galvivo.garbage.ui.BaseFragment_ViewBinding;
import com.galvivo.garbage.widget.SettingItemView;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MineFragment target;

  private View feedbackView;

  private View praiseView;

  private View checkUpdateView;

  private View clearCacheView;

  private View aboutView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each description names the field and method bound to that id, so a view missing from the
    // layout fails with a message that names them.
    view = Utils.findRequiredView(source, R.id.item_feedback, "field 'itemFeedback' and method 'click'");
    // castView fails with the field description if the view is not a SettingItemView.
    target.itemFeedback = Utils.castView(view, R.id.item_feedback, "field 'itemFeedback'", SettingItemView.class);
    feedbackView = view;
    // The feedback listener forwards to click(View), which switches on the view id to pick the
    // action.
    view.setOnClickListener(new FeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_praise, "field 'itemPraise' and method 'click'");
    target.itemPraise = Utils.castView(view, R.id.item_praise, "field 'itemPraise'", SettingItemView.class);
    praiseView = view;
    view.setOnClickListener(new PraiseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_update, "field 'itemCheckUpdate' and method 'click'");
    target.itemCheckUpdate = Utils.castView(view, R.id.item_update, "field 'itemCheckUpdate'", SettingItemView.class);
    checkUpdateView = view;
    view.setOnClickListener(new CheckUpdateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_cache, "field 'itemClearCache' and method 'click'");
    target.itemClearCache = Utils.castView(view, R.id.item_cache, "field 'itemClearCache'", SettingItemView.class);
    clearCacheView = view;
    view.setOnClickListener(new ClearCacheClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_about, "field 'itemAbout' and method 'click'");
    target.itemAbout = Utils.castView(view, R.id.item_about, "field 'itemAbout'", SettingItemView.class);
    aboutView = view;
    view.setOnClickListener(new AboutClickListener(this, target));
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFeedback = null;
    target.itemPraise = null;
    target.itemCheckUpdate = null;
    target.itemClearCache = null;
    target.itemAbout = null;

    // Removing the listeners means the views no longer hold the listener objects, and through them
    // the fragment.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;

    super.unbind();
  }
}

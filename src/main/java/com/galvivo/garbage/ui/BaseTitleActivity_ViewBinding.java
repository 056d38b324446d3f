/*
 * Binds the title bar views of a BaseTitleActivity from its layout and wires taps on five of them
 * to titleClick. The constructor runs the parent binding first, then looks up each view by id.
 * Where the target field has a narrower type, it casts the view, and it gives each clickable view
 * its own debounced listener. unbind reverses this by clearing the target's fields and the
 * listeners, then letting the parent binding clear its own views.
 */
package com.galvivo.garbage.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galvivo.garbage.R;

public class BaseTitleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, and a null value means the bindings are already cleared, so a second unbind
   * throws.
   */
  private BaseTitleActivity target;

  /**
   * The clickable views are also held here, so unbind can still remove their listeners after it
   * has nulled the target's fields.
   */
  private View imgRightView;

  private View tvRightActionView;

  private View tvLeftActionView;

  private View imgCloseView;

  private View imgBackView;

  @UiThread
  public BaseTitleActivity_ViewBinding(BaseTitleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, and the quoted text names the field in that error.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    // Clickable views are first found as plain Views, so the same reference can take the listener
    // and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.imgRight, "field 'imgRight' and method 'titleClick'");
    target.imgRight = Utils.castView(view, R.id.imgRight, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    // Each view gets its own listener object, and every one calls titleClick, which chooses the
    // action by the tapped view's id.
    view.setOnClickListener(new TitleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvRightAction, "field 'tvRightAction' and method 'titleClick'");
    target.tvRightAction = Utils.castView(view, R.id.tvRightAction, "field 'tvRightAction'", TextView.class);
    tvRightActionView = view;
    view.setOnClickListener(new TitleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvLeftAction, "field 'tvLeftAction' and method 'titleClick'");
    target.tvLeftAction = Utils.castView(view, R.id.tvLeftAction, "field 'tvLeftAction'", TextView.class);
    tvLeftActionView = view;
    view.setOnClickListener(new TitleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'titleClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new TitleClickListener(this, target));
    // These two are bound as plain Views, with no cast and no listener.
    target.vTranslucent = Utils.findRequiredView(source, R.id.vTranslucent, "field 'vTranslucent'");
    target.vBottomLine = Utils.findRequiredView(source, R.id.vBottomLine, "field 'vBottomLine'");
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'titleClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new TitleClickListener(this, target));
  }

  @Override
  public void unbind() {
    BaseTitleActivity target = this.target;
    // The target is read into a local and the field is nulled before clearing, so a repeated
    // unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.imgRight = null;
    target.tvRightAction = null;
    target.tvLeftAction = null;
    target.imgClose = null;
    target.vTranslucent = null;
    target.vBottomLine = null;
    target.imgBack = null;

    // Listeners are removed through the stored views because the target's fields were already set
    // to null above.
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    tvRightActionView.setOnClickListener(null);
    tvRightActionView = null;
    tvLeftActionView.setOnClickListener(null);
    tvLeftActionView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    // The parent binding clears the base activity's views last, after this class's own.
    super.unbind();
  }
}

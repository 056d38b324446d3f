/*
 * Wraps every subclass layout in a common title bar. setContentView inflates layout_base_title,
 * inflates the subclass layout into its content_view frame, and passes the wrapper to
 * BaseActivity, which binds both the title views and the subclass views. Title-bar clicks go
 * through titleClick to overridable hooks, except close, which finishes the activity directly. The
 * status bar uses status_bar_title through the custom-colour branch.
 */
package com.galvivo.garbage.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvivo.garbage.R;
import com.galvivo.garbage.presenter.PresenterView;

public class BaseTitleActivity<T extends PresenterView> extends BaseActivity<T> {
    @BindView(R.id.content_view)
    FrameLayout contentView;
    @BindView(R.id.rl_title)
    protected RelativeLayout rlTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.tvRightAction)
    TextView tvRightAction;
    @BindView(R.id.tvLeftAction)
    TextView tvLeftAction;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.vTranslucent)
    View vTranslucent;
    @BindView(R.id.vBottomLine)
    View vBottomLine;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * Because the inflate call attaches to its root, this holds the content_view frame, not the
     * root of the subclass layout.
     */
    View inflatedContent;

    @Override
    public int getStatusBarColor() {
        return R.color.status_bar_title;
    }

    @Override
    public String getStatusBarStyle() {
        return "STYLE_STATUS_BAR_OTHER";
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The root of layout_base_title must be a LinearLayout for this cast to work.
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_base_title, null);
        FrameLayout content = layout.findViewById(R.id.content_view);
        inflatedContent = getLayoutInflater().inflate(layoutResID, content, true);
        // Binding happens inside this call, so title views are null until it returns; calling
        // setTitle before this is silently ignored.
        super.setContentView(layout);
    }


    public void setTitle(String title) {
        // Returns quietly before binding. After binding, an empty title hides the text view
        // instead of showing a blank one.
        if (rlTitle == null)
            return;
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftAction(String leftAction) {
        // Unlike setTitle, this has no guard, so it needs the views bound first.
        if (TextUtils.isEmpty(leftAction)) {
            tvLeftAction.setVisibility(View.GONE);
        } else {
            tvLeftAction.setText(leftAction);
            tvLeftAction.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setTitleColor(int color) {
        // Takes a colour resource id, not a packed ARGB value, because the value is resolved
        // through getResources.
        rlTitle.setBackgroundColor(getResources().getColor(color));
    }


    /**
     * 设置是否显示关闭按钮
     *
     * @param show
     */
    public void setCloseVisible(boolean show) {
        imgClose.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onBackClick() {
        onBackPressed();
    }

    public void onRightIconClick() {

    }

    public void onLeftActionClick() {

    }

    public void onRightActionClick() {

    }


    @OnClick({R.id.imgBack, R.id.imgClose, R.id.imgRight, R.id.tvLeftAction, R.id.tvRightAction})
    public final void titleClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackClick();
                break;
            case R.id.imgClose:
                finish();
                break;
            case R.id.imgRight:
                onRightIconClick();
                break;
            case R.id.tvLeftAction:
                onLeftActionClick();
                break;
            case R.id.tvRightAction:
                onRightActionClick();
                break;
        }
    }


}

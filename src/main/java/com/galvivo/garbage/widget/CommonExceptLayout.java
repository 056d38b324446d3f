/*
 * Wraps an existing view in a frame that can swap it for an inflated error or empty panel. wrap
 * takes the view out of its parent and puts it, together with a hidden panel, into a new
 * CommonExceptLayout. It then inserts that frame at the view's old index with the view's old
 * layout params. After that, showContent, showError, showDefaultError and showEmpty switch which
 * of the two children is visible and fill in the panel's image, hint and button. The retry
 * listener and button text from setRetryListener are stored and only copied onto the button when
 * an error or empty state is shown.
 */
package com.galvivo.garbage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivo.garbage.R;

public class CommonExceptLayout extends FrameLayout {

    /**
     * Children of the inflated panel, looked up in setExceptionLayout; they stay null on an
     * instance that never got a panel.
     */
    private ImageView image;
    private TextView text;
    private TextView button;

    /**
     * Retry button label set by setRetryListener, which falls back to the except_retry string when
     * the given text is empty.
     */
    private String defaultText;

    private LinearLayout exceptionLayout;
    private View childView;

    /**
     * buttonListener and buttonText are what visibleBtn applies; each show method copies them from
     * refreshListener and defaultText just before.
     */
    private View.OnClickListener buttonListener;
    private View.OnClickListener refreshListener;
    private String buttonText;

    public CommonExceptLayout(Context context) {
        super(context);
    }

    public CommonExceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonExceptLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Precondition: the view must already have a parent, and that parent must not be a
     * CommonExceptLayout, otherwise build throws IllegalStateException.
     */
    public static CommonExceptLayout wrap(View view) {
        return new Builder(view).build();
    }


    //设置内容布局和异常布局的显示或隐藏
    private void setContentVisible(boolean visible) {
        // One child ends up VISIBLE and the other GONE; the visibility checks only skip calls that
        // would set the value a child already has.
        if (visible) {
            if (childView != null && childView.getVisibility() != View.VISIBLE) {
                childView.setVisibility(View.VISIBLE);
            }
            if (exceptionLayout != null && exceptionLayout.getVisibility() != View.GONE) {
                exceptionLayout.setVisibility(View.GONE);
            }
        } else {
            if (childView != null && childView.getVisibility() != View.GONE) {
                childView.setVisibility(View.GONE);
            }
            if (exceptionLayout != null && exceptionLayout.getVisibility() != View.VISIBLE) {
                exceptionLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    private void setChildView(View childView) {
        this.childView = childView;
    }

    private void setExceptionLayout(LinearLayout exceptionLayout) {
        this.exceptionLayout = exceptionLayout;
        if (exceptionLayout != null) {
            // These ids are looked up inside the panel, so they must exist in layout_except.
            image = exceptionLayout.findViewById(R.id.image);
            text = exceptionLayout.findViewById(R.id.except_hint);
            button = exceptionLayout.findViewById(R.id.error_btn);
        }
    }

    /**
     * 显示或隐藏按钮
     */

    private void visibleBtn(View.OnClickListener listener) {
        // A null listener hides the button, so with no retry listener registered the error and
        // empty states show no button.
        if (listener != null) {
            button.setOnClickListener(buttonListener);
            button.setVisibility(View.VISIBLE);
            button.setText(buttonText);
        } else {
            button.setVisibility(View.GONE);
        }
    }


    //==============================显示各种布局=======================================

    /**
     * 显示内容
     */
    public void showContent() {
        setContentVisible(true);
    }

    /**
     * 显示错误
     *
     * @param imageId      图片
     * @param text         提示文字
     */
    public void showError(int imageId, String text) {
        setContentVisible(false);
        // showDefaultError depends on these defaults: its -1 and null select ic_except_error and
        // except_error_hint.
        if (image != null) {
            // 负数时使用默认错误图片
            imageId = imageId < 0 ? R.drawable.ic_except_error : imageId;
            image.setImageResource(imageId);
        }
        if (this.text != null) {
            if (text == null) {
                this.text.setText(R.string.except_error_hint);
            } else {
                this.text.setText(text);
            }

        }

        buttonListener = refreshListener;
        buttonText = defaultText;
        visibleBtn(buttonListener);
    }

    public void setRetryListener(View.OnClickListener listener, String text) {
        this.refreshListener = listener;
        button.setVisibility(View.VISIBLE);
        // Example: setOnRefreshListener(l) passes null text, so the label becomes the except_retry
        // string; a later showError then shows that label with l attached.
        if (TextUtils.isEmpty(text)) {
            defaultText = getResources().getString(R.string.except_retry);
        } else {
            defaultText = text;
        }
    }

    /**
     * 显示默认错误视图
     */

    public void showDefaultError() {
        showError(-1, null);
    }

    /**
     * 显示空
     */
    public void showEmpty() {
        setContentVisible(false);
        image.setImageResource(R.drawable.ic_except_empty);
        text.setText(R.string.except_empty_hint);
        buttonListener = refreshListener;
        buttonText = defaultText;
        visibleBtn(buttonListener);
    }



    //==============================显示各种布局=======================================

    /**
     * 获取异常布局
     *
     * @return exceptionLayout
     */
    public LinearLayout getExceptionLayout() {
        return exceptionLayout;
    }

    /**
     * 设置重试监听器
     *
     * @param listener 监听器
     */
    public void setOnRefreshListener(View.OnClickListener listener) {
        setRetryListener(listener, null);
    }

    /**
     * 构造器
     */
    public static class Builder {
        private final Context context;
        private final View view;

        public Builder(View view) {
            this.view = view;
            this.context = view.getContext();
        }

        CommonExceptLayout build() {
            // The frame is built with the view's Context through the one-argument constructor, so
            // no XML attributes apply to it.
            CommonExceptLayout exceptionLayout = new CommonExceptLayout(context);
            // 视图的布局参数
            ViewGroup.LayoutParams vlp = view.getLayoutParams();
            // The original layout params and index are read before removeView, so the frame takes
            // the view's exact slot and size rules in the parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent == null) {
                throw new IllegalStateException("CommonExceptLayout could not be created: parent of the view is not exist，the view must " +
                        "have it's parent view ");
            }
            if (parent instanceof CommonExceptLayout) {
                throw new IllegalStateException("CommonExceptLayout could not be created: parent of the view already is a CommonExceptLayout");
            }
            // 视图相对于父容器的位置
            int index = parent.indexOfChild(view);
            //将View从父容器中删除
            parent.removeView(view);

            // add contentView
            exceptionLayout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Both children get MATCH_PARENT so they cover the same area; the content is added
            // first and the panel is drawn above it.
            exceptionLayout.setChildView(view);
            // add error layout
            LinearLayout exceptView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_except, null);
            // Inflating with a null root drops the panel root's own layout params, and the
            // MATCH_PARENT params added next replace them; the panel starts GONE, so only the
            // content shows until a show method runs.
            exceptView.setVisibility(GONE);
            exceptionLayout.addView(exceptView, new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            //设置errorLayout
            exceptionLayout.setExceptionLayout(exceptView);

            // add ExceptionView
            parent.addView(exceptionLayout, index, vlp);
            // Callers get the frame, not the wrapped view, and must make later state changes
            // through this instance.
            return exceptionLayout;
        }
    }
}

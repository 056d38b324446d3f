/*
 * Settings row that inflates view_setting_item into itself and sets it up once from the
 * SettingItemView XML attributes: an optional left icon, a title, right text, a right icon, an
 * arrow and a bottom divider. Only the right text and the divider are kept in fields, so they are
 * the only parts the setters can change after construction.
 */
package com.galvivo.garbage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivo.garbage.R;

public class SettingItemView extends LinearLayout {

    private TextView rightText;
    private View bottomLine;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so init runs once whichever constructor is
     * used.
     */
    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_setting_item, this);

        ImageView leftIcon = findViewById(R.id.iv_leftIcon);
        TextView title = findViewById(R.id.tv_title);
        rightText = findViewById(R.id.tv_rightText);
        ImageView rightIcon = findViewById(R.id.iv_rightIcon);
        ImageView arrow = findViewById(R.id.iv_arrow);
        bottomLine = findViewById(R.id.bottom_line);

        // All attributes are read and the array is recycled before any child view is changed.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);

        //获取自定义属性值
        Drawable leftIconSrc = a.getDrawable(R.styleable.SettingItemView_leftIconSrc);
        Drawable arrowSrc = a.getDrawable(R.styleable.SettingItemView_arrowSrc);
        Drawable rightIconSrc = a.getDrawable(R.styleable.SettingItemView_rightIconSrc);

        String titleText = a.getString(R.styleable.SettingItemView_titleText);
        String rightString = a.getString(R.styleable.SettingItemView_rightText);

        // -1 marks a color as unset and leaves the layout's own color; since -1 is also the int
        // value of opaque white, a white given here is treated as unset too.
        int titleColor = a.getColor(R.styleable.SettingItemView_titleColor, -1);
        int rightTextColor = a.getColor(R.styleable.SettingItemView_rightTextColor, -1);

        // All three flags default to true when the attribute is absent.
        boolean isShowArrow = a.getBoolean(R.styleable.SettingItemView_isShowArrow, true);
        boolean isShowBottomLine = a.getBoolean(R.styleable.SettingItemView_isShowBottomLine, true);
        boolean isShowLeftIcon = a.getBoolean(R.styleable.SettingItemView_isShowLeftIcon, true);
        a.recycle();

        //给控件赋值
        if (isShowLeftIcon && leftIconSrc != null) {
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageDrawable(leftIconSrc);
        } else {
            leftIcon.setVisibility(View.GONE);
        }

        title.setText(titleText);
        if (titleColor != -1) {
            title.setTextColor(titleColor);
        }

        rightText.setText(rightString);
        if (rightTextColor != -1) {
            rightText.setTextColor(rightTextColor);
        }

        // isShowArrow can only hide the arrow; when true, the arrow keeps the visibility set in
        // the layout file. A custom arrowSrc replaces the image either way.
        if (!isShowArrow) {
            arrow.setVisibility(View.GONE);
        }

        if (arrowSrc != null) {
            arrow.setImageDrawable(arrowSrc);
        }

        if (isShowBottomLine) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomLine.setVisibility(GONE);
        }

        // Without rightIconSrc, the right icon keeps whatever the layout defines.
        if (rightIconSrc != null) {
            rightIcon.setImageDrawable(rightIconSrc);
        }

    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public void setShowBottomLine(boolean isShow) {
        bottomLine.setVisibility(isShow ? VISIBLE : GONE);
    }
}

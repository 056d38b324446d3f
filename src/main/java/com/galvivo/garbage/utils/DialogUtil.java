/*
 * Builds and shows a common dialog from an inflated layout. The title and each button are hidden
 * when their text is empty. Both buttons share one DialogClickListener, which dismisses the dialog
 * and reports negative or positive. Once shown, the window is sized to three fifths of the screen
 * width. The short overload fills in the notice, cancel and sure strings and passes false for
 * cancelling.
 */
package com.galvivo.garbage.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvivo.garbage.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DialogUtil {

    /**
     * 显示一般的对话框
     */
    public static void showDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        showDialog(context, message, context.getString(R.string.notice), context.getString(R.string.cancel),
                context.getString(R.string.sure), false, listener);
    }

    public static void showDialog(Context context, String message, String title, String leftText,
                                  String rightText, boolean canceledOnTouchOutside, DialogInterface.OnClickListener listener) {
        // 初始化UI
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        ViewHolder holder = new ViewHolder();
        // ButterKnife fills the holder's annotated fields through
        // DialogUtil$ViewHolder_ViewBinding.
        ButterKnife.bind(holder, view);
        if (TextUtils.isEmpty(title)) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(leftText)) {
            holder.btnLeft.setVisibility(View.GONE);
        } else {
            holder.btnLeft.setVisibility(View.VISIBLE);
            holder.btnLeft.setText(leftText);
        }
        if (TextUtils.isEmpty(rightText)) {
            holder.btnRight.setVisibility(View.GONE);
        } else {
            holder.btnRight.setVisibility(View.VISIBLE);
            holder.btnRight.setText(rightText);
        }
        holder.tvMessage.setText(message);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The flag is passed to setCancelable, which covers the back key as well as touches
        // outside the dialog.
        builder.setCancelable(canceledOnTouchOutside);
        builder.setView(view);
        // The dialog is created before the listener so that the listener can dismiss it.
        final AlertDialog dialog = builder.create();

        // 设置事件监听
        DialogClickListener clickListener = new DialogClickListener(dialog, listener);
        holder.btnLeft.setOnClickListener(clickListener);
        holder.btnRight.setOnClickListener(clickListener);

        dialog.show();

        // 设置dialog参数, after show, which would otherwise reset the width
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Example: a 1080-pixel-wide screen gives 1080 * 3 / 5 = 648 pixels; the integer
        // arithmetic multiplies before it divides.
        attributes.width = ScreenUtil.getScreenWidth(context) * 3 / 5;
        attributes.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * Holds the four views that ButterKnife binds by id.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.btn_left)
        TextView btnLeft;
        @BindView(R.id.btn_right)
        TextView btnRight;
    }
}

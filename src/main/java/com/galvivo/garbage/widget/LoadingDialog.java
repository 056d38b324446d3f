/*
 * Progress dialog that cannot be cancelled, with a custom layout and an optional message line. The
 * message is kept in a field so it can be set before the dialog is created. onCreate inflates
 * dialog_loading and applies the stored message, and show applies it again each time.
 */
package com.galvivo.garbage.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvivo.garbage.R;
import com.galvivo.garbage.utils.AppUtils;

public class LoadingDialog extends ProgressDialog {

    private TextView messageView;
    private String message;


    public LoadingDialog(Context context) {
        this(context, 0);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The window is fixed at 100dp wide with wrap-content height, and dimAmount 0 keeps the screen
     * behind from being darkened.
     */
    private void initView(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setProgressStyle(R.style.LoadingDialogStyle);
        setContentView(R.layout.dialog_loading);
        messageView = findViewById(R.id.message);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = AppUtils.dp2px(context, 100.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.0f;
        getWindow().setAttributes(params);
        setMessage(message);


    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This hides the message view. The stored text survives because empty values never replace
        // it, and show applies it again.
        setMessage(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(getContext());
    }

    /**
     * Only non-empty text replaces the stored message, but empty text still hides the line.
     * Example: setMessage("Loading") then setMessage("") keeps "Loading" stored and hides the line
     * until the next show. Before onCreate, messageView is null, so the call only stores the text.
     */
    @Override
    public void setMessage(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            this.message = message.toString();
        }
        if (messageView == null) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
        setMessage(message);
    }
}

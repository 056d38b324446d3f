/*
 * Serves as the shared click handler for both dialog buttons. It dismisses the dialog, then
 * reports the left button as negative and any other view as positive.
 */
package com.galvivo.garbage.utils;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvivo.garbage.R;

final class DialogClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final DialogInterface.OnClickListener listener;

    DialogClickListener(AlertDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        int id = v.getId();
        // With a null listener, a click only closes the dialog.
        if (listener != null) {
            listener.onClick(dialog, id == R.id.btn_left?
                    DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE);
        }
    }
}

/*
 * Closes the dialog it was built with on click; showUpdateDialog attaches it to the update
 * dialog's left button.
 */
package com.galvivo.garbage.update;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

final class DismissClickListener implements View.OnClickListener {
    final AlertDialog dialog;

    DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

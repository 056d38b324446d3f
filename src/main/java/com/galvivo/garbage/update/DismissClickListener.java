package com.galvivo.garbage.update;

import android.view.View;

import androidx.appcompat.app.m;

final class DismissClickListener implements View.OnClickListener {
    final m dialog;

    DismissClickListener(m dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

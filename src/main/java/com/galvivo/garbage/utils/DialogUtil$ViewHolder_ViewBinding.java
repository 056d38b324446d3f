/*
 * Binds the four views of the common dialog layout onto a DialogUtil.ViewHolder and clears them on
 * unbind. findRequiredViewAsType fails when an id is absent or has another view type, and it names
 * the field in the message.
 */
package com.galvivo.garbage.utils;

import android.view.View;
import android.widget.TextView;

import com.galvivo.garbage.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogUtil$ViewHolder_ViewBinding implements Unbinder {
    private DialogUtil.ViewHolder target;

    public DialogUtil$ViewHolder_ViewBinding(DialogUtil.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogUtil.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields makes the holder drop its references to the views.
        target.tvTitle = null;
        target.tvMessage = null;
        target.btnLeft = null;
        target.btnRight = null;
    }
}

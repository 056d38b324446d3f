/*
 * Wraps a view in a ripple layout using the E0E0E0 color resource at 0.2 alpha, with a 200 ms
 * duration, hover on and overlay off; a null view gives null.
 */
package com.galvivo.garbage.utils;

import android.view.View;

import com.balysv.materialripple.MaterialRippleLayout;
import com.galvivo.garbage.R;

public class RippleUtil {

    public static MaterialRippleLayout applyRipple(View view) {
        if (view == null) {
            return null;
        }
        MaterialRippleLayout.RippleBuilder builder = MaterialRippleLayout.on(view);
        builder.rippleColor(view.getResources().getColor(R.color.E0E0E0));
        builder.rippleAlpha(0.2f);
        builder.rippleOverlay(false);
        builder.rippleDuration(200);
        builder.rippleHover(true);
        return builder.create();
    }
}

package com.yanzhenjie.recyclerview.a;

import androidx.recyclerview.widget.x;

public class a_2 extends x {

    private b_2 E;

    public a_2() {
        this(new b_2());
    }

    /**
     * The same callback goes to the superclass and is kept in E, so the toggles and listener
     * setters below act on the instance the superclass uses.
     */
    private a_2(b_2 callback) {
        super(callback);
        this.E = callback;
    }

    public void b(boolean dragEnabled) {
        E.a(dragEnabled);
    }

    public void c(boolean swipeEnabled) {
        this.E.b(swipeEnabled);
    }

    public void setOnItemMoveListener(c_2 onItemMoveListener) {
        E.setOnItemMoveListener(onItemMoveListener);
    }

    public void setOnItemMovementListener(d onItemMovementListener) {
        E.setOnItemMovementListener(onItemMovementListener);
    }

    public void setOnItemStateChangedListener(e onItemStateChangedListener) {
        E.setOnItemStateChangedListener(onItemStateChangedListener);
    }

}

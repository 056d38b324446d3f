/*
 * Stand-in for com.hjq.toast's black toast style (not served here); ToastUtils ignores it.
 */
package com.hjq.toast.style;

public class ToastBlackStyle {
}

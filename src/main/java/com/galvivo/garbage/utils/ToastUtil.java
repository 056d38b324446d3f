/*
 * Shows a message as a toast through com.hjq.toast.ToastUtils.
 */
package com.galvivo.garbage.utils;

import android.content.Context;

public class ToastUtil {
	/**
	 * 显示提示
	 */
	public static void showToast(Context context, CharSequence message) {
		com.hjq.toast.ToastUtils.show(message);
	}
}

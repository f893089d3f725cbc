/*
 * Shows short toasts through one static Toast built from a static Context.
 */
package com.kunminx.musipro34.k_util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * 复用同一个Toast,多次Toast合并防重复
 */
public abstract class ToastUtils {

    // 上下文对象
    @SuppressLint("StaticFieldLeak")
    public static Context sContext;
    // Toast对象
    public static Toast sToast;

    /**
     * 显示默认Toast样式
     *
     * @param text 显示文本内容
     */
    public static void show(final String text) {
        // sContext must be set before the first call, because the Toast is built from it; later
        // calls only swap the text before showing again.
        if (sToast == null) {
            sToast = Toast.makeText(sContext, text, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(text);
        }
        sToast.show();
    }
}

// Stand-in for the architecture library's Utils: keeps the Application for code that has no Context at hand.
package com.kunminx.architecture.utils;

import android.app.Application;

public final class Utils {
    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}

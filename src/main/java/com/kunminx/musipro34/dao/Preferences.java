/*
 * Keeps one Preferences bound to the application context. The editor is made once in the
 * constructor and reused for every write.
 */
package com.kunminx.musipro34.dao;

import android.content.Context;

/**
 * The app's settings ("settings" preferences file) and one editor for them.
 */
public class Preferences extends AbstractPreference {

    private static Preferences sIns;
    private final Context mContext;

    private Preferences(Context context) {
        mContext = context;
        mSettings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        mEditor = mSettings.edit();
    }

    /**
     * One instance per application context.
     */
    public static synchronized Preferences getIns(Context context) {
        Context app = context.getApplicationContext();
        // The contexts are compared by identity. Because every caller's context is reduced to the
        // application context first, an instance is normally built only once per process.
        if (sIns == null || sIns.mContext != app) {
            sIns = new Preferences(app);
        }
        return sIns;
    }
}

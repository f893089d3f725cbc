/*
 * Holds the download directory: the app cache path plus a trailing slash.
 */
package com.kunminx.musipro34.k_data.k_config;

import com.kunminx.architecture.utils.Utils;

public abstract class K_Configs {

    public static final String MUSIC_DOWNLOAD_PATH =
        Utils.getApp().getCacheDir().getAbsolutePath() + "/";
}

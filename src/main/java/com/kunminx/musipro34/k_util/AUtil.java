/*
 * Holds shared static state: the ad placement ID and the main activity.
 */
package com.kunminx.musipro34.k_util;

import com.kunminx.musipro34.K_MainActivity;

public abstract class AUtil {

    /**
     * 广告ID
     */
    public static String pid = "";

    public static K_MainActivity activity;
}

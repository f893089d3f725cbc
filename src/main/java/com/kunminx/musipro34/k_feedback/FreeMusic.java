/*
 * Plain settings holder whose public fields carry defaults, including two lists that start empty;
 * only the version string gets extra handling, turned into a number on request.
 */
package com.kunminx.musipro34.k_feedback;

import android.text.TextUtils;

import java.util.ArrayList;

public class FreeMusic{
    public boolean showAD = true;
    public boolean showUpdate = false;
    public boolean forcedUpdate = false;
    public String promotionID = "";
    public int popupProbability = 1;
    public String promotionHtml = "Faster download speed, faster listening speed...";
    public boolean tubeDownload = true;
    public String VersionJMD = "9999999";
    public String TubeEngine = "2";
    public int strategyAD = 1;
    public final ArrayList<String> songNames = new ArrayList<>();
    public final ArrayList<String> singerNames = new ArrayList<>();

    /**
     * A null or empty string is first reset to 9999999 and stays that way; other non-numeric text
     * makes parseInt throw NumberFormatException.
     */
    public final int getVersionJMD() {
        if (TextUtils.isEmpty(VersionJMD)) {
            VersionJMD = "9999999";
        }
        return Integer.parseInt(VersionJMD);
    }
}

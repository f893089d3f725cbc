/*
 * Base type for sources that return the next batch of videos on each call.
 */
package com.kunminx.musipro34.k_youtube;

import java.util.List;

public abstract class K_GetYouTubeVideos {
    public abstract List getNextVideos();
}

/*
 * Immutable: both fields are final and are set only in the constructor.
 */
package com.kunminx.musipro34.k_data.k_bean;

/**
 * One drawer entry: its title and icon.
 */
public class K_LibraryInfo {
    public final String title;
    public final int imageId;

    public K_LibraryInfo(String title, int imageId) {
        this.title = title;
        this.imageId = imageId;
    }
}

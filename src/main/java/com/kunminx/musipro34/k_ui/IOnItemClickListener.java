/*
 * The text of the tapped entry is the only argument passed.
 */
package com.kunminx.musipro34.k_ui;

/**
 * Tap on a text entry of a list (a suggestion or a history word).
 */
public interface IOnItemClickListener {
    void onItemClick(String str);
}

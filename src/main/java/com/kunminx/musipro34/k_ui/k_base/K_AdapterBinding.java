/*
 * Holds static adapters that data binding finds through their annotation. isPlaying maps a boolean
 * attribute onto the PlayPauseView's play or pause call.
 */
package com.kunminx.musipro34.k_ui.k_base;

import androidx.databinding.BindingAdapter;

import com.kunminx.musipro34.k_ui.k_view.PlayPauseView;

/**
 * Binding adapters the generated bindings call.
 */
public class K_AdapterBinding {

    /**
     * requireAll = false allows a layout to set this attribute on its own.
     */
    @BindingAdapter(value = {"isPlaying"}, requireAll = false)
    public static void isPlaying(PlayPauseView pauseView, boolean isPlaying) {
        if (isPlaying) {
            pauseView.play();
        } else {
            pauseView.pause();
        }
    }
}

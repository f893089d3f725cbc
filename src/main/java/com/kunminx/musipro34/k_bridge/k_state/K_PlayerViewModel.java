/*
 * Plain observable holders that the player binding reads, where each set notifies the binding.
 * Only playModeIcon starts with a value, REPEAT; the strings and the drawable start null and the
 * numbers start at 0.
 */
package com.kunminx.musipro34.k_bridge.k_state;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

/**
 * What the player panel shows; PlayerFragment fills it from the player's LiveData. Seek values
 * are milliseconds.
 */
public class K_PlayerViewModel extends ViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> artist = new ObservableField<>();
    public final ObservableField<String> coverImg = new ObservableField<>();
    public final ObservableField<Drawable> placeHolder = new ObservableField<>();
    public final ObservableInt maxSeekDuration = new ObservableInt();
    public final ObservableInt currentSeekPosition = new ObservableInt();
    /**
     * Feeds the isPlaying binding adapter, which calls play when this is true and pause when it is
     * false.
     */
    public final ObservableBoolean isPlaying = new ObservableBoolean();
    public final ObservableField<MaterialDrawableBuilder.IconValue> playModeIcon =
            new ObservableField<>(MaterialDrawableBuilder.IconValue.REPEAT);
}

// Stand-in for materialiconlib (not served): an ImageView whose icon is a name; level = icon ordinal, for a level-list drawable.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaterialIconView extends ImageView {

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws no icon here, unlike materialiconlib; only description and level change.
     */
    public void setIcon(MaterialDrawableBuilder.IconValue icon) {
        setContentDescription(icon == null ? null : icon.name());
        setImageLevel(icon == null ? 0 : icon.ordinal());
    }
}

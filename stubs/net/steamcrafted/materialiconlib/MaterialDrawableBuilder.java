// Stand-in for materialiconlib (not served): the icon names the player's mode button takes.
package net.steamcrafted.materialiconlib;

public class MaterialDrawableBuilder {

    public enum IconValue { REPEAT, REPEAT_ONCE, SHUFFLE }
}

/*
 * Exposes shortcutKeys, a static set built from KeyCode.shortcut when the class loads.
 */
package app.adapters;

import keys.KeyCode;

import java.util.Set;

public abstract class KeyboardSets {

    public static final Set shortcutKeys = kotlin.collections.b0_2.b(KeyCode.shortcut);

    static {
        kotlin.collections.b0_2.b(KeyCode.alternateShortcut);
    }
}

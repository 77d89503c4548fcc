/*
 * Fills a table once, at class load, that maps each LinkOpenType ordinal to a case number from 1
 * to 4. Any ordinal not assigned here stays 0.
 */
package app.editor;

import app.banner.LinkOpenType;

// Ordinal-to-case table used by switches over LinkOpenType.
public abstract class ActionTypeMapping {
    public static final int[] $SwitchMap$app$banner$LinkOpenType;

    static {
        int[] map = new int[LinkOpenType.values().length];
        // Each assignment has its own catch, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            map[LinkOpenType.EXTERNAL_BROWSER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LinkOpenType.WEB_VIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LinkOpenType.NATIVE_MODAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LinkOpenType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$banner$LinkOpenType = map;
    }
}

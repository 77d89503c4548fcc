/*
 * Fills a table once, at class load, that maps each SearchFooterType ordinal to a case number from
 * 1 to 3. Other ordinals stay 0.
 */
package app.editor;

import app.search.SearchFooterType;

// Ordinal-to-case table used by switches over SearchFooterType.
public abstract class SearchActionMapping {
    public static final int[] $SwitchMap$app$search$SearchFooterType;

    static {
        int[] map = new int[SearchFooterType.values().length];
        // A NoSuchFieldError for one constant is caught on its own, so the other entries are still
        // filled.
        try {
            map[SearchFooterType.MAP_SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SearchFooterType.SEE_MORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SearchFooterType.NOT_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$search$SearchFooterType = map;
    }
}

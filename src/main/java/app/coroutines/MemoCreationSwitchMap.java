/*
 * Table from a MemoCreationSelectInput ordinal to a small case number, built once at class load:
 * CREATE_MEMO maps to 1 and EDIT_MEMO to 2.
 */
package app.coroutines;

import zallato.fun.myroute.feature.base.model.memo.MemoCreationSelectInput;

public abstract class MemoCreationSwitchMap {
    public static final int[] $SwitchMap$zallato$fun$myroute$feature$base$model$memo$MemoCreationSelectInput;

    static {
        int[] map = new int[MemoCreationSelectInput.values().length];
        // Each store catches NoSuchFieldError, so a missing constant leaves its slot at 0 instead
        // of failing class initialisation.
        try {
            map[MemoCreationSelectInput.CREATE_MEMO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MemoCreationSelectInput.EDIT_MEMO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$zallato$fun$myroute$feature$base$model$memo$MemoCreationSelectInput = map;
    }
}

/*
 * Builds the same ordinal-to-case table as MemoCreationSwitchMap: CREATE_MEMO maps to 1, EDIT_MEMO
 * to 2, and any other constant stays 0.
 */
package app.coroutines;

import zallato.fun.myroute.feature.base.model.memo.MemoCreationSelectInput;

public abstract class MemoInputSwitchMap {
    public static final int[] $SwitchMap$zallato$fun$myroute$feature$base$model$memo$MemoCreationSelectInput;

    static {
        int[] iArr = new int[MemoCreationSelectInput.values().length];
        // A missing constant raises NoSuchFieldError; it is swallowed so that slot keeps its
        // default 0.
        try {
            iArr[MemoCreationSelectInput.CREATE_MEMO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MemoCreationSelectInput.EDIT_MEMO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$zallato$fun$myroute$feature$base$model$memo$MemoCreationSelectInput = iArr;
    }
}

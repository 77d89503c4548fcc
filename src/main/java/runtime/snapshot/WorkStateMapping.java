/*
 * Builds a lookup from each WorkState ordinal to a case number in its own order: InitialPending is
 * 1, RecomposePending 2, Recomposing 3, ApplyPending 4, Applied 5, Cancelled 6 and Invalid 7. Case
 * numbers therefore differ from ordinals; for example, Invalid has ordinal 0 but reads 7.
 */
package runtime.snapshot;

public abstract class WorkStateMapping {
    public static final int[] $SwitchMap$s2$WorkState;

    static {
        // All seven constants are listed, so a slot stays 0 only if its store throws
        // NoSuchFieldError.
        int[] ordinals = new int[WorkState.values().length];
        try {
            ordinals[WorkState.InitialPending.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WorkState.RecomposePending.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WorkState.Recomposing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WorkState.ApplyPending.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WorkState.Applied.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WorkState.Cancelled.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WorkState.Invalid.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$s2$WorkState = ordinals;
    }
}

/*
 * Holds a table that maps SelectionHandle ordinals to the case numbers 1 and 2 used by switches
 * over that enum.
 */
package app.adapters;

public abstract class StartEndSwitchMap {
    public static final int[] $SwitchMap$adapters$SelectionHandle;

    // Maps each handle's ordinal to its switch case number
    static {
        int[] mapping = new int[SelectionHandle.values().length];
        // Each write is guarded against NoSuchFieldError, so a missing constant leaves its slot at
        // 0 and class initialisation does not fail.
        try {
            mapping[SelectionHandle.Start.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[SelectionHandle.End.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$adapters$SelectionHandle = mapping;
    }
}

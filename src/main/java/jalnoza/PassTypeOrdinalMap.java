/*
 * A lookup from PassType ordinal to a switch case number. DETAIL maps to 1 and LARGE_COMMUTER_PASS
 * to 2; any other slot stays 0.
 */
package jalnoza;

public abstract class PassTypeOrdinalMap {
    public static final int[] $SwitchMap$galdebex$PassType;

    static {
        int[] mapping = new int[PassType.values().length];
        // Each entry is guarded, so a missing constant leaves its slot at 0 instead of failing
        // class initialization.
        try {
            mapping[PassType.DETAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PassType.LARGE_COMMUTER_PASS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$galdebex$PassType = mapping;
    }
}

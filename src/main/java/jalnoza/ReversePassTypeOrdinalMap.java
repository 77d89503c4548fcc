/*
 * Same layout as PassTypeOrdinalMap, but with the case numbers swapped: LARGE_COMMUTER_PASS maps
 * to 1 and DETAIL maps to 2.
 */
package jalnoza;

public abstract class ReversePassTypeOrdinalMap {
    public static final int[] $SwitchMap$galdebex$PassType;

    static {
        int[] mapping = new int[PassType.values().length];
        try {
            mapping[PassType.LARGE_COMMUTER_PASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PassType.DETAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$galdebex$PassType = mapping;
    }
}

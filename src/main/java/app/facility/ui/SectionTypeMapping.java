/*
 * Builds switch keys indexed by SectionType ordinal: Header 1, Map 2, Footer 3, Empty 4. Field is
 * not listed, so it keeps 0 and falls to a switch's default branch.
 */
package app.facility.ui;

public abstract class SectionTypeMapping {
    public static final int[] $SwitchMap$facility$SectionType;

    static {
        // The array is sized to all constants, so every ordinal is a valid index even where no key
        // is set.
        int[] mapping = new int[SectionType.values().length];
        try {
            mapping[SectionType.Header.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.Map.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.Footer.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.Empty.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$facility$SectionType = mapping;
    }
}

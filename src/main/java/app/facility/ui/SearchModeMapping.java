/*
 * Builds switch keys indexed by SearchMode ordinal: AREA 1, DISTANCE 2, TICKET_HISTORY 3. Here the
 * keys match declaration order plus one, and any constant missing at run time stays 0.
 */
package app.facility.ui;

public abstract class SearchModeMapping {
    public static final int[] $SwitchMap$facility$SearchMode;

    static {
        int[] mapping = new int[SearchMode.values().length];
        try {
            mapping[SearchMode.AREA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchMode.DISTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchMode.TICKET_HISTORY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$facility$SearchMode = mapping;
    }
}

/*
 * Builds switch keys indexed by ContentType ordinal: ARTICLE 1, MEMO 2, SPOT_DETAIL 3, FACILITY 4.
 * The keys do not follow declaration order, where MEMO comes first.
 */
package app.facility.ui;

public abstract class ContentTypeMapping {
    public static final int[] $SwitchMap$facility$ContentType;

    static {
        int[] mapping = new int[ContentType.values().length];
        // If a constant is missing at run time, NoSuchFieldError is swallowed and its slot stays
        // 0.
        try {
            mapping[ContentType.ARTICLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.MEMO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.SPOT_DETAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.FACILITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$facility$ContentType = mapping;
    }
}

/*
 * Only MEMO gets key 1. ARTICLE, SPOT_DETAIL and FACILITY all stay 0, so a switch over this table
 * treats them alike.
 */
package app.facility.ui;

public abstract class MemoOnlyContentTypeMapping {
    public static final int[] $SwitchMap$facility$ContentType;

    static {
        int[] mapping = new int[ContentType.values().length];
        try {
            mapping[ContentType.MEMO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$facility$ContentType = mapping;
    }
}

/*
 * Builds a table from ExpandType ordinals to case numbers 1 to 3 for switch statements. A constant
 * absent at run time raises NoSuchFieldError, which is caught and leaves 0 in that slot.
 */
package ticket.catalog.adapter;

import ticket.ExpandType;

public abstract class ExpandTypeMapping {
    public static final int[] $SwitchMap$ticket$ExpandType;

    static {
        int[] is = new int[ExpandType.values().length];
        try {
            is[ExpandType.EXPAND_CATALOG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExpandType.EXPAND_TICKET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExpandType.EXPAND_COUPON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ticket$ExpandType = is;
    }
}

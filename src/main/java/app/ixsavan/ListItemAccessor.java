/*
 * Callback that takes a numeric index, looks it up in a captured list and returns null in every
 * case.
 */
package app.ixsavan;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessor implements Function1 {
    /**
     * Selects a switch branch, but all fourteen branches (0 through 12 and default) run identical
     * steps, so the value changes no behavior.
     */
    public final int kind;
    /**
     * Held by reference as passed in, so later changes to that list are seen by the next lookup.
     */
    public final List items;

    public ListItemAccessor(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int index;
        switch (this.kind) {
            case 0:
                // Any Number is accepted and truncated by intValue, so 2.9 becomes index 2; a
                // non-Number argument fails the cast with ClassCastException.
                index = ((Number) obj).intValue();
                // An index below 0 or at or past size makes get throw IndexOutOfBoundsException;
                // otherwise the fetched item is not kept.
                this.items.get(index);
                return null;
            case 1:
                index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            case 2:
                index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            case 3:
                index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            case 4:
                index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            case 5:
                index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            case 6:
                index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            case 7:
                index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            case 8:
                index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            case 9:
                index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            case 10:
                index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            case 11:
                index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            case 12:
                index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            default:
                // Kinds below 0 or above 12 land here with the same behavior.
                index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
        }
    }
}

/*
 * Builds two independent ordinal-to-case tables. MyCollectionAMapType maps FAVORITIES to 1, MEMO
 * to 2 and GROUP to 3. TicketType maps TICKET to 1, CATALOG to 2 and COMMUTER_PASS to 3. Any other
 * constant reads 0.
 */
package app.route.search;

import zallato.fun.myroute.utils.map.MyCollectionAMapType;
import ticket.TicketType;

public abstract class CollectionMapTypeMapping {
    public static final int[] $SwitchMap$zallato$fun$myroute$utils$map$MyCollectionAMapType;
    public static final int[] $SwitchMap$os$TicketType;

    static {
        // Sized to the constant count, so any ordinal is a valid index; slots that are not set
        // stay 0.
        int[] ordinals = new int[MyCollectionAMapType.values().length];
        try {
            ordinals[MyCollectionAMapType.FAVORITIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MyCollectionAMapType.MEMO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MyCollectionAMapType.GROUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zallato$fun$myroute$utils$map$MyCollectionAMapType = ordinals;
        // Built separately from the first table, so a store that fails in one leaves the other
        // unaffected.
        int[] ticketOrdinals = new int[TicketType.values().length];
        try {
            ticketOrdinals[TicketType.TICKET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ticketOrdinals[TicketType.CATALOG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ticketOrdinals[TicketType.COMMUTER_PASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$os$TicketType = ticketOrdinals;
    }
}

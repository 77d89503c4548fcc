/*
 * Holder for one raw LinkedHashMap, which iterates its entries in insertion order.
 */
package app.handler2;

import java.util.LinkedHashMap;

public final class LinkedStore {
    public final LinkedHashMap entries = new LinkedHashMap();
}

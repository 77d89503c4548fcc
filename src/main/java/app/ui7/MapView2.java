/*
 * Set view over a RoutePoint that shows either its entries or its keys. When the RoutePoint has a
 * backing Map, each operation goes to that map's entrySet or keySet. Otherwise the view reads and
 * edits the RoutePoint's own key, value and hash arrays. size and clear go straight to the
 * RoutePoint in both modes.
 */
package app.ui7;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import app.ui8.Equality;
import app.ui8.HashTables;

public final class MapView2 extends AbstractSet {
    // 0 views the entries, any other value views the keys
    public final int mode;
    public final RoutePoint map;

    public MapView2(RoutePoint routePoint, int mode) {
        this.mode = mode;
        this.map = routePoint;
    }

    @Override
    public final Iterator iterator() {
        Map mapBackingMap = this.map.backingMap();
        switch (mode) {
            case 0:
                // The ClearAction flag is the reverse of mode: 1 here for entries, and 0 below for
                // keys.
                return mapBackingMap != null ? mapBackingMap.entrySet().iterator() : new ClearAction(this.map, 1);
            default:
                return mapBackingMap != null ? mapBackingMap.keySet().iterator() : new ClearAction(this.map, 0);
        }
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        switch (mode) {
            case 0:
                Map mapBackingMap = this.map.backingMap();
                if (mapBackingMap != null) {
                    return mapBackingMap.entrySet().contains(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // indexOf returns -1 for a missing key. A present key only counts when the
                    // value at the same index also matches, so an entry with the right key but
                    // another value is not contained.
                    int index = this.map.indexOf(entry.getKey());
                    if (index != -1 && Equality.areEqual(this.map.valueArray()[index], entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        Map mapBackingMap = this.map.backingMap();
        switch (mode) {
            case 0:
                if (mapBackingMap != null) {
                    return mapBackingMap.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // An unallocated map has no table to search, so removal reports false.
                    if (!this.map.isUnallocated()) {
                        int mask = this.map.hashMask();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object table = this.map.table;
                        Objects.requireNonNull(table);
                        // Key and value both go to removeMatching, which returns the removed
                        // slot's index, or -1 when nothing matched.
                        int index = HashTables.removeMatching(key, value, mask, table, this.map.hashEntries(), this.map.keyArray(), this.map.valueArray());
                        if (index != -1) {
                            // After a hit, three steps run together: compaction, the entry count
                            // decrement and the modCount increase of 32. This keeps the arrays,
                            // the size and the change counter in step.
                            this.map.compactAfterRemoval(index, mask);
                            this.map.entryCount--;
                            this.map.modCount += 32;
                            return true;
                        }
                    }
                }
                return false;
            default:
                // Key removal reports success when removeKey returns anything other than the
                // NOT_FOUND sentinel.
                return mapBackingMap != null ? mapBackingMap.keySet().remove(obj) : this.map.removeKey(obj) != RoutePoint.NOT_FOUND;
        }
    }
}

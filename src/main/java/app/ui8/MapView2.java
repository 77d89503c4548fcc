/*
 * Set view backed by CompactHashMap that serves either its entries or its keys, depending on mode.
 * Each operation first asks the map for a delegate Map and, when one exists, forwards to its
 * entrySet or keySet; otherwise it works on the compact arrays directly. Size and clear act on the
 * whole map in both modes, so clearing either view empties the map.
 */
package app.ui8;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

// Mode 0 views the map's entries, any other mode views its keys.
public final class MapView2 extends AbstractSet {
    public final int mode;
    public final CompactHashMap map;

    public MapView2(CompactHashMap map, int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                CompactHashMap compactHashMap = this.map;
                Map delegate = compactHashMap.delegateOrNull();
                if (delegate != null) {
                    return delegate.entrySet().contains(obj);
                }
                // An entry is present only when its key is found and the stored value equals the
                // entry's value, compared null-safe; objects that are not entries are never
                // contained.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int index = compactHashMap.indexOf(entry.getKey());
                    if (index != -1 && CpPurchasedScreen.areEqualNullSafe(compactHashMap.requireValues()[index], entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                CompactHashMap compactHashMap = this.map;
                Map delegate = compactHashMap.delegateOrNull();
                return delegate != null ? delegate.entrySet().iterator() : new ListItemSource(compactHashMap, 1);
            default:
                CompactHashMap compactHashMap2 = this.map;
                Map delegate2 = compactHashMap2.delegateOrNull();
                return delegate2 != null ? delegate2.keySet().iterator() : new ListItemSource(compactHashMap2, 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0:
                CompactHashMap compactHashMap = this.map;
                Map delegate = compactHashMap.delegateOrNull();
                if (delegate != null) {
                    return delegate.entrySet().remove(obj);
                }
                // Removal by entry is tried only for Map.Entry arguments and only when
                // needsAllocArrays is false, since the steps below read the table and the entry,
                // key and value arrays.
                if ((obj instanceof Map.Entry) && !compactHashMap.needsAllocArrays()) {
                    Map.Entry entry = (Map.Entry) obj;
                    int mask = compactHashMap.hashTableMask();
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    Object table = compactHashMap.table;
                    Objects.requireNonNull(table);
                    // The match needs both key and value, so a present key holding a different
                    // value is not removed.
                    int findEntryIndex = CompactHashTables.findEntryIndex(key, value, mask, table, compactHashMap.requireEntries(), compactHashMap.requireKeys(), compactHashMap.requireValues());
                    if (findEntryIndex != -1) {
                        // moveLastEntry receives the found slot and the current mask before size
                        // is lowered, and metadata is raised by 32 with each removal.
                        compactHashMap.moveLastEntry(findEntryIndex, mask);
                        compactHashMap.size--;
                        compactHashMap.metadata += 32;
                        return true;
                    }
                }
                return false;
            default:
                CompactHashMap compactHashMap2 = this.map;
                Map delegate2 = compactHashMap2.delegateOrNull();
                // Key removal succeeds whenever removeHelper returns anything other than the
                // NOT_FOUND marker.
                return delegate2 != null ? delegate2.keySet().remove(obj) : compactHashMap2.removeHelper(obj) != CompactHashMap.NOT_FOUND;
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}

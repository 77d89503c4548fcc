/*
 * Map entry over one slot of CompactHashMap that keeps its key fixed and caches the slot index,
 * checking that index again before every value read or write. When the map has switched to a
 * delegate Map, getValue and setValue go straight to that delegate and skip the index.
 */
package app.ui8;

import app.ui7.BaseEntry;

import java.util.Map;

public final class CompactHashEntry extends BaseEntry {
    /**
     * Cached slot in the map's parallel key and value arrays; -1 means the key was not found at
     * the last lookup.
     */
    public int index;
    public final CompactHashMap map;
    /**
     * Taken from the keys array at construction, so the entry keeps its key even after that slot
     * is reused.
     */
    public final Object key;

    public CompactHashEntry(CompactHashMap compactHashMap, int index) {
        super(false, 1);
        this.map = compactHashMap;
        Object notFound = CompactHashMap.NOT_FOUND;
        this.key = compactHashMap.requireKeys()[index];
        this.index = index;
    }

    // Looks the key up again when the cached index no longer points at it.
    public final void refreshIndex() {
        int lastIndex = this.index;
        Object entryKey = this.key;
        CompactHashMap compactHashMap = this.map;
        // The cached slot is kept only while it is below size and still holds an equal key;
        // otherwise a full lookup by key runs.
        if (lastIndex != -1) {
            if (lastIndex < compactHashMap.size() && CpPurchasedScreen.areEqualNullSafe(entryKey, compactHashMap.requireKeys()[this.index])) {
                return;
            }
        }
        Object notFound = CompactHashMap.NOT_FOUND;
        this.index = compactHashMap.indexOf(entryKey);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        CompactHashMap compactHashMap = this.map;
        Map delegate = compactHashMap.delegateOrNull();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        refreshIndex();
        int currentIndex = this.index;
        if (currentIndex == -1) {
            return null;
        }
        return compactHashMap.requireValues()[currentIndex];
    }

    @Override
    public final Object setValue(Object value) {
        CompactHashMap compactHashMap = this.map;
        Map delegate = compactHashMap.delegateOrNull();
        Object entryKey = this.key;
        if (delegate != null) {
            return delegate.put(entryKey, value);
        }
        refreshIndex();
        int currentIndex = this.index;
        // If the key was removed meanwhile, writing through the entry puts it back into the map
        // and reports null as the previous value.
        if (currentIndex == -1) {
            compactHashMap.put(entryKey, value);
            return null;
        }
        Object oldValue = compactHashMap.requireValues()[currentIndex];
        compactHashMap.requireValues()[this.index] = value;
        return oldValue;
    }
}

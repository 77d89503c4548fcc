/*
 * Contract for a map from names to several string values, with a read-only check, bulk add,
 * per-name list lookup, replacement by set, and clearing.
 */
package storage.params;

import java.util.List;
import java.util.Set;

public interface MultiValueMap {
    Set getKeys();
    boolean isReadOnly();
    void clear();
    boolean contains(String name);
    boolean isEmpty();
    void addAll(String name, Iterable values);
    List getAll(String name);
    Set names();
    void set(String name, String value);
}

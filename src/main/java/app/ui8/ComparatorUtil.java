/*
 * Reports whether a collection is ordered by a given comparator, reading the comparator from a
 * SortedSet or from a ComparatorCollection's holder. Any other collection type gives false.
 */
package app.ui8;

import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;

import v3.SliderState;
import xg.ComparatorCollection;
import xg.ComparatorHolder;

public abstract class ComparatorUtil {
    public static SliderState sharedHolder;
    public static boolean hasSameComparator(Comparator comparator, Collection collection) {
        Comparator defaultComparator;
        // These getClass() calls make a null comparator or collection fail with
        // NullPointerException before any check.
        comparator.getClass();
        collection.getClass();
        if (collection instanceof SortedSet) {
            defaultComparator = ((SortedSet) collection).comparator();
            // A SortedSet with natural ordering reports a null comparator, so
            // xg.DefaultComparator.DEFAULT is compared in its place.
            if (defaultComparator == null) {
                defaultComparator = xg.DefaultComparator.DEFAULT;
            }
        } else if (collection instanceof ComparatorCollection) {
            defaultComparator = ((ComparatorHolder) ((ComparatorCollection) collection)).comparator;
        } else {
            return false;
        }
        return comparator.equals(defaultComparator);
    }
}

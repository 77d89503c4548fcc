/*
 * Iterator with two modes, chosen by the constructor. Mode 0, built from a wn0, walks the entries
 * of its e map and returns each as a FailureDetail pairing the key with a fresh eo0 view, or a
 * RandomAccessMultimapList when the value list is RandomAccess. In mode 0, remove drops the map
 * entry and clears its value collection. Mode 1, built from an eo0, walks that owner's i
 * collection. Before each hasNext and next, it checks that i still refers to the collection
 * captured at construction and throws ConcurrentModificationException if not.
 */
package app.ui8;

import com.google.android.gms.internal.ads.eo0;
import com.google.android.gms.internal.ads.wn0;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

public class MultimapViewIterator implements Iterator {
    public final Object owner;
    public final Iterator iterator;
    /**
     * In mode 0 this is the value collection from the latest next(), reset to null by remove. In
     * mode 1 it is the owner's i as captured at construction.
     */
    public Collection collection;
    public final int mode;

    public MultimapViewIterator(eo0 multimap) {
        mode = 1;
        owner = multimap;
        collection = multimap.i;
        Collection delegate = multimap.i;
        // A List is walked with a ListIterator; any other collection is walked with its plain
        // iterator.
        iterator = delegate instanceof List ? ((List) delegate).listIterator() : delegate.iterator();
    }

    public MultimapViewIterator(wn0 multimap) {
        mode = 0;
        owner = multimap;
        iterator = multimap.e.entrySet().iterator();
    }

    /**
     * Uses the caller's ListIterator as given, while still capturing i for the comodification
     * check.
     */
    public MultimapViewIterator(eo0 multimap, ListIterator delegateIterator) {
        mode = 1;
        owner = multimap;
        collection = multimap.i;
        iterator = delegateIterator;
    }

    /**
     * Calls the owner's zzb first, then compares by identity. Replacing i with an equal but
     * distinct collection still counts as a modification.
     */
    public void checkForComodification() {
        eo0 multimap = (eo0) owner;
        multimap.zzb();
        if (multimap.i != collection) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0: {
                // A null collection means next() has not run since construction or since the last
                // remove, so two removes in a row fail here.
                boolean calledNext = (collection != null);
                if (!calledNext) {
                    throw new IllegalStateException("no calls to next() since the last call to " + "remove()");
                }
                iterator.remove();
                wn0 outer = (wn0) owner;
                FacilityParcelCreator multimap = (FacilityParcelCreator) outer.w;
                multimap.getClass();
                Collection wrapper = collection;
                wrapper.size();
                wrapper.clear();
                collection = null;
                return;
            }
            default:
                iterator.remove();
                ((eo0) owner).k();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return iterator.hasNext();
            default:
                checkForComodification();
                return iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0: {
                Map.Entry<Object, Collection> entry = (Map.Entry<Object, Collection>) iterator.next();
                // Stored so that a following remove can clear this value collection once its entry
                // is gone.
                collection = (Collection) entry.getValue();
                Object key = entry.getKey();
                List list = (List) entry.getValue();
                wn0 outer = (wn0) owner;
                FacilityParcelCreator multimap = (FacilityParcelCreator) outer.w;
                multimap.getClass();
                eo0 collectionWrapper = list instanceof RandomAccess
                        ? new RandomAccessMultimapList(multimap, key, list, null)
                        : new eo0(multimap, key, list, null);
                return new FailureDetail(key, collectionWrapper);
            }
            default:
                checkForComodification();
                return iterator.next();
        }
    }
}

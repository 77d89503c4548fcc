/*
 * Adapts an entry iterator so each element yields the entry's value; a non-Map.Entry element
 * throws ClassCastException.
 */
package app.ui8;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends TransformingIterator {
   public MapValueIterator(Iterator iterator) {
      super(iterator);
   }

   @Override
   public final Object transform(Object entry) {
      return ((Map.Entry)entry).getValue();
   }
}

/*
 * Set helpers: an order-independent sum of hash codes, and a HashSet sized for an expected element
 * count.
 */
package app.ui8;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import v3.SliderState;

public abstract class SetUtils {

   public static SliderState logger;

   public static int hashCodeSum(Set set) {
      int sum = 0;

      Object element;
      // Nulls add 0, and the sum wraps on int overflow; ~~ leaves the value unchanged.
      for(Iterator iterator = set.iterator(); iterator.hasNext(); sum = ~~(sum + (element != null?element.hashCode():0))) {
         element = iterator.next();
      }

      return sum;
   }

   public static HashSet newHashSetWithExpectedSize(int expectedSize) {
      int capacity;
      if (expectedSize < 3) {
         CollectionChecks.checkNonnegative(expectedSize, "expectedSize");
         capacity = expectedSize + 1;
      } else {
         // Capacity is ceil(n / 0.75), so 10 gives 14; from 2^30 upward it is Integer.MAX_VALUE.
         capacity = expectedSize < 1073741824?(int)Math.ceil((double)expectedSize / 0.75D):Integer.MAX_VALUE;
      }
      return new HashSet(capacity);
   }
}

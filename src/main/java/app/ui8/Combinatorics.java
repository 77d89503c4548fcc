/*
 * Computes binomial coefficients exactly in int arithmetic and uses them to rank a width sequence:
 * for every position but the last, it sums the sequences with the same total that put a smaller
 * width there, less those that the cap k or the narrow rule exclude.
 */
package app.ui8;

public abstract class Combinatorics {
   public static final int NONE = 0;

   /**
    * Works from the smaller of k and n - k, and each division is exact because the running value
    * is always a binomial coefficient; binomial(5, 2) gives smaller 2 and k 3, then 5/1 = 5 and
    * 20/2 = 10.
    */
   public static int binomial(int n, int k) {
      int smaller = n - k;
      if(smaller > k) {
         int swap = smaller;
         smaller = k;
         k = swap;
      }

      // multiply and divide alternately to keep the intermediate value small
      int result = 1;
      int divisor = 1;
      for(; n > k; --n) {
         result *= n;
         if(divisor <= smaller) {
            result /= divisor;
            ++divisor;
         }
      }

      for(; divisor <= smaller; ++divisor) {
         result /= divisor;
      }

      return result;
   }

   /**
    * Example with k 8 and no narrow rule: {1,2} ranks 0, while {2,1} ranks 1, since width 1 at
    * position 0 leaves 2 for the last slot. Empty or one-element input returns 0.
    */
   public static int countLimitedSequences(int[] elems, int k, boolean greaterThanK) {
      int total = 0;
      for(int elem : elems) {
         total += elem;
      }

      int count = elems.length;
      int index = 0;
      int result = 0;
      int mask = 0;
      while(true) {
         int last = count - 1;
         if(index >= last) {
            return result;
         }

         int bit = 1 << index;
         mask |= bit;
         int width = 1;
         while(width < elems[index]) {
            int remaining = total - width;
            int slots = count - index;
            int innerSlots = slots - 2;
            // Ways to split remaining into slots - 1 positive parts.
            int combinations = binomial(remaining - 1, innerSlots);
            // mask is 0 only when no earlier width was 1 and the current width is past 1; fills
            // whose later parts are all at least 2 are then removed.
            if(greaterThanK && mask == 0) {
               int otherSlots = slots - 1;
               if(remaining - otherSlots >= otherSlots) {
                  combinations -= binomial(remaining - slots, innerSlots);
               }
            }

            if(slots - 1 > 1) {
               int tooWide = 0;
               // Removes fills in which one later part is wider than k, multiplied by the slots -
               // 1 positions that part could take.
               for(int widest = remaining - innerSlots; widest > k; --widest) {
                  tooWide += binomial(remaining - widest - 1, slots - 3);
               }

               combinations -= (last - index) * tooWide;
            } else if(remaining > k) {
               --combinations;
            }

            result += combinations;
            ++width;
            // A bit survives only when elems[index] is 1 and this loop never runs, which is what
            // the narrow check reads.
            mask &= ~bit;
         }

         total -= width;
         ++index;
      }
   }
}

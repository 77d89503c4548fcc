/*
 * Packs width and height bounds into a long through ConstraintHelpers.create. One method clamps
 * the height bounds to at most 262142 and uses them to pick a cap for the width bounds; the other
 * does the same with the two axes swapped.
 */
package app.core2;

import app.ui.density.ConstraintHelpers;
import kotlin.KotlinNothingValueException;

public abstract class ConstraintFactory {

  public static long createWidthConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
    int mask;
    int k = Math.min(minHeight, 262142);
    int k2 = maxHeight == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(maxHeight, 262142);
    // When the maximum is Integer.MAX_VALUE, the minimum picks the cap instead. For example,
    // minHeight 500 with an unbounded maxHeight gives size 500, which is below 8191, so the cap is
    // 262142.
    int size = k2 == Integer.MAX_VALUE ? k : k2;
    if (size < 8191) {
      mask = 262142;
    } else if (size < 32767) {
      mask = 65534;
    } else if (size < 65535) {
      mask = 32766;
    } else {
      if (size >= 262143) {
        ConstraintHelpers.throwInvalidSize(size);
        throw new KotlinNothingValueException();
      }
      mask = 8190;
    }
    // Integer.MAX_VALUE passes through unchanged; every other width value is capped. For example,
    // maxHeight 10000 falls in the 8191 to 32766 band, giving a cap of 65534, so maxWidth 100000
    // becomes 65534 while minWidth 50 stays 50.
    return ConstraintHelpers.create(Math.min(mask, minWidth), maxWidth == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(mask, maxWidth), k, k2);
  }

  /**
   * Same steps as createWidthConstraints: here i and i2 are the clamped width bounds that pick the
   * cap, and i3 and i4 are the capped height bounds.
   */
  public static long createHeightConstraints(int i, int i2, int i3, int i4) {
    int mask;
    int k = Math.min(i, 262142);
    int k2 = i2 == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(i2, 262142);
    int size = k2 == Integer.MAX_VALUE ? k : k2;
    if (size < 8191) {
      mask = 262142;
    } else if (size < 32767) {
      mask = 65534;
    } else if (size < 65535) {
      mask = 32766;
    } else {
      if (size >= 262143) {
        ConstraintHelpers.throwInvalidSize(size);
        throw new KotlinNothingValueException();
      }
      mask = 8190;
    }
    return ConstraintHelpers.create(k, k2, Math.min(mask, i3), i4 == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(mask, i4));
  }
}

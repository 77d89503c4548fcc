/*
 * Width and height packed as float bits into one long, width high and height low, with static
 * readers and checks. Size2 wraps such a long for equality, hashing and printing.
 */
package ui.geometry;

import app.ui7.FloatFormatter;

public final class Size2 {
    public final long packedValue;

    public Size2(long j) {
        this.packedValue = j;
    }

    public static final boolean isSame(long j, long j2) {
        return j == j2;
    }

    public static final float getHeight(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    // Compares the absolute values of width and height.
    public static final float getMinDimension(long j) {
        return Math.min(Float.intBitsToFloat((int) ((j >> 32) & 0x7fffffffL)), Float.intBitsToFloat((int) (j & 0x7fffffffL)));
    }

    public static final float getWidth(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final boolean isEmpty(long j) {
        // Empty when either dimension is zero or negative, or when the long is the special value
        // that also prints as Size.Unspecified. A NaN dimension alone does not make it empty.
        return ((Float.intBitsToFloat((int) (j & 4294967295L)) <= 0.0f) | (Float.intBitsToFloat((int) (j >> 32)) <= 0.0f)) || (j == 9205357640488583168L);
    }

    public static String describe(long j) {
        // This is an exact comparison: unlike Offset.describe, sign bits are not cleared first.
        if (j != 9205357640488583168L) {
            return "Size(" + FloatFormatter.format(Float.intBitsToFloat((int) (j >> 32))) + ", " + FloatFormatter.format(Float.intBitsToFloat((int) (j & 4294967295L))) + ')';
        }
        return "Size.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Size2) && this.packedValue == ((Size2) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}

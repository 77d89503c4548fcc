/*
 * Two floats packed into one long, x in the high 32 bits and y in the low 32. Static helpers
 * unpack, combine and repack these longs and return plain longs. The Offset wrapper only holds
 * such a long for equality, hashing and printing.
 */
package ui.geometry;

import app.ui7.FloatFormatter;

public final class Offset {
    public final long packedValue;

    public Offset(long j) {
        this.packedValue = j;
    }

    /**
     * Bit 1 of i keeps x from j, otherwise x is 0. Bit 2 keeps y from j, otherwise y is f. So i =
     * 3 returns j's values and i = 1 gives (x of j, f).
     */
    public static long copy(long j, float f, int i) {
        float x;
        if ((i & 1) != 0) {
            x = Float.intBitsToFloat((int) (j >> 32));
        } else {
            x = 0;
        }
        if ((i & 2) != 0) {
            f = Float.intBitsToFloat((int) (j & 4294967295L));
        }
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(f) & 4294967295L);
    }

    /**
     * Compares raw bits, so 0.0 and -0.0 differ.
     */
    public static final boolean isSame(long j, long j2) {
        return j == j2;
    }

    /**
     * For (3, 4) this returns 5.
     */
    public static final float getDistance(long j) {
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 4294967295L));
        return (float) Math.sqrt((y * y) + (x * x));
    }

    public static final float getDistanceSquared(long j) {
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 4294967295L));
        return (y * y) + (x * x);
    }

    public static final long minus(long j, long j2) {
        float x = Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32));
        float y = Float.intBitsToFloat((int) (j & 4294967295L)) - Float.intBitsToFloat((int) (j2 & 4294967295L));
        // The low half is masked so that the sign extension of y cannot overwrite x in the high
        // half.
        return (((long) Float.floatToRawIntBits(y)) & 4294967295L) | (((long) Float.floatToRawIntBits(x)) << 32);
    }

    public static final long plus(long j, long j2) {
        float x = Float.intBitsToFloat((int) (j2 >> 32)) + Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 4294967295L)) + Float.intBitsToFloat((int) (j2 & 4294967295L));
        return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
    }

    public static final long times(float f, long j) {
        float x = Float.intBitsToFloat((int) (j >> 32)) * f;
        float y = Float.intBitsToFloat((int) (j & 4294967295L)) * f;
        return (((long) Float.floatToRawIntBits(y)) & 4294967295L) | (((long) Float.floatToRawIntBits(x)) << 32);
    }

    public static String describe(long j) {
        // Both sign bits are cleared first, so a pattern that differs from the special value only
        // in sign also prints as Offset.Unspecified.
        if ((0x7fffffff7fffffffL & j) != 9205357640488583168L) {
            return "Offset(" + FloatFormatter.format(Float.intBitsToFloat((int) (j >> 32))) + ", " + FloatFormatter.format(Float.intBitsToFloat((int) (j & 4294967295L))) + ')';
        }
        return "Offset.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by raw bits, the same as isSame.
        return (obj instanceof Offset) && this.packedValue == ((Offset) obj).packedValue;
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

package app.map.ui;

import converters.TwoWayConverter;

public final class PackedFloatConverter implements TwoWayConverter {
    // Keeps only the vertical component of the available value; the horizontal one becomes zero.
    @Override
    public final long onPostScroll(int i, long j, long j2) {
        float f = Float.intBitsToFloat((int) (j2 & 4294967295L));
        return (((long) Float.floatToRawIntBits(f)) & 4294967295L) | (((long) Float.floatToRawIntBits(0.0f)) << 32);
    }

    @Override
    public final long onPreScroll(int i, long j) {
        return 0L;
    }
}

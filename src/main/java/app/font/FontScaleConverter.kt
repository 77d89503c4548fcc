/*
 * Converts between sp and dp through two parallel lookup tables by calling
 * FlagFactory.interpolate, with the tables swapped for the reverse direction. Equality, hashing
 * and text all use array contents, not array identity.
 */
package app.font

import app.core.FlagFactory

public class FontScaleConverter(
    val fromSpValues: FloatArray, val toDpValues: FloatArray
) : ApiService {
    init {
        // Each sp entry pairs with the dp entry at the same index, so lengths must match, and an
        // empty table is rejected.
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    public override fun spToDp(sp: Float): Float = FlagFactory.interpolate(sp, fromSpValues, toDpValues)

    public override fun dpToSp(dp: Float): Float = FlagFactory.interpolate(dp, toDpValues, fromSpValues)

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FontScaleConverter) {
            return false
        }
        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * Hashing is content-based to stay consistent with equals on the arrays.
     */
    public override fun hashCode(): Int =
        (fromSpValues.contentHashCode() * 31) + toDpValues.contentHashCode()

    public override fun toString(): String =
        "FontScaleConverter{" +
            "fromSpValues=" + fromSpValues.contentToString() +
            ", toDpValues=" + toDpValues.contentToString() +
            '}'
}

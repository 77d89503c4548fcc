/*
 * Pairs a bitmap with arbitrary extras as a cached value, with equality and hash both built from
 * the two fields.
 */
package cache

import android.graphics.Bitmap

class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<*, *>,
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is CacheValue -> {
                this.bitmap == other.bitmap &&
                        this.extras == other.extras
            }
            else -> false
        }
    }

    /**
     * Uses the same two fields as equals, so values that compare equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}

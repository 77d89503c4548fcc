/*
 * Compares and hashes Bundles by content instead of by identity. It descends into nested Bundles
 * and compares arrays element by element, which plain equals on arrays would not do.
 */
package app.core2

import android.os.Bundle

internal fun Bundle.contentEquals(other: Bundle): Boolean {
    if (this === other) return true
    // With equal sizes, finding every key of this bundle in other also proves that the two key
    // sets are equal.
    if (size() != other.size()) return false
    for (key in keySet()) {
        val v1 = get(key)
        val v2 = other.get(key)
        // get returns null both for a missing key and for a stored null, so a null pair counts as
        // equal only when other really holds the key.
        if ((v1 === v2 || v1 == v2) && (v1 != null || other.containsKey(key))) continue
        // From here the values differ by equals, so if either side is null the bundles do not
        // match.
        if (v1 == null || v2 == null) return false
        if (v1 is Bundle && v2 is Bundle) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 is Array<*> && v2 is Array<*>) {
            // Object arrays are compared deeply, so arrays nested inside them also match by
            // content.
            if (!v1.contentDeepEquals(v2)) return false
        } else if (v1 is ByteArray && v2 is ByteArray) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 is ShortArray && v2 is ShortArray) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 is IntArray && v2 is IntArray) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 is LongArray && v2 is LongArray) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 is FloatArray && v2 is FloatArray) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 is DoubleArray && v2 is DoubleArray) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 is CharArray && v2 is CharArray) {
            if (!v1.contentEquals(v2)) return false
        } else if (v1 is BooleanArray && v2 is BooleanArray) {
            if (!v1.contentEquals(v2)) return false
        } else {
            if (!v1.equals(v2)) return false
        }
    }
    return true
}

/**
 * Folds each value's content hash as r = 31 * r + hash, in keySet order; keys themselves are not
 * hashed and a null value adds 0. Example: a single IntArray [1] gives 31 * 1 + 32 = 63.
 */
internal fun Bundle.hashSum(): Int {
    var r = 1
    for (key in keySet()) {
        val v = get(key)
        val vHash: Int = when (v) {
            is Bundle -> v.hashSum()
            is Array<*> -> v.contentDeepHashCode()
            is ByteArray -> v.contentHashCode()
            is ShortArray -> v.contentHashCode()
            is IntArray -> v.contentHashCode()
            is LongArray -> v.contentHashCode()
            is FloatArray -> v.contentHashCode()
            is DoubleArray -> v.contentHashCode()
            is CharArray -> v.contentHashCode()
            is BooleanArray -> v.contentHashCode()
            else -> v.hashCode()
        }
        r = 31 * r + vHash
    }
    return r
}

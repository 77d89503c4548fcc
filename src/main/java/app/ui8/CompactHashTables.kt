/*
 * Helpers for a compact chained hash table, plus a preference default lookup. A power-of-two
 * bucket array holds 1-based entry indices, where 0 means an empty bucket, and its element width
 * depends on the table size. For each entry, nextTable packs the high hash bits, outside the mask,
 * together with the next entry index, inside the mask. findEntryIndex walks one chain using these
 * tables and unlinks the entry it finds.
 */
package app.ui8

import app.preference.PreferenceEditor
import app.preference.PreferenceKey
import java.io.Serializable

/**
 * Falls back to def only when get returns null.
 */
fun PreferenceEditor.getOrDefault(key: PreferenceKey, def: Serializable): Any {
    return get(key) ?: def
}

// 一致するエントリをハッシュチェーンから外し、そのインデックスを返す（無ければ -1）
fun findEntryIndex(
    key: Any?,
    value: Any?,
    mask: Int,
    hashTable: Any,
    nextTable: IntArray,
    keyTable: Array<Any?>,
    valueTable: Array<Any?>?,
): Int {
    val hash = CollectionHashHelper.hashOf(key)
    // The bucket comes from the low hash bits; for example, with mask 7 and hash 0x2B the bucket
    // is 3 and the stored prefix is 0x28.
    val tableIndex = hash and mask
    var nextIndex = getNextIndex(tableIndex, hashTable)
    if (nextIndex == 0) {
        return -1
    }

    // Comparing the high bits kept in nextTable first skips key equality checks for entries whose
    // hashes differ outside the bucket bits.
    val hashPrefixMask = mask.inv()
    val hashPrefix = hash and hashPrefixMask
    var previous = -1
    while (true) {
        val entryIndex = nextIndex - 1
        val next = nextTable[entryIndex]
        if ((next and hashPrefixMask) == hashPrefix
            && ImmutableIndexedCollection.areEqualNullSafe(key, keyTable[entryIndex])
            && (valueTable == null || ImmutableIndexedCollection.areEqualNullSafe(value, valueTable[entryIndex]))
        ) {
            // When the match heads its chain, the bucket points to its successor; otherwise only
            // the predecessor's link bits change and its prefix bits stay.
            if (previous == -1) {
                setHashArrayValue(tableIndex, next and mask, hashTable)
            } else {
                nextTable[previous] = nextTable[previous] and hashPrefixMask or (next and mask)
            }
            return entryIndex
        }
        // A link of 0 ends the chain.
        nextIndex = next and mask
        if (nextIndex == 0) {
            return -1
        }
        previous = entryIndex
    }

}

/**
 * Byte and short cells are masked so they read as unsigned, letting a byte table hold indices up
 * to 255.
 */
fun getNextIndex(index: Int, table: Any): Int {
    return when (table) {
        is ByteArray -> table[index].toInt() and 255
        is ShortArray -> table[index].toInt() and 65535
        else -> (table as IntArray)[index]
    }
}

fun newHashArray(size: Int): Any {
    // The size must be a single power of two; for example, 256 passes, while 1 or 300 throw.
    if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
        throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $size")
    }

    // The smallest element type that fits the size is used: byte up to 256, short up to 65536, int
    // above that.
    if (size <= 256) {
        return ByteArray(size)
    }

    return if (size <= 65536) {
        ShortArray(size)
    } else {
        IntArray(size)
    }
}

fun setHashArrayValue(index: Int, value: Int, table: Any) {
    when (table) {
        is ByteArray -> table[index] = value.toByte()
        is ShortArray -> table[index] = value.toShort()
        else -> (table as IntArray)[index] = value
    }
}

/*
 * Walks from one version to another through the key-ordered maps reached via a, collecting one
 * entry per hop, and decides whether a version may be reached.
 */
package app.core2

import app.bff.param.l
import app.coroutine3.b_2

/**
 * Returns an empty list when start equals end, and null when a step finds no map in a or no usable
 * version. Example: start 1, end 4, a[1] with keys 2, 3, 5 and a[3] with key 4 give hops 1→3→4 and
 * the entries a[1][3] and a[3][4].
 */
fun l.collectRange(start: Int, end: Int): List<Any>? {
    if (start == end) return emptyList()
    val growing = end > start
    val list = mutableListOf<Any>()
    var currentVersion = start
    while (if (growing) currentVersion < end else currentVersion > end) {
        val (row, versions) = if (growing) {
            val map = a[currentVersion] ?: return null
            Pair(map, map.descendingKeySet())
        } else {
            val map = a[currentVersion] ?: return null
            Pair(map, map.keys)
        }
        var next: Int? = null
        for (version in versions) {
            // Going upward picks the largest version in (current, end]; going downward picks the
            // smallest version in [end, current).
            if (if (growing) currentVersion + 1 > version || version > end else end > version || version >= currentVersion) {
                continue
            } else {
                next = version
                break
            }
        }
        if (next != null) {
            currentVersion = next
            list.add(row[next]!!)
        } else {
            return null
        }
    }
    return list
}

internal fun b_2.isAccessible(currentVersion: Int, desiredVersion: Int): Boolean {
    // Moving to a lower version is refused whenever l is set. Otherwise k must be set and
    // currentVersion must not be in m, with a null m counting as empty.
    if (currentVersion > desiredVersion && l) {
        return false
    }
    return k && currentVersion !in m.orEmpty()
}

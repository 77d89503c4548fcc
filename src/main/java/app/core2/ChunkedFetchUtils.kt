/*
 * Splits the entries of map into batches of at most 999 and runs fetchBlock on each batch. After
 * each call the batch is written back into map. A trailing partial batch is handled after the
 * loop, and an empty map never calls fetchBlock. Example: 2500 entries give batches of 999, 999
 * and 502.
 */
package app.core2

import talterio.e_2
import talterio.w_2

inline fun fetchInChunks(map: e_2, fetchBlock: (e_2) -> Unit) {
    val temp = e_2(999)
    val size = map.i
    var c = 0
    for (i in 0 until size) {
        temp.put(map.f(i), null)
        if (++c == 999) {
            fetchBlock(temp)
            map.putAll(temp)
            temp.clear()
            c = 0
        }
    }
    if (c > 0) {
        fetchBlock(temp)
        map.putAll(temp)
    }
}

inline fun fetchLongInChunks(map: w_2, usesIds: Boolean, fetchBlock: (w_2) -> Unit) {
    val temp = w_2(999)
    val size = map.i()
    var c = 0
    for (i in 0 until size) {
        if (usesIds) temp.g(map.j(i), map.f(i)) else temp.g(null, map.f(i))
        if (++c == 999) {
            fetchBlock(temp)
            // When usesIds is true, the batch is not copied back into map after fetchBlock.
            if (!usesIds) {
                val size = temp.i()
                for (i in 0 until size) {
                    map.g(temp.j(i), temp.f(i))
                }
            }
            temp.a()
            c = 0
        }
    }
    if (c > 0) {
        fetchBlock(temp)
        if (!usesIds) {
            val size = temp.i()
            for (i in 0 until size) {
                map.g(temp.j(i), temp.f(i))
            }
        }
    }
}

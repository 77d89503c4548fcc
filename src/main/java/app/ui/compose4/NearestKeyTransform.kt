/*
 * Chooses which key of a float-keyed map to settle on, using the owner's current offset, the
 * starting key and the stored threshold. It then animates to that key's value, or back to the
 * starting key. It first finds the nearest keys around the offset, and between two of them it
 * decides by velocity and positional thresholds. The owner can reject the change.
 */
package app.ui.compose4

import r70.j_2

class NearestKeyTransform(@JvmField val owner: NearestKeyOwner, @JvmField val threshold: Float) :
    j_2<Map<Float, Any?>> {
    override suspend fun h(map: Map<Float, Any?>) {
        val o = this.owner
        // now is the key nearest the owner's current value, and a null result throws here.
        val now = BorderFactory.nearestValue(o.currentValue.value, map)!!
        val progress = (o.offset.value as Number).toFloat()
        val keys = map.keys
        @Suppress("UNCHECKED_CAST")
        val positionalThreshold = o.positionalThreshold.value as (Any?, Any?) -> Any?
        val velocityThreshold = o.velocityThreshold.floatValue
        // closest key at or below, and closest key at or above, the current progress (±0.001)
        val lower: Float? = run {
            val within = keys.filter { it <= progress + 0.001 }
            if (within.isEmpty()) null
            else {
                val v = within[0]
                var best = v
                for (i in 1..within.lastIndex) {
                    val j = within[i]
                    if (best.compareTo(j) < 0) best = j
                }
                best
            }
        }
        val upper: Float? = run {
            val above = keys.filter { it >= progress - 0.001 }
            if (above.isEmpty()) null
            else {
                val v = above[0]
                var best = v
                for (i in 1..above.lastIndex) {
                    val j = above[i]
                    if (best.compareTo(j) > 0) best = j
                }
                best
            }
        }
        // If the offset sits on a key, both searches find it and the bracket holds one key. For
        // example, keys 0 and 100 with offset 30 give [0, 100].
        val bracket = if (lower == null) listOfNotNull(upper)
            else if (upper == null) listOf(lower)
            else if (lower == upper) listOf(lower) else listOf(lower, upper)
        // between two neighbouring keys, decide by velocity first, then by the positional threshold
        val target = when (bracket.size) {
            0 -> now
            1 -> bracket[0]
            else -> {
                val lo = bracket[0]
                val hi = bracket[1]
                // Take keys 0 and 100, offset 30 and now 0: hi wins if threshold reaches
                // velocityThreshold, or if 30 is not below positionalThreshold(0, 100).
                if (now <= progress) {
                    if (threshold >= velocityThreshold ||
                        !(progress < (positionalThreshold(lo, hi) as Number).toFloat())
                    ) hi else lo
                } else {
                    if (!(threshold <= -velocityThreshold) &&
                        progress > (positionalThreshold(hi, lo) as Number).toFloat()
                    ) hi else lo
                }
            }
        }
        val next = map[target]
        // If the target has no value or the owner rejects it, the offset goes back to the key now.
        if (next == null || !o.confirmValueChange(next)) {
            o.animateToOffset(now, o.animationSpec)
        } else {
            NearestKeyOwner.animateTo(o, next)
        }
    }
}

// layout: Guava's RegularImmutableMap.create(size, alternating keys and values, builder) under a renamed name.
package layout

import com.google.common.collect.ImmutableMap

object BoxLayoutPolicy {
    @JvmStatic
    fun create(size: Int, keysAndValues: Array<Any?>, builder: Any?): ImmutableMap<Any, Any> {
        val map = ImmutableMap.builderWithExpectedSize<Any, Any>(size)
        for (i in 0 until size) map.put(keysAndValues[2 * i]!!, keysAndValues[2 * i + 1]!!)
        return map.buildOrThrow()
    }
}

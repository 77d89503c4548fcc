// layout: Guava's RegularImmutableMap.create(size, alternating keys and values, builder) and its empty map under renamed names.
package layout

import com.google.common.collect.ImmutableMap

object BoxLayoutPolicy {
    /** The empty map (RegularImmutableMap.EMPTY): the app has no assisted view model factories. */
    @JvmField
    val assistedFactories: ImmutableMap<Any, Any> = ImmutableMap.of()

    @JvmStatic
    fun create(size: Int, keysAndValues: Array<Any?>, builder: Any?): ImmutableMap<Any, Any> {
        val map = ImmutableMap.builderWithExpectedSize<Any, Any>(size)
        for (i in 0 until size) map.put(keysAndValues[2 * i]!!, keysAndValues[2 * i + 1]!!)
        return map.buildOrThrow()
    }
}

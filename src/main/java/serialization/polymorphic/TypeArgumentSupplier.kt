/*
 * Returns, for a fixed index, the first type's classifier (0, 1), the third element as Int (3), or
 * the list size.
 */
package serialization.polymorphic

import kotlin.reflect.KType

internal class TypeArgumentSupplier(
    private val index: Int,
    private val types: List<Any?>
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> (types[0] as KType).classifier
            1 -> (types[0] as KType).classifier
            2 -> types.size
            3 -> types[2] as Int
            else -> types.size
        }
    }
}

/*
 * Compares types by KType when either side has one, otherwise by KClass.
 */
package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KType

class TypeInfo(
    val type: KClass<*>,
    val kType: KType?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false

        return if (kType != null || other.kType != null) {
            kType == other.kType
        } else {
            type == other.type
        }
    }

    /**
     * Hashes by the same key that equals uses, so equal instances hash alike.
     */
    override fun hashCode(): Int = kType?.hashCode() ?: type.hashCode()

    override fun toString(): String = "TypeInfo(${kType ?: type})"
}

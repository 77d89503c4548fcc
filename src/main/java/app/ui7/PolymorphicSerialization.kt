/*
 * Finds the serializer registered for a polymorphic base class in the encoder's or decoder's
 * serializers module. Encoding looks it up by value and decoding by serial name, and both throw
 * when no subtype is registered.
 */
package app.ui7

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import kotlin.reflect.KClass

object PolymorphicSerialization {
    /**
     * The lookup uses the value's runtime class. On failure the error names its qualified class
     * name, or its toString when the class has none, such as an anonymous class.
     */
    @Suppress("UNCHECKED_CAST")
    fun AbstractPolymorphicSerializer<*>.encodePolymorphic(encoder: Encoder, value: Any): DeserializationStrategy<Any?> {
        val serializer = encoder.serializersModule.getPolymorphic(baseClass as KClass<Any>, value)
        return (serializer ?: throwSubtypeNotRegistered(value::class.qualifiedName ?: value::class.toString(), baseClass)) as DeserializationStrategy<Any?>
    }

    /**
     * A null str is passed to the lookup as is, so only a default deserializer registered in the
     * module can match it.
     */
    fun AbstractPolymorphicSerializer<*>.decodePolymorphic(decoder: Decoder, str: String?): DeserializationStrategy<Any?> {
        return decoder.serializersModule.getPolymorphic(baseClass, str) ?: throwSubtypeNotRegistered(str, baseClass)
    }
}

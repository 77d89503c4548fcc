/*
 * Describes an open polymorphic value as a two-element structure, a string "type" and a contextual
 * "value". The descriptor is built once, on first access.
 */
package serialization.polymorphic

import serialization.descriptors.PolymorphicKind
import serialization.descriptors.SerialDescriptor
import serialization.descriptors.SerialKind
import serialization.descriptors.buildSerialDescriptor
import serialization.descriptors.serialDescriptor
import serialization.internal.AbstractPolymorphicSerializer
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass

public class PolymorphicSerializer<T : Any>(public val baseClass: KClass<T>) : AbstractPolymorphicSerializer<T>() {
    private val _annotations: List<Annotation> = emptyList()
    /**
     * With PUBLICATION, racing threads may each build the descriptor, but every reader then gets
     * the first one stored.
     */
    private val serializerLazy: Lazy<SerialDescriptor> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element(
                "type",
                serialDescriptor<String>(),
                isOptional = false,
                annotations = emptyList()
            )
            // For a base class named Shape, this gives "kotlinx.serialization.Polymorphic<Shape>".
            // A class without a simple name puts "null" in the name.
            element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<${baseClass.simpleName}>",
                    SerialKind.CONTEXTUAL
                )
            )
            // This is always empty, because _annotations is never filled.
            annotations = _annotations
        }
    }

    override val descriptor: SerialDescriptor
        get() = serializerLazy.value

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}

/*
 * Base for kotlinx.serialization decoders that read only integer primitives. Subclasses supply the
 * byte, short, int and long reads. Every other primitive, enum and string read fails through
 * throwUntypedError. The class serves as its own CompositeDecoder and inline decoder, so structure
 * elements and inline values are read in sequence from the same source, with descriptors and
 * indices ignored. The companion also holds formatDuration, a standalone formatter for minutes.
 */
package app.core2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

@OptIn(ExperimentalSerializationApi::class)
abstract class ValueDecoder : Decoder, CompositeDecoder {

    companion object {

        @JvmStatic
        fun formatDuration(minute: Float): String = String.format("%d:%02d", (minute / 60).toInt(), (minute % 60).toInt())
    }

    override fun decodeBoolean(): Boolean = throwUntypedError()

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    override fun decodeFloat(): Float = throwUntypedError()

    override fun decodeDouble(): Double = throwUntypedError()

    override fun decodeChar(): Char = throwUntypedError()

    override fun decodeString(): String = throwUntypedError()

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = throwUntypedError()

    /**
     * Returning this means nested structures share one reader, and endStructure has nothing to
     * close.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun endStructure(descriptor: SerialDescriptor) {}

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    /**
     * Looks up the element's own descriptor, then reads the value from this same decoder.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder = decodeInline(descriptor.getElementDescriptor(index))

    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    /**
     * Values are never treated as absent, so every nullable read goes on to decode a value.
     */
    override fun decodeNotNullMark(): Boolean = true

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? = when {
        // Since decodeNotNullMark is always true, this always calls decodeSerializableValue and
        // yields null only if the deserializer itself returns null.
        deserializer.descriptor.isNullable || decodeNotNullMark() -> decodeSerializableValue(deserializer)
        else -> null
    }

    /**
     * Open so that subclasses can raise a different error; the message names the concrete class.
     */
    open fun throwUntypedError(): Nothing = throw SerializationException("${this::class} can't retrieve untyped values")
}

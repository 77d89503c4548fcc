/*
 * Provides guards that let a custom serializer insist on the JSON encoder or decoder, plus a
 * forgiving string formatter that fills %s placeholders and does not fail when an argument's
 * toString throws.
 */
package app.ui8

import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

internal fun requireJsonEncoder(encoder: Encoder) {
    if (encoder !is JsonEncoder) throw IllegalStateException(
        "This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${encoder::class}"
    )
}

/**
 * Returns the same decoder cast to JsonDecoder so the caller can read JSON elements directly; any
 * other format throws IllegalStateException.
 */
internal fun requireJsonDecoder(decoder: Decoder): JsonDecoder {
    if (decoder !is JsonDecoder) throw IllegalStateException(
        "This serializer can be used only with Json format." +
                "Expected Decoder to be JsonDecoder, got ${decoder::class}"
    )
    return decoder
}

fun lenientFormat(template: String, vararg args: Any?): String {
    val templateString: String = template
    // Every argument is replaced by its string form before formatting.
    @Suppress("UNCHECKED_CAST")
    val argStrings = args as Array<Any?>
    for (index in argStrings.indices) {
        argStrings[index] = lenientToString(argStrings[index])
    }
    // The capacity guesses 16 characters per argument; the builder grows past that if needed.
    val builder = StringBuilder(templateString.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    // Arguments fill placeholders from left to right. Only the literal %s is matched, so
    // specifiers such as %d stay as written, and surplus placeholders are copied unchanged.
    while (i < args.size) {
        val placeholderStart = templateString.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(templateString, templateStart, placeholderStart)
        builder.append(args[i])
        templateStart = placeholderStart + 2
        i++
    }
    // Example: lenientFormat("%s of %s", 1, 2, 3) yields "1 of 2 [3]", while lenientFormat("%s and
    // %s", 1) yields "1 and %s".
    builder.append(templateString, templateStart, templateString.length)

    // if we run out of placeholders, append the extra args in square braces
    // プレースホルダを使い果たすと、余分な引数が四角い括弧で囲まれて付加されます。
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}

/** Returns the string representation of `o`, or "null" if `o` is null.  */
private fun lenientToString(o: Any?): String {
    return if (o == null) {
        "null"
    } else try {
        // If toString throws, a warning is logged and a marker naming the object's class, its
        // identity hash and the exception class is returned in its place.
        o.toString()
    } catch (e: Exception) {
        // Default toString() behavior - see Object.toString()
        val objectToString = o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
        Logger.getLogger("com.google.common.base.Strings")
            .logp(
                Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                "Exception during lenientFormat for $objectToString", e
            )
        "<$objectToString threw ${e.javaClass.name}>"
    }
}

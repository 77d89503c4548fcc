package app.bff.param

import app.json.JsonReader3
import app.json.JsonToken
import app.json.JsonWriter

/**
 * A [Adapter] wrapper that adds support of `null` values.
 */
class NullableAdapter<T>(val wrappedAdapter: Adapter<T>) : Adapter<T?> {

    init {
        // Wrapping a NullableAdapter again throws IllegalStateException.
        check(wrappedAdapter !is NullableAdapter<*>) {
            "The adapter is already nullable"
        }
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // The wrapped adapter is never given null.
            wrappedAdapter.write(writer, customScalarAdapters, value)
        }
    }

    override fun read(reader: JsonReader3, customScalarAdapters: CustomScalarAdapters): T? {
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader moves past it before returning.
            reader.nextNull()
            return null
        }

        return wrappedAdapter.read(reader, customScalarAdapters)
    }
}

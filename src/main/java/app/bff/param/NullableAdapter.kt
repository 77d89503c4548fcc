/*
 * Wraps an adapter so null is written and read as JSON null, while every non-null value goes to
 * the wrapped adapter.
 */
package app.bff.param

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A [Adapter] wrapper that adds support of `null` values.
 */
class NullableAdapter<T>(val wrappedAdapter: Adapter<T>) : Adapter<T?> {

    init {
        // Wrapping an already nullable adapter throws IllegalStateException, so only one null
        // layer exists.
        check(wrappedAdapter !is NullableAdapter<*>) {
            "The adapter is already nullable"
        }
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T?) {
        if (value == null) {
            writer.nullValue()
        } else {
            wrappedAdapter.write(writer, customScalarAdapters, value)
        }
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T? {
        // Peeking does not consume the token; nextNull does, moving the reader past it.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
            return null
        }

        return wrappedAdapter.read(reader, customScalarAdapters)
    }
}

// The GraphQL client's missing-field check (its Assertions facade) under the renamed names of package app.ui7.
package app.ui7

import app.bff.param.Adapter
import app.bff.param.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField as libraryMissingField

fun throwMissingField(reader: JsonReader, name: String): Nothing = libraryMissingField(reader, name)

object RequestBodies {
    fun throwMissingField(reader: JsonReader, name: String): Nothing = libraryMissingField(reader, name)
    fun missingField(reader: JsonReader, name: String): Nothing = libraryMissingField(reader, name)
    fun checkWhenMissing(reader: JsonReader, name: String): Nothing = libraryMissingField(reader, name)

    /** Writes [value] with [adapter], then the name of the next field. */
    fun <T> writeFieldThenName(value: T, adapter: Adapter<T>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, name: String): Unit {
        adapter.toJson(writer, customScalarAdapters, value)
        writer.name(name)
    }
}

object t1_2 {
    fun b(reader: JsonReader, name: String): Nothing = libraryMissingField(reader, name)
}

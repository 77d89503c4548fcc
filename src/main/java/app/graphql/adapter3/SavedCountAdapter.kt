/*
 * Writes a SavedCount as a JSON object holding only "savedCount" and reads it back through
 * Adapters.f.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.SavedCount
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SavedCountAdapter : Adapter<SavedCount> {
    private val fieldNames = listOf("savedCount")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedCount) {
        writer.P0("savedCount")
        Adapters.f.write(writer, customScalarAdapters, value.savedCount)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedCount {
        // The count is held as String? and passed on unchanged, since nothing here parses it. An
        // object without the key gives SavedCount(null).
        var savedCount: String? = null
        loop@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> savedCount = Adapters.f.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SavedCount(savedCount)
    }
}

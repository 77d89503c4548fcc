/*
 * Maps a UseTypeEntry to a two-key JSON object, "cd" then "name", and reads the same keys back.
 * Neither key is required, so an object with neither key yields an entry holding two nulls.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UseTypeEntry
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CodeNameAdapter : Adapter<UseTypeEntry> {
    private val fieldNames = listOf("cd", "name")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseTypeEntry) {
        writer.P0("cd")
        Adapters.h.write(writer, customScalarAdapters, value.cd)
        writer.P0("name")
        Adapters.f.write(writer, customScalarAdapters, value.name)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseTypeEntry {
        // The "cd" key fills useTypeCd and the "name" key fills useTypeName. Both are passed to
        // UseTypeEntry by position, with cd first.
        var useTypeCd: Int? = null
        var useTypeName: String? = null
        loop@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> useTypeCd = Adapters.h.read(reader, customScalarAdapters)
                1 -> useTypeName = Adapters.f.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return UseTypeEntry(useTypeCd, useTypeName)
    }
}

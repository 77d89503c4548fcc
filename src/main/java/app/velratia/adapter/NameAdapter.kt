/*
 * Maps a one-key object {"name": ...} to and from Name, which is an alias for CompanyInfo5. The
 * key is optional, so an absent or null value gives Name(null).
 */
package app.velratia.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.CompanyInfo5 as Name
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameAdapter : Adapter<Name> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Name {
        var name: String? = null
        // Loops until selectName reports the end of the object, skipping unlisted keys. A repeated
        // name key overwrites the earlier value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        }
        return Name(name)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Name) {
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
    }
}

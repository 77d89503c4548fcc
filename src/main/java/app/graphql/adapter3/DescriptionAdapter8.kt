/*
 * Maps a Description4 to and from a JSON object with one optional string key, description. write
 * always names the key, and read leaves description null when the key is absent.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.NullableStringAdapter
import app.ticket2.Description4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter8 : Adapter<Description4> {
    val FIELD_NAMES = listOf(
        "description"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description4) {
        writer.name("description")
        NullableStringAdapter.write(writer, customScalarAdapters, value.description)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description4 {
        var _description: String? = null

        // Index 0 is description's position in FIELD_NAMES, and any other result from selectName
        // ends the scan.
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _description = NullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }

        }
        return Description4(
            description = _description 
        )
    }
}

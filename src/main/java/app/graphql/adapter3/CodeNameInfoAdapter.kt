/*
 * Maps a JSON object with the keys cd and name onto UseType4, whose integer property is called
 * codeId rather than cd. Both fields are optional and go through nullable adapters.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.UseType4

object CodeNameInfoAdapter : Adapter<UseType4> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseType4 {
        var cd: Int? = null
        var name: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }


        // The JSON key cd is stored in codeId, and write sends codeId back out under cd, so
        // renaming either side alone breaks the round trip.
        return UseType4(
            codeId = cd,
            name = name
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseType4) {
        writer.name("cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.codeId)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
    }

    private val RESPONSE_NAMES = listOf(
        "cd",
        "name"
    )
}

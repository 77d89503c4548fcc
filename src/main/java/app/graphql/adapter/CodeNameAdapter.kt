/*
 * Converts between a JSON object with keys cd and name and a UseTypeSummary2. read fills both from
 * the stream, and write emits them back in the same order. Both keys are optional, so read never
 * raises for a missing one.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UseTypeSummary2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CodeNameAdapter : Adapter<UseTypeSummary2> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseTypeSummary2 {
        var cd: Int? = null
        var name: String? = null
        while (true) {
            // selectName gives the key's index in RESPONSE_NAMES. Any index without a branch here
            // ends the loop.
            val integer = reader.selectName(RESPONSE_NAMES)
            when (integer) {
                0 -> cd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)

                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                else -> break
            }
        }
        // Absent keys stay null, so an empty object gives UseTypeSummary2(cd = null, name = null).
        return UseTypeSummary2(cd = cd, name = name)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseTypeSummary2) {
        writer.name("cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "cd",
        "name"
    )
}

/*
 * Converts a UseTypeSummary to and from a JSON object with optional cd and name keys.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UseTypeSummary
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for an optional "cd"/"name" pair.
 */
object CdNameAdapter4 : Adapter<UseTypeSummary> {

    /**
     * Index 0 is cd and index 1 is name, matching the branches in read.
     */
    private val fieldNames = listOf("cd", "name")

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UseTypeSummary,
    ) {
        writer.name("cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
    }

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UseTypeSummary {
        var cd: Int? = null
        var name: String? = null
        // A repeated key keeps its last value, and any other selectName result ends the loop.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> cd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Nothing is required here, so an empty object gives UseTypeSummary(null, null). The
        // arguments are positional, so cd must stay the first constructor parameter and name the
        // second.
        return UseTypeSummary(cd, name)
    }
}

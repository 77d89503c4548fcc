/*
 * Converts UseType3 to and from a JSON object with the optional keys cd and name. read stores
 * whichever keys it finds and leaves the rest null. write names both keys every time, in the same
 * order as RESPONSE_NAMES.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UseType3
import app.bff.param.nullableIntAdapter
import app.bff.param.nullableStringAdapter

object CodeNameAdapter3 : Adapter<UseType3> {
    /**
     * Each position in this list is the case number matched in read's when, so inserting or
     * reordering a key changes which variable each value lands in.
     */
    private val RESPONSE_NAMES = listOf(
        "cd",
        "name",
    )

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UseType3 {
        var cd: Int? = null
        var name: String? = null

        // Each selectName call consumes one key. The loop ends at the first result outside 0..1. A
        // key seen twice keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> name = nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return UseType3(
            cd = cd,
            name = name,
        )
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UseType3
    ) {
        writer.name("cd")
        nullableIntAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        nullableStringAdapter.write(writer, customScalarAdapters, value.name)
    }
}

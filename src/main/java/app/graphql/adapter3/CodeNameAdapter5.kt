/*
 * Converts a UseTypeRecord to and from an object with an optional integer "cd" and an optional
 * string "name". read collects both by selectName index into locals and then builds the record.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UseTypeRecord
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CodeNameAdapter5 : Adapter<UseTypeRecord> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseTypeRecord) {
        writer.name("cd")
        // Both fields use nullable adapters, so a null cd or name is written rather than skipped.
        Adapters.nullableInt.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableString.write(writer, customScalarAdapters, value.name)
    }

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UseTypeRecord {
        // The locals are named useTypeCd and useTypeName but map to the record's cd and name
        // properties.
        var useTypeCd: Int? = null
        var useTypeName: String? = null
        // Result 0 reads "cd" and 1 reads "name"; any other result stops the loop, and a key seen
        // twice keeps the last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> useTypeCd = Adapters.nullableInt.read(reader, customScalarAdapters)
                1 -> useTypeName = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Nothing is required, so a missing key simply leaves its property null.
        return UseTypeRecord(
            cd = useTypeCd,
            name = useTypeName
        )
    }

    /**
     * Order fixes the indices read switches on: "cd" is 0 and "name" is 1.
     */
    val RESPONSE_NAMES = listOf("cd", "name")

}

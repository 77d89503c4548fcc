/*
 * Converts a UseType3 to and from a JSON object with two optional fields: cd as an integer and
 * name as a string. read accepts the keys in any order, and write always names both keys, handing
 * null values to the nullable adapters.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.UseType3

object CodeNameAdapter3 : Adapter<UseType3> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseType3 {
        var cd: Int? = null
        var name: String? = null

        while (true) {
            // selectName returns the key's position in RESPONSE_NAMES, so branch 0 must stay cd
            // and branch 1 must stay name. Any other result ends the loop, and a key that never
            // arrives leaves its local null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }


        return UseType3(
            cd = cd,
            name = name
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseType3) {
        writer.name("cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
    }

    private val RESPONSE_NAMES = listOf(
        "cd",
        "name"
    )
}

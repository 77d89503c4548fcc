/*
 * Converts a UseType7 to and from an object with an optional integer "cd" and an optional string
 * "name". read stores each value by the index selectName gives, then builds the result.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UseType7
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CdNameAdapter : Adapter<UseType7> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseType7) {
        writer.name("cd")
        // Null values go through the nullable adapters, so a UseType7 with both properties null
        // still writes both keys.
        Adapters.nullableInt.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableString.write(writer, customScalarAdapters, value.name)
    }

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UseType7 {
        var cd: Int? = null
        var name: String? = null
        // Result 0 fills cd and 1 fills name; anything else ends the loop, and a repeated key
        // keeps the later value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = Adapters.nullableInt.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Neither key is required; an object with neither yields UseType7(cd = null, name = null).
        return UseType7(
            cd = cd,
            name = name
        )
    }

    /**
     * cd is index 0 and name is index 1, matching read's branches and write's order.
     */
    val RESPONSE_NAMES = listOf("cd", "name")

}

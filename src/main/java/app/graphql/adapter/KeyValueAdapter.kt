/*
 * Reads and writes Item1, a pair of strings called name and value. Both go through c_2.a rather
 * than the c_2.f used here by adapters whose fields go unchecked. w loops on
 * reader.G0(fieldNames), storing result 0 in name and result 1 in value until any other result
 * ends the loop. H writes name, then value.
 */
package app.graphql.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.Item1
import com.apollographql.apollo3.api.missingField

object KeyValueAdapter: a_2<Item1> {
    /**
     * In w, case 0 is name and case 1 is value, which matches the order of this list.
     */
    val fieldNames = listOf("name", "value")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item1 {
        var name: String? = null
        var value: String? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> name = c_2.a.w(reader, customScalarAdapters)
                1 -> value = c_2.a.w(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the sibling image adapters, both fields are checked after the loop. name is
        // checked before value, so when both are absent missingField sees "name" first.
        if (name == null) {
            missingField(reader, "name")
        }

        if (value == null) {
            missingField(reader, "value")
        }

        // missingField returns Nothing, so once both checks are passed neither name nor value can
        // be null here.
        return Item1(
            name = name,
            value = value
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item1) {
        writer.P0("name")
        c_2.a.H(writer, customScalarAdapters, value.name)
        writer.P0("value")
        c_2.a.H(writer, customScalarAdapters, value.value)
    }
}

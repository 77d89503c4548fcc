/*
 * Converts Item3 to and from a JSON object whose four keys, index, name, option_index and value,
 * are all required. read collects them in any order and throws through missingField, naming the
 * JSON key, if one is absent. write emits them in list order, and each writeField call is handed
 * the name of the value written right after it.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Item3
import app.bff.param.intAdapter
import app.bff.param.stringAdapter
import com.apollographql.apollo3.api.missingField
import util.writeField

object ItemOptionAdapter : Adapter<Item3> {
    /**
     * The JSON key option_index maps to the Kotlin property optionIndex, while the other three
     * keys match their property names.
     */
    private val RESPONSE_NAMES = listOf("index", "name", "option_index", "value")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item3 {
        var index: Int? = null
        var name: String? = null
        var optionIndex: Int? = null
        var value: String? = null

        @Suppress("KotlinConstantConditions", "LiftReturnOrAssignment")
        while (true) {
            // Cases 0 to 3 follow the positions in RESPONSE_NAMES, so a value under option_index
            // reaches optionIndex through case 2.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> index = intAdapter.read(reader, customScalarAdapters)
                1 -> name = stringAdapter.read(reader, customScalarAdapters)
                2 -> optionIndex = intAdapter.read(reader, customScalarAdapters)
                3 -> value = stringAdapter.read(reader, customScalarAdapters)
                else -> break
            }

        }
        // A field still null here was never seen, so missingField reports it by its JSON key.
        return Item3(
            index = index ?: missingField(reader, "index"),
            name = name ?: missingField(reader, "name"),
            optionIndex = optionIndex ?: missingField(reader, "option_index"),
            value = value ?: missingField(reader, "value")
        )
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Item3
    ) {
        writer.name("index")
        // writes the int value, then the next field's name
        intAdapter.writeField(value.index, writer, customScalarAdapters, "name")
        stringAdapter.write(writer, customScalarAdapters, value.name)

        // The second writeField hands over the name "value", so the stringAdapter call below must
        // stay directly after it or the written name and value no longer line up.
        writer.name("option_index")
        intAdapter.writeField(value.optionIndex, writer, customScalarAdapters, "value")
        stringAdapter.write(writer, customScalarAdapters, value.value)
    }
}

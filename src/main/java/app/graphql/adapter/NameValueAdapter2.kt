/*
 * Converts a JSON object with the keys "name" and "value" into Item2 and back, and both keys are
 * required. read loops over the object's keys, storing each recognised one, then builds Item2.
 * write emits the two names in FIELD_NAMES order and opens or closes nothing itself.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Item2
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameValueAdapter2 : Adapter<Item2> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item2 {
        var name: String? = null
        var value: String? = null

        // The loop ends on the first selectName result other than 0 or 1. A key seen twice keeps
        // its later value, and missingField, which throws, runs only after the loop.
        while (true) {
            // ドキュメントを順番に読み込み、そのnameがどのフィールドに該当するかを返す
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = Adapters.string.read(reader, customScalarAdapters)
                1 -> value = Adapters.string.read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both keys are required. A missing one goes to missingField with its wire
        // name instead of building an Item2 with null.
        return Item2(
            name = name ?: missingField(reader, "name"),
            value = value ?: missingField(reader, "value"),
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item2) {
        writer.name("name")
        Adapters.string.write(writer, customScalarAdapters, value.name)

        writer.name("value")
        Adapters.string.write(writer, customScalarAdapters, value.value)
    }

    val FIELD_NAMES = listOf("name", "value")
  }

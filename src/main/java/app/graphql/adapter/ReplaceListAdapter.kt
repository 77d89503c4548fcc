/*
 * Converts a Benefit, a text string paired with a list of entries handled by LinkTextAdapter2, to
 * and from JSON with keys text and replaceList. Both keys are optional: write emits them in that
 * order, and read leaves each null when absent, so an empty object yields a Benefit with both
 * fields null.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Benefit
import app.ticket9.ReplaceList7
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReplaceListAdapter : Adapter<Benefit> {
    /**
     * replaceList is camelCase, unlike the snake_case keys in the other adapters, and must match
     * the JSON key exactly.
     */
    val RESPONSE_NAMES = listOf("text", "replaceList")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Benefit) {
        writer.name("text")
        Adapters.nullableString.write(writer, customScalarAdapters, value.text)
        writer.name("replaceList")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LinkTextAdapter2, false)))).write(writer, customScalarAdapters, value.replaceList)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Benefit {
        var text: String? = null
        var replaceList: List<ReplaceList7?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.nullableString.read(reader, customScalarAdapters)
                1 -> replaceList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LinkTextAdapter2, false)))).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Benefit(
            text = text,
            replaceList = replaceList
        )
    }
}

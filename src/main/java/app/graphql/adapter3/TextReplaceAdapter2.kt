/*
 * Maps BenefitsDetail3, a text string plus an optional list of replacement items, to and from
 * JSON. TextLinkAdapter decodes and encodes the list items. Both the list and each item inside it
 * may be null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.BenefitsDetail3
import app.ticket2.ReplaceItem2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TextReplaceAdapter2: Adapter<BenefitsDetail3> {
    val fieldNames = listOf("text", "replaceList")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BenefitsDetail3 {
        var text: String? = null
        var replaceList: List<ReplaceItem2?>? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> text = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                // With this nesting, a JSON null for replaceList gives a null list. Null entries
                // inside the array are kept as null elements rather than failing the read.
                1 -> replaceList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TextLinkAdapter)))).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return BenefitsDetail3(
                text = text,
                replaceList = replaceList
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BenefitsDetail3) {
        writer.name("text")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.text)
        writer.name("replaceList")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TextLinkAdapter)))).write(writer, customScalarAdapters, value.replaceList)
    }
}

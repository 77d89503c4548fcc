/*
 * Has the same shape as the ServiceDetailList adapter, but for BenefitsText4, with replaceList
 * entries delegated to LinkStyleAdapter4. read collects text and replaceList by their FIELD_NAMES
 * position until no listed name remains, and write emits both keys in that order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.BenefitsText4
import app.ticket2.ReplaceList2

object TextReplaceListItemAdapter: Adapter<BenefitsText4> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BenefitsText4 {
        var text: String? = null
        var replaceList: List<ReplaceList2?>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> text = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                // Both the list and its individual entries may be null. An object lacking either
                // key yields a BenefitsText4 with that property null, and a duplicated key keeps
                // its last value.
                1 -> replaceList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LinkStyleAdapter4, false)))).read(reader, customScalarAdapters)
                else -> break
            }
        }
        return BenefitsText4(text = text, replaceList = replaceList)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BenefitsText4) {
        writer.name("text")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.text)
        writer.name("replaceList")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LinkStyleAdapter4, false)))).write(writer, customScalarAdapters, value.replaceList)
    }

    private val FIELD_NAMES = listOf(
        "text",
        "replaceList"
    )
}

/*
 * Uses the same key layout as ReplaceListAdapter, text and replaceList, but for UsageInfo2, with
 * list entries handled by TextLinkAdapter. Both keys are optional, so absent keys leave null
 * fields, and read has no missing-field check.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UsageInfo2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextReplaceListAdapter : Adapter<UsageInfo2> {
    val RESPONSE_NAMES = listOf("text", "replaceList")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageInfo2) {
        writer.name("text")
        Adapters.nullableString.write(writer, customScalarAdapters, value.text)
        writer.name("replaceList")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TextLinkAdapter, false)))).write(writer, customScalarAdapters, value.replaceList)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsageInfo2 {
        var text: String? = null
        // Entries are held as Any?, so whatever TextLinkAdapter returns is stored without a cast
        // to a specific type.
        var replaceList: List<Any?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.nullableString.read(reader, customScalarAdapters)
                1 -> replaceList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TextLinkAdapter, false)))).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return UsageInfo2(
            text = text,
            replaceList = replaceList
        )
    }
}

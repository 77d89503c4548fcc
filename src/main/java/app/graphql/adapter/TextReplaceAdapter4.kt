/*
 * Converts a PurchaseInfo to and from a JSON object with a nullable "text" and a nullable
 * "replaceList". Each replaceList entry is read through LinkStyleAdapter3 and may itself be null.
 * No key is required, so read returns PurchaseInfo(null, null) for an object with neither key.
 * "replaceList" is camel case, so the incoming key must match that exact spelling.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.PurchaseInfo
import app.ticket9.ReplaceList

internal object TextReplaceAdapter4 : Adapter<PurchaseInfo> {
    private val RESPONSE_NAMES = listOf(
        "text",
        "replaceList",
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseInfo) {
        writer.name("text")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.text)

        writer.name("replaceList")
        // write and read build this adapter chain identically, so a written list reads back as
        // List<ReplaceList?>; changing one side means changing the other.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.optional(LinkStyleAdapter3))))
            .write(writer, customScalarAdapters, value.replaceList)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseInfo {
        var text: String? = null
        var replaceList: List<ReplaceList?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> replaceList = Adapters
                    .nullable(Adapters.list(Adapters.nullable(Adapters.optional(LinkStyleAdapter3))))
                    .read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return PurchaseInfo(text, replaceList)
    }
}

/*
 * Maps a JSON object to Supplement and back. "text" is an optional string, and "replaceList" is an
 * optional array of optional objects handled by RichTextLinkAdapter. read leaves absent keys null
 * and builds the value after the loop. write emits both keys in FIELD_NAMES order.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Supplement
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.ReplaceList22

object TextReplaceAdapter2 : Adapter<Supplement> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Supplement {
        var text: String? = null
        var replaceList: List<ReplaceList22?>? = null

        while (true) {
            // ドキュメントを順番に読み込み、そのnameがどのフィールドに該当するかを返す
            when (reader.selectName(FIELD_NAMES)) {
                0 -> text = Adapters.nullableString.read(reader, customScalarAdapters)
                // The whole list and each entry in it may be null. For example, "replaceList":null
                // gives null, while [null] gives a one-entry list holding null.
                1 -> replaceList =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(RichTextLinkAdapter,
                        false)))).read(reader, customScalarAdapters)
                else -> break
            }
        }

        return Supplement(text = text, replaceList = replaceList)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Supplement) {
        writer.name("text")
        Adapters.nullableString.write(writer, customScalarAdapters, value.text)

        writer.name("replaceList")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(RichTextLinkAdapter,
            false)))).write(writer, customScalarAdapters, value.replaceList)
    }

    /**
     * The second key is camelCase, "replaceList", and matches the name written in write.
     */
    val FIELD_NAMES = listOf("text", "replaceList")
  }

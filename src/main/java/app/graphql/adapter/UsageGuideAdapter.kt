/*
 * Converts an OptionList entry to and from JSON with four keys: two required Ints, cd and kind,
 * and two optional strings, text and usage_guide_url. write emits them in RESPONSE_NAMES order;
 * read takes them in any order, storing each in a nullable local until all keys are consumed.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.OptionList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object UsageGuideAdapter : Adapter<OptionList> {
    /**
     * Indexes 0 to 3 match the branches in read, with cd at 0 and kind at 1.
     */
    val RESPONSE_NAMES = listOf("cd", "kind", "text", "usage_guide_url")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionList) {
        writer.name("cd")
        // The non-null Int adapter for cd and kind matches the required check in read.
        Adapters.int.write(writer, customScalarAdapters, value.cd)
        writer.name("kind")
        Adapters.int.write(writer, customScalarAdapters, value.kind)
        writer.name("text")
        Adapters.nullableString.write(writer, customScalarAdapters, value.text)
        writer.name("usage_guide_url")
        Adapters.nullableString.write(writer, customScalarAdapters, value.usageGuideUrl)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionList {
        var cd: Int? = null
        var kind: Int? = null
        var text: String? = null
        var usageGuideUrl: String? = null

        // A key outside RESPONSE_NAMES is skipped, and the loop ends when the object has no keys
        // left.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = Adapters.int.read(reader, customScalarAdapters)
                1 -> kind = Adapters.int.read(reader, customScalarAdapters)
                2 -> text = Adapters.nullableString.read(reader, customScalarAdapters)
                3 -> usageGuideUrl = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing "cd" or "kind" goes to missingField with its JSON key. "cd"
        // is checked first, since arguments are evaluated in order.
        return OptionList(
            cd = cd
                ?: missingField(reader, "cd"),
            kind = kind
                ?: missingField(reader, "kind"),
            text = text,
            usageGuideUrl = usageGuideUrl
        )
    }
}

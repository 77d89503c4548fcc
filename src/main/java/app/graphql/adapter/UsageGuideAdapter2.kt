/*
 * Converts an OptionList2 to and from a JSON object with integer keys "cd" and "kind" and optional
 * string keys "text" and "usage_guide_url". write emits all four in FIELD_NAMES order and writes
 * null strings as JSON nulls. read collects whatever keys arrive, checks the two integers and
 * passes the strings through. The caller must have the object open on both sides.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.OptionList2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

public object UsageGuideAdapter2 : Adapter<OptionList2> {
      /**
       * Branch numbers in read are the positions here, from 0 for "cd" to 3 for "usage_guide_url",
       * so reordering this list without changing the branches misroutes values.
       */
      public val FIELD_NAMES: List<String> = listOf("cd", "kind", "text", "usage_guide_url")

      override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptionList2,
  ) {
        writer.name("cd")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("kind")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.kind)
        writer.name("text")
        Adapters.nullableString.write(writer, customScalarAdapters, value.text)
        writer.name("usage_guide_url")
        Adapters.nullableString.write(writer, customScalarAdapters, value.usageGuideUrl)
      }

      override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OptionList2 {
        var cd_: Int? = null
        var kind_: Int? = null
        var text_: String? = null
        var usageGuideUrl_: String? = null


        while (true) {
          when (reader.selectName(FIELD_NAMES)) {
            0 -> cd_ = Adapters.intAdapter.read(reader, customScalarAdapters)
            1 -> kind_ = Adapters.intAdapter.read(reader, customScalarAdapters)
            2 -> text_ = Adapters.nullableString.read(reader, customScalarAdapters)
            3 -> usageGuideUrl_ = Adapters.nullableString.read(reader, customScalarAdapters)
            else -> break
          }
        }
        val cd = cd_
        // cd and kind are required, and a missing one goes to missingField instead of
        // building OptionList2. text and usage_guide_url stay null when absent.
        if (cd == null) {
          missingField(reader, "cd")
        }


        val kind = kind_
        // Because cd is checked first, an object missing both integers fails naming "cd", never
        // "kind".
        if (kind == null) {
          missingField(reader, "kind")
        }


        return OptionList2(
          cd = cd,
          kind = kind,
          text = text_,
          usageGuideUrl = usageGuideUrl_
        )
      }
}

/*
 * Converts an Insurance to and from a JSON object holding an integer "option_cd" and three nested
 * values. Each nested value is handled by another adapter through Adapters.obj: "name" by
 * ReplaceListInputAdapter, "agency" by UserInfoAdapter, and each "supplement" entry by
 * TextReplaceAdapter2. write emits the four keys in order. read collects them in any order and
 * then requires all four, so an Insurance is never built from partial data.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Agency
import app.ticket9.Insurance
import app.ticket9.Name
import app.ticket9.Supplement
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

public object OptionAdapter : Adapter<Insurance> {
      public val FIELD_NAMES: List<String> = listOf("option_cd", "name", "agency", "supplement")

      override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Insurance,
  ) {
        writer.name("option_cd")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.optionCd)
        writer.name("name")
        Adapters.obj(ReplaceListInputAdapter, false).write(writer, customScalarAdapters, value.name)
        writer.name("agency")
        Adapters.obj(UserInfoAdapter, false).write(writer, customScalarAdapters, value.agency)
        writer.name("supplement")
        // supplement is written as a JSON array with one object per entry, each produced by
        // TextReplaceAdapter2.
        Adapters.list(Adapters.obj(TextReplaceAdapter2, false)).write(writer, customScalarAdapters,
            value.supplement)
      }

      override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Insurance {
        var optionCd_: Int? = null
        var name_: Name? = null
        var agency_: Agency? = null
        var supplement_: List<Supplement>? = null


        // Each nested branch hands the reader to the nested adapter, which must consume that key's
        // whole value before selectName looks for the next key.
        while (true) {
          when (reader.selectName(FIELD_NAMES)) {
            0 -> optionCd_ = Adapters.intAdapter.read(reader, customScalarAdapters)
            1 -> name_ = Adapters.obj(ReplaceListInputAdapter, false).read(reader,
                customScalarAdapters)
            2 -> agency_ = Adapters.obj(UserInfoAdapter, false).read(reader, customScalarAdapters)
            3 -> supplement_ = Adapters.list(Adapters.obj(TextReplaceAdapter2,
                false)).read(reader, customScalarAdapters)
            else -> break
          }
        }
        val optionCd = optionCd_
        // Checks run in the order option_cd, name, agency, supplement; an empty "supplement" array
        // still gives a non-null list and passes, and only a missing key fails here.
        if (optionCd == null) {
          missingField(reader, "option_cd")
        }


        val name = name_
        if (name == null) {
          missingField(reader, "name")
        }


        val agency = agency_
        if (agency == null) {
          missingField(reader, "agency")
        }


        val supplement = supplement_
        if (supplement == null) {
          missingField(reader, "supplement")
        }


        return Insurance(
          optionCd = optionCd,
          name = name,
          agency = agency,
          supplement = supplement
        )
      }
}

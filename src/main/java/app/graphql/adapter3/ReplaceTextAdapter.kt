/*
 * Converts a JSON object of text plus a replaceList array into BenefitsText3 and back, passing
 * each array entry to LinkStyleAdapter3. read accepts the keys in any order and requires neither
 * of them. write emits text and then replaceList.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.BenefitsText3
import app.ticket2.ReplaceList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.ReplaceList5

object ReplaceTextAdapter : Adapter<BenefitsText3> {
  val fieldNames: List<String> = listOf(
    "text",
    "replaceList",
  )

  override fun read(reader:JsonReader,
                    customScalarAdapters: CustomScalarAdapters): BenefitsText3{var text: String? = null
    var replaceList: List<ReplaceList5?>? = null

    loop@while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> text = Adapters.nullableString.read(reader, customScalarAdapters)
        // The list and each entry are nullable on their own, so a missing key, an explicit null
        // and an array containing nulls are all accepted here.
        1 -> replaceList =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typed(LinkStyleAdapter3,false)))).read(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return BenefitsText3(text, replaceList)}

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                     value: BenefitsText3) {
    writer.name("text")
    Adapters.nullableString.write(writer, customScalarAdapters, value.text)
    writer.name("replaceList")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typed(LinkStyleAdapter3,false)))).write(writer, customScalarAdapters, value.replaceList)
  }
}

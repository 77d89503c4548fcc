/*
 * Converts a JSON object holding a title, an areaFeature object and a selectedFeature array into
 * SelectedFeatureInfo and back. read hands the nested object to ImageAreaAdapter and each array
 * entry to FeatureCardAdapter, keeping whatever keys appear. write emits all three keys in
 * fieldNames order. No key is required, so any of them may be absent or null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.AreaFeature
import app.ticket2.SelectedFeatureInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.SelectedFeature

object MapStateAdapter : Adapter<SelectedFeatureInfo> {
  val fieldNames: List<String> = listOf(
    "title",
    "areaFeature",
    "selectedFeature",
  )

  override fun read(reader:JsonReader,
                    customScalarAdapters: CustomScalarAdapters): SelectedFeatureInfo{var title: String? = null
    var areaFeature: AreaFeature? = null
    var selectedFeature: List<SelectedFeature?>? = null

    loop@while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> title = Adapters.nullableString.read(reader, customScalarAdapters)
        1 -> areaFeature = Adapters.nullable(Adapters.typed(ImageAreaAdapter,false)).read(reader, customScalarAdapters)
        // The list and its entries are nullable separately: a null selectedFeature leaves the
        // property null, while [null] gives a one-entry list holding null.
        2 -> selectedFeature = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typed(FeatureCardAdapter,false)))).read(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return SelectedFeatureInfo(title, areaFeature, selectedFeature)}

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                     value: SelectedFeatureInfo) {
    writer.name("title")
    Adapters.nullableString.write(writer, customScalarAdapters, value.title)
    writer.name("areaFeature")
    Adapters.nullable(Adapters.typed(ImageAreaAdapter,false)).write(writer, customScalarAdapters, value.areaFeature)
    writer.name("selectedFeature")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typed(FeatureCardAdapter,false)))).write(writer, customScalarAdapters, value.selectedFeature)
  }
}

/*
 * Converts a SelectedFeature to and from JSON as nine optional string fields. write emits each key
 * followed by its value, possibly null, in the order of fieldNames. read loops over the keys
 * matched by selectName, stores each value into its local, and builds a SelectedFeature once no
 * listed key is matched. Neither method opens or closes the JSON object itself, so the caller must
 * do that around these calls.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.SelectedFeature
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeatureCardAdapter : Adapter<SelectedFeature> {
  /**
   * These are the keys that selectName searches. The index it returns picks the branch in read, so
   * positions here must match branch numbers 0 to 8, and any reordering must be mirrored there.
   */
  val fieldNames = listOf("imageUrl", "displayType", "featureId", "summaryId", "contentsId", "contentsProviderId", "webUrl", "title", "areaCode")

  override fun write(
    jsonWriter: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SelectedFeature,
  ) {
    // Each key is named unconditionally before its value, so a null property still produces its
    // key, followed by whatever NullableStringAdapter writes for null.
    jsonWriter.name("imageUrl")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.imageUrl)
    jsonWriter.name("displayType")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.displayType)
    jsonWriter.name("featureId")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.featureId)
    jsonWriter.name("summaryId")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.summaryId)
    jsonWriter.name("contentsId")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.contentsId)
    jsonWriter.name("contentsProviderId")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.contentsProviderId)
    jsonWriter.name("webUrl")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.webUrl)
    jsonWriter.name("title")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.title)
    jsonWriter.name("areaCode")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.areaCode)
  }

  override fun read(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectedFeature {
    // Each local starts null and stays null when its key is absent. Since every field is nullable,
    // an empty object yields a SelectedFeature with all nine properties null, and nothing throws.
    var imageUrl: String? = null
    var displayType: String? = null
    var featureId: String? = null
    var summaryId: String? = null
    var contentsId: String? = null
    var contentsProviderId: String? = null
    var webUrl: String? = null
    var title: String? = null
    var areaCode: String? = null
    while (true) {
      // Any result other than 0 to 8 breaks out of the loop. A key seen twice is read twice, and
      // the last value wins.
      when (jsonReader.selectName(fieldNames)) {
        0 -> imageUrl = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        1 -> displayType = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        2 -> featureId = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        3 -> summaryId = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        4 -> contentsId = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        5 -> contentsProviderId = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        6 -> webUrl = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        7 -> title = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        8 -> areaCode = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    return SelectedFeature(
      imageUrl = imageUrl,
      displayType = displayType,
      featureId = featureId,
      summaryId = summaryId,
      contentsId = contentsId,
      contentsProviderId = contentsProviderId,
      webUrl = webUrl,
      title = title,
      areaCode = areaCode,
    )
  }
}

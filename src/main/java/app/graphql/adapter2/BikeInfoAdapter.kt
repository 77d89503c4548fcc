/*
 * Converts BicycleInfoList to and from Apollo JSON with four nullable string fields, all passed
 * through c_2.f. H passes each key name to the writer's P0 and then its value, in RESPONSE_NAMES
 * order, and w fills fields by the index G0 returns. PortDetailAdapter applies this object to
 * every element of bicycleInfoList.
 */
package app.graphql.adapter2

import app.portinfo.BicycleInfoList
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object BikeInfoAdapter : a_2<BicycleInfoList> {
  /**
   * w relies on these positions, with index 0 for bikeId through 3 for bikeCsaType, so this list
   * and the when branches must change together. The JSON keys spell URL and CSA in capitals,
   * unlike the Kotlin properties.
   */
  val RESPONSE_NAMES: List<String> = listOf("bikeId", "bikeBatteryLevelIconURL", "bikeCSATypeIconURL", "bikeCSAType")

  override fun H(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BicycleInfoList,
  ) {
    writer.P0("bikeId")
    c_2.f.H(writer, customScalarAdapters, value.bikeId)
    writer.P0("bikeBatteryLevelIconURL")
    c_2.f.H(writer, customScalarAdapters, value.bikeBatteryLevelIconUrl)
    writer.P0("bikeCSATypeIconURL")
    c_2.f.H(writer, customScalarAdapters, value.bikeCsaTypeIconUrl)
    writer.P0("bikeCSAType")
    c_2.f.H(writer, customScalarAdapters, value.bikeCsaType)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BicycleInfoList {
    var bikeId: String? = null
    var bikeBatteryLevelIconUrl: String? = null
    var bikeCsaTypeIconUrl: String? = null
    var bikeCsaType: String? = null
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> bikeId = c_2.f.w(reader, customScalarAdapters)
        1 -> bikeBatteryLevelIconUrl = c_2.f.w(reader, customScalarAdapters)
        2 -> bikeCsaTypeIconUrl = c_2.f.w(reader, customScalarAdapters)
        3 -> bikeCsaType = c_2.f.w(reader, customScalarAdapters)
        else -> break
      }
    }
    return BicycleInfoList(
      bikeId = bikeId,
      bikeBatteryLevelIconUrl = bikeBatteryLevelIconUrl,
      bikeCsaTypeIconUrl = bikeCsaTypeIconUrl,
      bikeCsaType = bikeCsaType
    )
  }
}

/*
 * Converts MyCollectionInfo to and from the fields of a JSON object with an optional favoriteFlg
 * string and an optional facilityDetail object. The facilityDetail object is delegated to
 * LocationAdapter, which yields a FacilityNameAddress. Neither field is checked, so absent keys
 * leave nulls.
 */
package app.graphql.adapter3

import app.ticket2.FacilityNameAddress
import app.ticket2.MyCollectionInfo
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FacilityAdapter3 : Adapter<MyCollectionInfo> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyCollectionInfo) {
    writer.name("favoriteFlg")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.favoriteFlg)
    writer.name("facilityDetail")
    // obj() nests LocationAdapter's fields in their own object, and the nullable() outside it lets
    // the whole facilityDetail value be JSON null.
    LocationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.facilityDetail)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyCollectionInfo {
    var favoriteFlg: String? = null
    var facilityDetail: FacilityNameAddress? = null
    while (true) {
      // Branch 1 matches "facilityDetail" at position 1 of RESPONSE_KEYS; other keys are skipped,
      // and the -1 at the object's end breaks the loop.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> favoriteFlg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> facilityDetail = LocationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return MyCollectionInfo(
        favoriteFlg = favoriteFlg,
        facilityDetail = facilityDetail
    )
  }

  val RESPONSE_KEYS = listOf(
      "favoriteFlg",
      "facilityDetail"
  )
}

/*
 * Serializes a FacilityDetail3 to a flat JSON object of 23 fields and parses it back. Most fields
 * are nullable strings, and values such as "lng", "lat", "distance" and "available" are kept as
 * text with no numeric conversion here. Two fields are nullable lists of nullable strings, and
 * "stationInfoList" is a nullable list of nullable objects handled by BusRouteAdapter. toJson
 * writes every field in key order, null or not. fromJson collects fields into 23 locals and builds
 * the result by position.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.StationInfoList
import app.ticket2.FacilityDetail3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FacilityAdapter2 : Adapter<FacilityDetail3> {
  /**
   * Each entry's position is its branch number in fromJson: "facilityId" is 0 and "mobBizId" is
   * 22. Adding a field means adding a key, a branch, a local and a constructor argument together.
   */
  public val RESPONSE_KEYS: List<String> = listOf(
    "facilityId",
    "type",
    "lng",
    "lat",
    "distance",
    "name",
    "address",
    "description",
    "msgList",
    "sourceType",
    "imgUrlList",
    "avlCycle",
    "avlParking",
    "reserveDisplayCd",
    "searchTime",
    "available",
    "reserveUrl",
    "urlScheme",
    "storeUrl",
    "stationInfoList",
    "couponId",
    "likeFlg",
    "mobBizId"
  )

  /**
   * Emits name/value pairs into an object the caller has already opened. It never begins or ends
   * one itself, and it writes all 23 names even when a value is null.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FacilityDetail3
  ) {
    writer.name("facilityId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.facilityId)

    writer.name("type")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

    writer.name("lng")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.lng)

    writer.name("lat")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.lat)

    writer.name("distance")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.distance)

    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("address")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)

    writer.name("description")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name("msgList")

    // The outer nullable wrapper lets the whole list be null, and NullableStringAdapter lets each
    // entry be null, matching the List<String?>? local in fromJson.
    Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters,
        value.msgList)

    writer.name("sourceType")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceType)

    writer.name("imgUrlList")

    Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters,
        value.imgUrlList)

    writer.name("avlCycle")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.avlCycle)

    writer.name("avlParking")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.avlParking)

    writer.name("reserveDisplayCd")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.reserveDisplayCd)

    writer.name("searchTime")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchTime)

    // Here "available" is a nullable string, unlike the Int? field of the same name that
    // AvailabilityAdapter handles.
    writer.name("available")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.available)

    writer.name("reserveUrl")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.reserveUrl)

    writer.name("urlScheme")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlScheme)

    writer.name("storeUrl")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeUrl)

    writer.name("stationInfoList")

    // Three wrappers compose here: a nullable list whose entries may each be null, with each
    // non-null entry written as an object by BusRouteAdapter. Branch 19 reads with the same
    // composition, so the two must change together.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(BusRouteAdapter,
        false)))).toJson(writer, customScalarAdapters, value.stationInfoList)

    writer.name("couponId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.couponId)

    writer.name("likeFlg")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.likeFlg)

    writer.name("mobBizId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.mobBizId)
  }

  /**
   * Every field starts at null, so a key missing from the input yields null in the result instead
   * of an error. No field here is required.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FacilityDetail3 {
    var facilityId: String? = null
    var type: String? = null
    var lng: String? = null
    var lat: String? = null
    var distance: String? = null
    var name: String? = null
    var address: String? = null
    var description: String? = null
    var msgList: List<String?>? = null
    var sourceType: String? = null
    var imgUrlList: List<String?>? = null
    var avlCycle: String? = null
    var avlParking: String? = null
    var reserveDisplayCd: String? = null
    var searchTime: String? = null
    var available: String? = null
    var reserveUrl: String? = null
    var urlScheme: String? = null
    var storeUrl: String? = null
    // Typed with StationInfoList elements, which is what the BusRouteAdapter composition in branch
    // 19 produces.
    var stationInfoList: List<StationInfoList?>? = null
    var couponId: String? = null
    var likeFlg: String? = null
    var mobBizId: String? = null

    while(true) {
      // selectName returns the position of the matched key in RESPONSE_KEYS. A repeated key
      // overwrites the earlier value, and any result outside the listed indexes breaks the loop.
      when(reader.selectName(RESPONSE_KEYS)) {
        0 -> facilityId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        1 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        2 -> lng = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        3 -> lat = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        4 -> distance = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        5 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        6 -> address = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        7 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        8 -> msgList = Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader,
            customScalarAdapters)

        9 -> sourceType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        10 -> imgUrlList = Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader,
            customScalarAdapters)

        11 -> avlCycle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        12 -> avlParking = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        13 -> reserveDisplayCd = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        14 -> searchTime = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        15 -> available = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        16 -> reserveUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        17 -> urlScheme = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        18 -> storeUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        // Uses the same wrapper chain as toJson, so a null entry inside the list is kept as a null
        // element of the List<StationInfoList?>.
        19 -> stationInfoList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(BusRouteAdapter,
            false)))).fromJson(reader, customScalarAdapters)

        20 -> couponId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        21 -> likeFlg = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        22 -> mobBizId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // All 23 arguments are passed by position, and most share the type String?. The order must
    // therefore follow the FacilityDetail3 constructor exactly, since swapping lng and lat, for
    // example, would still compile.
    return FacilityDetail3(
      facilityId,
      type,
      lng,
      lat,
      distance,
      name,
      address,
      description,
      msgList,
      sourceType,
      imgUrlList,
      avlCycle,
      avlParking,
      reserveDisplayCd,
      searchTime,
      available,
      reserveUrl,
      urlScheme,
      storeUrl,
      stationInfoList,
      couponId,
      likeFlg,
      mobBizId
    )
  }
}

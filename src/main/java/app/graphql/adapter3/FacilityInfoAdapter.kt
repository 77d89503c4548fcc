/*
 * Maps a FacilityDetail2 to and from JSON across 22 keys. Most values are strings passed through
 * c_2.f. msgList and imgUrlList go through a chain of c_2.b and c_2.a around c_2.f, and
 * stationInfoList goes through a chain around BusLinkAdapter. H writes keys and values in
 * fieldNames order. w picks a branch from the index G0 reports against fieldNames, fills nullable
 * locals and returns a FacilityDetail2 once the index matches no branch. fieldNames is the only
 * shared state.
 */
package app.graphql.adapter3

import app.ticket2.FacilityDetail2
import app.ticket2.StationInfoList3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FacilityInfoAdapter : a_2<FacilityDetail2> {
    /**
     * "lng" comes before "lat" here, at positions 2 and 3, and branches 2 and 3 of w follow that
     * order. Swapping the two names without swapping the branches would store each value in the
     * other's local.
     */
    val fieldNames: List<String> = listOf(
        "facilityId",
        "type",
        "lng",
        "lat",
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
        "likeFlg",
        "couponId",
        "mobBizId"
    )
    /**
     * Writes the 22 keys with no null checks. The two string lists and stationInfoList use the
     * same chains here as in branches 7, 9 and 18 of w, so a change to a chain on one side needs
     * the same change on the other.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FacilityDetail2) {
        writer.P0("facilityId")
        c_2.f.H(writer, customScalarAdapters, value.facilityId)
        writer.P0("type")
        c_2.f.H(writer, customScalarAdapters, value.type)
        writer.P0("lng")
        c_2.f.H(writer, customScalarAdapters, value.lng)
        writer.P0("lat")
        c_2.f.H(writer, customScalarAdapters, value.lat)
        writer.P0("name")
        c_2.f.H(writer, customScalarAdapters, value.name)
        writer.P0("address")
        c_2.f.H(writer, customScalarAdapters, value.address)
        writer.P0("description")
        c_2.f.H(writer, customScalarAdapters, value.description)
        writer.P0("msgList")
        // msgList and imgUrlList share one chain built around c_2.f, the same adapter used for the
        // scalar strings. Both are read back in w as List<String?>?.
        c_2.b(c_2.a(c_2.f)).H(writer, customScalarAdapters, value.msgList)
        writer.P0("sourceType")
        c_2.f.H(writer, customScalarAdapters, value.sourceType)
        writer.P0("imgUrlList")
        c_2.b(c_2.a(c_2.f)).H(writer, customScalarAdapters, value.imgUrlList)
        writer.P0("avlCycle")
        c_2.f.H(writer, customScalarAdapters, value.avlCycle)
        writer.P0("avlParking")
        c_2.f.H(writer, customScalarAdapters, value.avlParking)
        writer.P0("reserveDisplayCd")
        c_2.f.H(writer, customScalarAdapters, value.reserveDisplayCd)
        writer.P0("searchTime")
        c_2.f.H(writer, customScalarAdapters, value.searchTime)
        writer.P0("available")
        c_2.f.H(writer, customScalarAdapters, value.available)
        writer.P0("reserveUrl")
        c_2.f.H(writer, customScalarAdapters, value.reserveUrl)
        writer.P0("urlScheme")
        c_2.f.H(writer, customScalarAdapters, value.urlScheme)
        writer.P0("storeUrl")
        c_2.f.H(writer, customScalarAdapters, value.storeUrl)
        writer.P0("stationInfoList")
        // Unlike the list chains in ContentDetailAdapter, this one has a second c_2.b directly
        // around the c_2.c wrapper of BusLinkAdapter. The matching local in w is typed
        // List<StationInfoList3?>?, with nullable elements.
        c_2.b(c_2.a(c_2.b(c_2.c(BusLinkAdapter, false))))
            .H(writer, customScalarAdapters, value.stationInfoList)
        writer.P0("likeFlg")
        c_2.f.H(writer, customScalarAdapters, value.likeFlg)
        writer.P0("couponId")
        c_2.f.H(writer, customScalarAdapters, value.couponId)
        writer.P0("mobBizId")
        c_2.f.H(writer, customScalarAdapters, value.mobBizId)
    }

    /**
     * All 22 locals start null, so absent keys leave null in the FacilityDetail2, and a key read
     * twice keeps its last value. The method returns only from the else branch.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FacilityDetail2 {
        var facilityId: String? = null
        var type: String? = null
        var lng: String? = null
        var lat: String? = null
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
        var stationInfoList: List<StationInfoList3?>? = null
        var likeFlg: String? = null
        var couponId: String? = null
        var mobBizId: String? = null
        // Reads fields by their index in fieldNames until no known name is left
        while (true) {
            // Index 7 stores msgList, 18 stores stationInfoList and 21 stores mobBizId. Any result
            // above 21 or below 0 ends the read and returns, so a 23rd name needs a branch 22
            // first.
            when (reader.G0(fieldNames)) {
                0 -> facilityId = c_2.f.w(reader, customScalarAdapters)
                1 -> type = c_2.f.w(reader, customScalarAdapters)
                2 -> lng = c_2.f.w(reader, customScalarAdapters)
                3 -> lat = c_2.f.w(reader, customScalarAdapters)
                4 -> name = c_2.f.w(reader, customScalarAdapters)
                5 -> address = c_2.f.w(reader, customScalarAdapters)
                6 -> description = c_2.f.w(reader, customScalarAdapters)
                7 -> msgList = c_2.b(c_2.a(c_2.f)).w(reader, customScalarAdapters)
                8 -> sourceType = c_2.f.w(reader, customScalarAdapters)
                9 -> imgUrlList =
                    c_2.b(c_2.a(c_2.f)).w(reader, customScalarAdapters)
                10 -> avlCycle = c_2.f.w(reader, customScalarAdapters)
                11 -> avlParking = c_2.f.w(reader, customScalarAdapters)
                12 -> reserveDisplayCd = c_2.f.w(reader, customScalarAdapters)
                13 -> searchTime = c_2.f.w(reader, customScalarAdapters)
                14 -> available = c_2.f.w(reader, customScalarAdapters)
                15 -> reserveUrl = c_2.f.w(reader, customScalarAdapters)
                16 -> urlScheme = c_2.f.w(reader, customScalarAdapters)
                17 -> storeUrl = c_2.f.w(reader, customScalarAdapters)
                18 -> stationInfoList = c_2.b(c_2.a(c_2.b(c_2.c(BusLinkAdapter, false)))).w(reader, customScalarAdapters)
                19 -> likeFlg = c_2.f.w(reader, customScalarAdapters)
                20 -> couponId = c_2.f.w(reader, customScalarAdapters)
                21 -> mobBizId = c_2.f.w(reader, customScalarAdapters)
                else -> return FacilityDetail2(
                    facilityId = facilityId,
                    type = type,
                    lng = lng,
                    lat = lat,
                    name = name,
                    address = address,
                    description = description,
                    msgList = msgList,
                    sourceType = sourceType,
                    imgUrlList = imgUrlList,
                    avlCycle = avlCycle,
                    avlParking = avlParking,
                    reserveDisplayCd = reserveDisplayCd,
                    searchTime = searchTime,
                    available = available,
                    reserveUrl = reserveUrl,
                    urlScheme = urlScheme,
                    storeUrl = storeUrl,
                    stationInfoList = stationInfoList,
                    likeFlg = likeFlg,
                    couponId = couponId,
                    mobBizId = mobBizId
                )
            }
        }
    }
}

/*
 * Converts FacilityDetail, a flat record of twenty-two optional fields, to and from a JSON object.
 * Most fields are single strings. msgList and imgUrlList are lists of strings, and stationInfoList
 * is a list of nested objects handled by LinkAdapter3. read keeps each field in a local, assigns
 * it when selectName returns its index in RESPONSE_FIELDS, and builds the record once the loop
 * exits. write emits the same names in the same order. No field is required, so absent names stay
 * null, and neither method opens or closes the surrounding object.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.FacilityDetail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.StationInfoList2

object FacilityDetailAdapter : Adapter<FacilityDetail> {

    /**
     * The index in this list is the branch number in read, so facilityId is 0 and mobBizId is 21.
     * Adding a field means appending it here and adding the matching branch, local, write block
     * and constructor argument. Inserting a name in the middle shifts every later index.
     */
    val RESPONSE_FIELDS = listOf(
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
        "mobBizId",
    )

    /**
     * Writes every name regardless of its value, in list order. Each name's adapter must match the
     * one read uses so that output round-trips.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FacilityDetail) {
        writer.name("facilityId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.facilityId)

        writer.name("type")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.type)

        writer.name("lng")
        // Coordinates are carried as strings, not numbers, on both the write and read side.
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.lng)

        writer.name("lat")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.lat)

        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)

        writer.name("address")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.address)

        writer.name("description")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.description)

        writer.name("msgList")
        // The outer nullable lets the whole list be absent, and the inner nullable string adapter
        // lets single entries be null, matching the List<String?>? type of msgList.
        Adapters.nullable(Adapters.list(Adapters.nullableStringAdapter))
            .write(writer, customScalarAdapters, value.msgList)

        writer.name("sourceType")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.sourceType)

        writer.name("imgUrlList")
        Adapters.nullable(Adapters.list(Adapters.nullableStringAdapter))
            .write(writer, customScalarAdapters, value.imgUrlList)

        writer.name("avlCycle")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.avlCycle)

        writer.name("avlParking")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.avlParking)

        writer.name("reserveDisplayCd")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.reserveDisplayCd)

        writer.name("searchTime")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.searchTime)

        writer.name("available")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.available)

        writer.name("reserveUrl")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.reserveUrl)

        writer.name("urlScheme")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.urlScheme)

        writer.name("storeUrl")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.storeUrl)

        writer.name("stationInfoList")
        // There are three layers here: the list itself may be null, each entry may be null, and
        // non-null entries are nested objects handled by LinkAdapter3 and read back as
        // StationInfoList2 values.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(LinkAdapter3, false))))
            .write(writer, customScalarAdapters, value.stationInfoList)

        writer.name("likeFlg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.likeFlg)

        writer.name("couponId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.couponId)
        writer.name("mobBizId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.mobBizId)
    }

    /**
     * Assumes the reader already sits inside the object. Each selected name overwrites its local,
     * so a name seen twice keeps its last value.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FacilityDetail {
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
        var stationInfoList: List<StationInfoList2?>? = null
        var likeFlg: String? = null
        var couponId: String? = null
        var mobBizId: String? = null

        // For example, {"name":"A","lat":"35.6"} yields index 4 and then 3, setting name and lat,
        // while every other local stays null.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // Indices come from selectName against RESPONSE_FIELDS, and any value not listed
                // in these branches takes else and stops the loop.
                0 -> facilityId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> type = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> lng = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> lat = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> address = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                6 -> description = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                7 -> msgList = Adapters.nullable(Adapters.list(Adapters.nullableStringAdapter))
                    .read(reader, customScalarAdapters)

                8 -> sourceType = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                9 -> imgUrlList = Adapters.nullable(Adapters.list(Adapters.nullableStringAdapter))
                    .read(reader, customScalarAdapters)

                10 -> avlCycle = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                11 -> avlParking = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                12 -> reserveDisplayCd = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                13 -> searchTime = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                14 -> available = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                15 -> reserveUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                16 -> urlScheme = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                17 -> storeUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                // Must use the same nested composition as write so that the nullable list of
                // nullable objects keeps its shape on a round trip.
                18 -> stationInfoList =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(LinkAdapter3, false))))
                        .read(reader, customScalarAdapters)

                19 -> likeFlg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                20 -> couponId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                21 -> mobBizId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                else -> break
            }
        }
        // Every field is passed by name, so the constructor order need not match RESPONSE_FIELDS.
        return FacilityDetail(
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

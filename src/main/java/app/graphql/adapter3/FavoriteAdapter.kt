/*
 * Maps a MyCollectionInfoList3 to and from JSON. Four string fields go through Apollo's nullable
 * string adapter. Five nested objects are handed to SpotDataAdapter, PlaceAdapter,
 * FacilityInfoAdapter, SpotDetailAdapter and CouponSetAdapter. Each nested adapter is wrapped with
 * obj(false) so that it is read or written as its own JSON object, and with nullable() so that a
 * null property becomes JSON null and back. fromJson collects keys into locals in any order and
 * builds the result at the end.
 */
package app.graphql.adapter3

import app.ticket2.Coupon3
import app.ticket2.VelraTiaContentInfo5
import app.ticket2.FacilityDetail2
import app.ticket2.GoogleMapInfo2
import app.ticket2.MyCollectionInfoList3
import app.ticket2.Ticket2
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FavoriteAdapter : Adapter<MyCollectionInfoList3> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyCollectionInfoList3) {
        writer.name("collectionType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.collectionType)
        writer.name("collectionId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.collectionId)
        writer.name("favoriteUpdateDatetime")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.favoriteUpdateDatetime)
        // notFoundContentFlg is carried as a plain string in both directions, and nothing here
        // interprets it.
        writer.name("notFoundContentFlg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.notFoundContentFlg)
        writer.name("velraTiaContentInfo")
        // obj(false) wraps the adapter without buffering, so the object streams straight to the
        // writer, and nullable() lets a null velraTiaContentInfo be written as JSON null.
        SpotDataAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.velraTiaContentInfo)
        writer.name("googleMapInfo")
        PlaceAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.googleMapInfo)
        writer.name("facilityDetail")
        FacilityInfoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.facilityDetail)
        writer.name("ticket")
        SpotDetailAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.ticket)
        writer.name("coupon")
        CouponSetAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.coupon)
    }

    /**
     * Every property is optional. A key that never appears stays null, a key not in FIELD_NAMES is
     * skipped by selectName, and a repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyCollectionInfoList3 {
        var collectionType: String? = null
        var collectionId: String? = null
        var favoriteUpdateDatetime: String? = null
        var notFoundContentFlg: String? = null
        var velraTiaContentInfo: VelraTiaContentInfo5? = null
        var googleMapInfo: GoogleMapInfo2? = null
        var facilityDetail: FacilityDetail2? = null
        var ticket: Ticket2? = null
        var coupon: Coupon3? = null

        while (true) {
            // The index returned is the key's position in FIELD_NAMES, so branch 4 reads
            // velraTiaContentInfo and branch 8 reads coupon. The -1 returned at the end of the
            // object falls into else and ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> collectionType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> collectionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> favoriteUpdateDatetime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> notFoundContentFlg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> velraTiaContentInfo = SpotDataAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                5 -> googleMapInfo = PlaceAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                6 -> facilityDetail = FacilityInfoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                7 -> ticket = SpotDetailAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                8 -> coupon = CouponSetAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return MyCollectionInfoList3(
            collectionType = collectionType,
            collectionId = collectionId,
            favoriteUpdateDatetime = favoriteUpdateDatetime,
            notFoundContentFlg = notFoundContentFlg,
            velraTiaContentInfo = velraTiaContentInfo,
            googleMapInfo = googleMapInfo,
            facilityDetail = facilityDetail,
            ticket = ticket,
            coupon = coupon
        )
    }

    /**
     * This order must stay in step with the when branches in fromJson.
     */
    val FIELD_NAMES = listOf(
        "collectionType",
        "collectionId",
        "favoriteUpdateDatetime",
        "notFoundContentFlg",
        "velraTiaContentInfo",
        "googleMapInfo",
        "facilityDetail",
        "ticket",
        "coupon"
    )
}

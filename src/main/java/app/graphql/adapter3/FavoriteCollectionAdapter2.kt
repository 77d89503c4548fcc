/*
 * Converts a MyCollectionInfoList to and from the name/value pairs of one JSON object. toJson
 * writes all ten keys in FIELD_NAMES order: four are nullable strings, and six are nested objects
 * handled by other adapters in this package. fromJson reads the keys in any order, matching each
 * against FIELD_NAMES by index, and builds the result once the loop ends. No field goes through
 * missingField, so an absent key yields null rather than an error. Neither method opens or closes
 * the object itself, so the enclosing obj() wrapper or caller must do that, as the nested adapters
 * here show.
 */
package app.graphql.adapter3

import app.ticket2.Coupon
import app.ticket2.VelraTiaContentInfo2
import app.ticket2.FacilityDetail
import app.ticket2.GoogleMapInfo
import app.ticket2.MemoInfo
import app.ticket2.MyCollectionInfoList
import app.ticket2.Ticket4
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FavoriteCollectionAdapter2 : Adapter<MyCollectionInfoList> {
    /**
     * This is the lookup table for selectName. A name's position is the index matched in
     * fromJson's when, so inserting or reordering a name means renumbering the branches. For
     * example, "memoInfo" sits at index 4 and is handled by branch 4.
     */
    val FIELD_NAMES = listOf(
        "collectionType",
        "collectionId",
        "favoriteFlg",
        "notFoundContentFlg",
        "memoInfo",
        "velraTiaContentInfo",
        "googleMapInfo",
        "facilityDetail",
        "ticket",
        "coupon"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyCollectionInfoList
    ) {
        // Keys are always written in this fixed order. A null property still writes its key,
        // followed by a JSON null.
        writer.name("collectionType")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.collectionType
        )
        writer.name("collectionId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.collectionId)
        writer.name("favoriteFlg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.favoriteFlg)
        writer.name("notFoundContentFlg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.notFoundContentFlg)
        writer.name("memoInfo")
        // Each nested value goes through obj(false) for the object framing and through nullable(),
        // so a null property is written as null instead of reaching the wrapped adapter. Any
        // replacement adapter must accept the same Kotlin type as the property it writes.
        CollectionItemAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.memoInfo)
        writer.name("velraTiaContentInfo")
        VelraTiaAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.velraTiaContentInfo)
        writer.name("googleMapInfo")
        PlaceAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.googleMapInfo)
        writer.name("facilityDetail")
        FacilityDetailAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.facilityDetail)
        writer.name("ticket")
        ShopDetailAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.ticket)
        writer.name("coupon")
        TicketDetailAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.coupon)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MyCollectionInfoList {
        // All ten slots start as null. A key missing from the JSON leaves its slot null, and the
        // constructor below accepts that.
        var collectionType: String? = null
        var collectionId: String? = null
        var favoriteFlg: String? = null
        var notFoundContentFlg: String? = null
        var memoInfo: MemoInfo? = null
        var velraTiaContentInfo: VelraTiaContentInfo2? = null
        var googleMapInfo: GoogleMapInfo? = null
        var facilityDetail: FacilityDetail? = null
        var ticket: Ticket4? = null
        var coupon: Coupon? = null
        // Each selectName call consumes the next key and returns its index, and the matching
        // branch then reads the value that follows it. A repeated key overwrites the earlier
        // value. The loop ends once selectName returns an index outside 0..9.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> collectionType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> collectionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> favoriteFlg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> notFoundContentFlg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The JSON value may be null or an object. nullable() turns a null into a null
                // memoInfo before obj(false) would try to open an object.
                4 -> memoInfo = CollectionItemAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                5 -> velraTiaContentInfo = VelraTiaAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                6 -> googleMapInfo = PlaceAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                7 -> facilityDetail = FacilityDetailAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                8 -> ticket = ShopDetailAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                9 -> coupon = TicketDetailAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The result is built only after the whole object has been read, so the order of keys in
        // the input does not matter.
        return MyCollectionInfoList(
            collectionType = collectionType,
            collectionId = collectionId,
            favoriteFlg = favoriteFlg,
            notFoundContentFlg = notFoundContentFlg,
            memoInfo = memoInfo,
            velraTiaContentInfo = velraTiaContentInfo,
            googleMapInfo = googleMapInfo,
            facilityDetail = facilityDetail,
            ticket = ticket,
            coupon = coupon
        )
    }
}

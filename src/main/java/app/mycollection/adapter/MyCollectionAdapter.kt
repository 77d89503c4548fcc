/*
 * Converts a single saved collection item between JSON and MyCollection. The item covers 22 string
 * fields, from identifiers and five image slots through place, contact and timestamp data. Every
 * field uses NullableStringAdapter and nothing calls missingField, so no key is required. The
 * adapter handles only the object's members, and MemoListAdapter wraps it with obj() for the
 * braces and list() for the memoInfo array.
 */
package app.mycollection.adapter

import app.mycollection.graphql.MyCollection
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MyCollectionAdapter : Adapter<MyCollection> {
    /**
     * Twenty-two names, indexed 0 to 21. Each position is the branch number in fromJson, so
     * favoriteFlg at 11 must stay paired with branch 11. A new field needs an appended name here
     * plus a matching branch, local, toJson write and constructor argument.
     */
    val RESPONSE_NAMES = listOf(
        "userId",
        "collectionId",
        "title",
        "url",
        "image1",
        "image2",
        "image3",
        "image4",
        "image5",
        "note",
        "placeId",
        "favoriteFlg",
        "lat",
        "lng",
        "address",
        "tel",
        "businessHour",
        "facilityName",
        "facilityUrl",
        "deleteFlg",
        "createDatetime",
        "updateDatetime",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyCollection,
    ) {
        // Every key is written in RESPONSE_NAMES order, with null properties written as JSON null,
        // so the emitted object always has all 22 keys.
        writer.name("userId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
        writer.name("collectionId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.collectionId)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("image1")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image1)
        writer.name("image2")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image2)
        writer.name("image3")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image3)
        writer.name("image4")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image4)
        writer.name("image5")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image5)
        writer.name("note")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
        writer.name("placeId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeId)
        writer.name("favoriteFlg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.favoriteFlg)
        // Coordinates stay strings here. This adapter does no numeric parsing or range check, so
        // lat and lng pass through exactly as read.
        writer.name("lat")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("lng")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lng)
        writer.name("address")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
        writer.name("tel")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tel)
        writer.name("businessHour")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.businessHour)
        writer.name("facilityName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.facilityName)
        writer.name("facilityUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.facilityUrl)
        // deleteFlg is carried like any other string. This adapter does not filter the item out
        // based on its value.
        writer.name("deleteFlg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.deleteFlg)
        // Timestamps pass through as strings with no format check in either direction.
        writer.name("createDatetime")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.createDatetime)
        writer.name("updateDatetime")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.updateDatetime)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MyCollection {
        // Every local starts as null, so any key missing from the input yields a null property.
        var userId: String? = null
        var collectionId: String? = null
        var title: String? = null
        var url: String? = null
        var image1: String? = null
        var image2: String? = null
        var image3: String? = null
        var image4: String? = null
        var image5: String? = null
        var note: String? = null
        var placeId: String? = null
        var favoriteFlg: String? = null
        var lat: String? = null
        var lng: String? = null
        var address: String? = null
        var tel: String? = null
        var businessHour: String? = null
        var facilityName: String? = null
        var facilityUrl: String? = null
        var deleteFlg: String? = null
        var createDatetime: String? = null
        var updateDatetime: String? = null

        // Keys may appear in any order, and a repeated key keeps the last value read. Any index
        // outside 0..21, as returned once no names remain, ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> collectionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> image1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> image2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> image3 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> image4 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> image5 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> placeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                11 -> favoriteFlg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                12 -> lat = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> lng = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                15 -> tel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                16 -> businessHour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                17 -> facilityName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                18 -> facilityUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                19 -> deleteFlg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                20 -> createDatetime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                21 -> updateDatetime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Named arguments keep each local tied to its property. All 22 share the type String?, so
        // a positional call could swap two fields without a compile error.
        return MyCollection(
            userId = userId,
            collectionId = collectionId,
            title = title,
            url = url,
            image1 = image1,
            image2 = image2,
            image3 = image3,
            image4 = image4,
            image5 = image5,
            note = note,
            placeId = placeId,
            favoriteFlg = favoriteFlg,
            lat = lat,
            lng = lng,
            address = address,
            tel = tel,
            businessHour = businessHour,
            facilityName = facilityName,
            facilityUrl = facilityUrl,
            deleteFlg = deleteFlg,
            createDatetime = createDatetime,
            updateDatetime = updateDatetime,
        )
    }
}

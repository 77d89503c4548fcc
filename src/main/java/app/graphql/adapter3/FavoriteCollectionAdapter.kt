/*
 * Maps MyCollectionInfoList2 to six JSON fields: four nullable strings and two nested objects,
 * with ticket going through BenefitAdapter and coupon through ProgramInfoAdapter. Write emits all
 * six names in key-list order. Read accepts them in any order and builds the result as soon as
 * selectName yields an index outside the list. No field is required, so absent keys simply stay
 * null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.MyCollectionInfoList2
import app.ticket2.Ticket3
import app.ticket2.Coupon2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FavoriteCollectionAdapter : Adapter<MyCollectionInfoList2> {
    
    /**
     * The index in this list equals the when branch in read; ticket sits at 4, so inserting a key
     * before it would send ticket values to the coupon branch unless both are renumbered.
     */
    private val FAVORITE_COLLECTION_KEYS = listOf("collectionType", "collectionId", "favoriteUpdateDatetime", "notFoundContentFlg", "ticket", "coupon")

    
    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyCollectionInfoList2,
    ) {
        writer.name("collectionType")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.collectionType)

        writer.name("collectionId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.collectionId)

        writer.name("favoriteUpdateDatetime")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.favoriteUpdateDatetime)

        writer.name("notFoundContentFlg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.notFoundContentFlg)
        
        writer.name("ticket")
        // Note the pairing: ticket uses BenefitAdapter and coupon uses ProgramInfoAdapter, and
        // read uses the same pair at branches 4 and 5.
        Adapters.nullable(Adapters.obj(BenefitAdapter, false)).write(writer, customScalarAdapters, value.ticket)
        writer.name("coupon")
        Adapters.nullable(Adapters.obj(ProgramInfoAdapter, false)).write(writer, customScalarAdapters, value.coupon)
    }

    
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyCollectionInfoList2 {
        var collectionType: String? = null
        var collectionId: String? = null
        var favoriteUpdateDatetime: String? = null
        var notFoundContentFlg: String? = null
        var ticket: Ticket3? = null
        var coupon: Coupon2? = null

        while (true) {
            when (reader.selectName(FAVORITE_COLLECTION_KEYS)) {
                0 -> collectionType = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> collectionId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> favoriteUpdateDatetime = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> notFoundContentFlg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> ticket = Adapters.nullable(Adapters.obj(BenefitAdapter, false)).read(reader, customScalarAdapters)
                5 -> coupon = Adapters.nullable(Adapters.obj(ProgramInfoAdapter, false)).read(reader, customScalarAdapters)
                else -> {
                    // Returning from inside the loop takes the place of the break-then-return used
                    // by the other adapters. There is no missing-field check, so an object with
                    // none of these keys yields all six properties null.
                    return MyCollectionInfoList2(collectionType
                        ,collectionId
                        ,favoriteUpdateDatetime
                        ,notFoundContentFlg
                        , ticket,
                        coupon)
                }
            }
        }
    }
}

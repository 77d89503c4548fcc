/*
 * Maps the one-key wrapper CouponSetsShopData to and from JSON, handing the nested
 * couponSetsShopList object to CouponSetsShopAdapter through obj(false); the key is required when
 * reading.
 */
package app.graphql.adapter

import app.ticket9.CouponSetsShopData
import app.ticket9.CouponSetsShopList
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object CouponSetsShopListDataAdapter : Adapter<CouponSetsShopData> {

    val RESPONSE_NAMES = listOf("couponSetsShopList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponSetsShopData {
        var couponSetsShopList: CouponSetsShopList? = null
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            // Any result other than 0 stops the scan, and a wrapper with no couponSetsShopList key
            // fails in missingField rather than yielding an empty object.
            0 -> couponSetsShopList =
                CouponSetsShopAdapter.obj(false)
                    .fromJson(reader, customScalarAdapters)
            else -> return CouponSetsShopData(
                couponSetsShopList = couponSetsShopList
                    ?: missingField(reader, "couponSetsShopList")
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CouponSetsShopData
    ) {
        // The value is non-null here, so the nested object is always written.
        writer.name("couponSetsShopList")
        CouponSetsShopAdapter.obj(false).toJson(
            writer,
            customScalarAdapters,
            value.couponSetsShopList
        )
    }
}

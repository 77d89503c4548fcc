/*
 * Converts a coupon record between its snake_case wire keys and CouponAvailableNums2. H emits the
 * five keys in a fixed order, while w collects them in whatever order they arrive into nullable
 * locals and builds the object only after the loop ends. Nested values go through FacilityAdapter
 * and UseLimitMessageAdapter, and for each key the read and write paths must use the same wrapper
 * chain.
 */
package app.graphql.adapter

import app.ticket9.AppDetail2
import app.ticket9.CouponAvailableNums2
import app.ticket9.UsageShopInfo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CouponResponseAdapter : a_2<CouponAvailableNums2> {
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CouponAvailableNums2) {
        writer.P0("coupon_cd")
        c_2.b.H(writer, customScalarAdapters, value.couponCd)
        writer.P0("coupon_name")
        c_2.f.H(writer, customScalarAdapters, value.couponName)
        writer.P0("coupon_set_no_list")
        c_2.a(c_2.b).X(writer, customScalarAdapters, value.couponSetNoList)
        writer.P0("usage_shop_info")
        c_2.c(FacilityAdapter, false).H(writer, customScalarAdapters, value.usageShopInfo)
        writer.P0("app_detail")
        c_2.c(UseLimitMessageAdapter, false).H(writer, customScalarAdapters, value.appDetail)
    }

    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CouponAvailableNums2 {
        var couponCd: Int? = null
        var couponName: String? = null
        var couponSetNoList: List<Int>? = null
        var usageShopInfo: UsageShopInfo? = null
        var appDetail: AppDetail2? = null

        while (true) {
            // Each index is a position in fieldNames, so index 2 means "coupon_set_no_list" and
            // fills couponSetNoList. Reordering that list without renumbering these branches would
            // store values in the wrong slots. If the same index comes back twice, the later value
            // replaces the earlier one.
            when (reader.G0(fieldNames)) {
                0 -> couponCd = c_2.b.w(reader, customScalarAdapters)
                1 -> couponName = c_2.f.w(reader, customScalarAdapters)
                2 -> couponSetNoList = c_2.a(c_2.b).w(reader, customScalarAdapters)
                3 -> usageShopInfo = c_2.c(FacilityAdapter, false).w(reader, customScalarAdapters)
                4 -> appDetail = c_2.c(UseLimitMessageAdapter, false).w(reader, customScalarAdapters)
                else -> break
            }
        }

        // couponName is the only field left null when absent. The other four take missingField with
        // their wire key.
        return CouponAvailableNums2(
            couponCd = couponCd ?: missingField(reader, "coupon_cd"),
            couponName = couponName,
            couponSetNoList = couponSetNoList ?: missingField(reader, "coupon_set_no_list"),
            usageShopInfo = usageShopInfo ?: missingField(reader, "usage_shop_info"),
            appDetail = appDetail ?: missingField(reader, "app_detail")
        )
    }

    /**
     * The when in w depends on the order of these names. H does not read this list and writes its
     * own literal key strings, so a renamed key has to change in both places.
     */
    val fieldNames = listOf(
        "coupon_cd",
        "coupon_name",
        "coupon_set_no_list",
        "usage_shop_info",
        "app_detail"
    )
}

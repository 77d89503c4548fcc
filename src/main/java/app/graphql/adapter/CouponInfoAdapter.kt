/*
 * Converts a JSON object with four required keys into a CouponSetsShop and writes it back in the
 * same key order. w stores each key in a local variable by its index in RESPONSE_NAMES, then
 * checks all four and builds the result. H writes the two single fields through H and the two list
 * fields through X.
 */
package app.graphql.adapter

import app.ticket9.CouponSetsShop
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.ticket9.AppDetail
import app.ticket9.Facility2

object CouponInfoAdapter : a_2<CouponSetsShop> {
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponSetsShop {
        var couponCd: Int? = null
        var couponSetNoList: List<Int>? = null
        var facilities: List<Facility2?>? = null
        var appDetail: AppDetail? = null
        // Any index outside 0..3 ends the loop, and a repeated key overwrites the earlier value.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> couponCd = c_2.b.w(reader, customScalarAdapters)
                // coupon_set_no_list is List<Int>? with non-null elements, while facilities on the
                // next line holds Facility2? elements and adds c_2.b around the element adapter.
                1 -> couponSetNoList = c_2.a(c_2.b).w(reader, customScalarAdapters)
                2 -> facilities = c_2.a(c_2.b(c_2.c(StoreGroupAdapter.instance, false))).w(reader, customScalarAdapters)
                3 -> appDetail = c_2.c(MessageLabelsAdapter, false).w(reader, customScalarAdapters)
                else -> break
            }
        }
        // All four keys are required: missingField throws at the first absent one, in the order
        // coupon_cd, coupon_set_no_list, facilities, app_detail, and the variables are non-null
        // afterwards.
        if (couponCd == null) {
            missingField(reader, "coupon_cd")
        }
        if (couponSetNoList == null) {
            missingField(reader, "coupon_set_no_list")
        }
        if (facilities == null) {
            missingField(reader, "facilities")
        }
        return if (appDetail != null) {
            CouponSetsShop(couponCd, couponSetNoList, facilities, appDetail)
        } else missingField(reader, "app_detail")
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CouponSetsShop) {
        writer.P0("coupon_cd")
        c_2.b.H(writer, customScalarAdapters, value.couponCd)
        writer.P0("coupon_set_no_list")
        // The list fields use X instead of H, with the same adapter chain that w uses to read
        // them.
        c_2.a(c_2.b).X(writer, customScalarAdapters, value.couponSetNoList)
        writer.P0("facilities")
        c_2.a(c_2.b(c_2.c(StoreGroupAdapter.instance, false))).X(writer, customScalarAdapters, value.facilities)
        writer.P0("app_detail")
        c_2.c(MessageLabelsAdapter, false).H(writer, customScalarAdapters, value.appDetail)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "coupon_cd",
        "coupon_set_no_list",
        "facilities",
        "app_detail",
    )
}

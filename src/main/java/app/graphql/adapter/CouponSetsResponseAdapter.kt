/*
 * Maps a coupon-sets result, which holds procCode, msg and a nested coupon_sets object, to and
 * from CouponSetsDetail. Keys are read in any order into nullable locals, and the result is built
 * after the loop.
 */
package app.graphql.adapter

import app.ticket9.CouponSets
import app.ticket9.CouponSetsDetail
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CouponSetsResponseAdapter : a_2<CouponSetsDetail> {
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CouponSetsDetail) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        writer.P0("coupon_sets")
        // The coupon_sets value is handled by CouponSetAdapter inside the same two wrappers that
        // index 2 uses in w, so both sides must change together.
        c_2.b(c_2.c(CouponSetAdapter, false)).H(writer, customScalarAdapters, value.couponSets)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponSetsDetail {
        var procCode: String? = null
        var msg: String? = null
        var couponSets: CouponSets? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> msg = c_2.f.w(reader, customScalarAdapters)
                2 -> couponSets = c_2.b(c_2.c(CouponSetAdapter, false)).w(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only procCode is required. With no "procCode" key, missingField throws, while an absent
        // msg or coupon_sets just leaves that property null, which fits the nullable CouponSets?
        // slot.
        return CouponSetsDetail(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
            couponSets = couponSets
        )
    }

    val fieldNames = listOf(
        "procCode",
        "msg",
        "coupon_sets"
    )
}

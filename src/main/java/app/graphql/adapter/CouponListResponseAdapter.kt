/*
 * Converts between the JSON of a coupon list response and CouponList3, using three keys: procCode,
 * msg and coupon_list. w gathers them into locals and builds the result, requiring two of them,
 * and H writes the same keys in the same order. Each coupon goes through TicketItemAdapter,
 * wrapped the same way on both sides.
 */
package app.graphql.adapter

import app.ticket9.CouponList3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.ticket9.CouponList4

object CouponListResponseAdapter : a_2<CouponList3> {
    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CouponList3 {
        var procCode: String? = null
        var msg: String? = null
        var couponList: List<CouponList4?>? = null
        while (true) {
            // Branch 2 stores under couponList what arrives as "coupon_list". The other two keys
            // keep the same spelling in JSON and in Kotlin.
            when (reader.G0(fieldNames)) {
                0 -> procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> msg = c_2.f.w(reader, customScalarAdapters)
                2 -> couponList = c_2.a(c_2.b(c_2.c(
                    TicketItemAdapter,
                    false
                ))).w(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only msg may stay null. procCode and couponList fall back to missingField, which gets the wire
        // key, so couponList passes "coupon_list".
        return CouponList3(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
            couponList = couponList ?: missingField(reader, "coupon_list")
        )
    }

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CouponList3,
    ) {
        // The keys mix camelCase procCode with snake_case coupon_list, exactly as in fieldNames.
        // Changing either spelling here without changing fieldNames would stop w from reading what
        // H writes.
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        writer.P0("coupon_list")
        c_2.a(c_2.b(c_2.c(
            TicketItemAdapter,
            false
        )))
            .X(writer, customScalarAdapters, value.couponList)
    }

    /**
     * Order fixes the branch numbers in w: procCode is 0, msg is 1 and coupon_list is 2.
     */
    val fieldNames = listOf(
        "procCode",
        "msg",
        "coupon_list",
    )
}

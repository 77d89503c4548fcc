/*
 * Maps a response object holding procCode, msg and coupon_available_nums onto CouponAvailableNums
 * and back. The method w loops over G0 results, sends each index to the adapter for that key, then
 * builds the result. H writes the three keys in list order. The nested value goes to
 * CouponResponseAdapter inside c_2 wrappers, and w and H build those wrappers the same way.
 */
package app.graphql.adapter

import app.ticket9.CouponAvailableNums
import app.ticket9.CouponAvailableNums2
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CouponAvailableAdapter : a_2<CouponAvailableNums> {
    /**
     * Positions here are the branch numbers in w: 0 is procCode, 1 is msg and 2 is
     * coupon_available_nums. Reordering the list means renumbering the branches.
     */
    val RESPONSE_NAMES = listOf("procCode", "msg", "coupon_available_nums")
    
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponAvailableNums {
        var procCode: String? = null
        var msg: String? = null
        var couponAvailableNums: CouponAvailableNums2? = null
        
        while(true) {
            val result = reader.G0(RESPONSE_NAMES)
            when(result) {
                0 -> procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> msg = c_2.f.w(reader, customScalarAdapters)
                2 -> couponAvailableNums = c_2.b(
                    c_2.c(
                        CouponResponseAdapter,
                        false
                    )
                ).w(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // Only procCode is required. An object holding just procCode leaves msg and
        // couponAvailableNums null, while one lacking procCode makes missingField throw. A key
        // seen twice keeps its last value.
        return CouponAvailableNums(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
            couponAvailableNums = couponAvailableNums
        )
    }
    
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CouponAvailableNums) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        writer.P0("coupon_available_nums")
        c_2.b(
            c_2.c(
                CouponResponseAdapter,
                false
            )
        )
            .H(writer, customScalarAdapters, value.couponAvailableNums)
    }
}

/*
 * Converts a JSON object with one required member, couponAvailableNums, into CouponAvailableData
 * and back, passing the nested value through CouponAvailableAdapter in both directions. Neither
 * method begins or ends the surrounding JSON object; whatever calls them must do that.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.CouponAvailableData
import app.ticket9.CouponAvailableNums
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CouponAvailableNumsAdapter : Adapter<CouponAvailableData> {
    val RESPONSE_FIELDS = listOf("couponAvailableNums")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponAvailableData {
        var couponAvailableNums: CouponAvailableNums? = null
        options@
        while (true) {
            // selectName gives the key's position in RESPONSE_FIELDS, so the 0 here must stay in
            // step with that list, and any other result ends the loop. If the key appears twice,
            // the later value replaces the earlier one.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> couponAvailableNums = Adapters.wrapped(CouponAvailableAdapter).fromResponse(reader, customScalarAdapters)
                else -> break@options
            }
        }
        // If the key never appears, or holds null, the value goes to missingField
        // rather than building CouponAvailableData with null.
        return CouponAvailableData(couponAvailableNums = couponAvailableNums ?: missingField(reader, "couponAvailableNums"))
    }

    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CouponAvailableData) {
        writer.name("couponAvailableNums")
        Adapters.wrapped(CouponAvailableAdapter).toResponse(writer, customScalarAdapters, value.couponAvailableNums)
    }
}

/*
 * Converts a JSON object with one required key, couponDetail, to and from CouponDetailData,
 * handing the inner object to ProcCouponAdapter in both directions.
 */
package app.graphql.adapter

import app.ticket9.CouponDetail
import app.ticket9.CouponDetailData
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CouponDetailWrapperAdapter : a_2<CouponDetailData> {
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponDetailData {
        var couponDetail: CouponDetail? = null
        // The loop continues only while G0 returns 0, the index of couponDetail; any other value
        // ends reading, and a repeated key overwrites the earlier result.
        while (reader.G0(RESPONSE_NAMES) == 0) {
            couponDetail = c_2.c(ProcCouponAdapter, false).w(reader, customScalarAdapters)
        }
        // missingField throws, so a CouponDetailData is only ever built with a non-null
        // couponDetail.
        return if (couponDetail != null) {
            CouponDetailData(couponDetail)
        } else {
            missingField(reader, "couponDetail")
        }
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CouponDetailData) {
        writer.P0("couponDetail")
        c_2.c(ProcCouponAdapter, false).H(writer, customScalarAdapters, value.couponDetail)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "couponDetail",
    )
}

/*
 * Serializes an ObleRiaListInput, whose only field, coupon, is optional. The nested
 * ObleRiaListFilter is written through ObleRiaListFilter_InputAdapter, so a present coupon
 * produces the cd and coupon_set_no keys defined there.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type.adapter

import app.bff.param.a_2
import com.apollographql.apollo3.api.Optional
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import zallato.`fun`.myroute.data.graphql.ntix.type.ObleRiaListInput

object ObleRiaListInput_InputAdapter : a_2<Any> {
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        value as ObleRiaListInput
        value.coupon.let {
            // An absent coupon leaves the key out entirely, so the written object can have no keys
            // at all.
            if (it is Optional.Present<Any?>) {
                writer.P0("coupon")
                c_2.d(c_2.b(c_2.c(ObleRiaListFilter_InputAdapter, false))).T(writer, customScalarAdapters, it)
            }
        }
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
        throw IllegalStateException("Input type used in output position")
}

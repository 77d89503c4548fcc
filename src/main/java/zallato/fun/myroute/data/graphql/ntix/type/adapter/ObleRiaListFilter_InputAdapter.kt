/*
 * Serializes an ObleRiaListFilter as a GraphQL input object. The value is cast to
 * ObleRiaListFilter, and its cd and coupon_set_no properties are written in that order. Both
 * properties are always written, with no optional check.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import zallato.`fun`.myroute.data.graphql.ntix.type.ObleRiaListFilter

object ObleRiaListFilter_InputAdapter : a_2<Any> {
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) =
        with(value as ObleRiaListFilter) {
            writer.P0("cd")
            c_2.b.H(writer, customScalarAdapters, this.cd)
            writer.P0("coupon_set_no")
            c_2.b.H(writer, customScalarAdapters, this.coupon_set_no)
        }

    /**
     * Input objects are only written, so any attempt to read one throws.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
        throw IllegalStateException("Input type used in output position")
}

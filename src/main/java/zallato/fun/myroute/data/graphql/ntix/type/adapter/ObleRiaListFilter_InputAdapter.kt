package zallato.`fun`.myroute.data.graphql.ntix.type.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import app.bff.param.m_2
import fc.f_2
import fc.g_2
import zallato.`fun`.myroute.data.graphql.ntix.type.ObleRiaListFilter

object ObleRiaListFilter_InputAdapter : a_2<Any> {
    /**
     * Both keys are always written, cd first and then coupon_set_no, even when a value is null.
     */
    override fun H(writer: g_2, customScalarAdapters: m_2, value: Any) =
        with(value as ObleRiaListFilter) {
            writer.P0("cd")
            c_2.b.H(writer, customScalarAdapters, this.cd)
            writer.P0("coupon_set_no")
            c_2.b.H(writer, customScalarAdapters, this.coupon_set_no)
        }

    /**
     * This type is only ever sent, so reading it back always throws.
     */
    override fun w(reader: f_2, customScalarAdapters: m_2): Any =
        throw IllegalStateException("Input type used in output position")
}

package zallato.`fun`.myroute.data.graphql.ntix.type.adapter

import app.bff.param.a_2
import app.bff.param.c0_2
import app.bff.param.c_2
import app.bff.param.m_2
import fc.f_2
import fc.g_2
import zallato.`fun`.myroute.data.graphql.ntix.type.ObleRiaListInput

object ObleRiaListInput_InputAdapter : a_2<Any> {
    override fun H(writer: g_2, customScalarAdapters: m_2, value: Any) {
        value as ObleRiaListInput
        value.coupon.let {
            // The coupon key is written only when the value is a c0_2; otherwise the key is left
            // out of the object.
            if (it is c0_2) {
                writer.P0("coupon")
                c_2.d(c_2.b(c_2.c(ObleRiaListFilter_InputAdapter, false))).T(writer, customScalarAdapters, it)
            }
        }
    }

    /**
     * Input-only type: any read throws.
     */
    override fun w(reader: f_2, customScalarAdapters: m_2): Any =
        throw IllegalStateException("Input type used in output position")
}

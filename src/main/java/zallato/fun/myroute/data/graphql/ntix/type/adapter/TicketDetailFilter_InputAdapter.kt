package zallato.`fun`.myroute.data.graphql.ntix.type.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import app.bff.param.m_2
import fc.f_2
import fc.g_2
import zallato.`fun`.myroute.data.graphql.ntix.type.TicketDetailFilter

object TicketDetailFilter_InputAdapter : a_2 {
    /**
     * Only cd is written, and it is always written.
     */
    override fun H(writer: g_2, customScalarAdapters: m_2, value: Any) {
        value as TicketDetailFilter
        writer.P0("cd")
        c_2.b.H(writer, customScalarAdapters, value.cd)
    }

    /**
     * Reading is unsupported and always throws.
     */
    override fun w(reader: f_2, customScalarAdapters: m_2): Any =
        throw IllegalStateException("Input type used in output position")
}

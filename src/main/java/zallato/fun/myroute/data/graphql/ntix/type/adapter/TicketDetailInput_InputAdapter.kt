package zallato.`fun`.myroute.data.graphql.ntix.type.adapter

import app.bff.param.a_2
import app.bff.param.c0_2
import app.bff.param.c_2
import app.bff.param.m_2
import fc.f_2
import fc.g_2
import zallato.`fun`.myroute.data.graphql.ntix.type.TicketDetailInput

object TicketDetailInput_InputAdapter : a_2 {
    override fun H(writer: g_2, customScalarAdapters: m_2, value: Any) {
        value as TicketDetailInput
        // ticket and location are always written, in this order, before the optional option key.
        writer.P0("ticket")
        c_2.c(TicketDetailFilter_InputAdapter, false).H(writer, customScalarAdapters, value.ticket)
        writer.P0("location")
        c_2.c(TicketDetailLocation_InputAdapter, false).H(writer, customScalarAdapters, value.location)
        value.option.let {
            // option is written only when it is a c0_2; any other value leaves the key out.
            if (it is c0_2) {
                writer.P0("option")
                c_2.d(c_2.b(c_2.c(TicketDetailOption_InputAdapter, false))).T(writer, customScalarAdapters, it)
            }
        }
    }

    override fun w(reader: f_2, customScalarAdapters: m_2): Any =
        throw IllegalStateException("Input type used in output position")
}

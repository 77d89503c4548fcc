package zallato.`fun`.myroute.data.graphql.ntix.type.adapter

import app.bff.param.a_2
import app.bff.param.c0_2
import app.bff.param.c_2
import app.bff.param.m_2
import fc.f_2
import fc.g_2
import zallato.`fun`.myroute.data.graphql.ntix.type.TicketDetailOption

object TicketDetailOption_InputAdapter : a_2 {
    override fun H(writer: g_2, customScalarAdapters: m_2, value: Any) {
        value as TicketDetailOption
        // Each flag is written only when it is a c0_2; otherwise its key is left out.
        value.regist_browse_history.let {
            if (it is c0_2) {
                writer.P0("regist_browse_history")
                c_2.d(c_2.i).T(writer, customScalarAdapters, it)
            }
        }
        // Checked apart from the first flag, so either key, both keys or neither key may appear.
        value.expire_date_display_flg.let {
            if (it is c0_2) {
                writer.P0("expire_date_display_flg")
                c_2.d(c_2.i).T(writer, customScalarAdapters, it)
            }
        }
    }

    override fun w(reader: f_2, customScalarAdapters: m_2): Any =
        throw IllegalStateException("Input type used in output position")
}

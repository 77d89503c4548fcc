package app.graphql.adapter3

import app.ticket2.MyGroupSaveInfo
import app.bff.param.a_2
import app.bff.param.c_2
import app.bff.param.m_2
import fc.f_2
import fc.g_2

object SavedCountAdapter3 : a_2<MyGroupSaveInfo> {
    val RESPONSE_NAMES = listOf("savedCount")

    override fun H(writer: g_2, customScalarAdapters: m_2, value: MyGroupSaveInfo) {
        writer.P0("savedCount")
        c_2.f.H(writer, customScalarAdapters, value.savedCount)
    }

    override fun w(reader: f_2, customScalarAdapters: m_2): MyGroupSaveInfo {
        // savedCount is kept as String?, not a number, matching the adapter used in H.
        var savedCount: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> savedCount = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent savedCount key gives MyGroupSaveInfo(null); no field is required.
        return MyGroupSaveInfo(savedCount)
    }
}

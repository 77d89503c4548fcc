/*
 * Writes and reads a BffReasonablePick response made of procCode, msg and a list of sections whose
 * elements go through SectionAdapter3. w collects the three keys in any order and then requires
 * procCode before building the result.
 */
package app.graphql.adapter3

import app.ticket2.BffReasonablePick
import app.ticket2.SectionManageInfoList4
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * 構造
 *  - procCode（String）
 *  - msg（String）
 *  - sectionManageInfoList（List<SectionManageInfoList4>）
 */
object SectionManageInfoAdapter : a_2<BffReasonablePick> {
    /**
     * The branch numbers 0 to 2 in w follow this order, so inserting a key means renumbering those
     * branches.
     */
    val RESPONSE_KEYS =
        listOf("procCode", "msg", "sectionManageInfoList")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BffReasonablePick) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        writer.P0("sectionManageInfoList")
        // List elements use SectionAdapter3 and are typed SectionManageInfoList4; SectionAdapter8,
        // which handles SectionManageInfoList5, is not used here.
        c_2.b(
            c_2.a(c_2.c(SectionAdapter3, false)),
        ).H(writer, customScalarAdapters, value.sectionManageInfoList)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BffReasonablePick {
        var procCode: String? = null
        var msg: String? = null
        var sectionManageInfoList: List<SectionManageInfoList4>? = null
        while (true) {
            when (reader.G0(RESPONSE_KEYS)) {
                0 ->
                    procCode = c_2.a.w(reader, customScalarAdapters)
                1 ->
                    msg = c_2.f.w(reader, customScalarAdapters)
                2 ->
                    sectionManageInfoList = c_2.b(
                        c_2.a(c_2.c(SectionAdapter3, false)),
                    ).w(reader, customScalarAdapters)
                else ->
                    break
            }
        }

        run {
            // Only procCode is checked, and its key name goes to missingField when it never appeared.
            // msg and sectionManageInfoList stay null when absent.
            if (procCode == null) missingField(reader, "procCode")
        }

        // The non-null assertion holds because Apollo's missingField throws rather than returning,
        // so reaching this line means procCode was read.
        return BffReasonablePick(
            procCode = procCode!!,
            msg = msg,
            sectionManageInfoList = sectionManageInfoList,
        )
    }

}

/*
 * Converts MyStationDetail to and from JSON; it bundles a required procCode with an optional msg,
 * train operation info, a list of section entries and timetable data. Nested values are delegated:
 * trainOperationInfo to DelayJudgmentAdapter in this package, section entries to
 * TicketSectionAdapter.instance, and timetableInfo to RouteNodeAdapter. Read collects fields in
 * any order and fails only when procCode is missing.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.MyStationDetail
import app.ticket2.TimetableInfo
import app.ticket2.TrainOperationInfo2
import app.ticket2.SectionManageInfoList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TrainOperationInfoAdapter : Adapter<MyStationDetail> {

    /**
     * The five keys map in order to branches 0 to 4 in read, and write also emits them in this
     * order.
     */
    private val OPERATION_INFO_KEYS = listOf("procCode", "msg", "trainOperationInfo", "sectionManageInfoList", "timetableInfo")


    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyStationDetail) {

        writer.name("procCode")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.procCode)
        
        writer.name("msg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.msg)
        
        writer.name("trainOperationInfo")
        Adapters.nullable(Adapters.obj(DelayJudgmentAdapter, false)).write(writer, customScalarAdapters, value.trainOperationInfo)

        writer.name("sectionManageInfoList")
        // Unlike the other nested adapters, the section adapter is reached through its instance
        // property rather than as an object name, and read uses the same reference.
        Adapters.nullable(Adapters.list(Adapters.obj(TicketSectionAdapter.instance, false))).write(writer, customScalarAdapters, value.sectionManageInfoList)

        writer.name("timetableInfo")
        Adapters.nullable(Adapters.obj(RouteNodeAdapter, false)).write(writer, customScalarAdapters, value.timetableInfo)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyStationDetail {
        var procCode: String? = null
        var msg: String? = null
        var trainOperationInfo: TrainOperationInfo2? = null
        var sectionManageInfoList: List<SectionManageInfoList>? = null
        var timetableInfo: TimetableInfo? = null

        while (true) {
            when (reader.selectName(OPERATION_INFO_KEYS)) {
                0 -> procCode = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> msg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> trainOperationInfo = Adapters.nullable(Adapters.obj(DelayJudgmentAdapter, false)).read(reader, customScalarAdapters)
                3 -> sectionManageInfoList = Adapters.nullable(Adapters.list(Adapters.obj(TicketSectionAdapter.instance, false))).read(reader, customScalarAdapters)
                4 -> timetableInfo = Adapters.nullable(Adapters.obj(RouteNodeAdapter, false)).read(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        // Because missingField does not return, procCode is smart-cast to String after this check,
        // which lets the constructor below take it as non-null. The other four values are passed
        // through even when null.
        if (procCode == null) {
            missingField(reader, "procCode")
        }
        return MyStationDetail(procCode, msg, trainOperationInfo, sectionManageInfoList, timetableInfo)
    }
}

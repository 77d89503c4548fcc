/*
 * Converts a VelraTiaCalendar into JSON and back, covering procCode, msg, a list of route-tag
 * groups and a section object. The list goes through RouteTagAdapter, which in turn uses
 * CategoryAdapter, so one call here can walk three levels of nested objects.
 * VelraTiaCalendarAdapter reaches this object through its single top-level key.
 */
package app.velratia.adapter

import app.velratia.EventCategoryList2
import app.velratia.VelraTiaCalendar
import app.velratia.VelraTiaCalendarSectionInfo
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.NullableStringAdapter
import app.bff.param.StringAdapter
import app.bff.param.list
import app.bff.param.nullable
import app.bff.param.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Body of velraTiaCalendar. It shares procCode and msg with ProcResponseAdapter, and procCode is
 * again the only required field.
 */
object VelraTiaDataAdapter : Adapter<VelraTiaCalendar> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VelraTiaCalendar) {
        writer.name("procCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
        writer.name("eventCategoryList")
        // The outer list may be null, but each element is typed EventCategoryList2 without a
        // question mark, matching _eventCategoryList in fromJson.
        RouteTagAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.eventCategoryList)
        writer.name("sectionManageInfo")
        // The "sectionManageInfo" key also appears in ProcResponseAdapter, but here
        // SectionDetailAdapter reads it into VelraTiaCalendarSectionInfo instead of
        // SectionInfoAdapter.
        SectionDetailAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.sectionManageInfo)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VelraTiaCalendar {
        var _procCode: String? = null
        var _msg: String? = null
        var _eventCategoryList: List<EventCategoryList2>? = null
        var _sectionManageInfo: VelraTiaCalendarSectionInfo? = null
        while (true) {
            // Branch numbers follow responseFields: 0 is procCode, 1 is msg, 2 is
            // eventCategoryList and 3 is sectionManageInfo. Absent optional keys leave their
            // variables null.
            when (reader.selectName(responseFields)) {
                0 -> _procCode = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _eventCategoryList = RouteTagAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                3 -> _sectionManageInfo = SectionDetailAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"msg":"ok"} leaves _procCode null, and missingField throws here. Once past
        // this line, _procCode is smart-cast to String for the constructor.
        if (_procCode == null) missingField(reader, "procCode")
        return VelraTiaCalendar(
            procCode = _procCode,
            msg = _msg,
            eventCategoryList = _eventCategoryList,
            sectionManageInfo = _sectionManageInfo
        )
    }

    /**
     * There are four keys. A new one must be appended here and given index 4 in fromJson.
     */
    val responseFields = listOf(
        "procCode",
        "msg",
        "eventCategoryList",
        "sectionManageInfo"
    )
}

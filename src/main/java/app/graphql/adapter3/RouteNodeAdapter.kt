/*
 * Converts TimetableInfo to and from a JSON object with nine string keys and three list keys:
 * operations, operations_saturday and operations_holiday. H writes all twelve keys in FIELD_NAMES
 * order. w reads keys in any order until a G0 result matches no branch, then builds TimetableInfo
 * with null for every absent key. Each list key goes through a nested adapter chain around its own
 * element adapter, and the same chain appears on the write side and the read side.
 */
package app.graphql.adapter3

import app.ticket2.HourlyTimetable
import app.ticket2.Timetable
import app.ticket2.TimetableInfo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.OperationsHoliday
import app.ticket2.OperationsSaturday

object RouteNodeAdapter : a_2<TimetableInfo> {
    /**
     * Positions here are the branch numbers in w: 0 to 8 are the string fields and 9 to 11 are the
     * three lists. Inserting a key anywhere except the end shifts every later branch.
     */
    val FIELD_NAMES = listOf(
        "nodeId",
        "nodeName",
        "linkId",
        "linkName",
        "color",
        "targetDateType",
        "linkIconFileName",
        "busLocation",
        "trsType",
        "operations",
        "operations_saturday",
        "operations_holiday",
    )

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TimetableInfo,
    ) {
        // Every key is written unconditionally; nothing here skips a field based on its value.
        writer.P0("nodeId")
        c_2.f.H(writer, customScalarAdapters, value.nodeId)
        writer.P0("nodeName")
        c_2.f.H(writer, customScalarAdapters, value.nodeName)
        writer.P0("linkId")
        c_2.f.H(writer, customScalarAdapters, value.linkId)
        writer.P0("linkName")
        c_2.f.H(writer, customScalarAdapters, value.linkName)
        writer.P0("color")
        c_2.f.H(writer, customScalarAdapters, value.color)
        writer.P0("targetDateType")
        c_2.f.H(writer, customScalarAdapters, value.targetDateType)
        writer.P0("linkIconFileName")
        c_2.f.H(writer, customScalarAdapters, value.linkIconFileName)
        writer.P0("busLocation")
        c_2.f.H(writer, customScalarAdapters, value.busLocation)
        writer.P0("trsType")
        c_2.f.H(writer, customScalarAdapters, value.trsType)
        writer.P0("operations")
        // HourlyTimetableAdapter is wrapped in the same c_2 chain as in branch 9 of w. If the
        // wrapping changes here, it must change there too, or written lists will not read back.
        c_2.b(c_2.a(c_2.b(c_2.c(HourlyTimetableAdapter, false)))).H(writer, customScalarAdapters, value.operations)
        writer.P0("operations_saturday")
        // The underscore key maps to the property operationsSaturday. Its elements go through
        // TimetableAdapter2 and are read back as OperationsSaturday items.
        c_2.b(c_2.a(c_2.b(c_2.c(TimetableAdapter2, false)))).H(writer, customScalarAdapters, value.operationsSaturday)
        writer.P0("operations_holiday")
        // Holiday entries use TimetableAdapter and are read back as OperationsHoliday items. Keep
        // branch 11 paired with the same adapter for this key.
        c_2.b(c_2.a(c_2.b(c_2.c(TimetableAdapter, false)))).H(writer, customScalarAdapters, value.operationsHoliday)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimetableInfo {
        var __nodeId: String? = null
        var __nodeName: String? = null
        var __linkId: String? = null
        var __linkName: String? = null
        var __color: String? = null
        var __targetDateType: String? = null
        var __linkIconFileName: String? = null
        var __busLocation: String? = null
        var __trsType: String? = null
        // The element types are nullable, so a list may contain null entries. A list itself stays
        // null when its key is absent.
        var __operations: List<HourlyTimetable?>? = null
        var __operationsSaturday: List<OperationsSaturday?>? = null
        var __operationsHoliday: List<OperationsHoliday?>? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> __nodeId = c_2.f.w(reader, customScalarAdapters)
                1 -> __nodeName = c_2.f.w(reader, customScalarAdapters)
                2 -> __linkId = c_2.f.w(reader, customScalarAdapters)
                3 -> __linkName = c_2.f.w(reader, customScalarAdapters)
                4 -> __color = c_2.f.w(reader, customScalarAdapters)
                5 -> __targetDateType = c_2.f.w(reader, customScalarAdapters)
                6 -> __linkIconFileName = c_2.f.w(reader, customScalarAdapters)
                7 -> __busLocation = c_2.f.w(reader, customScalarAdapters)
                8 -> __trsType = c_2.f.w(reader, customScalarAdapters)
                9 -> __operations = c_2.b(c_2.a(c_2.b(c_2.c(HourlyTimetableAdapter, false)))).w(reader, customScalarAdapters)
                10 -> __operationsSaturday = c_2.b(c_2.a(c_2.b(c_2.c(TimetableAdapter2, false)))).w(reader, customScalarAdapters)
                11 -> __operationsHoliday = c_2.b(c_2.a(c_2.b(c_2.c(TimetableAdapter, false)))).w(reader, customScalarAdapters)
                else -> break
            }
        }
        return TimetableInfo(
            nodeId = __nodeId,
            nodeName = __nodeName,
            linkId = __linkId,
            linkName = __linkName,
            color = __color,
            targetDateType = __targetDateType,
            linkIconFileName = __linkIconFileName,
            busLocation = __busLocation,
            trsType = __trsType,
            operations = __operations,
            operationsSaturday = __operationsSaturday,
            operationsHoliday = __operationsHoliday,
        )
    }
}

/*
 * Turns a VelraTiaSectionManageInfo into JSON and back: six optional string fields describing a
 * section, plus a list of content entries handled by VelraTiaContentInfoAdapter.
 * ProcResponseAdapter delegates its sectionManageInfo key here. Nothing is required, so fromJson
 * never calls missingField and returns an object with null for every absent key.
 */
package app.velratia.adapter

import app.model3.VelraTiaContentInfo as VelraTiaVelraTiaContentInfo
import app.velratia.VelraTiaSectionManageInfo
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.NullableStringAdapter
import app.bff.param.list
import app.bff.param.nullable
import app.bff.param.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SectionInfoAdapter : Adapter<VelraTiaSectionManageInfo> {
    /**
     * The seven keys are written in the same order as responseFields. Every writer.name call is
     * unconditional, so each name is written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VelraTiaSectionManageInfo) {
        writer.name("sectionId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionId)
        writer.name("sectionName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionName)
        writer.name("sectionType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionType)
        writer.name("layoutPattern")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.layoutPattern)
        // dispStartDate and dispEndDate are carried as plain strings. This adapter does no date
        // parsing or range check on them.
        writer.name("dispStartDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.dispStartDate)
        writer.name("dispEndDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.dispEndDate)
        writer.name("velraTiaContentInfo")
        VelraTiaContentInfoAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.velraTiaContentInfo)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VelraTiaSectionManageInfo {
        var _sectionId: String? = null
        var _sectionName: String? = null
        var _sectionType: String? = null
        var _layoutPattern: String? = null
        var _dispStartDate: String? = null
        var _dispEndDate: String? = null
        // The model class from app.model3 appears in this file only under the alias
        // VelraTiaVelraTiaContentInfo, as the element type of this variable.
        var _velraTiaContentInfo: List<VelraTiaVelraTiaContentInfo>? = null
        while (true) {
            // Each branch number is the index of its key in responseFields. Adding a field
            // therefore means appending it to that list and adding a branch with the next number.
            when (reader.selectName(responseFields)) {
                0 -> _sectionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _sectionName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _sectionType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _layoutPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _dispStartDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _dispEndDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Elements are non-null VelraTiaVelraTiaContentInfo; only the list as a whole
                // may be null.
                6 -> _velraTiaContentInfo = VelraTiaContentInfoAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return VelraTiaSectionManageInfo(
            sectionId = _sectionId,
            sectionName = _sectionName,
            sectionType = _sectionType,
            layoutPattern = _layoutPattern,
            dispStartDate = _dispStartDate,
            dispEndDate = _dispEndDate,
            velraTiaContentInfo = _velraTiaContentInfo
        )
    }

    /**
     * This order drives fromJson: sectionId is index 0 and velraTiaContentInfo is index 6.
     */
    val responseFields = listOf(
        "sectionId",
        "sectionName",
        "sectionType",
        "layoutPattern",
        "dispStartDate",
        "dispEndDate",
        "velraTiaContentInfo"
    )
}

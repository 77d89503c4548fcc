/*
 * Reads and writes a VelraTiaBasedOnPlace: procCode and msg as strings, and sectionManageInfo as a
 * nested object handed to SectionInfoAdapter. VelraTiaBasedOnPlaceAdapter calls it for the value
 * under its one top-level key. The methods emit and consume only the pairs inside that object.
 */
package app.velratia.adapter

import app.velratia.VelraTiaBasedOnPlace
import app.velratia.VelraTiaSectionManageInfo
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.NullableStringAdapter
import app.bff.param.StringAdapter
import app.bff.param.nullable
import app.bff.param.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Body of velraTiaBasedOnPlace. Only procCode is required; msg and sectionManageInfo may be
 * absent and stay null.
 */
object ProcResponseAdapter : Adapter<VelraTiaBasedOnPlace> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VelraTiaBasedOnPlace) {
        writer.name("procCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
        writer.name("sectionManageInfo")
        // Wrapped in nullable() because sectionManageInfo is an optional field, typed
        // VelraTiaSectionManageInfo? in fromJson.
        SectionInfoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.sectionManageInfo)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VelraTiaBasedOnPlace {
        var _procCode: String? = null
        var _msg: String? = null
        var _sectionManageInfo: VelraTiaSectionManageInfo? = null
        while (true) {
            // Branch numbers follow the responseFields order: 0 is procCode, 1 is msg and 2 is
            // sectionManageInfo. Any other result stops reading.
            when (reader.selectName(responseFields)) {
                0 -> _procCode = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _sectionManageInfo = SectionInfoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so the constructor below runs only with a non-null procCode, which
        // Kotlin then smart-casts to String. For example, {"msg":"x"} reaches this line with
        // _procCode still null and fails instead of returning.
        if (_procCode == null) missingField(reader, "procCode")
        return VelraTiaBasedOnPlace(
            procCode = _procCode,
            msg = _msg,
            sectionManageInfo = _sectionManageInfo
        )
    }

    val responseFields = listOf(
        "procCode",
        "msg",
        "sectionManageInfo"
    )
}

/*
 * Converts the object with procCode, msg and sectionManageInfo to and from
 * VelraTiaFreeSectionConditions, and nests sectionManageInfo through SectionSummaryAdapter.
 * FreeSectionConditionsAdapter uses it for its single entry. Only procCode is required, and read
 * checks this after the object's keys run out. write always emits all three keys, null ones
 * included, in RESPONSE_NAMES order.
 */
package app.velratia.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.velratia.VelraTiaFreeSectionConditions
import app.velratia.VelraTiaFreeSectionInfo
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProcResultAdapter : Adapter<VelraTiaFreeSectionConditions> {
    val RESPONSE_NAMES: List<String> = listOf("procCode", "msg", "sectionManageInfo")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VelraTiaFreeSectionConditions {
        var procCode: String? = null
        var msg: String? = null
        var sectionManageInfo: VelraTiaFreeSectionInfo? = null
        while (true) {
            // Branch indexes follow RESPONSE_NAMES, so reordering that list means renumbering
            // these branches. The order of keys in the payload does not matter.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> procCode = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> msg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> sectionManageInfo = Adapters.nullable(Adapters[SectionSummaryAdapter]).read(reader, customScalarAdapters)
                else -> {
                    // procCode is read with stringAdapter rather than nullableStringAdapter. If
                    // the key never arrived, missingField throws, and the whole read fails instead
                    // of yielding a partial result.
                    if (procCode == null) {
                        missingField(reader, "procCode")
                    }
                    return VelraTiaFreeSectionConditions(procCode, msg, sectionManageInfo)
                }
            }
        }
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VelraTiaFreeSectionConditions) {
        writer.name("procCode")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.msg)
        writer.name("sectionManageInfo")
        Adapters.nullable(Adapters[SectionSummaryAdapter]).write(writer, customScalarAdapters, value.sectionManageInfo)
    }
}

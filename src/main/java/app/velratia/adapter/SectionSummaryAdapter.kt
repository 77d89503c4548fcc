/*
 * Converts a section object with seven keys to and from VelraTiaFreeSectionInfo, which is the
 * sectionManageInfo value that ProcResultAdapter nests. Each element of velraTiaContentInfo goes
 * through VelraTiaContentInfoAdapter. Every field is optional: read returns once selectName
 * reports the object's end and leaves absent keys null, so an empty object gives all nulls. write
 * emits every key in RESPONSE_NAMES order, whether or not its value is null.
 */
package app.velratia.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.model3.VelraTiaContentInfo
import app.velratia.VelraTiaFreeSectionInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the same seven keys as SectionDetailAdapter but builds VelraTiaFreeSectionInfo and reads
 * content through VelraTiaContentInfoAdapter. A change to one adapter does not carry over to the other.
 */
object SectionSummaryAdapter : Adapter<VelraTiaFreeSectionInfo> {
    /**
     * read's branch numbers 0 to 6 follow this order. Inserting a key in the middle would shift
     * every later field onto the wrong variable unless the branches are renumbered.
     */
    val RESPONSE_NAMES: List<String> = listOf("sectionId", "sectionName", "sectionType", "layoutPattern", "dispStartDate", "dispEndDate", "velraTiaContentInfo")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VelraTiaFreeSectionInfo {
        var sectionId: String? = null
        var sectionName: String? = null
        var sectionType: String? = null
        var layoutPattern: String? = null
        var dispStartDate: String? = null
        var dispEndDate: String? = null
        var velraTiaContentInfo: List<VelraTiaContentInfo>? = null
        while (true) {
            // Keys may arrive in any order, and unlisted ones are skipped. If a key repeats, the
            // later value overwrites the earlier one.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> sectionId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> sectionName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> sectionType = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> layoutPattern = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> dispStartDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> dispEndDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                // The list may be null, but its elements have no nullable wrapper, matching the
                // element type List<VelraTiaContentInfo>. This differs from the text lists in
                // ProductItemAdapter, whose elements may be null.
                6 -> velraTiaContentInfo = Adapters.nullable(Adapters.list(Adapters[VelraTiaContentInfoAdapter])).read(reader, customScalarAdapters)
                else -> return VelraTiaFreeSectionInfo(sectionId, sectionName, sectionType, layoutPattern, dispStartDate, dispEndDate, velraTiaContentInfo)
            }
        }
    }

    /**
     * Every writer.name call is unconditional, so null fields still appear as keys, in the same
     * order as RESPONSE_NAMES.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VelraTiaFreeSectionInfo) {
        writer.name("sectionId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.sectionId)
        writer.name("sectionName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.sectionName)
        writer.name("sectionType")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.sectionType)
        writer.name("layoutPattern")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.layoutPattern)
        writer.name("dispStartDate")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.dispStartDate)
        writer.name("dispEndDate")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.dispEndDate)
        writer.name("velraTiaContentInfo")
        Adapters.nullable(Adapters.list(Adapters[VelraTiaContentInfoAdapter])).write(writer, customScalarAdapters, value.velraTiaContentInfo)
    }
}

/*
 * Converts a section object with seven keys to and from VelraTiaCalendarSectionInfo, and hands
 * each element of velraTiaContentInfo to VelraTiaContentInfoAdapter. Every field is optional: read
 * returns whatever it has collected once selectName reports the object's end. An empty object
 * therefore yields an instance with all seven fields null. write emits every key in RESPONSE_NAMES
 * order, nulls included.
 */
package app.velratia.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.velratia.VelraTiaCalendarSectionInfo
import app.model3.VelraTiaContentInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SectionDetailAdapter : Adapter<VelraTiaCalendarSectionInfo> {
    /**
     * Branch numbers 0 to 6 in read follow this list's order. Reordering it without renumbering
     * the branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("sectionId", "sectionName", "sectionType", "layoutPattern", "dispStartDate", "dispEndDate", "velraTiaContentInfo")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VelraTiaCalendarSectionInfo {
        var sectionId: String? = null
        var sectionName: String? = null
        var sectionType: String? = null
        var layoutPattern: String? = null
        var dispStartDate: String? = null
        var dispEndDate: String? = null
        var velraTiaContentInfo: List<VelraTiaContentInfo>? = null
        while (true) {
            // Payload key order is free: a body that lists dispEndDate before sectionId still
            // fills each variable from its own key. A repeated key keeps its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> sectionId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> sectionName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> sectionType = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> layoutPattern = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> dispStartDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> dispEndDate = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                // The list itself may be null, but its elements go through
                // VelraTiaContentInfoAdapter without an Adapters.nullable wrapper.
                6 -> velraTiaContentInfo = Adapters.nullable(Adapters.list(Adapters[VelraTiaContentInfoAdapter])).read(reader, customScalarAdapters)
                else -> return VelraTiaCalendarSectionInfo(sectionId, sectionName, sectionType, layoutPattern, dispStartDate, dispEndDate, velraTiaContentInfo)
            }
        }
    }

    /**
     * Calls writer.name for all seven keys unconditionally, so null fields still appear as keys in
     * the output. Keys go out in the same order as RESPONSE_NAMES.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VelraTiaCalendarSectionInfo) {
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
        // Uses the same wrapping as the read branch, so the shape of the written list matches what
        // read accepts.
        writer.name("velraTiaContentInfo")
        Adapters.nullable(Adapters.list(Adapters[VelraTiaContentInfoAdapter])).write(writer, customScalarAdapters, value.velraTiaContentInfo)
    }
}

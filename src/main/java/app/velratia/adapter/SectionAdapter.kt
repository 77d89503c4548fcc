/*
 * Reads and writes a SectionManageInfo: six string fields plus a list of contents, whose element
 * type is imported here under the alias Banner. w assigns each field by the index reader.G0
 * returns for RESPONSE_NAMES and stops on any other value; H writes all seven names in the same
 * order as that list. Each list element is handled by VelraTiaContentInfoAdapter, wrapped by
 * bc.c_2.c, then bc.c_2.a, then bc.c_2.b.
 */
package app.velratia.adapter

import app.model3.VelraTiaContentInfo as Banner
import app.velratia.SectionManageInfo

object SectionAdapter : bc.a_2<SectionManageInfo> {
  override fun w(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): SectionManageInfo {
    var sectionId: String? = null
    var sectionName: String? = null
    var sectionType: String? = null
    var layoutPattern: String? = null
    var dispStartDate: String? = null
    var dispEndDate: String? = null
    var velraTiaContentInfo: List<Banner>? = null
 
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> sectionId = bc.c_2.f.w(reader, customScalarAdapters)
        1 -> sectionName = bc.c_2.f.w(reader, customScalarAdapters)
        2 -> sectionType = bc.c_2.f.w(reader, customScalarAdapters)
        3 -> layoutPattern = bc.c_2.f.w(reader, customScalarAdapters)
        4 -> dispStartDate = bc.c_2.f.w(reader, customScalarAdapters)
        5 -> dispEndDate = bc.c_2.f.w(reader, customScalarAdapters)
        // Index 6 is the only list field; H uses the identical three-wrapper chain, so writing
        // pairs this name with the same adapter that reading does.
        6 -> velraTiaContentInfo = bc.c_2.b(bc.c_2.a(bc.c_2.c(VelraTiaContentInfoAdapter, false))).w(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is required: any name absent from the input leaves its property null rather than
    // failing, unlike procCode in ProcCodeMsgSectionDetailAdapter.
    return SectionManageInfo(
        sectionId = sectionId,
        sectionName = sectionName,
        sectionType = sectionType,
        layoutPattern = layoutPattern,
        dispStartDate = dispStartDate,
        dispEndDate = dispEndDate,
        velraTiaContentInfo = velraTiaContentInfo
    )
  }

  override fun H(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: SectionManageInfo) {
    writer.P0("sectionId")
    bc.c_2.f.H(writer, customScalarAdapters, value.sectionId)

    writer.P0("sectionName")
    bc.c_2.f.H(writer, customScalarAdapters, value.sectionName)

    writer.P0("sectionType")
    bc.c_2.f.H(writer, customScalarAdapters, value.sectionType)

    writer.P0("layoutPattern")
    bc.c_2.f.H(writer, customScalarAdapters, value.layoutPattern)

    writer.P0("dispStartDate")
    bc.c_2.f.H(writer, customScalarAdapters, value.dispStartDate)

    writer.P0("dispEndDate")
    bc.c_2.f.H(writer, customScalarAdapters, value.dispEndDate)

    writer.P0("velraTiaContentInfo")
    bc.c_2.b(bc.c_2.a(bc.c_2.c(VelraTiaContentInfoAdapter, false))).H(writer, customScalarAdapters, value.velraTiaContentInfo)
  }

  /**
   * The indexes 0 to 6 in w follow this order, so an entry added or moved here needs the matching
   * branch in w.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "sectionId",
    "sectionName",
    "sectionType",
    "layoutPattern",
    "dispStartDate",
    "dispEndDate",
    "velraTiaContentInfo"
  )
}

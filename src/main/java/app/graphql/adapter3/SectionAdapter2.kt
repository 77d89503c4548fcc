/*
 * Converts EventSection to and from JSON as six optional strings followed by three optional lists
 * of nested objects. Scalars go through nullableString. Each list wraps an inner object adapter in
 * obj, then list, then nullable, so a whole list may be null but the chain puts no nullable
 * wrapper around its elements. The nested types go through EventSummaryAdapter,
 * CouponDetailAdapter.instance and CategoryAdapter3 on both the read and write paths, which must
 * be kept in step.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.EventSection
import app.ticket2.VelraTiaContentInfo6 as VelraTiaContentInfo
import app.ticket2.SpotCategoryInfo
import app.ticket2.TicketList2 as TicketListItem

object SectionAdapter2 : Adapter<EventSection> {
  /**
   * The JSON key "ticket_list" is snake case while its neighbours are camel case; selectName
   * matches names exactly, so this spelling must follow the response.
   */
  val RESPONSE_NAMES = listOf("sectionId", "sectionName", "sectionType", "layoutPattern", "dispStartDate", "dispEndDate", "velraTiaContentInfo", "ticket_list", "spotCategoryInfoList")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : EventSection {
    var sectionId: String? = null
    var sectionName: String? = null
    var sectionType: String? = null
    var layoutPattern: String? = null
    var dispStartDate: String? = null
    var dispEndDate: String? = null
    // VelraTiaContentInfo is an import alias for VelraTiaContentInfo6, and TicketListItem below
    // aliases TicketList2.
    var velraTiaContentInfo: List<VelraTiaContentInfo>? = null
    var ticket_list: List<TicketListItem>? = null
    var spotCategoryInfoList: List<SpotCategoryInfo>? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> sectionId = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        1 -> sectionName = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        2 -> sectionType = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        3 -> layoutPattern = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        4 -> dispStartDate = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        5 -> dispEndDate = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        // Indices 6 to 8 are the list fields; each one parses its full array before the loop asks
        // for the next name.
        6 -> velraTiaContentInfo = (Adapters.nullable(Adapters.list(Adapters.obj(EventSummaryAdapter)))).fromJson(reader, customScalarAdapters)
        // The coupon adapter is taken from CouponDetailAdapter.instance, while the other two
        // element adapters are referenced directly as objects.
        7 -> ticket_list = (Adapters.nullable(Adapters.list(Adapters.obj(CouponDetailAdapter.instance)))).fromJson(reader, customScalarAdapters)
        8 -> spotCategoryInfoList = (Adapters.nullable(Adapters.list(Adapters.obj(CategoryAdapter3)))).fromJson(reader, customScalarAdapters)
        else -> return EventSection(sectionId = sectionId, sectionName = sectionName, sectionType = sectionType, layoutPattern = layoutPattern, dispStartDate = dispStartDate, dispEndDate = dispEndDate, velraTiaContentInfo = velraTiaContentInfo, ticket_list = ticket_list, spotCategoryInfoList = spotCategoryInfoList)
      }
    }
  }

  /**
   * Writes all nine names in RESPONSE_NAMES order. The list adapters pass false as the second
   * argument to obj here, while fromJson calls obj with only the adapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventSection) {
    writer.name("sectionId")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.sectionId)
    writer.name("sectionName")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.sectionName)
    writer.name("sectionType")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.sectionType)
    writer.name("layoutPattern")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.layoutPattern)
    writer.name("dispStartDate")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.dispStartDate)
    writer.name("dispEndDate")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.dispEndDate)
    writer.name("velraTiaContentInfo")
    (Adapters.nullable(Adapters.list(Adapters.obj(EventSummaryAdapter, false)))).toJson(writer,
                customScalarAdapters, value.velraTiaContentInfo)
    writer.name("ticket_list")
    (Adapters.nullable(Adapters.list(Adapters.obj(CouponDetailAdapter.instance, false)))).toJson(writer,
                customScalarAdapters, value.ticket_list)
    writer.name("spotCategoryInfoList")
    (Adapters.nullable(Adapters.list(Adapters.obj(CategoryAdapter3, false)))).toJson(writer,
                customScalarAdapters, value.spotCategoryInfoList)
  }
}

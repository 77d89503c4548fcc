/*
 * Converts SectionPurchaseInfo to and from the fields of a JSON object with three optional strings
 * and three optional lists of objects. Each list is delegated to another adapter: EventAdapter for
 * velraTiaContentInfo, TicketInfoAdapter4 for purchased_ticket_info and FavoriteCollectionAdapter
 * for myCollectionInfoList. No field is required, so an absent key simply leaves that property
 * null.
 */
package app.graphql.adapter3

import app.ticket2.EventItem
import app.ticket2.SectionPurchaseInfo
import app.ticket2.TicketInfo
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.ticket2.MyCollectionInfoList2
import app.ticket2.PurchasedTicketInfo
import app.ticket2.VelraTiaContentInfo3

object SectionAdapter7 : Adapter<SectionPurchaseInfo> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionPurchaseInfo) {
    writer.name("sectionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionId)
    writer.name("sectionName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionName)
    writer.name("layoutPattern")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.layoutPattern)
    writer.name("velraTiaContentInfo")
    // The list may be null but its elements may not, so a null entry inside velraTiaContentInfo
    // fails to parse.
    EventAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.velraTiaContentInfo)
    // This JSON key is snake_case while the property is purchasedTicketInfo and the other keys are
    // camelCase, so the exact spelling must be kept when editing RESPONSE_KEYS.
    writer.name("purchased_ticket_info")
    // As with velraTiaContentInfo, only the whole array may be null; purchased_ticket_info and
    // myCollectionInfoList also reject null entries.
    TicketInfoAdapter4.obj().list().nullable().toJson(writer, customScalarAdapters, value.purchasedTicketInfo)
    writer.name("myCollectionInfoList")
    FavoriteCollectionAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.myCollectionInfoList)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionPurchaseInfo {
    var sectionId: String? = null
    var sectionName: String? = null
    var layoutPattern: String? = null
    var velraTiaContentInfo: List<VelraTiaContentInfo3>? = null
    var purchasedTicketInfo: List<PurchasedTicketInfo>? = null
    var myCollectionInfoList: List<MyCollectionInfoList2>? = null
    while (true) {
      // Branch numbers are positions in RESPONSE_KEYS, so "purchased_ticket_info" at position 4 is
      // read by branch 4. Unknown keys are skipped, and the -1 at the object's end exits the loop.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> sectionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> sectionName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> layoutPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> velraTiaContentInfo = EventAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        4 -> purchasedTicketInfo = TicketInfoAdapter4.obj().list().nullable().fromJson(reader, customScalarAdapters)
        5 -> myCollectionInfoList = FavoriteCollectionAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A key that appears twice keeps its last value, and nothing is checked here, so an empty
    // object produces a SectionPurchaseInfo with every property null.
    return SectionPurchaseInfo(
        sectionId = sectionId,
        sectionName = sectionName,
        layoutPattern = layoutPattern,
        velraTiaContentInfo = velraTiaContentInfo,
        purchasedTicketInfo = purchasedTicketInfo,
        myCollectionInfoList = myCollectionInfoList
    )
  }

  val RESPONSE_KEYS = listOf(
      "sectionId",
      "sectionName",
      "layoutPattern",
      "velraTiaContentInfo",
      "purchased_ticket_info",
      "myCollectionInfoList"
  )
}

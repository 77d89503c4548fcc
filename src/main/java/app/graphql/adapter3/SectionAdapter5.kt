/*
 * Serializes a SectionManageInfoList8 to a flat JSON object and parses it back; the record holds
 * six nullable strings plus nine nested collections or objects. Each nested field delegates to its
 * own object adapter, such as WebViewAdapter, ArticleAdapter or MapStateAdapter, wrapped in list
 * and nullable layers. toJson writes all fifteen names in key order. fromJson reads them in any
 * order into locals and builds the result by position, with every field optional.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.CampaignList2
import app.ticket2.Channel
import app.ticket2.EventDetail
import app.ticket2.Mobility2
import app.ticket2.MyRouteBlogInfo
import app.ticket2.NearMissShelterInfo
import app.ticket2.PersonalizeWebViewInfo
import app.ticket2.SectionManageInfoList8
import app.ticket2.SelectedFeatureInfo
import app.ticket2.TicketList3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SectionAdapter5 : Adapter<SectionManageInfoList8> {
  /**
   * The index of each key is its fromJson branch number, from 0 for "sectionId" to 14 for
   * "nearMissAndShelterInfoList". "ticket_list" is the only snake_case key, and it maps to the
   * ticketList property.
   */
  public val RESPONSE_KEYS: List<String> = listOf(
    "sectionId",
    "sectionName",
    "sectionType",
    "layoutPattern",
    "dispStartDate",
    "dispEndDate",
    "personalizeWebViewInfo",
    "myRouteBlogInfo",
    "velraTiaContentInfo",
    "channels",
    "ticket_list",
    "mobilities",
    "selectedFeatureInfo",
    "campaignList",
    "nearMissAndShelterInfoList"
  )

  /**
   * Writes name/value pairs only, into an object the caller has already begun, and emits every
   * name even when its value is null.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionManageInfoList8
  ) {
    writer.name("sectionId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionId)

    writer.name("sectionName")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionName)

    writer.name("sectionType")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionType)

    writer.name("layoutPattern")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.layoutPattern)

    writer.name("dispStartDate")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.dispStartDate)

    writer.name("dispEndDate")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.dispEndDate)

    writer.name("personalizeWebViewInfo")

    // The list as a whole may be null, but its entries go through obj with no nullable wrapper, so
    // each element is a non-null PersonalizeWebViewInfo. This differs from the stationInfoList
    // handling in FacilityAdapter2.
    Adapters.nullable(Adapters.list(Adapters.obj(WebViewAdapter, false))).toJson(writer,
        customScalarAdapters, value.personalizeWebViewInfo)

    writer.name("myRouteBlogInfo")

    Adapters.nullable(Adapters.list(Adapters.obj(ArticleAdapter, false))).toJson(writer,
        customScalarAdapters, value.myRouteBlogInfo)

    writer.name("velraTiaContentInfo")

    // The JSON name "velraTiaContentInfo" carries EventDetail items through EventDetailAdapter, so
    // the key and the element type do not share a name.
    Adapters.nullable(Adapters.list(Adapters.obj(EventDetailAdapter, false))).toJson(writer,
        customScalarAdapters, value.velraTiaContentInfo)

    writer.name("channels")

    Adapters.nullable(Adapters.list(Adapters.obj(ChannelAdapter, false))).toJson(writer,
        customScalarAdapters, value.channels)

    // The JSON name uses an underscore while the Kotlin property is value.ticketList, so toJson
    // and branch 10 must keep the same key spelling.
    writer.name("ticket_list")

    Adapters.nullable(Adapters.list(Adapters.obj(ProductDetailAdapter2, false))).toJson(writer,
        customScalarAdapters, value.ticketList)

    writer.name("mobilities")

    Adapters.nullable(Adapters.list(Adapters.obj(FacilityAdapter, false))).toJson(writer,
        customScalarAdapters, value.mobilities)

    writer.name("selectedFeatureInfo")

    // selectedFeatureInfo is a single nullable object, not a list, so it has only the nullable and
    // obj layers.
    Adapters.nullable(Adapters.obj(MapStateAdapter, false)).toJson(writer, customScalarAdapters,
        value.selectedFeatureInfo)

    writer.name("campaignList")

    Adapters.nullable(Adapters.list(Adapters.obj(CampaignAdapter2, false))).toJson(writer,
        customScalarAdapters, value.campaignList)

    writer.name("nearMissAndShelterInfoList")

    // This field uses BannerAdapter, not the BannerAdapter2 defined in this package, so its
    // elements are NearMissShelterInfo rather than BannerList.
    Adapters.nullable(Adapters.list(Adapters.obj(BannerAdapter, false))).toJson(writer,
        customScalarAdapters, value.nearMissAndShelterInfoList)
  }

  /**
   * Every local starts at null, so an absent key gives a null field and no key is treated as
   * required.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionManageInfoList8 {
    var sectionId: String? = null
    var sectionName: String? = null
    var sectionType: String? = null
    var layoutPattern: String? = null
    var dispStartDate: String? = null
    var dispEndDate: String? = null
    var personalizeWebViewInfo: List<PersonalizeWebViewInfo>? = null
    var myRouteBlogInfo: List<MyRouteBlogInfo>? = null
    var velraTiaContentInfo: List<EventDetail>? = null
    var channels: List<Channel>? = null
    var ticketList: List<TicketList3>? = null
    var mobilities: List<Mobility2>? = null
    var selectedFeatureInfo: SelectedFeatureInfo? = null
    var campaignList: List<CampaignList2>? = null
    var nearMissAndShelterInfoList: List<NearMissShelterInfo>? = null

    while(true) {
      // A repeated key overwrites the earlier value, and a result outside 0..14 breaks the loop.
      when(reader.selectName(RESPONSE_KEYS)) {
        0 -> sectionId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        1 -> sectionName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        2 -> sectionType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        3 -> layoutPattern = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        4 -> dispStartDate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        5 -> dispEndDate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        6 -> personalizeWebViewInfo = Adapters.nullable(Adapters.list(Adapters.obj(WebViewAdapter,
            false))).fromJson(reader, customScalarAdapters)

        7 -> myRouteBlogInfo = Adapters.nullable(Adapters.list(Adapters.obj(ArticleAdapter,
            false))).fromJson(reader, customScalarAdapters)

        8 -> velraTiaContentInfo = Adapters.nullable(Adapters.list(Adapters.obj(EventDetailAdapter,
            false))).fromJson(reader, customScalarAdapters)

        9 -> channels = Adapters.nullable(Adapters.list(Adapters.obj(ChannelAdapter,
            false))).fromJson(reader, customScalarAdapters)

        10 -> ticketList = Adapters.nullable(Adapters.list(Adapters.obj(ProductDetailAdapter2,
            false))).fromJson(reader, customScalarAdapters)

        11 -> mobilities = Adapters.nullable(Adapters.list(Adapters.obj(FacilityAdapter,
            false))).fromJson(reader, customScalarAdapters)

        // Reads one object or null, matching the single-object shape written in toJson.
        12 -> selectedFeatureInfo = Adapters.nullable(Adapters.obj(MapStateAdapter,
            false)).fromJson(reader, customScalarAdapters)

        13 -> campaignList = Adapters.nullable(Adapters.list(Adapters.obj(CampaignAdapter2,
            false))).fromJson(reader, customScalarAdapters)

        14 -> nearMissAndShelterInfoList = Adapters.nullable(Adapters.list(Adapters.obj(BannerAdapter,
            false))).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // The fifteen arguments are positional, and six of them are String?, so they must follow the
    // SectionManageInfoList8 constructor order. Swapping two arguments of the same type, such as
    // dispStartDate and dispEndDate, would still compile.
    return SectionManageInfoList8(
      sectionId,
      sectionName,
      sectionType,
      layoutPattern,
      dispStartDate,
      dispEndDate,
      personalizeWebViewInfo,
      myRouteBlogInfo,
      velraTiaContentInfo,
      channels,
      ticketList,
      mobilities,
      selectedFeatureInfo,
      campaignList,
      nearMissAndShelterInfoList
    )
  }
}

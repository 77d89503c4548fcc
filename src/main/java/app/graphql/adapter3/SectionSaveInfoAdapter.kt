/*
 * Converts TrafficDetail to and from a JSON object with six named fields, delegating nested values
 * to adapters built around SavedCountAdapter2, SpotFlagsAdapter, FacilityAdapter2 and
 * SectionAdapter6. H handles all six fields in a fixed order, passing each name to writer.P0
 * before its value. w fills nullable locals as branches are hit, then requires procCode and builds
 * the result.
 */
package app.graphql.adapter3

import app.ticket2.TrafficDetail
import app.ticket2.FacilityDetail
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.FacilityDetail3
import app.ticket2.MyCollectionInfo3
import app.ticket2.NumberDto
import app.ticket2.SectionManageInfoList3

internal object SectionSaveInfoAdapter : a_2<Any> {
  public override fun H(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Any
  ): Unit {
    val value_ = value as TrafficDetail
    writer.P0("procCode")
    c_2.a.H(writer, customScalarAdapters, value_.procCode)
    writer.P0("msg")
    c_2.f.H(writer, customScalarAdapters, value_.msg)
    writer.P0("myGroupSaveInfo")
    c_2.b(c_2.c(SavedCountAdapter2, false)).H(writer, customScalarAdapters,
        value_.myGroupSaveInfo)
    writer.P0("myCollectionInfo")
    c_2.b(c_2.c(SpotFlagsAdapter, false)).H(writer, customScalarAdapters,
        value_.myCollectionInfo)
    writer.P0("facilityDetail")
    c_2.b(c_2.c(FacilityAdapter2, false)).H(writer, customScalarAdapters,
        value_.facilityDetail)
    writer.P0("sectionManageInfoList")
    c_2.b(c_2.a(c_2.c(SectionAdapter6,
        false))).H(writer, customScalarAdapters, value_.sectionManageInfoList)
  }

  /**
   * Results 0 to 5 from reader.G0 select the locals in the same order as the names in FIELD_NAMES,
   * and any other result ends the loop. If a branch is hit again, the later value overwrites the
   * earlier one; a branch never hit leaves its local null.
   */
  public override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    var procCode: String? = null
    var msg: String? = null
    var groupSaveInfo: NumberDto? = null
    var collectionInfo: MyCollectionInfo3? = null
    var facilityDetail: FacilityDetail3? = null
    var sectionManageInfoList: List<SectionManageInfoList3>? = null
    while (true) {
      when (reader.G0(FIELD_NAMES)) {
        0 -> procCode = c_2.a.w(reader, customScalarAdapters)
        1 -> msg = c_2.f.w(reader, customScalarAdapters)
        2 -> groupSaveInfo =
            c_2.b(c_2.c(SavedCountAdapter2, false)).w(reader,
            customScalarAdapters)
        3 -> collectionInfo =
            c_2.b(c_2.c(SpotFlagsAdapter, false)).w(reader,
            customScalarAdapters)
        4 -> facilityDetail =
            c_2.b(c_2.c(FacilityAdapter2, false)).w(reader,
            customScalarAdapters)
        5 -> sectionManageInfoList =
            c_2.b(c_2.a(c_2.c(SectionAdapter6,
            false))).w(reader, customScalarAdapters)
        else -> break
      }
    }
    // procCode is the only field checked here. missingField raises an error naming it, so no
    // TrafficDetail is built without it, while the other five may be absent and pass through as
    // null.
    if (procCode == null) {
      missingField(reader, "procCode")
    }

    return TrafficDetail(
      procCode = procCode,
      msg = msg,
      myGroupSaveInfo = groupSaveInfo,
      myCollectionInfo = collectionInfo,
      facilityDetail = facilityDetail,
      sectionManageInfoList = sectionManageInfoList
    )
  }

  /**
   * w's branch numbers follow this order, so reordering the list without renumbering those
   * branches would store values in the wrong locals.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "procCode",
    "msg",
    "myGroupSaveInfo",
    "myCollectionInfo",
    "facilityDetail",
    "sectionManageInfoList"
  )
}

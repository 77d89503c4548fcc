/*
 * Converts PortInfo to and from JSON. Eleven plain string fields go through c_2.f, and three list
 * fields hand each element to another adapter in this package. H passes every key to P0 in
 * RESPONSE_NAMES order with no null checks, and w fills local variables by the index G0 returns,
 * then builds PortInfo once the loop ends. PortInfoAdapter reaches this object under its portInfo
 * key.
 */
package app.graphql.adapter2

import app.portinfo.BicycleInfoList
import app.portinfo.PortInfo
import app.portinfo.PrivacyPolicyList
import app.portinfo.ServiceAreaList
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PortDetailAdapter : a_2<PortInfo> {
  /**
   * Positions 0 to 13 are the indexes matched in w. Positions 0 to 10 are the strings from
   * procCode to displayTime, 11 is bicycleInfoList, 12 is privacyPolicyList and 13 is
   * serviceAreaList. Inserting a name shifts every later index, so the when branches must be
   * renumbered with it.
   */
  val RESPONSE_NAMES: List<String> = listOf("procCode", "procMsg", "procMsgTitle",
      "portId", "portName", "payMeansCode", "bizName", "openingHours", "avlCycle", "avlParking",
      "displayTime", "bicycleInfoList", "privacyPolicyList", "serviceAreaList")

  override fun H(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PortInfo,
  ) {
    writer.P0("procCode")
    c_2.f.H(writer, customScalarAdapters, value.procCode)
    writer.P0("procMsg")
    c_2.f.H(writer, customScalarAdapters, value.procMsg)
    writer.P0("procMsgTitle")
    c_2.f.H(writer, customScalarAdapters, value.procMsgTitle)
    writer.P0("portId")
    c_2.f.H(writer, customScalarAdapters, value.portId)
    writer.P0("portName")
    c_2.f.H(writer, customScalarAdapters, value.portName)
    writer.P0("payMeansCode")
    c_2.f.H(writer, customScalarAdapters, value.payMeansCode)
    writer.P0("bizName")
    c_2.f.H(writer, customScalarAdapters, value.bizName)
    writer.P0("openingHours")
    c_2.f.H(writer, customScalarAdapters, value.openingHours)
    writer.P0("avlCycle")
    c_2.f.H(writer, customScalarAdapters, value.avlCycle)
    writer.P0("avlParking")
    c_2.f.H(writer, customScalarAdapters, value.avlParking)
    writer.P0("displayTime")
    c_2.f.H(writer, customScalarAdapters, value.displayTime)
    // The three list fields share one wrapper chain around the element adapter: c_2.c with false
    // on the inside, then c_2.b, c_2.a and c_2.b going outward. Keep the same chain in w so that
    // both directions treat each list the same way.
    writer.P0("bicycleInfoList")
    c_2.b(c_2.a(c_2.b(c_2.c(BikeInfoAdapter, false)))).H(writer,
        customScalarAdapters, value.bicycleInfoList)
    writer.P0("privacyPolicyList")
    // privacyPolicyList uses TextReplaceListAdapter while serviceAreaList uses TextReplaceAdapter,
    // and the two similar names are easy to swap by mistake.
    c_2.b(c_2.a(c_2.b(c_2.c(TextReplaceListAdapter, false)))).H(writer,
        customScalarAdapters, value.privacyPolicyList)
    writer.P0("serviceAreaList")
    c_2.b(c_2.a(c_2.b(c_2.c(TextReplaceAdapter, false)))).H(writer,
        customScalarAdapters, value.serviceAreaList)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PortInfo {
    var procCode: String? = null
    var procMsg: String? = null
    var procMsgTitle: String? = null
    var portId: String? = null
    var portName: String? = null
    var payMeansCode: String? = null
    var bizName: String? = null
    var openingHours: String? = null
    var avlCycle: String? = null
    var avlParking: String? = null
    var displayTime: String? = null
    var bicycleInfoList: List<BicycleInfoList?>? = null
    var privacyPolicyList: List<PrivacyPolicyList?>? = null
    var serviceAreaList: List<ServiceAreaList?>? = null
    // Example: an object holding only portId and bicycleInfoList yields G0 indexes 3 and 11, and
    // then any result outside 0 to 13 ends the loop. The returned PortInfo has those two fields
    // set and the other twelve null. A repeated key overwrites the earlier value.
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> procCode = c_2.f.w(reader, customScalarAdapters)
        1 -> procMsg = c_2.f.w(reader, customScalarAdapters)
        2 -> procMsgTitle = c_2.f.w(reader, customScalarAdapters)
        3 -> portId = c_2.f.w(reader, customScalarAdapters)
        4 -> portName = c_2.f.w(reader, customScalarAdapters)
        5 -> payMeansCode = c_2.f.w(reader, customScalarAdapters)
        6 -> bizName = c_2.f.w(reader, customScalarAdapters)
        7 -> openingHours = c_2.f.w(reader, customScalarAdapters)
        8 -> avlCycle = c_2.f.w(reader, customScalarAdapters)
        9 -> avlParking = c_2.f.w(reader, customScalarAdapters)
        10 -> displayTime = c_2.f.w(reader, customScalarAdapters)
        11 -> bicycleInfoList =
            c_2.b(c_2.a(c_2.b(c_2.c(BikeInfoAdapter, false)))).w(reader,
            customScalarAdapters)
        12 -> privacyPolicyList =
            c_2.b(c_2.a(c_2.b(c_2.c(TextReplaceListAdapter, false)))).w(reader,
            customScalarAdapters)
        13 -> serviceAreaList =
            c_2.b(c_2.a(c_2.b(c_2.c(TextReplaceAdapter, false)))).w(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return PortInfo(
      procCode = procCode,
      procMsg = procMsg,
      procMsgTitle = procMsgTitle,
      portId = portId,
      portName = portName,
      payMeansCode = payMeansCode,
      bizName = bizName,
      openingHours = openingHours,
      avlCycle = avlCycle,
      avlParking = avlParking,
      displayTime = displayTime,
      bicycleInfoList = bicycleInfoList,
      privacyPolicyList = privacyPolicyList,
      serviceAreaList = serviceAreaList
    )
  }
}

/*
 * Maps UsageInfos, a 27-field record, to and from a JSON object in which every key is optional.
 * write emits all keys in responseKeys order and hands each value to the nullable string adapter,
 * except the two port objects: startPortInfo goes to PortAdapter2 and endPortInfo goes to
 * PortAdapter. read fills one local variable per key as names arrive in any order. It builds
 * UsageInfos once the reader reports no further matching name, and it checks no field for
 * presence.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.EndPortInfo
import app.ticket2.StartPortInfo2
import app.ticket2.UsageInfos

object ReservationDetailsAdapter : Adapter<UsageInfos> {
  /**
   * A key's position here is its when index in read: 0 is type, 15 is startPortInfo, 19 is
   * endPortInfo and 26 is operatorName. To add a key, append it and add a matching branch, or
   * renumber every later branch.
   */
  val responseKeys = listOf(
    "type",
    "status",
    "reserveId",
    "paymentStatus",
    "statusExplain",
    "bikeId",
    "bikeCSAType",
    "bikeCSATypeIconURL",
    "reservationWord",
    "onBoardUnitImgURL",
    "passcode",
    "passcodeExplain",
    "passcodeHelpUrl",
    "bikeBizName",
    "reservedDatetime",
    "startPortInfo",
    "howToUse",
    "usageStartDatetime",
    "usageEndDatetime",
    "endPortInfo",
    "usageFee",
    "cancelReservedDatetime",
    "thumbnailImgUrl",
    "supportId",
    "supportGuide",
    "entName",
    "operatorName",
  )

  /**
   * Every key is named on each call, so the output always carries all 27 keys in a fixed order,
   * whichever values are null.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageInfos) {
    writer.name("type")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.type)
    writer.name("status")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.status)
    writer.name("reserveId")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.reserveId)
    writer.name("paymentStatus")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.paymentStatus)
    writer.name("statusExplain")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.statusExplain)
    writer.name("bikeId")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.bikeId)
    writer.name("bikeCSAType")
    // The JSON spelling bikeCSAType differs in case from the property bikeCsaType, and the key
    // string must match exactly for read to find it again.
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.bikeCsaType)
    writer.name("bikeCSATypeIconURL")
    // The same case shift applies here: the key bikeCSATypeIconURL pairs with the property
    // bikeCsaTypeIconUrl.
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.bikeCsaTypeIconUrl)
    writer.name("reservationWord")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.reservationWord)
    writer.name("onBoardUnitImgURL")
    // The key onBoardUnitImgURL ends in URL while the property ends in Url.
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.onBoardUnitImgUrl)
    writer.name("passcode")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.passcode)
    writer.name("passcodeExplain")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.passcodeExplain)
    writer.name("passcodeHelpUrl")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.passcodeHelpUrl)
    writer.name("bikeBizName")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.bikeBizName)
    writer.name("reservedDatetime")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.reservedDatetime)
    writer.name("startPortInfo")
    // startPortInfo is written by PortAdapter2 and endPortInfo by PortAdapter, the same pairing
    // read uses to build StartPortInfo2 and EndPortInfo, so the two adapters are not
    // interchangeable here.
    Adapters.nullable(Adapters.obj(PortAdapter2)).write(writer, customScalarAdapters, value.startPortInfo)
    writer.name("howToUse")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.howToUse)
    writer.name("usageStartDatetime")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.usageStartDatetime)
    writer.name("usageEndDatetime")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.usageEndDatetime)
    writer.name("endPortInfo")
    Adapters.nullable(Adapters.obj(PortAdapter)).write(writer, customScalarAdapters, value.endPortInfo)
    writer.name("usageFee")
    // usageFee is carried as a string, not a number, in both write and read.
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.usageFee)
    writer.name("cancelReservedDatetime")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.cancelReservedDatetime)
    writer.name("thumbnailImgUrl")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.thumbnailImgUrl)
    writer.name("supportId")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.supportId)
    writer.name("supportGuide")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.supportGuide)
    writer.name("entName")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.entName)
    writer.name("operatorName")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.operatorName)
  }

  /**
   * Each local starts null and is set only when its key appears, so a key absent from the JSON and
   * a key holding a JSON null both end as null in the result.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsageInfos {
    var type: String? = null
    var status: String? = null
    var reserveId: String? = null
    var paymentStatus: String? = null
    var statusExplain: String? = null
    var bikeId: String? = null
    var bikeCsaType: String? = null
    var bikeCsaTypeIconUrl: String? = null
    var reservationWord: String? = null
    var onBoardUnitImgUrl: String? = null
    var passcode: String? = null
    var passcodeExplain: String? = null
    var passcodeHelpUrl: String? = null
    var bikeBizName: String? = null
    var reservedDatetime: String? = null
    var startPortInfo: StartPortInfo2? = null
    var howToUse: String? = null
    var usageStartDatetime: String? = null
    var usageEndDatetime: String? = null
    var endPortInfo: EndPortInfo? = null
    var usageFee: String? = null
    var cancelReservedDatetime: String? = null
    var thumbnailImgUrl: String? = null
    var supportId: String? = null
    var supportGuide: String? = null
    var entName: String? = null
    var operatorName: String? = null
    // The loop ends when selectName returns a value with no branch, such as -1, which the else
    // branch treats as the end of the matching keys.
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> type = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        // A duplicate key, for example status appearing twice, keeps whichever value arrives last.
        1 -> status = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        2 -> reserveId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        3 -> paymentStatus = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        4 -> statusExplain = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        5 -> bikeId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        6 -> bikeCsaType = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        7 -> bikeCsaTypeIconUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        8 -> reservationWord = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        9 -> onBoardUnitImgUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        10 -> passcode = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        11 -> passcodeExplain = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        12 -> passcodeHelpUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        13 -> bikeBizName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        14 -> reservedDatetime = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        // The start port object is read through PortAdapter2 into a StartPortInfo2, mirroring
        // write, and an explicit null leaves the local null.
        15 -> startPortInfo = Adapters.nullable(Adapters.obj(PortAdapter2)).read(reader, customScalarAdapters)
        16 -> howToUse = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        17 -> usageStartDatetime = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        18 -> usageEndDatetime = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        // endPortInfo uses PortAdapter and yields EndPortInfo, the other half of the pairing used
        // in write.
        19 -> endPortInfo = Adapters.nullable(Adapters.obj(PortAdapter)).read(reader, customScalarAdapters)
        20 -> usageFee = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        21 -> cancelReservedDatetime = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        22 -> thumbnailImgUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        23 -> supportId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        24 -> supportGuide = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        25 -> entName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        26 -> operatorName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required: an empty JSON object produces a UsageInfos with all 27 properties
    // null, so every field, status and reserveId included, may be null for users of the result.
    return UsageInfos(
      type = type,
      status = status,
      reserveId = reserveId,
      paymentStatus = paymentStatus,
      statusExplain = statusExplain,
      bikeId = bikeId,
      bikeCsaType = bikeCsaType,
      bikeCsaTypeIconUrl = bikeCsaTypeIconUrl,
      reservationWord = reservationWord,
      onBoardUnitImgUrl = onBoardUnitImgUrl,
      passcode = passcode,
      passcodeExplain = passcodeExplain,
      passcodeHelpUrl = passcodeHelpUrl,
      bikeBizName = bikeBizName,
      reservedDatetime = reservedDatetime,
      startPortInfo = startPortInfo,
      howToUse = howToUse,
      usageStartDatetime = usageStartDatetime,
      usageEndDatetime = usageEndDatetime,
      endPortInfo = endPortInfo,
      usageFee = usageFee,
      cancelReservedDatetime = cancelReservedDatetime,
      thumbnailImgUrl = thumbnailImgUrl,
      supportId = supportId,
      supportGuide = supportGuide,
      entName = entName,
      operatorName = operatorName,
    )
  }
}

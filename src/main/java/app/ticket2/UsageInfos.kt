/*
 * Records one bike reservation or usage, covering its status, passcode, ports, times, fee and
 * support details.
 */
package app.ticket2

/**
 * Every field is nullable, so readers must handle missing values; the start and end ports use
 * StartPortInfo2 and EndPortInfo, while the dates and the fee stay unparsed strings.
 */
data class UsageInfos(
    val type: String?,
    val status: String?,
    val reserveId: String?,
    val paymentStatus: String?,
    val statusExplain: String?,
    val bikeId: String?,
    val bikeCsaType: String?,
    val bikeCsaTypeIconUrl: String?,
    val reservationWord: String?,
    val onBoardUnitImgUrl: String?,
    val passcode: String?,
    val passcodeExplain: String?,
    val passcodeHelpUrl: String?,
    val bikeBizName: String?,
    val reservedDatetime: String?,
    val startPortInfo: StartPortInfo2?,
    val howToUse: String?,
    val usageStartDatetime: String?,
    val usageEndDatetime: String?,
    val endPortInfo: EndPortInfo?,
    val usageFee: String?,
    val cancelReservedDatetime: String?,
    val thumbnailImgUrl: String?,
    val supportId: String?,
    val supportGuide: String?,
    val entName: String?,
    val operatorName: String?
)

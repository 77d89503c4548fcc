/*
 * Holds one usage record mostly as plain strings; the timestamps and the fee are kept as text
 * rather than parsed values.
 */
package app.settlement

/**
 * Only status and startPortInfo are nullable, so every other field needs a non-null string when an
 * instance is constructed.
 */
data class UsageInfo(
    val type: String,
    val status: ReserveStatus?,
    val reserveId: String,
    val paymentStatus: String,
    val statusExplain: String,
    val bikeId: String,
    val bikeCSAType: String,
    val bikeCSATypeIconURL: String,
    val reservationWord: String,
    val onBoardUnitImgURL: String,
    val passcode: String,
    val passcodeExplain: String,
    val passcodeHelpUrl: String,
    val bikeBizName: String,
    val reservedDatetime: String,
    val startPortInfo: PortInfo?,
    val howToUse: String,
    val usageStartDatetime: String,
    val usageEndDatetime: String,
    val usageFee: String,
    val thumbnailImgUrl: String,
    val supportId: String,
    val supportGuide: String,
    val entName: String,
    val operatorName: String
)

/*
 * Pairs a nullable reserveId string with optional UsageStatus and SettlementStatus values.
 */
package app.route

data class CycleShare(
    val reserveId: String?,
    val resrvStatus: UsageStatus?,
    val paymentStatus: SettlementStatus?
)

/*
 * Holds an ApplyStatus with a price and an optional specific valid period.
 */
package galdebex

data class CPApplicationCheckResult(
    val result : ApplyStatus,
    val price : Int,
    val specificValidPeriod: String?,
)

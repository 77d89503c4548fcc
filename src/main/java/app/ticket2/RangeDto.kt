/*
 * Pairs a saleAndUsageLink number with a detail number; neither is nullable.
 */
package app.ticket2

data class RangeDto(
    val saleAndUsageLink: Int,
    val detailNo: Int,
)

package app.ticket2

/**
 * A null subCategory list differs from an empty one.
 */
data class TrafficCategory(
    val categoryCode: Int?,
    val categoryName: String?,
    val subCategory: List<SubCategory?>?
)

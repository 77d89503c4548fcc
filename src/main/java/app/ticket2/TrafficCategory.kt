package app.ticket2

/**
 * subCategory elements are untyped, and a null list differs from an empty one.
 */
data class TrafficCategory(
    val categoryCode: Int?,
    val categoryName: String?,
    val subCategory: List<*>?
)

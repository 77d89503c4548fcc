package app.ticket2

/**
 * 終点情報
 */
data class EndPortInfo(
    val portId: String?,
    val name: String?,
    val lat: String?,
    val lng: String?,
    val address: String?,
    val distance: String?,
    val openingHours: String?,
    val url: String?,
    val available: String?
)

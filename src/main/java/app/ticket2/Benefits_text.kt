package app.ticket2

/**
 * replaceList is List<*>, so each element's type must be checked before use.
 */
data class Benefits_text(
    val text: String?,
    val replaceList: List<*>?
)

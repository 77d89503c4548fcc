package app.ticket2

/**
 * Both fields may be null; replaceList elements are untyped.
 */
data class Overview4(
    val text: String?,
    val replaceList: List<ReplaceList1?>?,
)

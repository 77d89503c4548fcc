package app.velratia

/**
 * Both fields may be null; data-class equality compares them by value.
 */
data class Benefits_text(
    val text: String?,
    val replaceList: List<Any>?,
)

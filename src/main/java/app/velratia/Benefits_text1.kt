package app.velratia

/**
 * Same shape as Benefits_text; both fields may be null.
 */
data class Benefits_text1(
    val text: String?,
    val replaceList: List<Any>?,
)

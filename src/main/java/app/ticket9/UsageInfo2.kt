package app.ticket9

/**
 * Both fields may be null, and replaceList elements are untyped.
 */
data class UsageInfo2(
    val text: String?,
    val replaceList: List<Any?>?,
) {
    // Uses the schema's type name.
    override fun toString(): String = "Usage_info(text=$text, replaceList=$replaceList)"
}

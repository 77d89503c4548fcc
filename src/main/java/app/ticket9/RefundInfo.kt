/*
 * Optional text plus a nullable list of possibly-null ReplaceList4 entries.
 */
package app.ticket9

data class RefundInfo(
    val text: String?,
    val replaceList: List<ReplaceList4?>?
) {
    override fun toString(): String =
        "Refund_info(text=$text, replaceList=$replaceList)"
}

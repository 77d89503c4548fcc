/*
 * Optional text plus a nullable list of possibly-null ReplaceList entries.
 */
package app.ticket9

data class PurchaseInfo(
    val text: String?,
    val replaceList: List<ReplaceList?>?
) {
    override fun toString(): String =
        "Purchase_info(text=$text, replaceList=$replaceList)"
}

/*
 * Holds a benefit text with its optional list of replacement items, printed under the
 * Benefits_detail label.
 */
package app.ticket2

data class BenefitsDetail3(
    val text: String?,
    val replaceList: List<ReplaceItem2?>?
) {
    override fun toString(): String {
        return "Benefits_detail(text=" + text + ", replaceList=" + replaceList + ")"
    }
}

/*
 * Pairs a text with nullable replacement entries and prints under the Benefits_text label.
 */
package app.ticket2

data class BenefitsText11(
    val text: String?,
    val replaceList: List<ReplaceList?>?,
) {
    override fun toString(): String = "Benefits_text(text=$text, replaceList=$replaceList)"
}

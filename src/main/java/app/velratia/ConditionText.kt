/*
 * Pairs a condition's text with optional ReplaceList2 colour entries for it.
 */
package app.velratia

data class ConditionText(
    val text: String?,
    val replaceList: List<ReplaceList2?>?
) {
    override fun toString(): String = "Condition_text(text=$text, replaceList=$replaceList)"
}

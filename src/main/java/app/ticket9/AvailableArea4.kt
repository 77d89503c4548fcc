/*
 * Pairs nullable text with a nullable replace list, printed as Available_area.
 */
package app.ticket9

data class AvailableArea4(
    val text: String?,
    val replaceList: List<ReplaceList5?>?,
) {
    override fun toString(): String = "Available_area(text=$text, replaceList=$replaceList)"
}

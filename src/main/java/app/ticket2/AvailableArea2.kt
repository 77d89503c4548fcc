/*
 * Holds area text and its replacement list; logs print Available_area.
 */
package app.ticket2

data class AvailableArea2(
    val text: String?,
    val replaceList: List<ReplaceList4?>?
) {
    override fun toString() = "Available_area(text=$text, replaceList=$replaceList)"
}

/*
 * Row of type CONTENT pairing a ChildListItem with its section's id and title.
 */
package app.elviren

import app.feature.ChildListItem

data class ContentItem(
    val item: ChildListItem,
    val sectionId: String,
    val sectionTitle: String,
) : VelraTiaItem(VelraTiaRowType.CONTENT) {
    override fun toString(): String = "Item(item=$item, sectionId=$sectionId, sectionTitle=$sectionTitle)"
}

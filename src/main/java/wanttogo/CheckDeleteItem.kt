/*
 * Carries the collection ids chosen for deletion; an entry may be null.
 */
package wanttogo

data class CheckDeleteItem(
    val collectionIds: List<String?>
) : ItemMarker

package app.selection

/**
 * A selectable row: the item's id (a residence country code) and its display name.
 */
data class ItemState(val id: String, val name: String)

/*
 * Wraps one ReplaceItemFields value as one replacement list element.
 */
package app.model.fields

data class ReplaceList(
    val replaceItemFields: ReplaceItemFields,
)

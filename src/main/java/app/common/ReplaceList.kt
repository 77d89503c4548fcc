/*
 * Wraps one non-null ReplaceItemFields as an entry of ReplaceInfoFields.replaceList.
 */
package app.common

data class ReplaceList(
  val replaceItemFields: ReplaceItemFields
)

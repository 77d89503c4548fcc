/*
 * Wraps a ReplaceInfoFields value; toString prints it under the Available_shop label.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class AvailableShop(val replaceInfoFields: ReplaceInfoFields) {
  override fun toString(): String = "Available_shop(replaceInfoFields=$replaceInfoFields)"
}

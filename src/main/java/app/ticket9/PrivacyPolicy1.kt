/*
 * Wraps a ReplaceInfoFields value, printed by toString under the Privacy_policy1 label.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class PrivacyPolicy1(val replaceInfoFields: ReplaceInfoFields) {
  override fun toString(): String = "Privacy_policy1(replaceInfoFields=$replaceInfoFields)"
}

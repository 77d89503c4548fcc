/*
 * Wraps a ReplaceInfoFields value; toString labels it Privacy_policy, so it prints unlike
 * PrivacyPolicy1.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class PrivacyPolicy3(val replaceInfoFields: ReplaceInfoFields) {
  override fun toString(): String = "Privacy_policy(replaceInfoFields=$replaceInfoFields)"
}

/*
 * Wraps a ReplaceInfoFields value; toString labels it How_to_use, without the trailing 3.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class HowToUse3(val replaceInfoFields: ReplaceInfoFields) {
  override fun toString(): String = "How_to_use(replaceInfoFields=$replaceInfoFields)"
}

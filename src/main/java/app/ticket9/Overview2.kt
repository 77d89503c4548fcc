/*
 * Wraps a ReplaceInfoFields value; toString labels it Overview, dropping the 2.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class Overview2(val replaceInfoFields: ReplaceInfoFields) {
  override fun toString(): String = "Overview(replaceInfoFields=$replaceInfoFields)"
}

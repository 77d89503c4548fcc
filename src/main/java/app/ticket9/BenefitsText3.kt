/*
 * Holds one ReplaceInfoFields value and prints it under the label Benefits_text.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class BenefitsText3(val replaceInfoFields: ReplaceInfoFields) {
   override fun toString(): String = "Benefits_text(replaceInfoFields=$replaceInfoFields)"
}

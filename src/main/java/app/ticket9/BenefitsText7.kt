/*
 * Wraps one ReplaceInfoFields value and prints it under the Benefits_text label.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class BenefitsText7(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun toString(): String = "Benefits_text(replaceInfoFields=$replaceInfoFields)"
}

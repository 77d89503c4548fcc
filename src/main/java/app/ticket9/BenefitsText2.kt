/*
 * Wraps a single ReplaceInfoFields; toString labels it Benefits_text rather than BenefitsText2.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class BenefitsText2(
            val replaceInfoFields: ReplaceInfoFields
    ) {
    override fun toString(): String = "Benefits_text(replaceInfoFields=$replaceInfoFields)"
}

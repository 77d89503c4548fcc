/*
 * Wraps one ReplaceInfoFields value; toString labels it Benefits_text2 rather than the class name.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class BenefitsText22(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun toString(): String = "Benefits_text2(replaceInfoFields=$replaceInfoFields)"
}

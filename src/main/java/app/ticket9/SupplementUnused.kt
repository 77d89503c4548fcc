/*
 * Wraps one ReplaceInfoFields value, which toString prints under the label Supplement_unused.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class SupplementUnused(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun toString(): String = "Supplement_unused(replaceInfoFields=$replaceInfoFields)"
}

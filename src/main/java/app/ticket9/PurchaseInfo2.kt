/*
 * Wraps one ReplaceInfoFields value, printed under the label Purchase_info.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class PurchaseInfo2(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Purchase_info(replaceInfoFields=$replaceInfoFields)"
}

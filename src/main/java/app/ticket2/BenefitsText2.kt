/*
 * Wraps one ReplaceInfoFields value, which toString prints under the Benefits_text label.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsText2(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String {
        return "Benefits_text(replaceInfoFields=" + replaceInfoFields + ")"
    }
}

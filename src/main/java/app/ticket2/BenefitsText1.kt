/*
 * Wraps a single ReplaceInfoFields value; toString names it Benefits_text1, not BenefitsText1.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsText1(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String {
        return "Benefits_text1(replaceInfoFields=$replaceInfoFields)"
    }
}

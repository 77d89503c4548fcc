/*
 * Holds one ReplaceInfoFields value; toString prints it under label Benefits_text1.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsText14(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Benefits_text1(replaceInfoFields=$replaceInfoFields)"
}

/*
 * Holds one ReplaceInfoFields value; toString prints it under label Benefits_text.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsText9(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Benefits_text(replaceInfoFields=$replaceInfoFields)"
}

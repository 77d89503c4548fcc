/*
 * Holds one ReplaceInfoFields value; toString prints it under a Benefits_detail label.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsDetail4(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String {
        return "Benefits_detail(replaceInfoFields=$replaceInfoFields)"
    }
}

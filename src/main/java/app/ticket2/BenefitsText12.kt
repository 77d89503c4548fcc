/*
 * Wraps one ReplaceInfoFields value, and toString prints it under the label Benefits_text1.
 */
package app.ticket2

import app.common.ReplaceInfoFields

/**
 * 特典テキスト
 */
data class BenefitsText12(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String = "Benefits_text1(replaceInfoFields=$replaceInfoFields)"
}

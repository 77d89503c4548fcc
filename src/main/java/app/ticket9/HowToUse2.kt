/*
 * Wraps one ReplaceInfoFields value, and toString prints it labelled How_to_use(...).
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class HowToUse2(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun toString(): String =
        "How_to_use(replaceInfoFields=$replaceInfoFields)"
}

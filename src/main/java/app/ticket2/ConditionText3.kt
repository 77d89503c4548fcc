/*
 * Holds one ReplaceInfoFields value; toString prints it under a Condition_text label.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class ConditionText3(
    val replaceInfoFields: ReplaceInfoFields
) {
    override fun toString(): String {
        return "Condition_text(replaceInfoFields=$replaceInfoFields)"
    }
}

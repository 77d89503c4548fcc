/*
 * Wraps one ReplaceInfoFields value; toString prints it under the Condition_text label.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

public data class ConditionText2(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun toString(): String = "Condition_text(replaceInfoFields=$replaceInfoFields)"
}

/*
 * Wraps ReplaceInfoFields and prints it under the Condition_text label.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class ConditionText(
	val replaceInfoFields: ReplaceInfoFields
) {
	override fun toString(): String = "Condition_text(replaceInfoFields=$replaceInfoFields)"
}

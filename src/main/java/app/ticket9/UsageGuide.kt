/*
 * Wraps ReplaceInfoFields under the Usage_guide label, the same shape as ConditionText.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class UsageGuide(
	val replaceInfoFields: ReplaceInfoFields
) {
	override fun toString(): String = "Usage_guide(replaceInfoFields=$replaceInfoFields)"
}

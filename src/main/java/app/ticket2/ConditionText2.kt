/*
 * Wraps one ReplaceInfoFields; toString prints it under the label Condition_text.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class ConditionText2 (

	val replaceInfoFields : ReplaceInfoFields
) {
	override fun toString() : String = "Condition_text(replaceInfoFields=$replaceInfoFields)"
}

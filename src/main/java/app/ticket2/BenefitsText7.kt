/*
 * Wraps a single ReplaceInfoFields value, printed under the label Benefits_text.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsText7(
	val replaceInfoFields: ReplaceInfoFields
) {
	override fun toString(): String = "Benefits_text(replaceInfoFields=$replaceInfoFields)"
}

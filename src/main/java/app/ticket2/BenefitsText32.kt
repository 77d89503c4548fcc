/*
 * Wraps a single ReplaceInfoFields value, printed under the label Benefits_text3.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsText32(
	val replaceInfoFields: ReplaceInfoFields
) {
	override fun toString(): String = "Benefits_text3(replaceInfoFields=$replaceInfoFields)"
}

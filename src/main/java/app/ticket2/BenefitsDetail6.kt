/*
 * Wraps a single ReplaceInfoFields value, printed under the label Benefits_detail.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsDetail6(
	val replaceInfoFields: ReplaceInfoFields
) {
	override fun toString(): String = "Benefits_detail(replaceInfoFields=$replaceInfoFields)"
}

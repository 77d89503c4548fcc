/*
 * Wraps a single ReplaceInfoFields value; its toString also prints the label Benefits_text.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsTextSecondary(
	val replaceInfoFields: ReplaceInfoFields
) {
	override fun toString(): String = "Benefits_text(replaceInfoFields=$replaceInfoFields)"
}

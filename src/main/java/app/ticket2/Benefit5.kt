/*
 * Wraps a single ReplaceInfoFields value, printed under the label Benefit.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class Benefit5(
	val replaceInfoFields: ReplaceInfoFields
) {
	override fun toString(): String = "Benefit(replaceInfoFields=$replaceInfoFields)"
}

/*
 * Wraps a single ReplaceInfoFields value, printed under the label Service_detail.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class ServiceDetail5(
	val replaceInfoFields: ReplaceInfoFields
) {
	override fun toString(): String = "Service_detail(replaceInfoFields=$replaceInfoFields)"
}

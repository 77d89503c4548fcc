/*
 * Wraps one ReplaceInfoFields; toString labels it Service_detail, not ServiceDetail2.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class ServiceDetail2 (

	val replaceInfoFields : ReplaceInfoFields
) {
	override fun toString() : String = "Service_detail(replaceInfoFields=$replaceInfoFields)"
}

/*
 * Wraps one ReplaceInfoFields; toString labels it Overview rather than Overview2.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class Overview2 (

	val replaceInfoFields : ReplaceInfoFields
) {
	override fun toString() : String = "Overview(replaceInfoFields=$replaceInfoFields)"
}

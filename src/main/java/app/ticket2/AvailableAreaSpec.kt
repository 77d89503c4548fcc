/*
 * Carries one required ReplaceInfoFields, with data-class equality based on that field alone.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class AvailableAreaSpec(
	val replaceInfoFields: ReplaceInfoFields
)

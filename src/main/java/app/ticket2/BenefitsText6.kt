/*
 * Immutable wrapper around one required ReplaceInfoFields, compared by that value alone.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsText6(
	val replaceInfoFields: ReplaceInfoFields,
)

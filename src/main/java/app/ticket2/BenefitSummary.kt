/*
 * Holds a single ReplaceInfoFields; because the field is non-nullable, a value must be supplied.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitSummary(
        val replaceInfoFields: ReplaceInfoFields
)

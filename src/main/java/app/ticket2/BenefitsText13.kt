/*
 * Wraps one ReplaceInfoFields, so copy() can swap it for another value.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsText13(
        val replaceInfoFields: ReplaceInfoFields
)

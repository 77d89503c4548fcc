/*
 * Immutable record whose only content is one required ReplaceInfoFields value.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsDetail5(
        val replaceInfoFields: ReplaceInfoFields
)

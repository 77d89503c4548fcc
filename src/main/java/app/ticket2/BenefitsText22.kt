/*
 * Holds one required ReplaceInfoFields value with no other state.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsText22(
        val replaceInfoFields: ReplaceInfoFields
)

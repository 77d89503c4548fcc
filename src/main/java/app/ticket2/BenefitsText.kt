/*
 * Data holder wrapping one non-null ReplaceInfoFields value for benefits text.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsText(
    val replaceInfoFields: ReplaceInfoFields,
)

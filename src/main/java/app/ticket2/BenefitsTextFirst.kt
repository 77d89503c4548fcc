/*
 * Holds one ReplaceInfoFields value, and data class equality compares only it.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsTextFirst(
    val replaceInfoFields: ReplaceInfoFields,
)

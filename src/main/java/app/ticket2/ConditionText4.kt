/*
 * Wraps one ReplaceInfoFields value; equality and copy cover that field alone.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class ConditionText4(
    val replaceInfoFields: ReplaceInfoFields,
)

/*
 * Wraps one required ReplaceInfoFields; the data class compares and copies by that single value.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class AvailableArea4(
    val replaceInfoFields: ReplaceInfoFields
)

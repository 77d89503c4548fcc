/*
 * Holds one required ReplaceInfoFields value as an immutable data record.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class AvailableArea5(
        val replaceInfoFields: ReplaceInfoFields
)

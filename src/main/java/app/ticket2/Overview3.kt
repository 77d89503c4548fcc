/*
 * Immutable holder for a single required ReplaceInfoFields value.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class Overview3(
        val replaceInfoFields: ReplaceInfoFields
)

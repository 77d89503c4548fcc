/*
 * Wraps one non-null ReplaceInfoFields and adds no other fields.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class OverviewInfo(
        val replaceInfoFields: ReplaceInfoFields
)

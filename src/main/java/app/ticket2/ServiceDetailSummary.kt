/*
 * Data holder wrapping one non-null ReplaceInfoFields value for a service summary.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class ServiceDetailSummary(
    val replaceInfoFields: ReplaceInfoFields,
)

/*
 * Data holder wrapping one non-null ReplaceInfoFields value for service detail.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class ServiceDetail(
    val replaceInfoFields: ReplaceInfoFields,
)

/*
 * The single argument for the pick query; areaAliasCode may be Absent, Present, or Present with
 * null.
 */
package app.bff.request

import com.apollographql.apollo3.api.Optional

data class BffReasonablePickRequest (
    val areaAliasCode: Optional<String?>
)

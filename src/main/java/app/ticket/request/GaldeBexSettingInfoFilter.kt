/*
 * Needs commuter_pass_cd; is_renewal has no default, so callers pass Absent or Present explicitly.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

data class GaldeBexSettingInfoFilter(
    val commuter_pass_cd: String,
    val is_renewal: com.apollographql.apollo3.api.Optional<Boolean?>
)

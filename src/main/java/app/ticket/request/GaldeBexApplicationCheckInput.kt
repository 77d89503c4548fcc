/*
 * Requires commuter_pass_cd and selected_items; auth_code has no default, so each caller must pick
 * Absent or Present.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

data class GaldeBexApplicationCheckInput(
    val commuter_pass_cd: String,
    val auth_code: Optional<String?>,
    val selected_items: List<IndexOptionHolder>
)

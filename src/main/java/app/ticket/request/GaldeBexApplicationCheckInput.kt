package app.ticket.request

import app.bff.param.Flag

/**
 * selected_items is a mutable ArrayList, so changing it after construction changes equals and
 * hashCode.
 */
data class GaldeBexApplicationCheckInput(
    val commuter_pass_cd: String,
    val auth_code: Flag,
    val selected_items: List<IndexOptionHolder>
)

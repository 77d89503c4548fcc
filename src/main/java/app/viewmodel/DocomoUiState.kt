package app.viewmodel

import ticket.UsageInfo

/**
 * The reservation history detail's state: the bike-share reservation as the usage infos give it, and whether its
 * cancellation was refused.
 */
data class DocomoUiState(
    val detail: UsageInfo,
    val isCancelRefused: Boolean = false,
)

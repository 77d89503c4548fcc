/*
 * Holds the reset alert's dialog action, the state of its continue button and its three callbacks.
 */
package app.belvira

import app.core2.DialogAction

data class TerminalIdResetAlertUiState(
    val action: DialogAction,
    val enableContinueButton: Boolean,
    val onDismissRequest: () -> Unit,
    val onContinueRequest: () -> Unit,
    val onExitRequest: () -> Unit
)

/*
 * Snapshot of the screen's loading flag, pending action and visible dialog.
 */
package threeds

public data class Ticket3dsUiState(
    public val isLoading: Boolean,
    public val action: Ticket3dsAction,
    public val dialog: Ticket3dsDialog
)

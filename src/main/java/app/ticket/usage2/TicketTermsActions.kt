package app.ticket.usage2

// The terms of use sheet's taps (TicketTermsViewModel's state updaters set them), which the sheet carries out.

/** Start using the chosen tickets. */
data object ActionButton : BoxLayoutPolicy

/** Go on to the next page. */
data object ClearAction : BoxLayoutPolicy

/** Go on to the gate's QR code reading before use. */
data object ConfirmationAction : BoxLayoutPolicy

/** Close the sheet. */
data object DismissAction : BoxLayoutPolicy

/** Cancel: close the sheet with nothing started. */
data object CancelAction : BoxLayoutPolicy


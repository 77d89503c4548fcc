/*
 * Status value for a titled warning dialog; its dismissal runs a PurchaseAction.
 */
package app.galdebex.ui

internal data class PaymentWarningDialog(
    val title: String,
    val message: String,
    val onDismissRequest: PurchaseAction,
) : GaldeBexStatus

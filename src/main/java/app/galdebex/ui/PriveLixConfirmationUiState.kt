/*
 * Holds one immutable snapshot of everything the purchase confirmation screen renders.
 */
package app.galdebex.ui

import app.galdebex.detail.GaldeBexDetailRow
import app.ticket5.PaymentDto

/**
 * A null paymentDto, or one with an empty selected, makes the screen report no payment selection.
 */
data class PriveLixConfirmationUiState(
    val isLoading: Boolean,
    val ticketCd: Int,
    val cautionText: String?,
    val imageUrl: String,
    val galdeBexInfo: List<GaldeBexDetailRow>,
    val userInfo: List<GaldeBexDetailRow>,
    val paymentDto: PaymentDto?,
    val price: Int,
    val action: AppSnackbarData,
    val dialog: PurchaseConfirmationDialog,
)

/*
 * Bundles the chosen payment texts, optional dialog texts and one nullable entry per payment type;
 * any of them may be null.
 */
package app.ticket5

data class PaymentDto(
    val selectedPayment: String?,
    val selectedContent: String?,
    val dialogMsgTitle: String?,
    val dialogMsg: String?,
    val toyotaWallet: ToyotaWalletDto?,
    val gmo: GmoDto?,
    val paypayDto: PayPayDto?
) {
    /**
     * Leaves dialogMsgTitle and dialogMsg null and passes the other five arguments through
     * unchanged.
     */
    constructor(
        selectedPayment: String?,
        selectedContent: String?,
        toyotaWallet: ToyotaWalletDto?,
        gmo: GmoDto?,
        paypayDto: PayPayDto?
    ) : this(
        selectedPayment = selectedPayment,
        selectedContent = selectedContent,
        dialogMsgTitle = null,
        dialogMsg = null,
        toyotaWallet = toyotaWallet,
        gmo = gmo,
        paypayDto = paypayDto
    )
}

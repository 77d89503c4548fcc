/*
 * Immutable snapshot of the card form; the defaults describe an empty, idle form with
 * LoadingDialog, which draws nothing.
 */
package app.cardregistration

data class CreditCardRegistrationUiState(
    val registerButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val cardNo: String = "",
    val holderName: String = "",
    val expireDate: String = "",
    val securityCode: String = "",
    val deletable: Boolean = false,
    val dialog: DialogState = LoadingDialog
)

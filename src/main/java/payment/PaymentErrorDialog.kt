package payment

/** The payment screen's error dialog: its title and what its retry button runs. */
data class PaymentErrorDialog(val title: String, val retryAction: () -> Unit)

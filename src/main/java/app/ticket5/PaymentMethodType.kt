package app.ticket5

/** The kinds of payment method a linked wallet holds. */
enum class PaymentMethodType {
    PC_PLUS,
    TS_PAY,
}

package app.ticket5

/** One payment method entry of the payment info (GMO card, TOYOTA Wallet, PayPay); the screen lists them by seq. */
interface PaymentItemDto {
    val seq: Int
}

package app.ticket8

/** The ways a ticket purchase is paid, with the pay-means code the server gives each; NONE has none. */
enum class PaymentMethod(val payMeansCode: String?) {
    CREDIT_CARD("1"), TOYOTA_WALLET("2"), PAYPAY("3"), NONE(null)
}

package app.ui7

import app.bicycle.PurchasePaymentToken
import zallato.`fun`.myroute.data.client.rest.response.PostGenerateTokenTicketPurchaseResponse

/**
 * The purchase token the server generated, as the purchase flow reads it: an empty token when the
 * answer holds none, with the answer's message (msg, else procMsg) and codes.
 */
fun PostGenerateTokenTicketPurchaseResponse.toPurchasePaymentToken() = PurchasePaymentToken(
    token = token.orEmpty(),
    errorMessage = msg ?: procMsg,
    detailCode = detailCode,
    procCode = procCode,
)

package api.request

import zallato.`fun`.myroute.data.client.rest.request.PostTicketPurchasesRequest

// Runs one of two ticket purchase calls on the repository's API, chosen by variant (0 or other).
class TicketPurchaseLambda(
    private val variant: Int,
    private val owner: ApiRepository,
    private val request: PostTicketPurchasesRequest
) {

    /**
     * Only 0 selects the 3DS call; every other value, negatives included, goes to PayPay.
     */
    suspend operator fun invoke() = if (variant == 0) {
        owner.apiSpec.postTicketPurchase3ds(request)
    } else {
        owner.apiSpec.postTicketPurchasePayPay(request)
    }
}

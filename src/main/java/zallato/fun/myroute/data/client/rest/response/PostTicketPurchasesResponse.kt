/*
 * Models a ticket purchase reply with an order number, a start URL and a private nested
 * questionnaire, passing all five BaseResponse arguments as null.
 */
package zallato.`fun`.myroute.data.client.rest.response

class PostTicketPurchasesResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    private val additional: Additional? = null
    val orderNo: String? = null
    val startUrl: String? = null
    override fun toString(): String {
        // Prints additional through its data-class toString, but leaves out orderNo and startUrl.
        return PostTicketPurchasesResponse::class.simpleName +
                "(" + super.toString() +
                ", additional=" + additional +
                ")"
    }

    data class Additional private constructor(
        private val questionnaire: Questionnaire? = null
    ) {
        data class Questionnaire private constructor(
            private val body: String? = null,
            private val title: String? = null,
            private val url: String? = null
        )
    }
}

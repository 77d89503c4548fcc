/*
 * Adds a nullable token to BaseResponse that can be read from outside but set only within the
 * class. toString shows just the base fields.
 */
package zallato.`fun`.myroute.data.client.rest.response

class PostGenerateTokenTicketPurchaseResponse protected constructor() :
    BaseResponse(null, null, null, null, null) {
    var token: String? = null
        private set

    override fun toString(): String {
        return PostGenerateTokenTicketPurchaseResponse::class.simpleName + "(" + super.toString() + ")"
    }
}

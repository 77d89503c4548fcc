/*
 * Adds a token to BaseResponse as a lateinit String, so reading it before it is set throws
 * UninitializedPropertyAccessException.
 */
package zallato.`fun`.myroute.data.client.rest.response

class PostGenerateTokenTicketRefundResponse protected constructor() :
    BaseResponse(null, null, null, null, null) {
    lateinit var token: String
        private set

    override fun toString(): String {
        return PostGenerateTokenTicketRefundResponse::class.simpleName + "(" + super.toString() + ")"
    }
}

/*
 * A BaseResponse subtype with no fields of its own. toString wraps the base text in this class's
 * name.
 */
package zallato.`fun`.myroute.data.client.rest.response

class PostPaymentResultCheckResponse protected constructor() :
    BaseResponse(null, null, null, null, null) {
    override fun toString(): String {
        return PostPaymentResultCheckResponse::class.simpleName + "(" + super.toString() + ")"
    }
}

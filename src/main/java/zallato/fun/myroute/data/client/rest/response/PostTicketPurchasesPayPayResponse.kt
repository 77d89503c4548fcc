/*
 * Purchase response that adds a nullable start URL and order number to BaseResponse. Both can be
 * read outside the class but assigned only within it.
 */
package zallato.`fun`.myroute.data.client.rest.response

class PostTicketPurchasesPayPayResponse protected constructor() :
    BaseResponse(null, null, null, null, null) {
    var startUrl: String? = null
        private set

    var orderNo: String? = null
        private set

    override fun toString(): String {
        return PostTicketPurchasesPayPayResponse::class.simpleName + "(" + super.toString()
    }
}

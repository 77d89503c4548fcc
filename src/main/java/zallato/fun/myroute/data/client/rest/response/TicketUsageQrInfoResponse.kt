/*
 * Response that carries an optional message title beside the base fields; toString wraps the base
 * string in the class name.
 */
package zallato.`fun`.myroute.data.client.rest.response

class TicketUsageQrInfoResponse protected constructor() :
    BaseResponse(null, null, null, null, null) {

    var msgTitle: String? = null
        private set

    override fun toString(): String {
        return TicketUsageQrInfoResponse::class.simpleName + " (" + super.toString() + ")"
    }

}

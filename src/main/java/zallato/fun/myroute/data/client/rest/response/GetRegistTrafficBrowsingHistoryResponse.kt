/*
 * Adds no fields; toString appends the inherited procCode after the base class's text.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetRegistTrafficBrowsingHistoryResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    override fun toString() = GetRegistTrafficBrowsingHistoryResponse::class.simpleName + "(" +
        super.toString() +
        ", procCode=" + procCode + ")"
}

/*
 * Response carrying a single country string, which must be assigned before it is read.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetGuestProfileResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    lateinit var country: String
}

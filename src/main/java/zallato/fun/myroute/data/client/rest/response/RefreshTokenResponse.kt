/*
 * Models a refresh reply with one nullable token beyond the base fields.
 */
package zallato.`fun`.myroute.data.client.rest.response

class RefreshTokenResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    val token: String? = null

    override fun toString(): String {
        // A missing token prints as the text null.
        return RefreshTokenResponse::class.simpleName +
                "(" + super.toString() +
                ", token=" + token +
                ")"
    }

}

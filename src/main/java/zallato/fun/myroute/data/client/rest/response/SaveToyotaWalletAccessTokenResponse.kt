/*
 * Models a reply for saving a wallet access token. It adds no fields to BaseResponse and prints
 * only the base fields.
 */
package zallato.`fun`.myroute.data.client.rest.response

class SaveToyotaWalletAccessTokenResponse protected constructor(): BaseResponse(null, null, null, null, null) {

    override fun toString(): String {
        return SaveToyotaWalletAccessTokenResponse::class.simpleName +
                "(" + super.toString() +
                ")"
    }
}

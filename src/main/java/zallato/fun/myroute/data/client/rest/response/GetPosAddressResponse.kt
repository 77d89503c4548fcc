package zallato.`fun`.myroute.data.client.rest.response

/**
 * No equals, hashCode or toString override; instances compare by identity and print with the
 * inherited toString.
 */
class GetPosAddressResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    var address: String? = null
        private set

    // Address parts as sent by the server; only the full address is exposed
    private var tod: String? = null
    private var shk: String? = null
    private var gik: String? = null
    private var oaz: String? = null
    private var azc: String? = null
    private var ebn: String? = null
    private var tbn: String? = null
}

/*
 * Holds an address lookup result: the full address string, several short-named parts, two
 * availability flags and a uri, all as strings settable only inside the class.
 */
package zallato.`fun`.myroute.data.client.rest.response

class AddressResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    var address: String? = null
        private set
    var tod: String? = null
        private set
    var shk: String? = null
        private set
    var oaz: String? = null
        private set
    var azc: String? = null
        private set
    var gik: String? = null
        private set
    var tbn: String? = null
        private set
    var ebn: String? = null
        private set
    var canTaxi: String? = null
        private set
    var canPayment: String? = null
        private set
    var uri: String? = null
        private set

    /**
     * Most values are wrapped in single quotes, so a null one prints as 'null'; canTaxi and
     * canPayment are printed without quotes.
     */
    override fun toString(): String {
        return "AddressResponse(${super.toString()}, address='$address', tod='$tod', shk='$shk', oaz='$oaz', azc='$azc', gik='$gik', tbn='$tbn', ebn='$ebn', canTaxi=$canTaxi, canPayment=$canPayment, uri='$uri')"
    }
}

package zallato.`fun`.myroute.data.client.rest.request

/**
 * The private primary constructor keeps catCd out of callers' hands; only withParkAndRide varies.
 */
data class GetTransitUseRequest private constructor(private val catCd: String?, private val withParkAndRide: String?) {
    // catCd is fixed to "10" and still takes part in equals, hashCode and toString
    constructor(withParkAndRide: String?) : this("10", withParkAndRide)
}

package zallato.`fun`.myroute.data.client.rest.request

/**
 * The primary constructor is private, so callers use the four-argument one, where only bikeId and
 * orderNo are non-null.
 */
data class GetDocomoBSBicycleReservedRequest private constructor(
    private val bikeId: String,
    private val bikeCSAType: String?,
    private val routeNo: String?,
    private val pointNo: String?,
    private val orderNo: String,
    private val tds2Result: String?
) {
    // routeNo and pointNo are always null but still take part in equals, hashCode and toString
    constructor(bikeId: String, bikeCSAType: String?, orderNo: String, tds2Result: String?) :
        this(bikeId, bikeCSAType, null, null, orderNo, tds2Result)
}

/*
 * Response that holds a nullable list of mobility entries beside the base response fields.
 */
package zallato.`fun`.myroute.data.client.rest.response

class TransportationReservationBizListResponse protected constructor() :
    BaseResponse(null, null, null, null, null) {

    var mobilityList: List<Mobility>? = null
        private set

}

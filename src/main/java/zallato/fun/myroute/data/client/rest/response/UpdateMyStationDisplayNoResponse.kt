/*
 * Response type that adds nothing to the base response and passes five null base arguments.
 */
package zallato.`fun`.myroute.data.client.rest.response

class UpdateMyStationDisplayNoResponse protected constructor() :
    BaseResponse(null, null, null, null, null)

/*
 * Reports deleting station info using only the base status fields.
 */
package zallato.`fun`.myroute.data.client.rest.response

class DeleteMyStationInfoResponse protected constructor() : BaseResponse(null, null, null, null, null)

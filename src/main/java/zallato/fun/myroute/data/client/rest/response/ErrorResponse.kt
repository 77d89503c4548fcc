/*
 * Error reply made up only of the base status and message fields.
 */
package zallato.`fun`.myroute.data.client.rest.response

class ErrorResponse protected constructor() : BaseResponse(null, null, null, null, null)

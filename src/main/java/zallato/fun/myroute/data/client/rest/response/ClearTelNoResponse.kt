/*
 * Reports clearing a phone number using only the base status fields.
 */
package zallato.`fun`.myroute.data.client.rest.response

class ClearTelNoResponse protected constructor() : BaseResponse(null, null, null, null, null) {}

/*
 * Adds nothing to the base status fields for this delete call.
 */
package zallato.`fun`.myroute.data.client.rest.response

class CPDeleteApplicationResponse protected constructor() : BaseResponse(null, null, null, null, null) {}

/*
 * Uses only the base status fields to report the mail check result.
 */
package zallato.`fun`.myroute.data.client.rest.response

class CheckAuthMailResponse protected constructor() : BaseResponse(null, null, null, null, null)

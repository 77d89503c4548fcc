/*
 * Keeps a registered-number flag and a token, both private with no getters.
 */
package zallato.`fun`.myroute.data.client.rest.response

class CheckSmsResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    private val registedTelNoFg: String? = null
    private val token: String? = null
}

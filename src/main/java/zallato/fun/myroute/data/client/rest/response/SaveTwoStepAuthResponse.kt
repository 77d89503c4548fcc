/*
 * Models a two-step auth reply with one private token. It keeps the toString inherited from
 * BaseResponse.
 */
package zallato.`fun`.myroute.data.client.rest.response

class SaveTwoStepAuthResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    private val token: String? = null

}

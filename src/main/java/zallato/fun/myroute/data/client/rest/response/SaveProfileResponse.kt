/*
 * Models a profile-save reply with no fields of its own beyond BaseResponse.
 */
package zallato.`fun`.myroute.data.client.rest.response

class SaveProfileResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    override fun toString(): String {
        // procCode is inherited from BaseResponse.
        return SaveProfileResponse::class.simpleName +
                "(" + super.toString() +
                ", procCode=" + procCode +
                ")"
    }
}

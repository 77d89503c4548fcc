package zallato.`7`

class UpdateMySpotResponse protected constructor() :
    BaseResponse(null, null, null, null, null) {

    /**
     * Adds nothing to the base output except this class name.
     */
    override fun toString(): String {
        return UpdateMySpotResponse::class.simpleName + "(" + super.toString() + ")"
    }

}

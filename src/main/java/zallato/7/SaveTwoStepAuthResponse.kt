package zallato.`7`

class SaveTwoStepAuthResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    /**
     * Private with no accessor, so code outside this class cannot read token.
     */
    private val token: String? = null

}

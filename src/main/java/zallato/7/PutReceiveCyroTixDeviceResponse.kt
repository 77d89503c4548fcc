package zallato.`7`

/**
 * Does not extend BaseResponse, and all three fields are non-null.
 */
data class PutReceiveCyroTixDeviceResponse protected constructor(
    val procCode: String,
    val detailCode: String,
    val msg: String
)

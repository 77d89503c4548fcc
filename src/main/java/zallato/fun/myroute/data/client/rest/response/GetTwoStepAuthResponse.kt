package zallato.`fun`.myroute.data.client.rest.response

/**
 * @param twoStepAuth response field for 2段階認証設定 (two step authentication setting)
 */
class GetTwoStepAuthResponse
(
    detailCode: String?,
    procCode: String?,
    val twoStepAuth: String?,
    msg: String?,
    procMsg: String?,
    procMsgTitle: String?
) : BaseResponse(detailCode, msg, procCode, procMsg, procMsgTitle)

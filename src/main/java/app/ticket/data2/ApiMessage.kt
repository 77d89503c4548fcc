package app.ticket.data2

/**
 * API から返るメッセージ。
 *
 * @property msg メッセージ本文。
 * @property msgTitle メッセージのタイトル。
 * @property isSuccess 成功したかどうか。
 */
data class OmronApiMessage(
    val msg: String,
    val msgTitle: String?,
    val isSuccess: Boolean,
) : ApiResponseMessage

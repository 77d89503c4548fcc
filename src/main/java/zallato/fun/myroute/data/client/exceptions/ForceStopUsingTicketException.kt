package zallato.`fun`.myroute.data.client.exceptions

/**
 * チケットの利用を強制停止する必要がある場合に発生する例外。
 *
 * @property message 例外のメッセージ
 * @property cause 原因となった例外
 */
class ForceStopUsingTicketException(
    message: String? = null,
    cause: Throwable? = null
) : ActionRequiredApiException(
    message = message,
    cause = cause
)

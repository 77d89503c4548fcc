package zallato.`fun`.myroute.data.client.exceptions

/**
 * マイチケットがオフラインのため利用できない場合に発生する例外。
 *
 * @property message 例外のメッセージ
 * @property cause 原因となった例外
 */
class MyTicketOfflineException(
    message: String? = null,
    cause: Throwable? = null
) : ActionRequiredApiException(
    message = message,
    cause = cause
)

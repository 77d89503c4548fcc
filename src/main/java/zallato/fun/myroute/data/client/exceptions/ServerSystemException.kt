package zallato.`fun`.myroute.data.client.exceptions

/**
 * サーバーシステムエラーに関する例外。
 *
 * @property message 例外のメッセージ
 * @property cause 原因となった例外
 */
class ServerSystemException(
    message: String? = null,
    cause: Throwable? = null
) : ApiException(
    message = message,
    cause = cause
)

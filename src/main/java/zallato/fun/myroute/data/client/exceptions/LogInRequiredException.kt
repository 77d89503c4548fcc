package zallato.`fun`.myroute.data.client.exceptions

/**
 * ログインが必要な場合に発生する例外。
 *
 * @property message 例外のメッセージ
 * @property cause 原因となった例外
 */
class LogInRequiredException(
    message: String? = null,
    cause: Throwable? = null
) : ActionRequiredApiException(
    message = message,
    cause = cause
)

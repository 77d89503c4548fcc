package zallato.`fun`.myroute.data.client.exceptions

/**
 * トークン更新に失敗した場合に発生する例外。
 *
 * @property message 例外のメッセージ
 * @property cause 原因となった例外
 */
class TokenRefreshException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)

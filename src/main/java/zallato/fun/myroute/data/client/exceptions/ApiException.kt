package zallato.`fun`.myroute.data.client.exceptions

/**
 * API呼び出しに関連する例外のベースクラス。
 *
 * @property message 例外のメッセージ
 * @property cause 原因となった例外
 */
open class ApiException(
    message: String? = null,
    cause: Throwable? = null,
    val errorResponse: Any? = null
) : RuntimeException(message, cause)

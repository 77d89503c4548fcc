package zallato.myroute.shared.api.exception

/**
 * API実行中にエラーが発生した場合のExceptionクラス
 */
open class ApiException(
    message: String? = null,
    cause: Throwable? = null,
    response: Any? = null
) : RuntimeException(message, cause) {
    /** The response the server sent with the error, as callers pass it (response = ...). */
    val payload: Any? = response
}

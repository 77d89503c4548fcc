package zallato.myroute.shared.api.exception

/**
 * API実行中にエラーが発生した場合のExceptionクラス
 */
open class ApiException(
    message: String? = null,
    cause: Throwable? = null,
    val payload: Any? = null
) : RuntimeException(message, cause)

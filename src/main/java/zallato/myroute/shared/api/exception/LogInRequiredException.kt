package zallato.myroute.shared.api.exception

/**
 * ユーザー情報が無い(ログアウト状態)である場合のExceptionクラス
 */
class LogInRequiredException(
    cause: RuntimeException? = null,
    message: String? = null
) : ActionRequiredApiException(message, cause)

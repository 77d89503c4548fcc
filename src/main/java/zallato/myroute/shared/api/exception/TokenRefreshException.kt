package zallato.myroute.shared.api.exception

/**
 * アクセストークンのリフレッシュに失敗した場合のExceptionクラス
 */
class TokenRefreshException(
        cause: RuntimeException? = null,
        message: String? = null
) : ApiException(message, cause)

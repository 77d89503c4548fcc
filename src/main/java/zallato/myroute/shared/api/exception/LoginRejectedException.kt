package zallato.myroute.shared.api.exception

/**
 * ログインに拒否された場合のExceptionクラス
 */
class LoginRejectedException(
    val errorCode: String?,
    val errorDetail: String?,
    message: String?
) : ApiException(message)

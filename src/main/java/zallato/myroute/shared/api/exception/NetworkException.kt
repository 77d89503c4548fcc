package zallato.myroute.shared.api.exception

import java.io.IOException

/**
 * ネットワークエラーが発生した場合のExceptionクラス
 */
class NetworkException(
    message: String? = null,
    cause: IOException? = null
) : ApiException(message, cause)

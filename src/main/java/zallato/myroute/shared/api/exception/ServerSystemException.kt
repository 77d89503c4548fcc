package zallato.myroute.shared.api.exception

import com.apollographql.apollo3.exception.ApolloHttpException

/**
 * サーバーエラーが発生した場合のExceptionクラス
 */
class ServerSystemException(
    message: String? = null,
    cause: ApolloHttpException? = null
) : ApiException(message, cause)

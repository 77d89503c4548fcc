package zallato.myroute.shared.api.exception

import zallato.`fun`.myroute.data.client.rest.response.DeleteToyotaWalletResponse

/**
 * アクションが必要なAPIエラーの親クラス
 */
open class ActionRequiredApiException(
    message: String? = null,
    cause: Throwable? = null,
    response: DeleteToyotaWalletResponse? = null
) : ApiException(message, cause, response)

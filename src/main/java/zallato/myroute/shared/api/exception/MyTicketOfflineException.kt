package zallato.myroute.shared.api.exception

/**
 * 乗車中のMyTicketが端末内で見つからなかった場合のExceptionクラス
 */
class MyTicketOfflineException(
    message: String? = null,
    cause: Throwable? = null
) : ActionRequiredApiException(message, cause)

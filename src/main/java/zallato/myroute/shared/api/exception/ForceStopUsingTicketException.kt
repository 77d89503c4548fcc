package zallato.myroute.shared.api.exception

/**
 * チケットの使用を強制的に終了する必要がある場合のExceptionクラス
 */
class ForceStopUsingTicketException(
    message: String? = null,
    cause: Throwable? = null
) : ActionRequiredApiException(message, cause)

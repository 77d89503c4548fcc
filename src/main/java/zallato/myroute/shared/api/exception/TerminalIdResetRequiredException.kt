package zallato.myroute.shared.api.exception

/**
 * 端末IDのリセットが必要な場合のExceptionクラス
 */
class TerminalIdResetRequiredException(
    val procCode: String,
    val terminalId: String?
) : ActionRequiredApiException(null)

package zallato.myroute.shared.api.exception

/**
 * アプリの強制アップデートが必要だった場合のExceptionクラス。
 */
class UpdateRequiredException(
    cause: RuntimeException? = null,
    message: String? = null
) : ActionRequiredApiException(message, cause)

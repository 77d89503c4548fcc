package zallato.myroute.shared.api.exception

/**
 * 重要事項／サービス利用規約に同意してない場合のExceptionクラス
 */
class AgreementRequiredException(
    cause: RuntimeException? = null,
    message: String? = null
) : ActionRequiredApiException(message, cause)

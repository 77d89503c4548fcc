package zallato.myroute.shared.api.exception

/**
 * アカウントの重要事項／サービス利用規約に同意してない場合のExceptionクラス
 */
class ToyotaAccountAgreementRequiredException(
    cause: RuntimeException? = null,
    message: String? = null
) : ActionRequiredApiException(message, cause)

package zallato.`fun`.myroute.data.client.exceptions

/**
 * トヨタアカウントの利用規約同意が必要な場合に発生する例外。
 *
 * @property message 例外のメッセージ
 * @property cause 原因となった例外
 */
class ToyotaAccountAgreementRequiredException(
    message: String? = null,
    cause: Throwable? = null
) : ActionRequiredApiException(
    message = message,
    cause = cause
)

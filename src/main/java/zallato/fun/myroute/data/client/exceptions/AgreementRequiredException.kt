package zallato.`fun`.myroute.data.client.exceptions

/**
 * 利用規約への同意が必要な場合に発生する例外。
 *
 * @property message   ログ用メッセージ
 * @property cause     元となった例外（任意）
 */
class AgreementRequiredException(
    message: String? = null,
    cause: Throwable? = null
) : ActionRequiredApiException(
    message = message,
    cause   = cause
)

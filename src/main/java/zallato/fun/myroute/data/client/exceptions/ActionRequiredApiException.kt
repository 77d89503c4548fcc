package zallato.`fun`.myroute.data.client.exceptions

/**
 * 追加のアクション（ログイン要求、アップデート強制など）が必要である場合に発生する例外のベースクラス。
 * @property message 例外のメッセージ
 * @property cause 原因となった例外
 */
open class ActionRequiredApiException(
    message: String? = null,
    cause: Throwable? = null,
    errorResponse: Any? = null
) : ApiException(message, cause, errorResponse)

package zallato.`fun`.myroute.data.client.exceptions

/**
 * 端末IDリセットが必要な場合に発生する例外です。
 * @property procCode   サーバーから返却された元の業務エラーコード
 * @property procMsg    サーバーから返却されたエラーメッセージ (任意)
 */
class TerminalIdResetRequiredException(
    val procCode: String,
    val procMsg: String?
) : ActionRequiredApiException()

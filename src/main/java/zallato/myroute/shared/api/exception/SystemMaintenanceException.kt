package zallato.myroute.shared.api.exception

/**
 * システムメンテナンス中である場合のExceptionクラス
 *
 * @property title タイトル
 * @property endDate システムメンテナンス終了日時
 */
class SystemMaintenanceException(
    val title: String,
    message: String,
    val endDate: String,
) : ActionRequiredApiException(message)

/*
 * Callable that applies one stored URL string to a parameter chosen by kind. Kinds 0, 1 and 3, and
 * any unlisted value, cast the parameter to NavController and navigate with a directions object
 * built from the URL; kind 2 configures a Ktor default request instead.
 */
package account.payment.ui

import androidx.navigation.NavController
import app.galdebex.ui2.ActionUserInfoToCPCertificateInfo
import app.map.support.RouteDetailToWebInfoDirections
import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import mypage.MyPageToProfileSettingAction

/**
 * 文字列を受け取って画面遷移またはリクエスト設定を行う処理
 *
 * @param url 遷移先URLなどの文字列
 * @param kind 処理の種類
 */
class NavigationAction(private val url: String, private val kind: Int) : (Any) -> Unit {
    override fun invoke(param: Any) {
        // For example, NavigationAction("x", 0) invoked with a NavController navigates with
        // ActionPaymentInfoToToyotaWalletAuth(url = "x"), and kind 7 falls through to
        // MyPageToProfileSettingAction("x"). A parameter of the wrong type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                (param as NavController).navigate(ActionPaymentInfoToToyotaWalletAuth(url = url))
            }

            1 -> {
                (param as NavController).navigate(RouteDetailToWebInfoDirections(url))
            }

            2 -> {
                // Here the parameter must be the Ktor DefaultRequestBuilder, not a NavController;
                // takeFrom parses the whole string into the builder's URL parts.
                val builder = param as DefaultRequest.DefaultRequestBuilder
                // リクエストURLの設定
                builder.url.takeFrom(url)
                // Content-Typeヘッダの設定
                builder.contentType(ContentType.Application.Json)
            }

            3 -> {
                (param as NavController).navigate(ActionUserInfoToCPCertificateInfo(url))
            }

            else -> {
                (param as NavController).navigate(MyPageToProfileSettingAction(url))
            }
        }
    }
}

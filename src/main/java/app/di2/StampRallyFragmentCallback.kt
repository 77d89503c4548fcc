/*
 * One callback class with two roles, picked by mode. Mode 0 reacts to a login status, and any
 * other mode stores the given WebView on the fragment.
 */
package app.di2

import android.webkit.WebView
import app.identity.LoginInfo
import app.identity.LoginStatus
import app.navigation.navigateFrom
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.stampRally.StampRallyFragment

class StampRallyFragmentCallback(
    private val fragment: StampRallyFragment,
    private val mode: Int
) {
    operator fun invoke(data: Any) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if data is not a LoginInfo. Statuses other
                // than Loading and LoggedIn have no effect.
                val loginInfo = data as LoginInfo
                when (loginInfo.loginStatus) {
                    LoginStatus.Loading -> fragment.viewModel.startListenLoginCompleted()
                    LoginStatus.LoggedIn -> {
                         fragment.navigateFrom(R.id.stampRallyFragment) {}
                    }
                    else -> {}
                }
            }
            else -> {
                fragment.webView = data as WebView
            }
        }
    }
}

/*
 * Renders the app info screen in the app theme. It collects the fragment's view model UI state
 * with the lifecycle, passes that state to the fragment when its event changes, and shows the info
 * with a terms action and a version label.
 */
package app.about.compose

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.account.email.AppInfoScreen
import app.ui8.AppTheme
import app.ui8.NavigationComposeUtils.collectWithCurrentLifecycle
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.account.about.JaltaVikFragment

/**
 * Compose content of [JaltaVikFragment].
 */
class AboutScreenContent(private val fragment: JaltaVikFragment) {

    @Composable
    fun Content() {
        AppTheme {
            Surface {
                Screen()
            }
        }
    }

    @Composable
    private fun Screen() {
        val uiState = collectWithCurrentLifecycle(fragment.viewModel.uiState).value
        // This reruns only when the event changes, so a state update that keeps the same event is
        // not handled again.
        LaunchedEffect(uiState.event) {
            fragment.handleEvent(uiState)
        }
        AppInfoScreen(
            uiState,
            { fragment.onClickedTerms() },
            fragment.getString(R.string.my_route_version_name, "4.34.0")
        )
    }
}

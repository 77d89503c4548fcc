/*
 * Builds the composable screen for the web-view fragment. Kind 0 wraps the kind-1 content in
 * AppTheme, and any other kind reads the fragment's view model and nav args to draw a titled
 * toolbar around the screen content.
 */
package app.about.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dispatch.ScreenContent
import app.ui3.CustomItem
import app.ui3.ToolbarWithTitle
import app.ui7.rememberState
import app.ui7.resolveDrawable
import app.ui8.AppTheme
import app.ui8.NavigationComposeUtils.collectWithCurrentLifecycle
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.account.about.JaltaVikWebViewFragment

class AboutWebViewContentLambda(
    val fragment: JaltaVikWebViewFragment,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> AppTheme {
                AboutWebViewContentLambda(fragment, 1)()
            }
            else -> {
                // The view model's pull-refresh flag starts as false and decides whether the
                // toolbar shows its back control.
                val isPullRefreshing = rememberState(fragment.getViewModel().pullRefreshing, initialValue = false)
                val steps = collectWithCurrentLifecycle(fragment.getViewModel().steps)
                val errors = collectWithCurrentLifecycle(
                    fragment.getViewModel().errors,
                )
                // A null title argument falls back to an empty string.
                val title = fragment.navArgs.value.title ?: ""
                val icon = R.drawable.ic_common_close.resolveDrawable()
                val content = CustomItem(ScreenContent(fragment, steps, errors, 19))
                val showBack = isPullRefreshing.value
                // Remembered per fragment so that recomposition keeps the same callback, which
                // marks the fragment pending and navigates to the web destination.
                val onBack = remember(fragment) { AboutWebViewActions(fragment, kind = 2) }
                ToolbarWithTitle(
                    title = title,
                    onBack = onBack,
                    icon = icon,
                    content = content,
                    showBack = showBack,
                )
            }
        }
    }
}

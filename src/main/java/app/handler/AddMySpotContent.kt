/*
 * Draws the add-my-spot toolbar in Compose: one instance wraps a second in the app theme, and that
 * second reads the view model's validity state to enable the next action beside a close icon.
 */
package app.handler

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.flow.ActionFunction
import app.ui3.TextItem
import app.ui3.ToolbarWithTitle
import app.ui8.AppTheme
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.account.AddMySpotFragment

// Variant 0 wraps variant 1 in the app theme; variant 1 draws the toolbar with the "next" action.
class AddMySpotContent(
    val fragment: AddMySpotFragment,
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            // Builds a fresh instance and invokes it at once, so any variant other than 0 draws
            // without the theme.
            0 -> AppTheme { AddMySpotContent(fragment, 1)() }
            else -> {
                val isValid = fragment.viewModel.isValidState.collectAsState().value
                val title = stringResource(R.string.account_my_spot)
                val onBack = fragment::onBackPress
                val closeIcon = painterResource(R.drawable.ic_common_close)
                val nextLabel = stringResource(R.string.memo_creation_menu_next)
                // Comparing with true keeps next disabled while the collected state is null or
                // false, and recomposition follows each emission.
                val nextEnabled = isValid == true
                val onNext = ActionFunction(fragment, 16)
                ToolbarWithTitle(
                    title,
                    onBack,
                    navigationIcon = closeIcon,
                    textItem = TextItem(nextLabel, onNext, nextEnabled),
                )
            }
        }
    }
}

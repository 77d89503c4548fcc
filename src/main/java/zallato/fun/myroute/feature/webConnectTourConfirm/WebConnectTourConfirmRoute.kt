/*
 * Shows the tour confirmation from the view model's state: the url's host and the full url, a
 * sign-in note when the user is not signed in, and a proceed button. Tapping the button only hands
 * WebConnectTourConfirmAction.Proceed to the caller. The bar's back button goes through the
 * activity's back dispatcher, so it acts like a system back press.
 */
package zallato.`fun`.myroute.feature.webConnectTourConfirm

import android.net.Uri
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui3.ActionButton
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import jp.co.toyota.myroute.R
import tourconfirm.WebConnectTourConfirmAction
import tourconfirm.WebConnectTourConfirmViewModel
import app.ui8.TextStylesKt

/**
 * The tour confirmation: the partner's site that the tour is booked on and its page, a note that a member's
 * sign-in goes before it, and the way on to the page.
 */
@Composable
fun WebConnectTourConfirmRoute(
    onHandleAction: (WebConnectTourConfirmAction) -> Unit,
    viewModel: WebConnectTourConfirmViewModel = viewModel(),
) {
    val state by viewModel.state.collectAsState()
    // Null without a back dispatcher owner, in which case the bar's back tap does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            titleText = stringResource(R.string.web_connect_tour_confirm_title),
            onLeftButtonClick = { backDispatcher?.onBackPressed() },
            showProgress = false,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.web_connect_tour_confirm_site), style = TextStylesKt.subtitleStyle(null))
            // Only the host part of the url is shown here; an empty or schemeless url parses with
            // no host and leaves this line blank.
            Text(Uri.parse(state.url).host.orEmpty(), style = TextStylesKt.bodyStyle(null))
            Text(state.url, Modifier.padding(top = 4.dp), style = TextStylesKt.captionStyle(null))
            // The sign-in note shows only while isSignedIn is false.
            if (!state.isSignedIn) {
                Text(stringResource(R.string.web_connect_tour_confirm_sign_in), Modifier.padding(top = 16.dp), style = TextStylesKt.bodyStyle(null))
            }
            Spacer(Modifier.height(24.dp))
            // Disabled while the url is empty or a proceed is under way, so a second tap cannot
            // send Proceed again until isProceeding clears.
            ActionButton(
                onClick = { onHandleAction(WebConnectTourConfirmAction.Proceed) },
                text = stringResource(R.string.web_connect_tour_confirm_proceed),
                modifier = Modifier.fillMaxWidth(),
                enabled = state.url.isNotEmpty() && !state.isProceeding,
            )
        }
    }
}

/*
 * Handles one pending event of the registration info screen and then resets it to None in the view
 * model's state. The constructor's two values are cast to the fragment and to its UI state, so
 * they must be passed in that order. Depending on the event, it does one of these things: starts
 * the registration dialog in the view model's scope, or navigates from myPageRegistrationInfo to
 * the mail, residence, logout or withdrawal screen. It can also run a debounced click handler,
 * copy the user id and show a snackbar, or hand a logout result back and pop the screen.
 */
package zallato.`fun`.myroute.view.fragment.account.registration

import account.email.RegistrationInfoUiState
import accountstate.RegistrationInfoEvent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.core2.onDestinationReached as navigateTo
import app.input.pointer.ClickHandler
import app.registration.ActionRegistrationToEmailChange
import app.registration.ActionRegistrationToResidenceChange
import app.registration.RegistrationNavLambda
import app.ui8.setNavResult
import com.google.android.material.snackbar.Snackbar
import instrumentation.MethodTrace
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navgraph.MainNavDirections
import navlambda.NavigateLambda
import tasks.ShowRegistrationDialogCoroutine

/**
 * app.about.compose.ActionSuspendLambda's kind 10, moved out as it stands: handles the registration info screen's
 * events (mail, residence and withdrawal screens, the registration dialog, the two taps, copying the user id,
 * logout) and clears the event. It stays outside the build: it reads another version's state (the built
 * account.email.RegistrationInfoUiState has no event; RegistrationInfoContent's mail and residence rows navigate as its
 * UpdateEmailResult and ResidenceResult do); no file holds accountstate.RegistrationInfoEvent,
 * tasks.ShowRegistrationDialogCoroutine, instrumentation.MethodTrace, app.input.pointer.ClickHandler,
 * navgraph.MainNavDirections, or a body for app.registration.RegistrationNavLambda.
 */
class RegistrationInfoEventCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as RegistrationInfoFragment
        when (val event = (target as RegistrationInfoUiState).event) {
            is RegistrationInfoEvent.None -> Unit
            is RegistrationInfoEvent.ConfirmAction -> {
                val viewModel = fragment.viewModel
                val activity = fragment.requireActivity()
                // Started in the view model's scope, not the scope passed in, so the dialog's
                // coroutine follows the view model's lifetime.
                viewModel.viewModelScope.launch(
                    block = ShowRegistrationDialogCoroutine(viewModel, activity, null, 25)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            is RegistrationInfoEvent.UpdateEmailResult -> {
                val directions = ActionRegistrationToEmailChange(event.address)
                fragment.navigateTo(R.id.myPageRegistrationInfo, NavigateLambda(directions, 20))
            }
            is RegistrationInfoEvent.PrimarySingleClick -> {
                val viewModel = fragment.viewModel
                val view = fragment.requireView()
                val onSingleClick = ClickHandler(viewModel, view, 0)
                // The call is traced before the debounce check, so taps that are then dropped are
                // still recorded.
                MethodTrace.record("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
                // A tap runs only when more than 500 ms have passed since the last accepted one.
                // If the last was at 10,000 ms, a tap at 10,300 gives 300 and is dropped. A tap at
                // 10,600 gives 600, so it runs and becomes the new last.
                if (System.currentTimeMillis() - lastClickTime > 500L && view != null) {
                    lastClickTime = System.currentTimeMillis()
                    onSingleClick.invoke(view)
                }
            }
            is RegistrationInfoEvent.SecondarySingleClick -> {
                val viewModel = fragment.viewModel
                val view = fragment.requireView()
                val onSingleClick = ClickHandler(viewModel, view, 1)
                MethodTrace.record("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
                if (System.currentTimeMillis() - lastClickTime > 500L && view != null) {
                    lastClickTime = System.currentTimeMillis()
                    onSingleClick.invoke(view)
                }
            }
            is RegistrationInfoEvent.ResidenceResult -> {
                val directions = ActionRegistrationToResidenceChange(event.countryOfResidence)
                fragment.navigateTo(R.id.myPageRegistrationInfo, NavigateLambda(directions, 21))
            }
            is RegistrationInfoEvent.CopyUserId -> {
                val clipboard = fragment.requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The id is copied even when the view is already gone; only the confirmation needs
                // the view.
                clipboard.setPrimaryClip(ClipData.newPlainText("", event.userId))
                val view = fragment.view
                if (view != null) {
                    // A duration of 0 is Snackbar.LENGTH_LONG.
                    val snackbar = Snackbar.make(
                        view,
                        view.resources.getText(R.string.ma_docomo_bs_reserve_history_detail_copy_done),
                        0
                    )
                    // The anchor is looked up from the root view because the bottom navigation bar
                    // sits outside this fragment's own view.
                    snackbar.setAnchorView(view.rootView.findViewById(R.id.bottomNavigationView))
                    snackbar.show()
                }
            }
            is RegistrationInfoEvent.LogoutResult -> {
                // The result is set before popping, while this screen is still on the back stack.
                fragment.setNavResult("logout result", true)
                fragment.findNavController().popBackStack()
            }
            is RegistrationInfoEvent.ShowLogoutDialog -> {
                fragment.navigateTo(R.id.myPageRegistrationInfo, RegistrationNavLambda(5))
            }
            is RegistrationInfoEvent.NavigateWithdrawal -> {
                val directions = MainNavDirections.actionGlobalToWithdrawal()
                fragment.navigateTo(R.id.myPageRegistrationInfo, NavigateLambda(directions, 22))
            }
        }
        // Reset after every branch, None included, so a later collection of the same state does
        // not handle the event again.
        fragment.viewModel.uiState.update { it.copy(event = RegistrationInfoEvent.None) }
        return Unit
    }

    // Each event gets its own collector, so the last accepted click is kept for all of them.
    private companion object {
        /**
         * Starts at 0, so the first tap of the process always passes the 500 ms check.
         */
        var lastClickTime = 0L
    }
}

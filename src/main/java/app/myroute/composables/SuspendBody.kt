/*
 * Runs one suspendable action, chosen by kind, against an untyped target that each branch casts to
 * the type it expects. flag is the boolean input for most branches; label serves as a page value
 * or a list index. Most branches write flag into a view-model state field. Kind 2 copies selected
 * text and kind 10 loops until cancelled. A target of the wrong type throws ClassCastException.
 */
package app.myroute.composables

import androidx.compose.runtime.MutableLongState
import app.account.settings.AccountViewModelBase
import app.account.settings.AccountSettingsViewModel
import app.collection.group.SavedGroupBottomSheetViewModel
import app.collection2.MemoItem
import app.collection2.OriginalGroupItem
import app.collection2.WantToGoItem
import app.contents.viewmodel.HomeViewModel
import app.coroutine.TicketTermsViewModel
import app.ticket.usage2.OnPageChanged
import ticket.detail.MyTicketDetailViewModel
import ticket.detail.TicketPurchaseViewModel
import ticket.detail.TicketSelectViewModel
import app.ui.compose4.ActionButton
import app.ui.compose4.ActionToggle
import app.ui.compose4.ConfigLoader
import app.walkthrough.AgreementSubmitTask
import app.walkthrough.WalkThroughViewModel
import jalnoza.GaldeBexKt
import app.gesture.state.y0_2
import t4.g0_2
import t4.g_2
import t4.p0_2
import app.ui8.ze_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class SuspendBody(
    val kind: Int,
    val target: Any,
    val flag: Boolean,
    val label: Int,
) {
    suspend fun run() {
        // Any kind outside 0 to 11, negatives included, falls to the else branch and treats target
        // as HomeViewModel.
        when (kind) {
            // Kind 0 loads only when flag is false; with flag true it does nothing.
            0 -> if (!flag) (target as ConfigLoader).load(SpotDeleteMode.Default)
            1 -> AgreementSubmitTask(target as WalkThroughViewModel).run()
            2 -> {
                val state = target as y0_2
                var text: g_2? = null
                // Only a non-collapsed selection has text to copy
                if (!p0_2.d(state.n().b)) {
                    text = ze_2.b(state.n())
                    // When flag is true, the branch invokes state.c with a new value and then
                    // calls state.q; the text computed above is still copied afterwards.
                    if (flag) {
                        val position = p0_2.f(state.n().b)
                        val value = y0_2.e(state.n().a, g0_2.b(position, position))
                        state.c.invoke(value)
                        state.q(t1.p0_2.None)
                    }
                }
                // text stays null when the check above was true, so the branch returns before the
                // clipboard step.
                if (text == null) return
                // When g is null, the copy is skipped without any error.
                val clipboard = state.g
                if (clipboard != null) {
                    (clipboard as j4.h_2).a(j1.c_2.a(text))
                }
            }
            3 -> { val vm = target as AccountViewModelBase; vm.isLoading.value = flag }
            4 -> (target as AccountSettingsViewModel).confirmChannel.emit(flag)
            5 -> {
                val toggle = target as ActionToggle
                // setChecked is called only when flag differs from the current stateFlow value, so
                // repeating the same value does nothing.
                if (flag != toggle.stateFlow.value) ActionButton.setChecked(toggle, flag)
            }
            6 -> { val vm = target as TicketPurchaseViewModel; vm.loading.value = flag }
            7 -> { val vm = target as TicketSelectViewModel; vm.redirectState.value = flag }
            8 -> { val vm = target as MyTicketDetailViewModel; vm.networkErrorFlow.value = flag }
            // label and flag together form the OnPageChanged action written into the UI state; the
            // other fields are kept.
            9 -> { val vm = target as TicketTermsViewModel; vm.uiStateFlow.update { it.copy(action = OnPageChanged(label, flag)) } }
            10 -> {
                val helper = target as MutableLongState
                // With flag true the branch ends at once; with flag false it enters a loop that
                // never returns normally.
                if (flag) return
                // Writes the current time in milliseconds into the state about every 10 ms; only
                // delay throwing on cancellation ends the loop.
                while (true) {
                    val now = System.currentTimeMillis()
                    val initialValue = GaldeBexKt.initialValue
                    helper.setLongValue(now)
                    delay(10L)
                }
            }
            11 -> {
                val vm = target as SavedGroupBottomSheetViewModel
                // A copy is edited, so the current state's list is not mutated. label must be a
                // valid index, or the assignment throws IndexOutOfBoundsException.
                val list = vm.stateFlow.value.itemList.toMutableList()
                // Each item keeps its own type, and only its shareable value changes.
                list[label] = when (val old = list[label]) {
                    is MemoItem -> old.copy(shareable = flag)
                    is WantToGoItem -> old.copy(shareable = flag)
                    is OriginalGroupItem -> old.copy(shareable = flag)
                }
                // Publishes the edited copy as the new itemList and leaves the other state fields
                // as they were.
                vm.stateFlow.update { it.copy(itemList = list) }
            }
            else -> (target as HomeViewModel).myStationFlow.value = flag
        }
    }
}

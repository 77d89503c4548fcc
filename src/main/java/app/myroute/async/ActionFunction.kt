/*
 * Packs many zero-argument UI callbacks into one function-reference class. Each instance carries a
 * receiver view model and a caseIndex, and invoke() casts the receiver to the type that case
 * expects before running that case's step. Most cases swap one field of a state flow's current
 * value. Others call a view model method or start a coroutine in the view model's viewModelScope.
 * Case 3 builds a nested instance with case 10 to serve as its dialog's close callback.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
package app.myroute.async

import androidx.lifecycle.viewModelScope
import agreement2.DialogState.Hidden as ResidenceCountryDialog
import agreement2.ResidenceCountryViewModel
import app.analytics2.KarteClient
import app.collection.group.GroupInputViewModel
import app.collection.group.MemoListViewModel
import app.collection.group.SavedGroupBottomSheetViewModel
import app.collection.group.StateUpdateCoroutine
import app.collection2.GoSavedGroupState
import app.collection2.SavedGroupDismissAction
import app.jalnoza.DialogClosedAction
import app.jalnoza.PresentationAction
import jalnoza.ScreenshotWarningDialog
import app.jalnoza.TicketDetailLinkAction
import app.jalnoza.TicketDetailMenuAction
import jalnoza.TicketDetailViewModel
import app.logging.EventTracker
import app.mystation2.OpenSearchAction
import app.mystation2.OpenSortAction
import app.perf.PerfLogger
import app.route3.CPRouteSelectionLoader
import app.route3.CPRouteSelectionViewModel
import app.route3.RouteSelectionCancelAction
import app.route3.RouteSelectionCloseAction
import app.screen.AnalyticsEvent
import app.ticket.events.TicketEventsViewModel
import app.ticket.nav.TicketNav
import app.ticket3.MyTicketViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * The FunctionReferenceImpl arguments only describe the reference. caseIndex alone picks what
 * invoke() does, so a receiver of the wrong type for its case fails with ClassCastException when
 * the callback runs, not when it is built.
 */
class ActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Cases 0 to 23 are listed explicitly. Any other index falls to the last branch, which expects
     * a TicketEventsViewModel.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> { val vm = receiver as MyStationViewModel
                PerfLogger.log(EventTracker, emptyArray<Any>(), "tap_mystation_add_sort", emptyMap())
                val flow = vm.uiState
                // Reads the current state, copies it with only action changed, and retries until
                // compareAndSet succeeds, so a change made between the read and the write is never
                // overwritten. The analytics log above runs once, before the loop. The same loop
                // recurs in every other state-changing case.
                while (true) { val current = flow.value; if (flow.compareAndSet(current, current.copy(action = OpenSortAction))) break } }
            1 -> { val vm = receiver as MyStationViewModel
                val flow = vm.uiState
                // Clears snackBarMessage the same way MyStationViewModel.onSnackBarDismiss does
                // through update.
                while (true) { val current = flow.value; if (flow.compareAndSet(current, current.copy(snackBarMessage = ""))) break } }
            2 -> { val vm = receiver as MyStationViewModel
                PerfLogger.log(EventTracker, emptyArray<Any>(), "tap_mystation_add_search", emptyMap())
                val flow = vm.uiState
                while (true) { val current = flow.value; if (flow.compareAndSet(current, current.copy(action = OpenSearchAction))) break } }
            3 -> { val vm = receiver as TicketDetailViewModel
                val flow = vm.state
                // The dialog gets a new ActionFunction bound to the same view model with caseIndex
                // 10, so pressing its button runs closeDialog().
                while (true) { val current = flow.value; if (flow.compareAndSet(current, current.copy(dialog = ScreenshotWarningDialog(ActionFunction(0, vm, TicketDetailViewModel::class.java, "closeDialog", "closeDialog()V", 0, 10))))) break } }
            4 -> { val vm = receiver as TicketDetailViewModel
                vm.onBackClick2() }
            5 -> { val vm = receiver as TicketDetailViewModel
                vm.sendKarteEvent(AnalyticsEvent.TAP_TEIKI_DETAIL_PRESENTATION)
                val flow = vm.state
                while (true) { val current = flow.value; if (flow.compareAndSet(current, current.copy(action = PresentationAction))) break } }
            6 -> { val vm = receiver as TicketDetailViewModel
                val flow = vm.state
                while (true) { val current = flow.value; if (flow.compareAndSet(current, current.copy(action = TicketDetailMenuAction))) break } }
            7 -> { val vm = receiver as TicketDetailViewModel
                val flow = vm.state
                while (true) { val current = flow.value; if (flow.compareAndSet(current, current.copy(action = TicketDetailLinkAction))) break } }
            8 -> { val vm = receiver as TicketDetailViewModel
                // Only starts the task in the view model's scope and returns at once; that scope
                // cancels the task when the view model is cleared.
                vm.viewModelScope.launch(block = ViewModelTask(vm, null, 1)) }
            9 -> { val vm = receiver as TicketDetailViewModel
                vm.closeDialog() }
            10 -> { val vm = receiver as TicketDetailViewModel
                vm.closeDialog() }
            11 -> { val vm = receiver as TicketDetailViewModel
                vm.closeDialog()
                val flow = vm.state
                // The loop reads the state only after closeDialog() returns, so it copies whatever
                // that call left and adds DialogClosedAction on top.
                while (true) { val current = flow.value; if (flow.compareAndSet(current, current.copy(action = DialogClosedAction))) break } }
            12 -> { val vm = receiver as SavedGroupBottomSheetViewModel
                val flow = vm.stateFlow
                // limitReachedFlg and groupRegisteredCount come from the same snapshot that
                // compareAndSet replaces, so a retry recomputes them from the newer state.
                while (true) { val current = flow.value; if (flow.compareAndSet(current, current.copy(action = GoSavedGroupState(current.limitReachedFlg, current.groupRegisteredCount)))) break } }
            13 -> { val vm = receiver as SavedGroupBottomSheetViewModel
                val flow = vm.stateFlow
                while (true) { val current = flow.value; if (flow.compareAndSet(current, current.copy(action = SavedGroupDismissAction))) break } }
            14 -> { val vm = receiver as GroupInputViewModel
                vm.viewModelScope.launch(block = ScopedTask(vm, null, 3)) }
            15 -> { val vm = receiver as MemoListViewModel
                vm.viewModelScope.launch(block = StateUpdateCoroutine(vm, null, 3)) }
            16 -> { val vm = receiver as MemoListViewModel
                vm.viewModelScope.launch(block = StateUpdateCoroutine(vm, null, 2)) }
            17 -> { val vm = receiver as ResidenceCountryViewModel
                val flow = vm.uiStateFlow
                // Sets dialog to the DialogState.Hidden value, which is imported under the alias
                // ResidenceCountryDialog.
                while (true) { val current = flow.value; if (flow.compareAndSet(current, current.copy(dialog = ResidenceCountryDialog))) break } }
            18 -> { val vm = receiver as CPRouteSelectionViewModel
                val flow = vm.uiStateFlow
                while (true) { val current = flow.value; if (flow.compareAndSet(current, current.copy(action = RouteSelectionCancelAction))) break }
                // The analytics event goes out only after the state swap has succeeded, and it
                // uses the view model's routeSelectionArgs.
                KarteClient.sendEvent(vm.routeSelectionArgs, AnalyticsEvent.TAP_OTOKU_TEIKI_ROSENS_CANCEL) }
            19 -> { val vm = receiver as CPRouteSelectionViewModel
                val flow = vm.uiStateFlow
                while (true) { val current = flow.value; if (flow.compareAndSet(current, current.copy(action = RouteSelectionCloseAction))) break } }
            20 -> { val vm = receiver as CPRouteSelectionViewModel
                vm.viewModelScope.launch(block = CPRouteSelectionLoader(vm, null, 1)) }
            21 -> { val vm = receiver as MyTicketViewModel
                vm.reload() }
            22 -> { val vm = receiver as MyTicketViewModel
                // Navigation is skipped only while isLoading holds true; a false or null value
                // lets it through.
                if (vm.isLoading.value != true) {
                    vm.navigate(TicketNav)
                } }
            23 -> { val vm = receiver as MyTicketViewModel
                vm.close() }
            else -> { val vm = receiver as TicketEventsViewModel
                vm.onDismiss() }
        }
    }
}

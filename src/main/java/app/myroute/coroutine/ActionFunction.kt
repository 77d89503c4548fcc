/*
 * Implements a no-argument callback whose invoke picks one action by caseIndex and runs it against
 * the bound receiver, cast to the type that branch expects. Most branches act on a view model.
 * Some swap one field of its UI state through a read, copy and compareAndSet loop. Some launch a
 * suspend block on its viewModelScope, passing the block a small state number. Some log an
 * analytics event first. Others forward to a click debouncer, a fragment method or a flag holder,
 * and one branch reconciles state across two node sets. Any index above 28 falls to the last
 * branch.
 */
package app.myroute.coroutine

import androidx.lifecycle.viewModelScope
import app.account.model.CoroutineTaskLambda
import app.analytics2.KarteClient
import app.analytics4.AnalyticsLogger
import app.galdebex.ApprovalStatus
import app.galdebex.confirmation.CPApplicationConfirmationUiState
import app.galdebex.confirmation.CPApplicationConfirmationViewModel
import app.galdebex.confirmation.DialogState as ConfirmationDialog
import app.galdebex.confirmation.ConfirmationSubmitLambda
import app.core2.AnalyticsTracker
import app.coroutine.TicketStateUpdater
import app.coroutine.TicketTermsViewModel
import app.login2.TwoStepAuthViewModel
import app.navigation4.CPApplicationDetailUiState
import app.navigation4.CPApplicationDetailViewModel
import app.navigation4.LoadApplicationDetailCoroutine
import app.navigation4.NavigateToPurchase
import app.navigation4.NoDialog
import app.screen.AnalyticsEvent
import app.cyrotix.DismissedDialog
import app.cyrotix.CyroTixDeviceCoroutine
import app.cyrotix.CyroTixDeviceUiState
import app.cyrotix.CyroTixDeviceViewModel
import app.ixsavan.ReceiveTicketLambda
import app.ixsavan.TicketReceiveUiState
import app.ixsavan.TicketReceiveViewModel
import app.ui.compose5.ClickDebouncer
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginTwoStepAuthFragment
import zallato.`fun`.myroute.feature.login.view.fragment.login.MemberRegistFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * caseIndex is fixed at construction and decides, on every call, which branch of invoke runs; the
 * other constructor arguments are handed to FunctionReferenceImpl.
 */
class ActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, flags, owner, receiver, name, signature), Function0<Unit> {
    /**
     * Each branch casts receiver to the type it needs, so a null or differently typed receiver
     * makes that branch throw before any work is done.
     */
    override fun invoke() {
        when (caseIndex) {
            // Indexes 0 to 2 only set the holder's flag: index 0 sets it true, and 1 and 2 both
            // set it false.
            0 -> {
                val param = receiver as BatchLambda
                param.flag.set(true)
            }
            1 -> {
                val param = receiver as BatchLambda
                param.flag.set(false)
            }
            2 -> {
                val param = receiver as BatchLambda
                param.flag.set(false)
            }
            3 -> {
                // Indexes 3, 4, 14 and 15 all forward to the same handleClick call on a
                // ClickDebouncer.
                val clicker = receiver as ClickDebouncer
                clicker.handleClick()
            }
            4 -> {
                val param = receiver as ClickDebouncer
                param.handleClick()
            }
            5 -> {
                // Index 5 works on two node sets, named focused and deactivated here, and always
                // finishes by calling e() on both and setting param.e to false, whichever branch
                // below ran.
                val param = receiver as o3.i_2

                val focused = param.c
                val deactivated = param.d
                val focusOwner = param.a

                val currentFocusedNode = focusOwner.g()
                if (currentFocusedNode == null) {
                    // Every remaining node in the set becomes inactive
                    val elements = deactivated.b
                    val metadata = deactivated.a
                    // metadata holds one Long per group of eight slots, and lastGroup is the last
                    // group to visit; a metadata array of size 0 or 1 gives a negative value and
                    // the scan is skipped.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // Skip groups that hold no occupied slot
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // slotCount is 8 for every group before lastGroup and 7 for
                                // lastGroup itself: with lastGroup 2, group 0 gives (0 - 2).inv()
                                // = 1, ushr 31 = 0, so 8; group 2 gives (0).inv() = -1, ushr 31 =
                                // 1, so 7.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // The low byte of slots describes the current slot; a value
                                    // below 128 has its top bit clear, which marks a slot holding
                                    // an element, stored at index group * 8 + slot.
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as o3.g_2).k0(o3.b0_2.Inactive)
                                    }
                                    // Shifting by 8 moves the next slot's byte into the low
                                    // position.
                                    slots = slots shr 8
                                }
                                // Only lastGroup yields a short count, so this ends the scan
                                // there.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                } else if (currentFocusedNode.u0) {
                    // If focused.a accepts the node, k1 is called on it before its j1 value is
                    // read into focusStateActive.
                    if (focused.a(currentFocusedNode)) {
                        currentFocusedNode.k1()
                    }
                    val focusStateActive = currentFocusedNode.j1()
                    if (!currentFocusedNode.d.u0) {
                        f4.a_2.b("visitAncestors called on an unattached node")
                    }

                    // The walk starts at the node's d link and follows w links within one layout
                    // node, then climbs to the parent layout node from v() and restarts at its
                    // M0.e node; a layout node whose M0.f.v has none of the 0x1400 bits is passed
                    // over without walking its nodes.
                    var nextNode: androidx.compose.ui.Modifier.Node? = currentFocusedNode.d
                    var layoutNode: i4.l0_2? = i4.l.g(currentFocusedNode)
                    var depth = 0
                    while (layoutNode != null) {
                        if ((layoutNode.M0.f.v and 0x1400) != 0) {
                            while (nextNode != null) {
                                val kindSet: Int = nextNode.i

                                if ((kindSet and 0x1400) != 0) {
                                    // depth counts the nodes carrying bit 0x0400 seen so far, the
                                    // current one included, so a match on the first such node has
                                    // depth 1.
                                    if ((kindSet and 0x0400) != 0) depth++
                                    if (nextNode is o3.g_2 && deactivated.a(nextNode)) {
                                        // Example: a match at depth 1 gets focusStateActive, and a
                                        // later match at depth 3 gets ActiveParent; a match met
                                        // before any 0x0400 node has depth 0 and also gets
                                        // focusStateActive. Each match is then passed to
                                        // deactivated.l.
                                        if (depth <= 1) {
                                            nextNode.k0(focusStateActive)
                                        } else {
                                            nextNode.k0(o3.b0_2.ActiveParent)
                                        }
                                        deactivated.l(nextNode)
                                    }
                                }
                                nextNode = nextNode.w
                            }
                        }
                        layoutNode = layoutNode.v()
                        nextNode = layoutNode?.M0?.e
                    }

                    // Nodes not reached from the focused node become inactive
                    val elements = deactivated.b
                    val metadata = deactivated.a
                    // This repeats the sweep from the first branch, run after the walk has
                    // finished.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // Skip groups that hold no occupied slot
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as o3.g_2).k0(o3.b0_2.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
                // This check runs after either branch, and also when u0 is false and neither
                // branch ran; d() is called when g() now returns null or focusOwner.c.j1() is
                // Inactive.
                if (focusOwner.g() == null || focusOwner.c.j1() == o3.b0_2.Inactive) {
                    focusOwner.d()
                }
                focused.e()
                deactivated.e()
                param.e = false
            }

            6 -> {
                val features = receiver as CPApplicationConfirmationViewModel
                var currentState: CPApplicationConfirmationUiState
                // The state is reread on every try, so if another write lands between the read and
                // compareAndSet, the loop retries with fresh data instead of overwriting that
                // write.
                do {
                    val stateFlow = features.mutableState
                    currentState = stateFlow.value as CPApplicationConfirmationUiState
                } while (!features.mutableState.compareAndSet(currentState, currentState.copy(dialog = ConfirmationDialog.Dismissed)))
                // The cancel event is tracked once, and only after the dismissed dialog has been
                // stored.
                KarteClient.trackEvent(features.karteClient, AnalyticsEvent.TAP_OTOKU_TEIKI_APPLICATION_CONFIRM_CANCEL)
            }
            7 -> {
                val param = receiver as CPApplicationConfirmationViewModel
                // Same retry pattern as index 6, but it sets dialog to Hidden and tracks no event.
                while (true) {
                    val stateFlow = param.mutableState
                    val currentState = stateFlow.value as CPApplicationConfirmationUiState
                    if (param.mutableState.compareAndSet(currentState, currentState.copy(dialog = ConfirmationDialog.Hidden))) break
                }
            }
            8 -> {
                val param = receiver as CPApplicationConfirmationViewModel
                val scope = param.viewModelScope

                // The submit block runs on viewModelScope, so cancelling that scope stops it;
                // invoke returns without waiting for the block.
                scope.launch(
                    block = ConfirmationSubmitLambda(param, null, 1)
                )
            }
            9 -> {
                val param = receiver as CyroTixDeviceViewModel

                val state = param.mutableState.value as CyroTixDeviceUiState
                // Indexes 9 and 10 differ only in the event name and the state passed to the
                // block, 2 for send start and 1 for cancel; while isProcessing is true a tap does
                // nothing, not even logging.
                if (!state.isProcessing) {
                    val eventParams = emptyMap<String, Any>()
                    com.google.firebase.perf.metrics.h_2.D()
                    AnalyticsTracker.logEvent("tap_ticket_transfer_send_start", eventParams)

                    param.viewModelScope.launch(
                        block = CyroTixDeviceCoroutine(param = param, continuation = null, state = 2)
                    )
                }
            }
            10 -> {
                val param = receiver as CyroTixDeviceViewModel

                val state = param.mutableState.value as CyroTixDeviceUiState
                if (!state.isProcessing) {
                    val eventParams = emptyMap<String, Any>()
                    com.google.firebase.perf.metrics.h_2.D()
                    AnalyticsTracker.logEvent("tap_ticket_transfer_send_cancel", eventParams)

                    param.viewModelScope.launch(
                        block = CyroTixDeviceCoroutine(param = param, continuation = null, state = 1)
                    )
                }
            }
            11 -> {
                val param = receiver as CyroTixDeviceViewModel
                while (true) {
                    val warnings = param.mutableState
                    val current = warnings.value as CyroTixDeviceUiState
                    // return leaves invoke at once; with nothing after the when, it acts like the
                    // break used in the other retry loops.
                    if (param.mutableState.compareAndSet(current, current.copy(dialog = DismissedDialog))) return
                }
            }
            12 -> {
                val param = receiver as CyroTixDeviceViewModel
                // Indexes 12 and 13 both only call resetState.
                param.resetState()
            }
            13 -> {
                val param = receiver as CyroTixDeviceViewModel
                param.resetState()
            }
            14 -> {
                val callback = receiver as ClickDebouncer
                callback.handleClick()
            }
            15 -> {
                val param = receiver as ClickDebouncer
                param.handleClick()
            }
            16 -> {
                // Indexes 16, 17, 19 and 20 launch TicketStateUpdater with state 3, 2, 1 and 4
                // respectively; index 18 also passes 2, but logs first.
                val viewModel = receiver as TicketTermsViewModel
                val coroutineScope = viewModel.viewModelScope

                coroutineScope.launch(
                    block = TicketStateUpdater(vm = viewModel, continuation = null, state = 3)
                )
            }
            17 -> {
                val vm = receiver as TicketTermsViewModel
                val scope = vm.viewModelScope

                scope.launch(
                    block = TicketStateUpdater(vm, null, 2)
                )
            }
            18 -> {
                val vm = receiver as TicketTermsViewModel
                val loadState = vm.termsInfo
                val ticketName: String = loadState.ticketName
                // termsOfUse.cd is logged through its toString text, and a null companyName is
                // logged as an empty string.
                val formattedTermsOfUse: String = loadState.termsOfUse.cd.toString()
                val route: String? = loadState.companyName
                val route2 = route ?: ""

                AnalyticsLogger.logSimpleEvent("tap_ticket_detail_before_using_bottom_cancel", ticketName, formattedTermsOfUse, route2)

                vm.viewModelScope.launch(
                    block = TicketStateUpdater(vm, null, 2)
                )
            }
            19 -> {
                val ref = receiver as TicketTermsViewModel
                ref.viewModelScope.launch(
                    block = TicketStateUpdater(ref, null, 1)
                )
            }
            20 -> {
                val param = receiver as TicketTermsViewModel
                param.viewModelScope.launch(
                    block = TicketStateUpdater(param, null, 4)
                )
            }
            21 -> {
                val vm = receiver as CPApplicationDetailViewModel
                // The tap event is tracked before the retry loop, and the stored action carries
                // the view model's applicationId and galdeBexName.
                KarteClient.trackEvent(vm.karteClient, AnalyticsEvent.TAP_APPLICATION_DETAIL_PURCHASE)
                while (true) {
                    val flow = vm.uiState
                    val currentState = flow.value as CPApplicationDetailUiState
                    if (flow.compareAndSet(currentState, currentState.copy(action = NavigateToPurchase(vm.applicationId, vm.galdeBexName)))) break
                }
            }
            22 -> {
                val viewModel = receiver as CPApplicationDetailViewModel

                val karteClient = viewModel.karteClient
                val uiState = viewModel.uiState.value as CPApplicationDetailUiState

                // Expiry is checked first, so a rejected application past its purchase deadline
                // logs only the expire event; one that is neither logs nothing, yet the load block
                // below still launches.
                if (uiState.isPurchaseDeadlineExpired) {
                    KarteClient.trackEvent(karteClient, AnalyticsEvent.TAP_APPLICATION_DETAIL_DELETE_EXPIRE)
                } else if (uiState.reviewStatus.status == ApprovalStatus.REJECTED) {
                    KarteClient.trackEvent(karteClient, AnalyticsEvent.TAP_APPLICATION_DETAIL_DELETE_REJECT)
                }

                viewModel.viewModelScope.launch(
                    block = LoadApplicationDetailCoroutine(viewModel, null, 1)
                )
            }
            23 -> {
                val param = receiver as CPApplicationDetailViewModel
                while (true) {
                    val flow = param.uiState
                    val currentState = flow.value as CPApplicationDetailUiState
                    if (flow.compareAndSet(currentState, currentState.copy(dialog = NoDialog))) break
                }
            }
            24 -> {
                val vm = receiver as TwoStepAuthViewModel
                vm.viewModelScope.launch(
                    block = CoroutineTaskLambda(vm, null)
                )
            }
            25 -> {
                val param = receiver as LoginTwoStepAuthFragment
                param.showLoginNotCompletedDialog()
            }
            26 -> {
                val param = receiver as MemberRegistFragment
                param.navigateToLoginIfNeeded()
            }
            27 -> {
                val callback = receiver as TicketReceiveViewModel

                callback.resetState()
            }
            28 -> {
                val vm = receiver as TicketReceiveViewModel

                val value = vm.state.value as TicketReceiveUiState
                // The receive block is launched only when the state is not processing; otherwise
                // the tap is ignored.
                if (!value.isProcessing) {
                    vm.viewModelScope.launch(
                        block = ReceiveTicketLambda(vm, null, 1)
                    )
                }
            }
            else -> {
                // Every caseIndex outside 0 to 28, negative ones included, lands here and needs a
                // TicketReceiveViewModel receiver.
                val param = receiver as TicketReceiveViewModel

                param.resetState()
            }
        }
    }
}

/*
 * Routes a two-argument callback to one of twenty-two numbered handlers, plus a fallback, based on
 * the integer kind fixed at construction. Each branch casts the bound receiver and both arguments
 * to the types it expects, so a kind paired with the wrong receiver or arguments throws
 * ClassCastException. The branches fall into a few groups: navigation from fragment callbacks,
 * switch transitions that pin or release a focus handle, coroutine tasks launched in a view model
 * scope, and compare-and-set retry loops that rewrite a view model's uiState. Every branch returns
 * Unit except kind 9, which returns the Boolean it computed.
 */
package app.fragment.handler

import app.accountsetup.CertificateInfoUiState
import app.accountsetup.CertificateViewModel

import cardtoggle.CardToggleViewModel

import coroutines.CoroutineLauncher

import cpsettings.CpSettingsUiState
import app.galdebex.settings.CpSettingsViewModel
import app.galdebex.settings.UserInputOption

import datepick.DateSelectTask

import app.debug.DebugViewModel
import debug.InputType

import app.adapters.ActionCoroutine

import myroute.data.DestinationInfo

import app.container.FeatureFlagKey

import app.viewinterop.FocusStateCaptureLambda
import focustarget.PinnableFocusNode

import interaction.FocusGained
import interaction.FocusLost

import java.time.LocalDate

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.data.entity.myStation.LinkDetail
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationLinkDetailFragment
import zallato.`fun`.myroute.view.fragment.mystation.MyStationLinkDetailBusOperationFragment
import zallato.`fun`.myroute.view.fragment.spot.SpotCheckFragment
import zallato.`fun`.myroute.view.fragment.spot.DalvoNiaDetailFragment
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment
import zallato.`fun`.myroute.viewmodel.map.BusRouteMapOptions

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

import app.lifecycle.ext.LifecycleScopes

import linkargs.ActionToLinkTimetable

import logging.Analytics

import app.myroute.async.MyStationViewModel

import mystationstate.AddTrainStatusEvent
import app.mystation2.MyStationUiState

import navactions.DirectionsNavigator

import app.core2.EventSender
import navigation.FragmentExtensions

import nodes.NodeHelpers

import paging.PageList

import pinning.PinHandle

import selection.SelectionTracker

import app.navigation.args.ActionGlobalToOperationStatusBottomSheet

import spotroutes.StationDetailRoutes

import station.FilterItem
import app.route.model.MyStationOperation
import app.route.model.MyStationTopDetail

import app.mystation.MyStationCard

import support.FocusGainedTask
import support.LogHelper
import support.NodeReadLambda

import app.query.ScreenDefaults
import app.query.SwitchableFragment

import app.ui.node.SwitchState
import app.ui.node.SwitchStateValue

import ticket.TicketTermsTask
import app.coroutine.TicketTermsViewModel

import app.departures.TimetableViewModel

import timetable.TimetableFilterUiState

import toggle.ToggleTask

import tracking.TapTracker

/**
 * Bound two-argument function reference; [kind] selects which handler of the bound receiver [invoke] runs.
 */
class FragmentEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * Fixes the arity at 2 and the flags at 0 for a BrivoZoFragment receiver. Kind 5 gets the
     * onBusLocationClick name and signature, and any other kind, such as 4, gets
     * onOperationStatusClick. The name and signature are only passed to the superclass, because
     * invoke picks its branch from kind alone.
     */
    constructor(fragment: BrivoZoFragment, kind: Int) : this(
        2,
        fragment,
        BrivoZoFragment::class.java,
        if (kind == 5) "onBusLocationClick" else "onOperationStatusClick",
        if (kind == 5) "onBusLocationClick(Lkinto/fun/myroute/feature/mystation/data/MyStationCard;Lkinto/fun/myroute/data/entity/myStation/MyStationOperation;)V" else "onOperationStatusClick(Lkinto/fun/myroute/data/entity/myStation/MyStationTopDetail;Lkinto/fun/myroute/data/entity/myStation/TrainOperationInfo;)V",
        0,
        kind,
    )

    /**
     * Only the branch matching kind runs. The unchecked casts at the top of each branch are its
     * only type check on p1, p2 and receiver.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kind 0 builds the bus-operation map options from the fragment args (station node id,
            // node name and link id), then adds the destination id and company id converted to
            // strings.
            0 -> {
                val detail = p1 as LinkDetail
                val destination = p2 as DestinationInfo
                val fragment = receiver as MyStationLinkDetailBusOperationFragment
                val options = BusRouteMapOptions.BusOperation(
                    fragment.args.station.nodeId,
                    fragment.args.station.nodeName,
                    fragment.args.linkId,
                    destination.id.toString(),
                    detail.companyId.toString(),
                )
                // Navigates through the fragment's nav controller, so the fragment must still be
                // attached to a navigation host when the callback fires.
                EventSender.findNavController(fragment).navigate(ActionToBusRouteMap(options))
                Unit
            }
            // Kind 1 handles a switch transition on a SwitchableFragment. Work happens only while
            // the node is attached and the on state really changed, so an update that repeats the
            // same state does nothing.
            1 -> {
                val previous = p1 as SwitchStateValue
                val current = p2 as SwitchStateValue
                val node = receiver as SwitchableFragment
                if (node.isAttached) {
                    val isOn = (current as SwitchState).isOn()
                    if (isOn != (previous as SwitchState).isOn()) {
                        // The optional onCheckedChange callback is told the new state before any
                        // pinning or focus work runs.
                        node.onCheckedChange?.invoke(isOn)
                        // The key is read once so that both the on path and the off path notify
                        // ancestors with the same key.
                        val traverseKey = ScreenDefaults.traverseKey
                        if (isOn) {
                            CoroutineLauncher.launch(node.coroutineScope, null, null, FocusGainedTask(node, null, 3), 3)
                            // The ObjectRef lets the lambda run by observeReads hand a handle back
                            // out. If the lambda never sets it, element stays null, pin is skipped
                            // and pinHandle becomes null.
                            val handleRef = Ref.ObjectRef<PinHandle>()
                            NodeHelpers.observeReads(node, NodeReadLambda(5, handleRef, node))
                            val handle = handleRef.element
                            handle?.pin()
                            node.pinHandle = handle
                            val attachedNode = node.attachedNode
                            // Ancestors are notified on the on path only when an attached node
                            // exists and both it and this node are still attached.
                            if (attachedNode != null && attachedNode.node.isAttached && node.isAttached) {
                                NodeHelpers.notifyAncestors(node, traverseKey)
                            }
                        } else {
                            // Releasing and clearing the old handle means a later on transition
                            // pins a fresh one, and a second release can't reach a stale handle.
                            node.pinHandle?.release()
                            node.pinHandle = null
                            if (node.isAttached) {
                                NodeHelpers.notifyAncestors(node, traverseKey)
                            }
                        }
                        // Semantics are invalidated after either transition, once the pin state
                        // has been updated.
                        NodeHelpers.invalidateSemantics(node)
                        val source = node.interactionSource
                        if (source != null) {
                            // close any pending focus interaction before emitting a new one
                            val focused = node.focusedInteraction
                            // For example, turning on while a FocusGained is pending emits
                            // FocusLost for it and then a new FocusGained. Turning off emits only
                            // the FocusLost and leaves focusedInteraction null.
                            if (focused != null) {
                                node.emit(source, FocusLost(focused))
                                node.focusedInteraction = null
                            }
                            if (isOn) {
                                val gained = FocusGained()
                                node.emit(source, gained)
                                node.focusedInteraction = gained
                            }
                        }
                    }
                }
                Unit
            }
            // Kinds 2 and 3 differ only in the receiver class. Both pass p2 before p1 to
            // toStationDetail, so the argument order is swapped relative to the callback.
            2 -> {
                val first = p1 as String
                val second = p2 as String
                val fragment = receiver as SpotCheckFragment
                val action = StationDetailRoutes.toStationDetail(88, second, first, null)
                EventSender.findNavController(fragment).navigate(action)
                Unit
            }
            3 -> {
                val first = p1 as String
                val second = p2 as String
                val fragment = receiver as DalvoNiaDetailFragment
                val action = StationDetailRoutes.toStationDetail(88, second, first, null)
                EventSender.findNavController(fragment).navigate(action)
                Unit
            }
            // Kind 4 records the tap with the top detail. The operation info may be null and is
            // passed unchanged into the bottom-sheet action.
            4 -> {
                val topDetail = p1 as MyStationTopDetail
                val info = p2 as TrainOperationInfo?
                val fragment = receiver as BrivoZoFragment
                TapTracker.track("tap_mystation_trainstatus", topDetail)
                val action = ActionGlobalToOperationStatusBottomSheet(info, null)
                // The wrapped action is handed to navigateIfCurrent together with the
                // spotFragmentRenewal destination id, rather than navigated to directly.
                FragmentExtensions.navigateIfCurrent(fragment, R.id.spotFragmentRenewal, DirectionsNavigator(action, 13))
                Unit
            }
            // Kind 5 opens bus location using the operation's company id and route id and the
            // station id taken from the card data.
            5 -> {
                val card = p1 as MyStationCard
                val operation = p2 as MyStationOperation
                (receiver as BrivoZoFragment).externalActions.openBusLocation(
                    operation.companyId,
                    card.data.station.id,
                    operation.routeId,
                )
                Unit
            }
            // Kind 6 ignores input that is empty or only whitespace. For non-blank input,
            // TERMINAL_ID launches ActionCoroutine in the view model scope and NONE does nothing.
            6 -> {
                val input = p1 as String
                val inputType = p2 as InputType
                val viewModel = receiver as DebugViewModel
                if (input.isNotBlank()) {
                    when (inputType) {
                        InputType.TERMINAL_ID -> CoroutineLauncher.launch(
                            LifecycleScopes.viewModelScope(viewModel), null, null, ActionCoroutine(viewModel, input, null, 9), 3
                        )
                        InputType.NONE -> Unit
                    }
                }
                Unit
            }
            // Kind 7 builds the message from the flag key's name, one of two fixed strings chosen
            // by enabled, and a fixed suffix, then shows it through the view model.
            7 -> {
                val key = p1 as FeatureFlagKey
                val enabled = p2 as Boolean
                val viewModel = receiver as DebugViewModel
                viewModel.showMessage(
                    key.name + "\u3092" + (if (enabled) "\u6709\u52b9" else "\u7121\u52b9") +
                        "\u306b\u3057\u307e\u3057\u305f\uff08\u53cd\u6620\u306b\u306f\u30a2\u30d7\u30ea\u306e\u518d\u8d77\u52d5\u304c\u5fc5\u8981\u3067\u3059\uff09"
                )
                Unit
            }
            // Kind 8 applies the same attached and changed-state guard as kind 1 but only manages
            // the pin handle. There is no callback, ancestor notification, semantics invalidation
            // or interaction emission.
            8 -> {
                val previous = p1 as SwitchStateValue
                val current = p2 as SwitchStateValue
                val node = receiver as PinnableFocusNode
                if (node.isAttached) {
                    val isOn = (current as SwitchState).isOn()
                    if (isOn != (previous as SwitchState).isOn()) {
                        var pinned: PinHandle? = null
                        if (isOn) {
                            val handleRef = Ref.ObjectRef<PinHandle>()
                            NodeHelpers.observeReads(node, FocusStateCaptureLambda(handleRef, node))
                            val handle = handleRef.element
                            // pinned stays null when the lambda yields no handle, so pinHandle is
                            // overwritten with null instead of keeping an older handle.
                            if (handle != null) {
                                handle.pin()
                                pinned = handle
                            }
                            node.pinHandle = pinned
                        } else {
                            node.pinHandle?.release()
                            node.pinHandle = null
                        }
                    }
                }
                Unit
            }
            // Kind 9 checks for a placeholder first, so get is never called for a placeholder
            // index. The result is stored in tracker.canSelect and also returned. An index given
            // as 2.7 is truncated to 2 by toInt.
            9 -> {
                val pages = p1 as PageList
                val index = (p2 as Number).toInt()
                val tracker = receiver as SelectionTracker
                val selectable = !pages.isPlaceholder(index) && pages.get(index).isSelectable()
                tracker.canSelect = selectable
                selectable
            }
            // Kinds 10 and 20 both launch ToggleTask with the index and checked flag. They differ
            // in the view model type and in the trailing number passed to the task.
            10 -> {
                val index = (p1 as Number).toInt()
                val isChecked = p2 as Boolean
                val viewModel = receiver as TicketTermsViewModel
                CoroutineLauncher.launch(
                    LifecycleScopes.viewModelScope(viewModel), null, null, ToggleTask(viewModel, index, isChecked, null, 9), 3
                )
                Unit
            }
            // Kinds 11 and 12 launch TicketTermsTask with the same index and text. The only
            // difference is the last constructor argument, 1 here and 0 in kind 12.
            11 -> {
                val index = (p1 as Number).toInt()
                val text = p2 as String
                val viewModel = receiver as TicketTermsViewModel
                CoroutineLauncher.launch(
                    LifecycleScopes.viewModelScope(viewModel), null, null, TicketTermsTask(viewModel, index, text, null, 1), 3
                )
                Unit
            }
            12 -> {
                val index = (p1 as Number).toInt()
                val text = p2 as String
                val viewModel = receiver as TicketTermsViewModel
                CoroutineLauncher.launch(
                    LifecycleScopes.viewModelScope(viewModel), null, null, TicketTermsTask(viewModel, index, text, null, 0), 3
                )
                Unit
            }
            // Kind 13 passes the date before the view model and index to DateSelectTask, so the
            // order differs from the callback's (index, date).
            13 -> {
                val index = (p1 as Number).toInt()
                val date = p2 as LocalDate
                val viewModel = receiver as CertificateViewModel
                CoroutineLauncher.launch(
                    LifecycleScopes.viewModelScope(viewModel), null, null, DateSelectTask(date, viewModel, index, null), 3
                )
                Unit
            }
            // Kind 14 retries until compareAndSet succeeds, so a concurrent write to uiState is
            // never overwritten with a state built from an older value. The item is found by id,
            // not by position. If no id matches, indexOfFirst gives -1 and the unchanged state is
            // written back.
            14 -> {
                val selectedOption = p1 as UserInputOption
                val itemId = (p2 as Number).toInt()
                val viewModel = receiver as CertificateViewModel
                val uiState = viewModel.uiState
                var expected: Any?
                var state: CertificateInfoUiState
                do {
                    expected = uiState.value
                    state = expected as CertificateInfoUiState
                    val index = state.items.indexOfFirst { it.id == itemId }
                    // After indexOfFirst the upper bound always holds, so in practice this check
                    // only rejects -1.
                    if (index >= 0 && index < state.items.size) {
                        val items = state.items.toMutableList()
                        val item = items[index]
                        // Marks selected exactly the options whose id equals the chosen one and
                        // deselects the rest. For example, options 1, 2, 3 with 2 chosen become
                        // false, true, false. canSubmit is then recomputed from the new item list.
                        val options = item.options.map { it.copy(isSelected = selectedOption.id == it.id) }
                        items[index] = item.copy(options = options)
                        state = state.copy(items = items, canSubmit = CertificateViewModel.canSubmit(items))
                    }
                } while (!uiState.compareAndSet(expected, state))
                Unit
            }
            // Kind 15 delegates to updateInput with the index first, which reverses the callback's
            // (input, index) order.
            15 -> {
                val input = p1 as String
                val index = (p2 as Number).toInt()
                val viewModel = receiver as CertificateViewModel
                viewModel.updateInput(index, input)
                Unit
            }
            // Kind 16 logs the tap with the link name and id, then navigates to the link timetable
            // for the fragment's position and node.
            16 -> {
                val detail = p1 as LinkDetail
                val destination = p2 as DestinationInfo
                val fragment = receiver as MyStationLinkDetailFragment
                EventLogger.log("tap_mystation_select_station", detail.linkName, detail.linkId)
                val position = fragment.position
                val nodeId = fragment.args.nodeId
                val linkId = detail.linkId
                // The !! operators throw NullPointerException if the destination lacks a direction
                // or a name. trsType falls back to the fragment args when the detail's trsType or
                // its code is null.
                val direction = destination.direction!!
                val fieldName = destination.name!!
                val trsType = detail.trsType?.code ?: fragment.args.trsType
                val action = ActionToLinkTimetable(position, nodeId, linkId, direction, fieldName, trsType)
                EventSender.findNavController(fragment).navigate(action)
                Unit
            }
            // Kind 17 toggles one type filter. Example: with A checked and B unchecked, unchecking
            // A leaves the state unchanged, while checking B replaces B at its own index. The
            // removeAt and add at the same index keep list order, and the incoming item's fields
            // replace the stored entry's.
            17 -> {
                val type = p1 as FilterItem
                val isChecked = p2 as Boolean
                val uiState = (receiver as TimetableViewModel).uiState
                var expected: Any?
                var state: TimetableFilterUiState
                do {
                    expected = uiState.value
                    state = expected as TimetableFilterUiState
                    val types = state.types.toMutableList()
                    // unchecking is only allowed while another entry stays checked
                    if (isChecked || types.any { it.isChecked && it.key != type.key }) {
                        val index = types.indexOfFirst { it.key == type.key }
                        if (index >= 0) {
                            types.removeAt(index)
                            types.add(index, type.copy(isChecked = isChecked))
                            state = state.copy(types = types)
                        }
                    }
                } while (!uiState.compareAndSet(expected, state))
                Unit
            }
            // Kind 18 applies the same rule as kind 17 to the destinations list. An unknown key
            // leaves the list unchanged.
            18 -> {
                val destination = p1 as FilterItem
                val isChecked = p2 as Boolean
                val uiState = (receiver as TimetableViewModel).uiState
                var expected: Any?
                var state: TimetableFilterUiState
                do {
                    expected = uiState.value
                    state = expected as TimetableFilterUiState
                    val destinations = state.destinations.toMutableList()
                    // unchecking is only allowed while another entry stays checked
                    if (isChecked || destinations.any { it.isChecked && it.key != destination.key }) {
                        val index = destinations.indexOfFirst { it.key == destination.key }
                        if (index >= 0) {
                            destinations.removeAt(index)
                            destinations.add(index, destination.copy(isChecked = isChecked))
                            state = state.copy(destinations = destinations)
                        }
                    }
                } while (!uiState.compareAndSet(expected, state))
                Unit
            }
            // Kind 19 first logs the line title, id, line name and operation direction under the
            // add-trainstatus event.
            19 -> {
                val card = p1 as MyStationCard
                val operation = p2 as MyStationOperation
                val viewModel = receiver as MyStationViewModel
                val line = card.data.line
                val params = mapOf(
                    "title" to line.title,
                    "ID" to line.id,
                    "line_name" to card.data.line.lineName,
                    "direction" to operation.direction,
                )
                LogHelper.debug(Analytics.logger, arrayOf<Any?>(), "tap_mystation_add_trainstatus", params)
                // The copy is rebuilt from the latest value on every retry, so fields changed
                // concurrently are kept and only trainStatusEvent is replaced.
                val uiState = viewModel.uiState
                var current: Any?
                do {
                    current = uiState.value
                } while (
                    !uiState.compareAndSet(
                        current,
                        (current as MyStationUiState).copy(trainStatusEvent = AddTrainStatusEvent(card, operation)),
                    )
                )
                Unit
            }
            20 -> {
                val index = (p1 as Number).toInt()
                val isChecked = p2 as Boolean
                val viewModel = receiver as CardToggleViewModel
                CoroutineLauncher.launch(
                    LifecycleScopes.viewModelScope(viewModel), null, null, ToggleTask(viewModel, index, isChecked, null, 11), 3
                )
                Unit
            }
            // Kind 21 works like kind 14, but p2 is the item's position rather than its id. An
            // index outside 0 until size leaves the state unchanged, and it is written back as is.
            21 -> {
                val selectedOption = p1 as UserInputOption
                val index = (p2 as Number).toInt()
                val viewModel = receiver as CpSettingsViewModel
                val uiState = viewModel.uiState
                var expected: Any?
                var state: CpSettingsUiState
                do {
                    expected = uiState.value
                    state = expected as CpSettingsUiState
                    if (index >= 0 && index < state.items.size) {
                        val items = state.items.toMutableList()
                        val item = items[index]
                        val options = item.options.map { it.copy(isSelected = selectedOption.id == it.id) }
                        items[index] = item.copy(options = options)
                        state = state.copy(items = items, canSubmit = CpSettingsViewModel.canSubmit(items))
                    }
                } while (!uiState.compareAndSet(expected, state))
                Unit
            }
            else -> {
                // Handles kind 22 and any other value, including negatives, not matched above. It
                // sets inputValue on the item at index and recomputes canSubmit, and an
                // out-of-range index leaves the state unchanged.
                val input = p1 as String
                val index = (p2 as Number).toInt()
                val viewModel = receiver as CpSettingsViewModel
                val uiState = viewModel.uiState
                var expected: Any?
                var state: CpSettingsUiState
                do {
                    expected = uiState.value
                    state = expected as CpSettingsUiState
                    if (index >= 0 && index < state.items.size) {
                        val items = state.items.toMutableList()
                        items[index] = items[index].copy(inputValue = input)
                        state = state.copy(items = items, canSubmit = CpSettingsViewModel.canSubmit(items))
                    }
                } while (!uiState.compareAndSet(expected, state))
                Unit
            }
        }
    }
}

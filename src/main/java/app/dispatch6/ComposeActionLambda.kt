/*
 * Routes a two-argument callback to one behaviour picked by caseId 0 to 28, with any other value
 * falling to a default, and treats the two captured values as that behaviour's typed inputs. Most
 * cases take p1 as the composer and call a screen or row composable with a fixed flags value,
 * ignoring p2. Three cases draw a titled toolbar themselves and read p2 as the changed mask.
 * Others handle a dialog confirmation, a dialog button press, a removed composition slot and a
 * list-item binding, where p1 and p2 carry non-composer values. Every input is cast with as, so a
 * caseId paired with values of the wrong types throws at the cast.
 */
package app.dispatch6

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import zallato.`fun`.myroute.feature.mystation.view.fragment.TimetableFilterActionCollector
import app.content.MobilityNavigator
import app.core2.ClickUtils
import app.core2.FormScreens
import app.core2.OptionScreens
import app.core2.PaymentHistoryScreens
import app.core2.RefundScreens
import app.core2.SectionScreens
import app.device.DeviceScreens
import app.device.DeviceStatus
import app.filter.FilterScreens
import app.filter.FilterState
import app.form.FormState
import app.format.LineFormatter
import app.fragmentactions.FragmentAction
import app.graphics.GraphicContent
import app.layout.ContentSlot
import app.list.ListSection
import app.navigation.RouteEntry
import app.navigation4.CPApplicationDetailUiState
import app.navigation4.CPDialog
import app.option.OptionItem
import app.option.OptionSummary
import app.route.RouteScreens
import app.route.RouteSummary
import app.section.SectionContent
import app.tabs.TabEntry
import timetable.TimetableFilterUiState
import app.timetable.ui.TimetableFilterScreen
import app.traffic.TrafficInfo
import app.traffic.TrafficScreens
import app.ui3.ToolbarWithTitle
import app.ui7.AmountRows
import app.ui7.DialogContents
import app.ui7.EventTracker
import app.ui7.SectionLayouts
import app.ui7.StringResources
import app.ui7.TabContents
import app.ui8.OptionSummaryRow
import app.viewactions.ViewClickAction
import app.viewmodel.ReserveViewModel
import com.google.android.material.button.MaterialButton
import pelviRa.PelviRaDetailsUiState
import pelviRa.PaymentHistoryUiState
import pelviRa.RefundUiState
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.feature.mystation.view.fragment.TimetableFilterFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.DocomoBSReserveHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketPurchaseHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import runtime.collection.ItemList
import runtime.remember.RememberManager
import runtime.slots.SlotTable
import runtime.snapshot.ComposerFlags
import runtime.snapshot.Composers
import runtime.snapshot.Effects
import runtime.snapshot.NodeLifecycleCallback
import runtime.snapshot.ObserverHolder
import runtime.snapshot.RecomposeScopeHandle
import runtime.snapshot.ReusableMarker
import runtime.snapshot.SlotComposer
import runtime.snapshot.SlotOps
import ticket.OptionInfo
import ticket.SettlementInfo
import ticket.TicketDetailAmount
import ticket.UsageInfo
import ui.binding.FacilityBinding

/**
 * caseId selects the branch in invoke; firstArg and secondArg are the captured values that each
 * branch casts to its own types, so this one class serves every case.
 */
class ComposeActionLambda(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function2<Any?, Any?, Unit> {
    /**
     * Takes the captured values first and caseId last, reorders them for the primary constructor
     * and drops suffix, which invoke never reads.
     */
    constructor(firstArg: Any?, secondArg: Any?, suffix: Int, caseId: Int) : this(caseId, firstArg, secondArg)

    /**
     * In the composable cases p1 must be a SlotComposer, and ComposerFlags.update(1) or update(7)
     * supplies the flags in place of p2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseId) {
            0 -> HistoryDetailScreens.reserveSummary(
                firstArg as UsageInfo,
                secondArg as DocomoBSReserveHistoryDetailFragment,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            1 -> HistoryDetailScreens.reserveMessage(
                firstArg as String,
                secondArg as DocomoBSReserveHistoryDetailFragment,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            2 -> HistoryDetailScreens.reserveHistoryScreen(
                firstArg as ReserveViewModel,
                secondArg as DocomoBSReserveHistoryDetailFragment,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            // Toolbar case where p2 is the changed mask: changed = 2 gives 0 and false, so the
            // group can be skipped, while changed = 3 gives 1 and true. p2 must be a non-null Int
            // or the cast throws.
            3 -> {
                val onBack = firstArg as Function0<Unit>
                val state = secondArg as HistoryToolbarState
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarWithTitle.show(
                        StringResources.get(R.string.ma_payment_history_details_of_ticket, composer),
                        onBack, null, null, state.topBarActions, false, null, null, 0L, composer, 0, 492
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> HistoryDetailScreens.purchaseHistoryScreen(
                firstArg as OptionInfo,
                secondArg as TicketPurchaseHistoryDetailFragment,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            5 -> HistoryDetailScreens.ticketDetailScreen(
                firstArg as TicketDetailState,
                secondArg as Modifier,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            6 -> DialogContents.applicationDialog(
                firstArg as CPDialog,
                secondArg as Function0<Unit>,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            // Same toolbar pattern as case 3, but titled with the application-details string and
            // using the topBarActions of a CPApplicationDetailUiState.
            7 -> {
                val onBack = firstArg as Function0<Unit>
                val uiState = secondArg as CPApplicationDetailUiState
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarWithTitle.show(
                        StringResources.get(R.string.application_details, composer),
                        onBack, null, null, uiState.topBarActions, false, null, null, 0L, composer, 0, 492
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Moved as it stands to timetable2/TimetableFilterScreenContent.kt.
            8 -> timetable2.TimetableFilterScreenContent(firstArg, secondArg).invoke(p1, p2)
            // Not a composable: p1 and p2 are unused, and the fragment confirms the in-use ticket
            // dialog with the captured NavController.
            9 -> {
                val fragment = firstArg as UsingTicketFragment
                val navController = secondArg as NavController
                fragment.onUsingTicketDialogConfirmed(navController)
            }
            10 -> AmountRows.ticketAmount(
                firstArg as TicketDetailAmount,
                secondArg as Modifier,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            11 -> FilterScreens.filterOptions(
                firstArg as FilterState,
                secondArg as Function1<Any?, Unit>,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            // Uses flags update(7) rather than update(1), as case 26 also does; the argument order
            // differs too, with the Modifier first.
            12 -> SectionLayouts.section(
                firstArg as Modifier,
                secondArg as SectionContent,
                p1 as SlotComposer,
                ComposerFlags.update(7)
            )
            13 -> TabContents.tabItem(
                firstArg as TabEntry,
                secondArg as Function0<Unit>,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            14 -> SectionScreens.listSection(
                firstArg as ListSection,
                secondArg as Function2<Any?, Any?, Unit>,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            15 -> RefundScreens.refundDetails(
                firstArg as Function0<Unit>,
                secondArg as RefundUiState,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            // Same toolbar pattern as case 3 and reuses its title string, but takes topBarActions
            // from a PelviRaDetailsUiState.
            16 -> {
                val onBack = firstArg as Function0<Unit>
                val uiState = secondArg as PelviRaDetailsUiState
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ToolbarWithTitle.show(
                        StringResources.get(R.string.ma_payment_history_details_of_ticket, composer),
                        onBack, null, null, uiState.topBarActions, false, null, null, 0L, composer, 0, 492
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> RefundScreens.refundStatus(
                firstArg as SettlementInfo,
                secondArg as RefundStatusType,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            18 -> PaymentHistoryScreens.history(
                firstArg as PaymentHistoryUiState,
                secondArg as Function1<Any?, Unit>,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            // Dialog button handler: p1 is the dialog and p2 the pressed button index. All four
            // values go to the tracker before the mobility screen is opened from the captured
            // view.
            19 -> {
                val view = firstArg as View
                val mobility = secondArg as Mobility
                val dialog = p1 as DialogInterface
                val which = p2 as Int
                EventTracker.track(arrayOf<Any?>(view, mobility, dialog, which))
                MobilityNavigator.open(view, mobility)
            }
            20 -> {
                // Hands a removed slot value over to the remember manager
                val manager = firstArg as RememberManager
                val slotTable = secondArg as SlotTable
                // p1 is the slot index and p2 the removed value; the index is used only when
                // recording the removal in the slot table.
                val index = p1 as Int
                // Callbacks are queued on the manager's releasing list without being recorded, and
                // reusable markers are left alone. Observer holders and recompose scopes are
                // recorded as removed at index, then forgotten or released. Any other value is
                // ignored.
                if (p2 is NodeLifecycleCallback) {
                    (manager.releasing as ItemList).add(p2)
                } else if (p2 !is ReusableMarker) {
                    if (p2 is ObserverHolder) {
                        SlotOps.recordRemoved(slotTable, index, p2)
                        manager.forget(p2)
                    } else if (p2 is RecomposeScopeHandle) {
                        SlotOps.recordRemoved(slotTable, index, p2)
                        p2.release()
                    }
                }
            }
            21 -> FormScreens.form(
                firstArg as FormState,
                secondArg as Function2<Any?, Any?, Unit>,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            22 -> DeviceScreens.permissionScreen(
                firstArg as RouteEntry,
                secondArg as Function0<Unit>,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            23 -> DeviceScreens.statusScreen(
                firstArg as RouteEntry,
                secondArg as DeviceStatus,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            24 -> RouteScreens.summary(
                firstArg as RouteSummary,
                secondArg as Modifier,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            // List-item binder: p1 is the row binding and p2 the item set on it, while the message
            // text and the reserve button click come from the captured facility, not from p2.
            25 -> {
                val facility = firstArg as Facility
                val fragment = secondArg as ShareReserveMapFragment
                val binding = p1 as FacilityBinding
                val item = p2 as Facility
                binding.setItem(item)
                val messageText: TextView = binding.messageText
                val msgList: List<String>? = facility.msgList
                // Each message line goes through LineFormatter(28) and the lines are joined with
                // newlines; a null msgList sets the text to null, and an empty one gives an empty
                // string.
                messageText.text = msgList?.joinToString("\n", transform = LineFormatter(28) as (String) -> CharSequence)
                val reserveButton: MaterialButton = binding.reserveButton
                // The click action carries case 22 with the captured facility and fragment, so
                // pressing reserve acts on the facility bound here.
                ClickUtils.setOnClick(reserveButton, ViewClickAction(22, facility, fragment))
            }
            // Here the first captured value is the receiver: the ContentSlot renders the
            // GraphicContent with update(7) flags.
            26 -> (firstArg as ContentSlot).render(
                secondArg as GraphicContent,
                p1 as SlotComposer,
                ComposerFlags.update(7)
            )
            27 -> OptionScreens.optionItem(
                firstArg as OptionItem,
                secondArg as Function0<Unit>,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            // Case 28 is the last explicit one; any other caseId, including negative values, falls
            // to the else branch that renders an OptionSummaryRow.
            28 -> TrafficScreens.list(
                firstArg as TrafficInfo,
                secondArg as Function1<Any?, Unit>,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
            else -> OptionSummaryRow.content(
                firstArg as OptionSummary,
                secondArg as Modifier,
                p1 as SlotComposer,
                ComposerFlags.update(1)
            )
        }
    }
}

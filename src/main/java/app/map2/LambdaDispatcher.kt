/*
 * Routes a one-argument callback to one of many unrelated actions, chosen by kind and applied to
 * the captured target. Each branch casts the target and the argument to the types it expects, so a
 * kind paired with the wrong target fails with a ClassCastException. Most branches return Unit. A
 * few return a value: a content-key match, text for printing a collection or map, a one-shot flag,
 * a provider's result, a scroll call's result or a consumed drag amount. Apart from the
 * constructor arguments, the only value kept between calls is the time of the last accepted click.
 */
package app.map2

import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController
import app.action.IndexedItemLambda
import app.campaign.MultiTypeAdapter
import app.collection.MyCollectionGroup
import app.core2.onDestinationReached
import app.dispatch4.ComposableLambda
import app.feature.summary.ItemContentLambda
import app.list.adapter.GroupGridAdapter
import app.lists.ContentTypeLambda
import app.mycollection.SheetResultHandler
import app.navigation.args.NavigationEvent
import app.navigation3.NavEntry
import app.paging2.LazyItem
import app.paging2.Layout2
import app.paging2.PagingScroller
import app.registration.ActionEmailChangeToAuthCode
import app.registration.ActionRegistrationPhoneNumberToCountryCodeSelectFragment
import app.registration.ActionRegistrationPhoneNumberToSMSAuthCodeFragment
import app.registration.ActionRegistrationToEmailChange
import app.registration.ActionRegistrationToResidenceChange
import app.registration.ActionResidenceChangeToAdditionalAgreement
import app.registration.NavigationBlockLambda
import app.editor.TicketSectionAdapter2
import app.ui.route.ListItemContent
import app.ui.route.ListSectionSingletons
import app.ui8.setNavResult
import ui.action.SectionState
import account.email.DefaultValueProvider
import account.email.ResidenceChangeViewModel
import brilerex.ViewModelOwner
import agreement.AgreementFlag
import checks.AppState
import jp.co.toyota.myroute.R
import layout.Disposable
import layout.MeasureResult
import node.LayoutNode
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.walkThrough.AgreementCountry
import zallato.`56`.AdditionalAgreementFragment
import zallato.`56`.EmailChangeFragment
import zallato.`56`.PromotionCodeScanDialog
import zallato.`56`.ResidenceChangeFragment
import net.obderia.ServiceHandle
import vector.NodeArray
import ticket.payment.PaymentCheckToServiceOpeningDirections
import timetable.TimetableFilterUiState
import timetable.TimetableUiState
import tracking.ClickTracker
import websocket.WebSocketClientHandle
import section.SectionModel

class LambdaDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Time in milliseconds of the last click that kind 0 let through; it starts at 0, so the first
     * click always passes.
     */
    private var lastClickTime = 0L
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { val t0 = target as IconButtonAdapter
            val t1 = p1 as Int
            // Clicks within 500 ms of the last accepted one are dropped. For example, after a
            // click accepted at 10000, a tap at 10400 is ignored and one at 10501 runs.
            val t0_onSingleClick = IndexedItemLambda(t0, t1, 4)
            // single-click guard
            if (System.currentTimeMillis() - lastClickTime > 500L) {
                // The time is stored before the action runs, so a click fired from inside the
                // action is filtered as well.
                lastClickTime = System.currentTimeMillis()
                t0_onSingleClick.invoke()
            }
            Unit }
        // True when both navigation entries share a content key.
        1 -> (p1 as NavEntry<*>).contentKey == (target as NavEntry<*>).contentKey
        // Removes the argument if present; Unit is returned either way.
        2 -> { (target as MutableCollection<Any?>).remove(p1); Unit }
        3 -> { val t0 = target as MultiTypeAdapter
            val t1 = p1 as MyCollectionGroup
            (t0.secondaryCallback as SheetResultHandler?)?.invoke(t1)
            Unit }
        4 -> { val t0 = arrayOfNulls<Any>(2); t0[0] = target as GroupGridAdapter; t0[1] = p1 as View; ClickTracker.track(t0)
            (t0[0] as GroupGridAdapter).coordinator?.invoke()
            Unit }
        5 -> { val t0 = target as ViewModelOwner
            // Only true rebinds every notice row; false does nothing.
            if (p1 as Boolean) { t0.noticeListAdapter.notifyDataSetChanged() }
            Unit }
        6 -> { val t0 = target as NodeArray
            val t1 = p1 as Disposable
            val t0_items = t0.array; val t0_size = t0.size
            // Releases each measure result in the first size slots of the array and leaves any
            // later slots alone; with size 0 the range 0..-1 is empty and nothing is released.
            for (t0_i in 0..(t0_size - 1)) (t0_items[t0_i] as MeasureResult).release()
            Unit }
        // Text for one collection element; a collection that contains itself prints a marker
        // instead of recursing.
        7 -> if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        8 -> { val t0 = target as AbstractMap<*, *>
            val t1 = p1 as Map.Entry<*, *>
            // Formats a map entry as key=value; a key or value that is the map itself prints as a
            // marker so printing cannot loop forever.
            buildString {
                val key = t1.key
                append(if (key === t0) "(this Map)" else key.toString())
                append('=')
                val value = t1.value
                append(if (value === t0) "(this Map)" else value.toString())
            } }
        9 -> { val t0 = target as TimetableUiState
            val t1 = p1 as Layout2
            val t0_info = t0.sectionManageInfo
            // Without section info nothing is emitted; otherwise one lazy item is emitted per
            // ticket.
            if (t0_info != null) {
                val t0_items = t0_info.ticketList
                t1.items(t0_items.size, null, ContentTypeLambda(13, t0_items), ComposableLambda(802480018, true, ItemContentLambda(t0_items, t0, 5)))
            }
            Unit }
        10 -> { val t0 = target as TimetableFilterUiState
            val t1 = p1 as Layout2
            // Emits two sections, types first and then destinations, each as a header followed by
            // one item per entry; an empty list still gets its header.
            t1.item(content = ListSectionSingletons.typesHeader)
            val t2_items = t0.types; val t2_size = t2_items.size
            t1.items(t2_size, null, ContentTypeLambda(14, t2_items), ComposableLambda(802480018, true, ListItemContent(t2_items, t0, 0)))
            t1.item(content = ListSectionSingletons.destinationsHeader)
            val t2_items2 = t0.destinations; val t2_size2 = t2_items2.size
            t1.items(t2_size2, null, ContentTypeLambda(15, t2_items2), ComposableLambda(802480018, true, ListItemContent(t2_items2, t0, 1)))
            Unit }
        11 -> { val t0 = target as DefaultValueProvider
            t0() }
        12 -> { val t0 = target as Ref.BooleanRef
            // Lets one null through once: the first null sets the flag and returns false, while
            // any later call or any non-null value returns true. For example, the sequence null,
            // null, "a" gives false, true, true.
            if (!t0.element && p1 == null) { t0.element = true; false } else true }
        13 -> { val t0 = target as ServiceHandle
            val t1 = p1 as Throwable
            (t0 as WebSocketClientHandle).close(1001, null)
            Unit }
        14 -> { val t0 = target as TicketSectionAdapter2
            val t1 = p1 as String
            // Forwards the string only if a listener is set.
            t0.ticketListener?.invoke(t1)
            Unit }
        15 -> { val t0 = target as PaymentCheckToServiceOpeningDirections
            val t1 = p1 as NavController
            // Kinds 15, 18, 20 to 24 and 26 all navigate the given controller with the captured
            // directions object.
            t1.navigate(t0)
            Unit }
        16 -> { val t0 = target as AdditionalAgreementFragment
            val t1 = p1 as Boolean
            val t0_t = t0._viewModel; val t0_r = t0_t.selectedCountry
            // Checking the box marks every term of every country as agreed, updates the selected
            // country to match and sets allAgreed. Unchecking leaves terms and allAgreed as they
            // were and only clears agreementChecked.
            if (t1) {
                val t0_countries = t0_t.agreementCountries
                t0_countries.value = (t0_countries.value as List<AgreementCountry>?)?.map { country -> country.copy(terms = country.terms.map { it.copy(status = AgreementFlag.AGREED) }) }
                // With no country selected, the terms list is empty and the selection stays null.
                val t0_terms = (t0_r.value as AgreementCountry?)?.terms ?: emptyList()
                val t0_agreedTerms = t0_terms.map { it.copy(status = AgreementFlag.AGREED) }
                t0_r.value = (t0_r.value as AgreementCountry?)?.copy(terms = t0_agreedTerms)
                t0_t.allAgreed.value = true
            }
            t0_t.agreementChecked.value = t1
            Unit }
        17 -> { val t0 = target as EmailChangeFragment
            val t1 = p1 as Boolean
            // The boolean is stored as a navigation result first, and then the navigation block
            // tied to the email change destination runs.
            t0.setNavResult("update_notification_email", t1)
            t0.onDestinationReached(R.id.emailChangeFragment, NavigationBlockLambda(2))
            Unit }
        18 -> { val t0 = target as ActionEmailChangeToAuthCode
            val t1 = p1 as NavController
            t1.navigate(t0)
            Unit }
        19 -> { val t0 = target as PromotionCodeScanDialog
            val t1 = p1 as String
            // The scanned code is stored as a result before the dialog is dismissed.
            t0.setNavResult("PROMOTION_CODE_SCAN_SUCCESS", t1)
            t0.dismiss()
            Unit }
        20 -> { val t0 = target as ActionRegistrationToEmailChange
            val t1 = p1 as NavController
            t1.navigate(t0)
            Unit }
        21 -> { val t0 = target as ActionRegistrationToResidenceChange
            val t1 = p1 as NavController
            t1.navigate(t0)
            Unit }
        22 -> { val t0 = target as NavigationEvent
            val t1 = p1 as NavController
            t1.navigate(t0)
            Unit }
        23 -> { val t0 = target as ActionRegistrationPhoneNumberToCountryCodeSelectFragment
            val t1 = p1 as NavController
            t1.navigate(t0)
            Unit }
        24 -> { val t0 = target as ActionRegistrationPhoneNumberToSMSAuthCodeFragment
            val t1 = p1 as NavController
            t1.navigate(t0)
            Unit }
        25 -> { val t0 = target as ResidenceChangeFragment
            val t1 = p1 as ResidenceCountries
            (t0.viewModel.value as ResidenceChangeViewModel).requestAppRestart(t1)
            Unit }
        26 -> { val t0 = target as ActionResidenceChangeToAdditionalAgreement
            val t1 = p1 as NavController
            t1.navigate(t0)
            Unit }
        27 -> { val t0 = target as PagingScroller
            // Jumps to the given index and keeps the current scroll offset.
            t0.scrollToItem(p1 as Int, t0.scrollOffset) }
        28 -> { val t0 = target as LazyListState
            // The drag delta is negated here, and the consumed amount is negated back on return.
            // For example, a drag of -3 becomes 3 here, and if 1 pixel is still pending at the
            // end, the method returns -2.
            var t1_v = -(p1 as Float)
            var t1_applyProposedItem: LazyItem? = null
            // A delta toward an edge that cannot scroll further is dropped, and the method reports
            // that nothing was consumed.
            if ((t1_v < 0.0f && !t0.canScrollForward) || (t1_v > 0.0f && !t0.canScrollBackward)) t1_v = 0.0f else {
                // A remainder of at most 0.5 is carried into the next call; anything larger should
                // have been cleared at the end of the previous call.
                if (!(abs(t0.applyDeferredDisplay) <= 0.5f)) AppState.warn("entered drag with non-zero pending scroll")
                t0.scrollStarted = true
                t0.applyDeferredDisplay += t1_v
                if (abs(t0.applyDeferredDisplay) > 0.5f) {
                    val t1_scrollToItemOnStart = t0.applyDeferredDisplay
                    // The pending amount is rounded to whole pixels before the search, so 2.6
                    // becomes 3 and -0.7 becomes -1.
                    val t1_roundedScroll = Math.round(t1_scrollToItemOnStart)
                    t1_applyProposedItem = (t0.layoutInfoState.value as LazyItem).findNextItem(t1_roundedScroll, !t0.reverseDirection)
                    // The proposal is kept only if the current item can also advance by the same
                    // amount; with no current item the proposal stands.
                    if (t1_applyProposedItem != null) {
                        val t1_currentItem = t0.currentItem
                        if (t1_currentItem != null) {
                            val t1_nextCurrentItem = t1_currentItem.findNextItem(t1_roundedScroll, true)
                            if (t1_nextCurrentItem != null) t0.currentItem = t1_nextCurrentItem
                            else t1_applyProposedItem = null
                        }
                    }
                    val t1_item = t1_applyProposedItem
                    // Applying an item also sets remeasureTrigger, and dispatchScroll is given how
                    // much of the pending amount the apply used up. With no item, the layout node
                    // is invalidated instead.
                    if (t1_item != null) { t0.applyItem(t1_item, t0.reverseDirection, true); t0.remeasureTrigger.value = Unit; t0.dispatchScroll(t1_scrollToItemOnStart - t0.applyDeferredDisplay, t1_item) }
                    else { (t0.invalidation as LayoutNode?)?.invalidate(); t0.dispatchScroll(t1_scrollToItemOnStart - t0.applyDeferredDisplay, t0.currentItemOrNull()) }
                }
                // Any pending amount above 0.5 still left counts as unconsumed: it is taken off
                // the delta and cleared.
                if (!(abs(t0.applyDeferredDisplay) <= 0.5f)) {
                    t1_v -= t0.applyDeferredDisplay; t0.applyDeferredDisplay = 0.0f
                }
            }
            -t1_v }
        else -> { val t0 = target as SectionState
            val t1 = p1 as SectionModel
            t0.defaultState.value = t1
            Unit }
    }
}

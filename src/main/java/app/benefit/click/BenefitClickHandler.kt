/*
 * Implements one callable whose work depends on the integer kind it was built with, using two
 * captured values and the single argument passed at call time. Several kinds handle taps on
 * benefit screens. They record the click, send an analytics event and then navigate to a ticket,
 * coupon, mobility or web-view destination. Other kinds fill lazy-list scopes, work out grid child
 * constraints, set up or tear down state holders and observers, or pass a failure to two captured
 * objects. The instance holds one mutable field, the last-tap time used by the purchase-history
 * tap guard.
 */
package app.benefit.click

import analytics.SpotEvents
import android.view.View
import areanav.AreaArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import galdebex.GaldeBexSelector
import composable.ClickAction
import app.dispatch4.ComposableLambda
import dialogresult.DialogResult
import dispose.DisposeAction
import dispose.DisposeHandler
import editor.EditorState
import entity.ContractNotice
import entity.ItemListSection
import entity.ReserveHistoryDetail
import events.ItemEvents
import frames.FrameCallback
import grid.GridItemFactory
import grid.GridLayoutState
import grid.ItemSpan
import grid.SpanLayout
import headers.HeaderContent
import io.ktor.utils.io.h0_2
import io.ktor.utils.io.k0_2
import io.ktor.utils.io.m_2
import java.util.Locale
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.view.fragment.benefit.BenefitFragment
import zallato.`fun`.myroute.view.fragment.benefit.coupon.ObleRiaListBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.InsuranceContractFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.DocomoBSReserveHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketPurchaseHistoryDetailFragment
import launcher.ResultLauncher
import lazylist.ListScope
import listcontent.ItemContent
import listkeys.ListItemKey
import mainthread.HandlerDispatcher
import measure.Limits
import mobilitylink.MobilityLauncher
import navgraph.BenefitDirections
import navhost.FragmentRoutes
import observing.ObserverRegistry
import observing.StateObserver
import offerlist.OfferListState
import portnav.PortDestinationListener
import recording.RecordAction
import requeststate.RequestHolder
import routing.RouteAction
import rows.RowContent
import runtime.DerivedValue
import saveables.RegistryEntry
import saveables.StateRegistry
import services.ServiceOption
import snapshots.RecordScope
import taglist.TagListAdapter
import trackingevents.TrackingEvent
import transition.Transition
import transition.TransitionValue
import transitionstate.TransitionHolder
import uistate.SaveableHolder
import uistate.SessionNode
import uistate.SessionRequest
import uistate.ValueEntry
import viewutil.ClickTrace
import viewutil.ViewRoutes
import directions.CouponDetailDirections

/**
 * Shared callback whose behaviour is selected by [kind]; [first] and [second] are the captured values.
 */
class BenefitClickHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    /**
     * Time in milliseconds of the last accepted tap for kind 26. It lives on the instance, so each
     * handler object debounces on its own, and no other kind reads or writes it.
     */
    private var lastClickTime = 0L

    /**
     * Casts to function types and generic lists cannot be checked at run time, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Each branch casts first, second and arg to the types its kind expects, and a mismatch
        // throws ClassCastException. Most branches return Unit, but kinds 8, 9, 16, 17, 20 and 21
        // return the value built in the branch.
        return when (kind) {
            0 -> {
                val holder = first as ComposeViewHolder2
                val item = second as TicketSectionItem
                // A null item name or company name is sent as an empty string.
                ItemEvents.sendItemEvent(
                    "tap_otoku_item",
                    item.name ?: "",
                    item.cd.toString(),
                    item.company?.name ?: ""
                )
                // The ticket code is passed both as a string and inside the item itself.
                // Navigation starts from the holder's item view, not the tapped view.
                val directions = BenefitDirections.toTicketDetail(item.cd.toString(), item)
                ViewRoutes.findController(holder.itemView).navigate(directions)
                Unit
            }

            1 -> {
                val holder = first as SpotCouponViewHolder
                val item = second as CouponSectionItem
                val view = arg as View
                ClickTrace.record(arrayOf<Any?>(holder, item, view))
                // Only this one section id sends the spot-coupon event. Taps in any other section
                // navigate without analytics.
                if (holder.sectionId == "40030") {
                    SpotEvents.send("tap_spot_coupon", item.name ?: "", item.cd.toString())
                }
                val directions = CouponDetailDirections(item.cd, item)
                ViewRoutes.findController(holder.itemView).navigate(directions)
                Unit
            }

            2 -> {
                val holder = first as CouponListViewHolder
                val item = second as CouponSectionItem
                val view = arg as View
                ClickTrace.record(arrayOf<Any?>(holder, item, view))
                // Unlike kind 1, this branch sends the item event on every tap before navigating.
                ItemEvents.sendItemEvent(
                    "tap_otoku_item",
                    item.name ?: "",
                    item.cd.toString(),
                    item.company?.name ?: ""
                )
                val directions = CouponDetailDirections(item.cd, item)
                ViewRoutes.findController(holder.itemView).navigate(directions)
                Unit
            }

            3 -> {
                val holder = first as MobilityViewHolder
                val mobility = second as Mobility
                val view = arg as View
                ClickTrace.record(arrayOf<Any?>(holder, mobility, view))
                // No analytics is sent here; after the click record, the mobility is handed to
                // MobilityLauncher with the holder's item view.
                MobilityLauncher.open(holder.itemView, mobility)
                Unit
            }

            4 -> {
                val holder = first as TicketViewHolder
                val item = second as TicketSectionItem
                val view = arg as View
                ClickTrace.record(arrayOf<Any?>(holder, item, view))
                // With no section, all analytics is skipped, but the navigation below still runs.
                val section = holder.section
                if (section != null) {
                    val sectionId = section.sectionId
                    // The branches are exclusive and tried in order: section id 20030, section id
                    // 40040, a top-section item, then a section with user reference history. A tap
                    // matching none of them sends no event.
                    if (sectionId == "20030") {
                        val ticketList = section.ticketList
                        if (ticketList.isNotEmpty()) {
                            // This event describes the first ticket of the section, not the tapped
                            // item, and an empty ticket list sends nothing.
                            val name = ticketList.firstOrNull()?.name ?: ""
                            val companyName = ticketList.firstOrNull()?.company?.name ?: ""
                            ItemEvents.sendTicketEvent(
                                "tap_article_detail_ticket",
                                name,
                                companyName,
                                ticketList.firstOrNull()?.cd.toString(),
                                null
                            )
                        }
                    } else if (sectionId == "40040") {
                        // Calling toString on a null name yields the text null here, unlike the
                        // empty-string fallback used in the other branches.
                        SpotEvents.send("tap_spot_ticket", item.name.toString(), item.cd.toString())
                    } else if (item.isTopSection) {
                        // Pads the layout pattern to two ASCII digits, so 7 becomes 07 and a null
                        // pattern becomes 00.
                        val layoutPattern = String.format(Locale.US, "%02d", section.layoutPattern ?: 0)
                        ItemEvents.sendSectionEvent(
                            "tap_odekake_top_section",
                            section.sectionName ?: "",
                            section.sectionId,
                            item.name ?: "",
                            item.cd.toString(),
                            customValue = layoutPattern
                        )
                    } else if (section.userReferenceHistory.isNotEmpty()) {
                        ItemEvents.sendItemEvent(
                            "tap_otoku_item",
                            item.name ?: "",
                            item.cd.toString(),
                            item.company?.name ?: ""
                        )
                    }
                }
                val directions = BenefitDirections.toTicketDetail(item.cd.toString(), item)
                // This kind navigates from the tapped view passed as arg rather than from the
                // holder's item view.
                ViewRoutes.findController(view).navigate(directions)
                Unit
            }

            5 -> {
                val list = first as List<*>
                val scope = arg as ListScope
                // The header is added before the items, so it comes first in the scope. The
                // captured list supplies both the item count and the item content.
                scope.item(content = HeaderContent.header)
                scope.items(
                    list.size,
                    null,
                    ListItemKey(20, list),
                    ComposableLambda(2039820996, true, ItemContent(list, second, 6))
                )
                Unit
            }

            6 -> {
                val fragment = first as BenefitFragment
                FragmentRoutes.findController(fragment).navigate(second as RouteAction)
                Unit
            }

            7 -> {
                val fragment = first as BenefitFragment
                val args = second as AreaArgs
                FragmentRoutes.findController(fragment).navigate(BenefitDirections.toSelection(args.value))
                Unit
            }

            8 -> {
                val layout = first as SpanLayout
                val state = second as GridLayoutState
                // arg is the line index. The line supplies the index of its first item and one
                // span per item.
                val line = layout.lineConfiguration(arg as Int)
                var index = line.firstIndex
                val spans = line.spans
                val result = ArrayList<Pair<Int, Limits>>(spans.size)
                var slot = 0
                // Item indices advance by one while the slot advances by each span. For example, a
                // line starting at item 5 with spans 2, 1, 1 yields (5, slot 0 span 2), (6, slot 2
                // span 1) and (7, slot 3 span 1).
                for (position in 0 until spans.size) {
                    val span = (spans[position] as ItemSpan).packed.toInt()
                    result.add(Pair(index, Limits(state.childConstraints(slot, span))))
                    index++
                    slot += span
                }
                result
            }

            9 -> {
                val state = first as GridLayoutState
                val factory = second as GridItemFactory
                val index = arg as Int
                // A single item is built on its own here: it always starts at slot 0 and takes the
                // span recorded for its index.
                val span = state.spanLayout.spanOf(index)
                val constraints = state.childConstraints(0, span)
                factory.createItem(index, 0, span, factory.spacing, constraints)
            }

            10 -> {
                val holder = first as TransitionHolder
                // Replaces the holder's current value with a transition from the captured value to
                // the one passed as arg.
                holder.current.value = Transition(second as TransitionValue, arg as TransitionValue)
                Unit
            }

            11 -> {
                val channel = first as m_2
                val other = second as m_2
                val cause = arg as Throwable?
                if (cause != null) {
                    channel.b(cause)
                    other.b(cause)
                }
                Unit
            }

            12 -> {
                val channel = first as h0_2
                val other = second as m_2
                val cause = arg as Throwable?
                if (cause != null) {
                    // Follows the same pattern as kind 11, but both calls go through the static
                    // helper.
                    k0_2.a(channel, cause)
                    k0_2.a(other, cause)
                }
                Unit
            }

            13 -> {
                val adapter = first as TagListAdapter
                val tag = second as String?
                val view = arg as View
                ClickTrace.record(arrayOf<Any?>(adapter, tag, view))
                // The tag callback is optional. When it is set, the tag must be non-null, because
                // it is asserted before the call.
                val callback = adapter.onTagClick as ((String) -> Any?)?
                callback?.invoke(tag!!)
                Unit
            }

            14 -> {
                val function = first as (Any?, Any?, Any?) -> Any?
                val selector = second as GaldeBexSelector
                val option = arg as ServiceOption
                // With no area selected, an empty code list is passed, so the callback always
                // receives a list.
                val areaCodeList = selector.viewModel.areaState.selectedArea.value?.areaCodeList ?: emptyList()
                function(areaCodeList, option.id, option.name)
                // Area and service names are read after the callback returns, so the event carries
                // the values present at that point. Either name may be null in the map.
                val areaName = selector.viewModel.areaState.selectedArea.value?.name
                val serviceName = selector.uiState.value.selectedService?.name
                val params = mapOf("area_name" to areaName, "service_name" to serviceName)
                selector.tracker.send(TrackingEvent.TAP_OTOKU_TEIKI_SELECT_COMPANY, params)
                Unit
            }

            15 -> {
                val node = first as SessionNode
                val request = second as SessionRequest
                // Releases and drops the active handle, then completes and clears the pending
                // completion. A second run therefore finds both null and does nothing.
                node.activeHandle?.release()
                node.activeHandle = null
                request.completion?.complete(Unit)
                request.completion = null
                Unit
            }

            16 -> {
                val holder = first as SaveableHolder
                // Registers the captured value and returns a DisposeHandler built from the same
                // holder and value.
                holder.registry.register(second)
                DisposeHandler(11, holder, second)
            }

            17 -> {
                // Builds a new holder from the captured registry and entry plus the map passed as
                // arg, which maps strings to lists of values.
                SaveableHolder(
                    first as StateRegistry,
                    arg as Map<String, List<Any?>>,
                    second as RegistryEntry
                )
            }

            18 -> {
                val state = first as OfferListState
                val scope = arg as ListScope
                val items = state.items
                // Unlike kinds 5 and 27, there is no header and no empty check here: an empty item
                // list just adds zero items.
                scope.items(
                    items.size,
                    null,
                    ListItemKey(24, items),
                    ComposableLambda(2039820996, true, RowContent(items, second, 5, state))
                )
                Unit
            }

            19 -> {
                val holder = first as RequestHolder
                val callback = second as (Boolean) -> Any?
                val granted = arg as Boolean
                // The status is re-read before the callback runs, so the callback sees it already
                // updated. The grant flag is passed through unchanged.
                holder.status.value = holder.readStatus()
                callback(granted)
                Unit
            }

            20 -> {
                val holder = first as RequestHolder
                // Stores the launcher on the holder and returns a DisposeAction tied to that
                // holder.
                holder.launcher = second as ResultLauncher
                DisposeAction(holder, 12)
            }

            21 -> {
                val registry = first as ObserverRegistry
                val observer = second as StateObserver
                // Adds the observer and returns a DisposeHandler over the same registry and
                // observer.
                registry.add(observer)
                DisposeHandler(12, registry, observer)
            }

            22 -> {
                val dialog = first as ObleRiaListBottomSheetDialog
                val shop = second as ObleRia
                val result = arg as DialogResult
                // Any result other than Positive leaves the shop unselected.
                if (result == DialogResult.Positive) {
                    dialog.selectShop(shop)
                }
                Unit
            }

            23 -> {
                val function = first as (Any?, Any?) -> Any?
                val editor = second as EditorState
                // Calls the function with the entry's value first and the editor's current value
                // second.
                function((arg as ValueEntry).value, editor.current().value)
                Unit
            }

            24 -> {
                val derived = first as DerivedValue<*>
                val list = second as ArrayList<*>
                val scope = arg as RecordScope
                val action = RecordAction(2, list)
                // The recording flag is on only while the action runs. derived.value is read
                // afterwards and its result discarded, so the branch still returns Unit.
                scope.recording = true
                action.invoke(scope)
                scope.recording = false
                derived.value
                Unit
            }

            25 -> {
                val history = first as ReserveHistoryDetail
                val fragment = second as DocomoBSReserveHistoryDetailFragment?
                val startPortInfo = history.startPortInfo
                // Both the start port and the fragment are required. If either is null, no
                // listener is added and the tab does not change.
                if (startPortInfo != null && fragment != null) {
                    // The listener is stored on the fragment before it is registered, so the
                    // fragment keeps the same instance the controller holds.
                    fragment.onDestinationChangedListener = PortDestinationListener(startPortInfo, fragment, 0)
                    val controller = FragmentRoutes.findController(fragment)
                    controller.addDestinationListener(fragment.onDestinationChangedListener)
                    // Finally switches the bottom navigation to the map tab.
                    fragment.requireActivity()
                        .findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                        .selectedItemId = R.id.mapFragment
                }
                Unit
            }

            26 -> {
                val fragment = first as TicketPurchaseHistoryDetailFragment
                val extra = second as String?
                val text = arg as String
                // The action is built on every tap, including taps the guard drops.
                val action = ClickAction(fragment, text, extra, 14)
                // single-click guard; the last click time starts at zero and is kept per handler
                val now = System.currentTimeMillis()
                // A tap is accepted only when more than 500 ms have passed since the last accepted
                // one. With taps at 1000, 1300 and 1600 ms, the action runs at 1000 and 1600. The
                // 1300 tap is dropped and does not move the timestamp.
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    action.invoke()
                }
                Unit
            }

            27 -> {
                val section = first as ItemListSection
                val scope = arg as ListScope
                val items = section.items
                // A null or empty item list adds nothing to the scope.
                if (!items.isNullOrEmpty()) {
                    scope.items(
                        items.size,
                        null,
                        ListItemKey(28, items),
                        ComposableLambda(2039820996, true, ItemContent(items, second, 7))
                    )
                }
                Unit
            }

            28 -> {
                val dispatcher = first as HandlerDispatcher
                // Removes the captured frame callback from the dispatcher's handler.
                dispatcher.handler.removeCallbacks(second as FrameCallback)
                Unit
            }

            else -> {
                // Every kind not matched above, including negative ones, lands here and is treated
                // as a tap on a contract notice.
                val notice = first as ContractNotice
                val fragment = second as InsuranceContractFragment
                val view = arg as View
                ClickTrace.record(arrayOf<Any?>(notice, fragment, view))
                // Only the first replacement entry is used. With no entries or a null URL, the tap
                // is recorded but nothing opens.
                val url = notice.name.replaceList.firstOrNull()?.url
                if (url != null) {
                    val directions = BenefitDirections.toWebView(
                        124,
                        url,
                        notice.name.replaceList.firstOrNull()?.link,
                        null
                    )
                    FragmentRoutes.findController(fragment).navigate(directions)
                }
                Unit
            }
        }
    }
}

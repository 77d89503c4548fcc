/*
 * Wraps one of seventeen deferred calls as a no-argument function. kind picks the branch, target
 * is cast to the receiver or function to call, and argument is cast to the value passed to it.
 * Construction only stores the three values and nothing runs until invoke. invoke then casts both
 * values to the types its branch expects and calls through, so a kind paired with values of other
 * types throws ClassCastException. Branches that call a method return that method's result, and
 * the rest return Unit.
 */
package app.action

import android.net.Uri
import android.widget.SearchView
import app.contact.Campaign
import app.coroutines.ConfidentialInfoRepository
import app.debug.DebugMenuUiState
import app.debug.FeatureFlagItem
import app.departures.ActionDispatcher
import app.mapcontrols.RentaTixUiState
import app.mycollection.DispatchLambda
import app.myroute.spothistory.PeltaRiaListener
import app.nearmiss.NearMissArea
import app.route.search.PlaceDetailsSelectLambda
import app.route.search.PlaceMarkerSender
import app.route.search.PlaceSearchViewModel
import app.route.search.ShareCycleBizCompanyItem
import app.route.search.ShareCycleBizCompanyList2
import app.screen.AnalyticsEvent
import app.spot.PoiSearch
import app.spot.TransportationCategory
import app.ticket5.TaxiCompany
import app.ui8.setNavResult
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.firebase.perf.metrics.h_2
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.route.Point
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import zallato.`fun`.myroute.view.fragment.map.PeltaRiaHandler
import o70.g0_2
import o70.j0
import ticket.Coupon
import timetable.TimetableUiState
import app.lifecycle.ext.b1_2
import kotlin.reflect.KClass

/**
 * All three values are vals, so invoking the same instance again repeats the same call with the
 * same target and argument.
 */
class ActionCallback(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        // Every branch reads only kind, target and argument and keeps no state between calls.
        when (kind) {
            0 -> {
                val cb = target as (PageMemoModel) -> Unit
                val arg = argument as PageMemoModel
                return cb(arg)
            }
            1 -> {
                val cb = target as DebugMenuUiState
                val arg = argument as FeatureFlagItem
                // Only the flag item's key is passed on, not the item itself.
                return cb.onFeatureFlagOverrideCleared(arg.key)
            }
            2 -> {
                val cb = target as (TransportationCategory) -> Unit
                val arg = argument as TransportationCategory
                return cb(arg)
            }
            3 -> {
                val cb = target as ShareCycleBizCompanyList2
                val arg = argument as ShareCycleBizCompanyItem
                return cb.onClickShareCycleBizCompanyItem(arg)
            }
            4 -> {
                val cb = target as na.u_2
                val arg = argument as KClass<*>
                return h80.k((cb.e as Function1<KClass<*>, Any?>).invoke(arg) as d80.a_2)
            }
            5 -> {
                val cb = target as RentaTixUiState
                val arg = argument as Ticket
                return cb.onClickTicket(arg)
            }
            6 -> {
                val cb = target as RentaTixUiState
                val arg = argument as Coupon
                return cb.onClickCoupon(arg)
            }
            7 -> {
                val cb = target as TaxiCompany
                val arg = argument as ConfidentialInfoRepository
                // An app link wins over a web link: a company with both appUri and uri opens the
                // app, with store as the second Uri, and uri is used only when appUri is null.
                // Each value is turned into a string before Uri.parse.
                if (cb.appUri != null) {
                    arg.openApp(Uri.parse(cb.appUri.toString()), Uri.parse(cb.store.toString()))
                } else if (cb.uri != null) {
                    // The web view receives the company name along with the parsed uri.
                    arg.openWebView(
                        Uri.parse(cb.uri.toString()),
                        cb.name
                    )
                } else {
                    // Neither an app link nor a web link to open
                    cb.toString()
                    h_2.l(arrayOf<Any?>())
                    return Unit
                }
                return Unit
            }
            8 -> {
                val cb = target as TimetableUiState
                val arg = argument as TicketSectionItem
                return cb.onTicketClick(arg)
            }
            9 -> {
                // target is cast as a nullable function, so a missing callback is allowed here and
                // the branch yields Unit without calling anything.
                val cb = target as ((Point.ResrvDetailInfo) -> Unit)?
                val arg = argument as Point.ResrvDetailInfo
                return cb?.invoke(arg) ?: Unit
            }
            10 -> {
                val cb = target as (TicketSectionItem) -> Unit
                val arg = argument as TicketSectionItem
                return cb(arg)
            }
            11 -> {
                val cb = target as TicketBuyingBottomSheetDialog
                val arg = argument as Campaign
                // The campaign is stored as the dialog's navigation result under this key before
                // cb.m() runs. The branch returns m's result.
                cb.setNavResult("TICKET_BUYING_BOTTOM_SHEET_DIALOG", arg)
                return cb.m()
            }
            12 -> {
                // A null listener ends the branch with Unit before argument is cast, so no event
                // is logged and no search starts.
                val handler = target as PeltaRiaListener? ?: return Unit
                val item = argument as PoiSearch
                // Any non-null listener must be a PeltaRiaHandler, or this cast throws.
                val host = handler as PeltaRiaHandler
                val fragment = host.fragment
                // The tap is logged with the item's name, mobPointCd and the current viewId before
                // any marker work begins.
                fragment.getKarteClient().logEvent(
                    AnalyticsEvent.TAP_LOCATION_SEARCH_SEARCH_LIST_ITEM,
                    mapOf(
                        "title" to item.name,
                        "ID" to item.mobPointCd,
                        "from_view_id" to fragment.getNavArgs().viewId
                    )
                )
                val vm: PlaceSearchViewModel = fragment.getPeltaRiaViewModel()
                // Missing coordinates fall back to 0.0. A null name throws NullPointerException at
                // item.name!! while the arguments are being built, which happens after the event
                // has already been logged.
                j0.q(
                    g0_2.b(),
                    null,
                    null,
                    PlaceMarkerSender(
                        vm,
                        item.lat?.toDouble() ?: 0.0,
                        item.lng?.toDouble() ?: 0.0,
                        item.name!!,
                        item.mobPointCd,
                        item.trsType.code(),
                        item.trsFacilityType,
                        null
                    ),
                    3
                )
                (fragment.binding!!.titleView as SearchView).clearFocus()
                // Focus leaves the title SearchView before the item is wrapped as a
                // TrafficSpotInfoResult and handed to startSearch, whose result this branch
                // returns. binding!! throws if the fragment has no binding at that moment.
                return fragment.startSearch(SearchResult.TrafficSpotInfoResult(item))
            }
            13 -> {
                // This branch follows kind 12 for an autocomplete prediction: a null listener
                // returns Unit, and any other listener must cast to PeltaRiaHandler.
                val handler = target as PeltaRiaListener? ?: return Unit
                val prediction = argument as AutocompletePrediction
                val host = handler as PeltaRiaHandler
                val fragment = host.fragment
                fragment.getKarteClient().logEvent(
                    AnalyticsEvent.TAP_LOCATION_SEARCH_SEARCH_LIST_ITEM,
                    mapOf(
                        "title" to prediction.getPrimaryText(null).toString(),
                        "ID" to prediction.placeId,
                        "from_view_id" to fragment.getNavArgs().viewId
                    )
                )
                val vm: PlaceSearchViewModel = fragment.getPeltaRiaViewModel()
                // The primary text is read again rather than reusing the logged value. For
                // example, a prediction whose text reads "null" reaches PlaceDetailsSelectLambda
                // as q = null.
                var q: String? = prediction.getPrimaryText(null).toString()
                // A missing text comes through as the literal "null"
                if (q == "null") {
                    q = null
                }
                // Unlike kind 12, this call receives b1_2.l(vm) instead of g0_2.b(), and the
                // branch ends with Unit rather than starting a search.
                j0.q(
                    b1_2.l(vm),
                    null,
                    null,
                    PlaceDetailsSelectLambda(vm, prediction, q, null),
                    3
                )
                (fragment.binding!!.titleView as SearchView).clearFocus()
                return Unit
            }
            14 -> {
                val cb = target as (Any?) -> Unit
                val pair = argument as Pair<*, *>
                // Only the pair's first element reaches the callback and the second is ignored. A
                // null first element still calls cb, passing null.
                cb(pair.first)
                return Unit
            }
            15 -> {
                val cb = target as ActionDispatcher
                val arg = argument as NearMissArea
                // The dispatcher's result is dropped, so this branch always yields Unit.
                cb.invoke(arg)
                return Unit
            }
            else -> {
                // Every kind other than 0 to 15 ends here, and it throws unless target is a
                // DispatchLambda and argument is a String.
                val cb = target as DispatchLambda
                val arg = argument as String
                cb.invoke(arg)
                return Unit
            }
        }
    }
}

/*
 * Packs many small callbacks into one Function1: the integer kind picks a branch, and each branch
 * casts first, second and the invocation argument to its own types before acting on them. A caller
 * builds an instance with a kind and two captured values, then hands it to code that later invokes
 * it with a receiver such as a layout scope, draw scope, NavController, state object or dialog
 * result. Branches place layout children, merge headers, navigate, draw a rounded shape, copy
 * ticket page state, start coroutines, resolve and cache typefaces, or hand results back from
 * dialogs. No state is shared between branches or instances; each call reads only the three fields
 * and its argument. The kind must match the runtime types of first, second and the receiver, or
 * the unchecked casts throw ClassCastException when the function is invoked.
 */
package app.input.pointer

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.departures.ActionDispatcher
import app.analytics4.AnalyticsLogger
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import app.dispatch3.BackPressCallback
import talterio.CacheSizeTracker
import app.ui3.DisposeCallback
import app.ui3.LifecycleEventHandler
import app.ui3.TransferLambda
import app.mycollection.DispatchLambda
import com.google.android.gms.internal.measurement.hf_2
import com.google.firebase.perf.metrics.h_2
import galdebex.GaldeBexRoute
import app.dispatch4.ComposableLambda
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.content.DateTimeFormats
import app.dialogs.AlertButton
import app.adapters.DispatchFunction
import app.draw.DrawScope
import runtime.snapshot.ScopeHolder
import app.entity.EntryExitLiveStatus
import app.model.ImageList
import app.feature.ChildListItem
import app.font2.DefaultFontFamily
import app.font2.LoadedFontFamily
import app.font2.LoadedTypefaceResult
import app.font2.NamedFontFamily
import app.font2.TypefaceLoader
import app.font2.TypefaceRequest
import app.core2.EventSender
import fragmentext.onDestinationReached
import fragmentext.showCommonDialogForFragment
import ui.geometry.RoundRect
import graphics.ColorBoxes
import graphics.PathFactory
import http.HeaderBuilder
import http.HeaderSource
import app.content3.ChannelSource
import app.feature.summary.ItemContentLambda
import java.util.Objects
import jp.co.toyota.myroute.R
import com.google.gson.Gson
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.feature.benefit.galdebex.purchaseConfirmation.PriveLixConfirmationFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TermsOfUseInputCodeDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TermsOfUseQrCodeReadDialog
import zallato.`fun`.myroute.view.fragment.map.FacilityDetailFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment
import zallato.`fun`.myroute.view.fragment.map.RouteEditFragment
import zallato.`fun`.myroute.view.fragment.map.RouteSearchFragment
import zallato.`fun`.myroute.view.fragment.memo.MemoCreationFragment
import zallato.`fun`.myroute.view.fragment.memo.MemoResultType
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType
import layout.Disposable
import layout.Placeable
import lazygrid.LazyGridItems
import app.ticket.data.StateValue
import app.paging2.Layout2
import app.lifecycle.ext.LifecycleScopes
import app.ixsavan.ListItemAccessor
import locking.SyncLock
import app.logging.LogAdapter
import app.map.support.ActionMapFragmentToSpotArticle
import app.map.support.FacilityDetailToImagePreviewAction
import app.map.support.MemoDetailAction
import app.memo2.MemoCreationUiState
import app.coroutines.UserInput
import app.banner.LinkKind
import app.banner.TransportType
import valtafen.route.DeparturePoint
import valtafen.route.DestinationPoint
import valtafen.route.OptionalInfo
import valtafen.route.SendInfo
import app.navigation.args.ActionGlobalToCompleteFragment
import app.navigation.args.ActionGlobalToFeatureSummaryListFragment
import app.mapimage.MapHelpers
import app.scroll.PagerState
import app.scroll.ScrollToPageSuspendLambda
import app.myticket.ui.ActionMyTicketToPriveLixDetailFragment
import app.galdebex.GaldeBexPurchased
import resume.ResumeState
import routedetail.RoutePoint
import app.route3.CPRouteSelectionUiState
import routeui.RouteEditSuspendLambda
import app.route.search.TopWrapper
import app.ticket.ui.MultiCaseSuspendLambda
import shape.Dp
import support.CrashReporter
import support.setNavResult
import support.setNavResultOnEntry
import termsofuse.NavigateLambda
import app.ticket.usage2.TermsOfUseQrCodeReadDialogArgs
import app.ticket.usage2.TicketTermsOfUseBottomSheetUiState
import app.itemui.ItemComposable
import text.ActionHolder
import text.RangeMatcher
import text.StringAnnotation
import app.ticket5.TicketActivationResult
import ticket.detail.Fail
import ticket.detail.WaitingMessage
import app.ticket7.EntryExitStatus
import ticketusage.BitmapState
import app.ticket.events.EntryExitPageState
import app.ticket.events.TicketActionLambda
import app.ticket.events.ToggleCondition
import app.elviren.ContentItem
import app.elviren.ViewBindingViewHolder
import app.ui6.TabIndicatorHelper
import unit.Size
import app.ui7.AppContextHolder
import app.ui7.PurchaseComposables
import app.ui7.TicketErrorMessages
import kotlin.collections.emptyList
import kotlin.collections.firstOrNull

/**
 * Kinds 16, 20, 21 and any number above 26 have no branch of their own, so they fall into the else
 * branch and are cast to the memo fragment and memo UI state types.
 */
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 8 and puts the code list in first and the dialog in second, which is the order
     * the kind 8 branch casts them back in.
     */
    constructor(dialog: TermsOfUseInputCodeDialog, codes: List<*>?) : this(8, codes, dialog)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        // Most branches return Unit, but kinds 6 and 7 return a copied EntryExitPageState, kind 12
        // returns a DisposeCallback and kind 17 returns a LoadedTypefaceResult, so the caller's
        // expected return type depends on kind.
        return when (kind) {
            0 -> {
                // Kind 0: first holds children with fixed sizes and second holds children with
                // optional size providers; either list may be null and is then skipped.
                val p0 = first as List<Pair<Disposable, Size>>?
                val p1 = second as List<Pair<Disposable, (() -> Size)?>>?
                val p2 = receiver as Placeable
                if (p0 != null) {
                    val n = p0.size
                    // Fixed-size children are placed first, then provider-sized ones, so placement
                    // order follows list order within each group.
                    for (i in 0 until n) {
                        val (disposable, size) = p0[i]
                        p2.place(disposable, size.value)
                    }
                }
                if (p1 != null) {
                    val n = p1.size
                    for (i in 0 until n) {
                        val (disposable, function) = p1[i]
                        // A null provider does not skip the child; it is still placed, with a size
                        // of 0L.
                        p2.place(disposable, if (function != null) function().value else 0L)
                    }
                }
                Unit
            }
            1 -> {
                // Kind 1: entries from the header source are appended before the channel's own
                // headers, so the builder holds the first set followed by the second.
                val p0 = first as HeaderSource
                val p1 = second as ChannelSource
                val p2 = receiver as HeaderBuilder
                p2.appendAll(p0)
                p2.appendAll(p1.headers())
                Unit
            }
            2 -> {
                val p0 = first as Function3<Any?, Any?, Any?, Any?>
                val p1 = second as CPRouteSelectionUiState
                val p2 = receiver as GaldeBexRoute
                // Kind 2: the route's code, the route's name and the company selected in the UI
                // state are passed to the three-argument callback in that order; its return value
                // is dropped.
                p0.invoke(p2.galdeBexCd, p2.routeName, p1.selectedCompanyName)
                Unit
            }
            3 -> {
                val p0 = first as PurchaseDetail
                val p1 = second as GaldeBexPurchased
                val p2 = receiver as NavController
                // Kind 3: the receipt number and type come from the purchase detail, while the
                // code and application id come from the purchased record.
                p2.navigate(ActionMyTicketToPriveLixDetailFragment(
                    p0.receiptNo,
                    p0.type,
                    p1.galdeBexCd,
                    p1.applicationId
                ))
                Unit
            }
            4 -> {
                val p0 = first as Density
                val p1 = second as Dp
                val p2 = receiver as DrawScope
                // Kind 4: the value 10 is converted through the density, and half of it becomes
                // the top of the rounded rectangle, so the shape starts that far below the draw
                // area's top edge; a result of 30 puts the top at 15.
                val elevation = p0.toPx(10)
                // Each corner size is resolved against the current draw size and density, so
                // percentage-style corners scale with the area being drawn.
                val ctl = p1.topStart.toPx(p2.size, p0)
                val ctr = p1.topEnd.toPx(p2.size, p0)
                val cbr = p1.bottomStart.toPx(p2.size, p0)
                val cbl = p1.bottomEnd.toPx(p2.size, p0)
                val path = PathFactory.create()
                // The packed size keeps the width's float bits in the high 32 bits and the
                // height's in the low 32; 0x4348000042C80000 unpacks to a width of 200f and a
                // height of 100f.
                val width = Float.fromBits((p2.size shr 32).toInt())
                val height = Float.fromBits((p2.size and 0xFFFFFFFFL).toInt())
                // Each corner radius packs the same value as its x and y half.
                path.addRoundRect(RoundRect(
                    0.0f,
                    elevation / 2.0f,
                    width,
                    height,
                    (ctl.toRawBits().toLong() shl 32) or (ctl.toRawBits().toLong() and 0xFFFFFFFFL),
                    (ctr.toRawBits().toLong() shl 32) or (ctr.toRawBits().toLong() and 0xFFFFFFFFL),
                    (cbl.toRawBits().toLong() shl 32) or (cbl.toRawBits().toLong() and 0xFFFFFFFFL),
                    (cbr.toRawBits().toLong() shl 32) or (cbr.toRawBits().toLong() and 0xFFFFFFFFL)
                ))
                // The path is drawn straight onto the draw context's canvas with a paint from
                // ColorBoxes, not through the DrawScope drawing helpers.
                val paint = ColorBoxes.createPaint()
                p2.drawContext.canvas.drawPath(path, paint)
                Unit
            }
            5 -> {
                // Kind 5: the receiver is the target page index; the scroll runs as a coroutine
                // launched on the captured scope, so this call returns before the pager has moved.
                val p0 = first as CoroutineScope
                val p1 = second as PagerState
                val p2 = receiver as Int
                CoroutineLauncher.launch(p0, null, null, ScrollToPageSuspendLambda(p1, p2, null, 1), 3)
                Unit
            }
            6 -> {
                val p0 = first as EntryExitLiveStatus
                val p1 = second as ToggleCondition
                val p2 = receiver as EntryExitPageState
                // Kind 6: the result is a new page state built with copy, in which the ticket info
                // takes its used date and entry/exit status from the live status and the
                // entry/exit state is replaced by the toggle condition.
                val ticketInfo = p2.idoneoTicketInfo
                p2.copy(
                    idoneoTicketInfo = ticketInfo.copy(
                        usedDate = p0.lastUsedDate,
                        entryExitStatus = EntryExitStatus.fromCode(p0.entryExitStatus),
                        entryExitStatusName = p0.entryExitStatusName
                    ),
                    entryExitState = p1
                )
            }
            7 -> {
                val p0 = first as MyTicketInfoTicketKey
                val p1 = second as Bitmap
                val p2 = receiver as EntryExitPageState
                // Kind 7: stores the ticket key and wraps the bitmap in a BitmapState, so the page
                // shows the image for that key.
                p2.copy(
                    ownKey = p0,
                    entryExitState = BitmapState(p1)
                )
            }
            8 -> {
                val p0 = first as List<*>?
                val p1 = second as TermsOfUseInputCodeDialog
                val p2 = receiver as TicketActivationResult
                // Kind 8: on success the captured code list is stored as the navigation result
                // under "TERMS_OF_USE_INPUT_CODE" before the dialog is popped, so the previous
                // screen can read it once it is back on top.
                if (p2.success) {
                    p1.setNavResult("TERMS_OF_USE_INPUT_CODE", p0)
                    EventSender.findNavController(p1).popBackStack()
                } else {
                    // A real line break in the message becomes the two characters backslash and n,
                    // so "A\nB" is handed to the dialog as "A\\nB"; when no message is found for
                    // the result, null is passed on.
                    val message = TicketErrorMessages.messageOf(p2)?.replace("\n", "\\n")
                    p1.showCommonDialogForFragment(
                        dialogMessage = message,
                        positiveText = p1.getString(R.string.dialog_ok_button),
                    )
                }
                Unit
            }
            9 -> {
                val p0 = first as String?
                val p1 = second as TermsOfUseQrCodeReadDialog
                val p2 = receiver as NavController
                // Kind 9: the dialog's ticket key list comes from its qrViewModel value, which
                // must hold TermsOfUseQrCodeReadDialogArgs.
                val args = p1.qrViewModel.value as TermsOfUseQrCodeReadDialogArgs
                // The result pairs the scanned string, which may be null, with a new list copied
                // from the key array, and is set on the entry before popping so the screen below
                // can receive it.
                p2.setNavResultOnEntry("TERMS_OF_USE_QR_READ", Pair(p0, args.ticketKeyList.toList()))
                p2.popBackStack()
                Unit
            }
            10 -> {
                val p0 = first as TicketTermsOfUseBottomSheetUiState
                val p1 = second as PagerState
                val p2 = receiver as Layout2
                // Kind 10: adds three items in display order, a loading item keyed "loadingItem"
                // that reads isLoading, then two unkeyed items built from the same UI state and
                // pager state.
                p2.item("loadingItem", content = ComposableLambda(73720371, true, TransferLambda(p0.isLoading, 0)))
                p2.item(content = ComposableLambda(-1905078839, true, ItemComposable(p0, p1, 1)))
                p2.item(content = ComposableLambda(1319051550, true, ItemComposable(p0, p1, 0)))
                Unit
            }
            11 -> {
                val p0 = first as List<*>
                val p1 = second as ActionDispatcher
                val p2 = receiver as StateValue
                // Kind 11: all list elements are registered at once as one interval of p0.size
                // items, with per-item functions that each capture the same list.
                p2.intervals.a(p0.size, LazyGridItems(
                    DispatchFunction(18, TicketActionLambda(15), p0),
                    StateValue.defaultSpan,
                    ListItemAccessor(9, p0),
                    ComposableLambda(-1117249557, true, ItemContentLambda(p0, p1, 9))
                ))
                Unit
            }
            12 -> {
                val p0 = first as LifecycleOwner?
                val p1 = second as ResumeState
                val p2 = receiver as ScopeHolder
                // Kind 12: when an owner exists the handler observes its lifecycle, so the resume
                // state follows its events.
                val callback = LifecycleEventHandler(p1, 8)
                p0?.lifecycle?.addObserver(callback)
                // With no owner there is nothing to observe, so the state is set to the target of
                // ON_RESUME, which is RESUMED, and updated at once, as if the screen had resumed.
                if (p0 == null) {
                    p1.currentState = Lifecycle.Event.ON_RESUME.targetState()
                    p1.update()
                }
                // The returned DisposeCallback holds the owner, the observer and the state, so a
                // later dispose has what it needs to undo this setup.
                DisposeCallback(p0, callback, p1, 6)
            }
            13 -> {
                val p0 = first as List<*>
                val p1 = second as DispatchLambda
                val p2 = receiver as Layout2
                // Kind 13: registers one item per list element with null passed as the key
                // argument; each item's content is built from the list and the captured
                // DispatchLambda.
                p2.items(p0.size, null, ListItemAccessor(10, p0), ComposableLambda(802480018, true, ItemContentLambda(p0, p1, 10)))
                Unit
            }
            14 -> {
                val p0 = first as hf_2
                val p1 = second as Fail
                val p2 = receiver as AlertButton
                // Kind 14: for the positive button the failure's type is cast to WaitingMessage to
                // read its order number, which throws ClassCastException for any other failure
                // type.
                if (p2 == AlertButton.Positive) {
                    p0.g((p1.type as WaitingMessage).orderNo)
                } else {
                    p0.j()
                }
                Unit
            }
            15 -> {
                val p0 = first as PriveLixConfirmationFragment
                val p1 = second as PaymentCompletedType
                val p2 = receiver as Boolean
                // Kind 15: nothing happens on false; on true, navigation to the completion screen
                // is deferred through onDestinationReached with the confirmation fragment's
                // destination id.
                if (p2) {
                    val directions = ActionGlobalToCompleteFragment(p1, null, null, null, false)
                    p0.onDestinationReached(R.id.priveLixConfirmationFragment, NavigateLambda(directions, 9))
                }
                Unit
            }
            17 -> {
                val p0 = first as TypefaceLoader
                val p1 = second as TypefaceRequest
                val p2 = receiver as Function1<*, *>
                val fontFamily = p1.fontFamily
                val context = p0.pool.context
                val style = p1.style
                val typeface2 = p1.weight
                // Kind 17: a missing or default family uses a platform typeface with the requested
                // weight and style, and a named family looks one up by name.
                val result = if (fontFamily == null || fontFamily is DefaultFontFamily) {
                    LoadedTypefaceResult(TabIndicatorHelper.createTypeface(null, typeface2, style))
                } else if (fontFamily is NamedFontFamily) {
                    LoadedTypefaceResult(TabIndicatorHelper.createTypeface(fontFamily.name, typeface2, style))
                } else if (fontFamily is LoadedFontFamily) {
                    // A loaded family reuses its already loaded typeface, which may be null, and
                    // that null is still wrapped in a result.
                    LoadedTypefaceResult(fontFamily.typeface.value as Typeface?)
                } else {
                    null
                }
                // Any other family type gives null here and ends in IllegalStateException; the
                // receiver function is never called.
                result ?: throw IllegalStateException("Could not load font")
            }
            18 -> {
                val p0 = first as LogAdapter
                val p1 = second as TypefaceRequest
                val p2 = receiver as LoadedTypefaceResult
                // Kind 18: the cache is read and written only while holding the payload lock, so
                // concurrent typeface resolutions do not interleave their updates.
                val cacheSizeTracker = p0.payload as SyncLock
                synchronized(cacheSizeTracker) {
                    // Resolved results are stored under their request, and unresolved ones remove
                    // any earlier entry for that request.
                    if (p2.isResolved) {
                        (p0.delegate as CacheSizeTracker).put(p1, p2)
                    } else {
                        (p0.delegate as CacheSizeTracker).remove(p1)
                    }
                }
                Unit
            }
            19 -> {
                val p0 = first as FacilityDetailFragment
                val p1 = second as Iterable<ImageList>
                val p2 = receiver as String
                // Kind 19: images without a URL are dropped, so the preview can get fewer URLs
                // than there are images, while the tapped string is passed alongside them.
                val imageUrls = p1.mapNotNull { it.imgUrl }
                EventSender.findNavController(p0).navigate(FacilityDetailToImagePreviewAction(p2, imageUrls.toTypedArray()))
                Unit
            }
            22 -> {
                val p0 = first as MainMapBottomSheetFragment
                val p1 = second as TicketSectionItem
                val p2 = receiver as View
                AppContextHolder.record(arrayOf<Any?>(p0, p1, p2))
                // Kind 22: the section item's code is turned into a string and passed with the
                // item itself to build the ticket destination.
                EventSender.findNavController(p0).navigate(MapHelpers.newTicketState(p1.cd.toString(), p1, 16))
                Unit
            }
            23 -> {
                val p0 = first as RouteDetailFragment
                val p1 = second as RoutePoint
                val p2 = receiver as AlertButton
                Objects.toString(p2)
                h_2.i(arrayOf<Any>())
                // Kind 23: everything below runs only for the positive button; other buttons do
                // nothing further.
                if (p2 == AlertButton.Positive) {
                    val launchType = LinkKind.URI
                    val packageManager = p0.requireContext().packageManager
                    val destinations = mutableListOf<DestinationPoint>()
                    // The `!!` on lat, lng, valtafenData, clientName and destination coordinates
                    // throws NullPointerException when any of them is missing.
                    val departurePoint = DeparturePoint(
                        p1.lat!!,
                        p1.lng!!,
                        p1.pointName
                    )
                    // The departure time is formatted as "yyyy/MM/dd HH:mm:ss", and the arrival
                    // time is set further down only when a next point exists.
                    val optionalInfo = OptionalInfo(
                        DateTimeFormats.createFormatter("yyyy/MM/dd HH:mm:ss").format(p1.depDt),
                        null
                    )
                    val nextPoint = p1.nextPoint
                    val valtafenData = p1.valtafenData!!
                    // Without a next point the destination list stays empty and is sent as an
                    // empty array.
                    if (nextPoint != null) {
                        optionalInfo.setArrivalTime(
                            DateTimeFormats.createFormatter("yyyy/MM/dd HH:mm:ss").format(nextPoint.desDt)
                        )
                        // On-foot and walk transport types become "walking"; every other type,
                        // including unknown ones, becomes "vehicle".
                        val valtafenType = when (p1.trsType) {
                            TransportType.TYPE_ON_FOOT,
                            TransportType.TYPE_WALK -> "walking"
                            else -> "vehicle"
                        }
                        val destination = valtafenData.destination!!
                        destinations.add(
                            DestinationPoint(
                                destination.latitude!!,
                                destination.longitude!!,
                                nextPoint.pointName,
                                valtafenType,
                                "recommendations",
                                false,
                                false,
                                false
                            )
                        )
                    }
                    // Gson turns the client name, departure point, destinations and optional info
                    // into one JSON string, which becomes the intent's text payload.
                    val intent = Gson().toJson(
                        SendInfo(
                            valtafenData.clientName!!,
                            departurePoint,
                            destinations,
                            optionalInfo
                        )
                    )
                    val dataValue = Intent(Intent.ACTION_VIEW)
                    // When the target package has a launch component, the intent is aimed at that
                    // class and carries the JSON as plain text; otherwise it just views the store
                    // page and the JSON is not attached.
                    val valtafenComponent = packageManager.getLaunchIntentForPackage("jp.co.toyotaconnected.tlbsapp")?.component
                    if (valtafenComponent != null) {
                        val valtafenPackage = "jp.co.toyotaconnected.tlbsapp"
                        dataValue.setClassName(valtafenPackage, valtafenComponent.className)
                        dataValue.putExtra(Intent.EXTRA_TEXT, intent)
                        dataValue.type = "text/plain"
                    } else {
                        dataValue.data = Uri.parse("https://play.google.com/store/apps/details?id=jp.co.toyotaconnected.tlbsapp")
                    }
                    // If no activity can take the intent, the intent is logged, the exception is
                    // recorded, and the user is sent to an in-app screen with the store URL and
                    // the point's label.
                    try {
                        p0.startActivity(dataValue)
                    } catch (e: ActivityNotFoundException) {
                        h_2.k()
                        CrashReporter.getInstance().log("launch valtaFenApp failed. $dataValue")
                        CrashReporter.getInstance().recordException(e)
                        EventSender.findNavController(p0).navigate(
                            MapHelpers.newActionItem(
                                124,
                                "https://play.google.com/store/apps/details?id=jp.co.toyotaconnected.tlbsapp",
                                p1.valtafenLabel,
                                null
                            )
                        )
                    }
                }
                Unit
            }
            24 -> {
                val p0 = first as RouteEditFragment
                val p1 = second as View
                val p2 = receiver as BackPressCallback
                AppContextHolder.record(arrayOf<Any?>(p0, p1, p2))
                // Kind 24: when the edit screen's route state is TopWrapper, the back press goes
                // to the fragment's back handler with the view; otherwise work is launched in the
                // view model's scope.
                if (p0.editViewModel().routeState.state.value is TopWrapper) {
                    p0.backHandler().handleBack(p1)
                } else {
                    val viewModel = p0.editViewModel()
                    h_2.D(arrayOf<Any>())
                    CoroutineLauncher.launch(LifecycleScopes.viewModelScope(viewModel), null, null, RouteEditSuspendLambda(viewModel, null, 1), 3)
                }
                Unit
            }
            25 -> {
                val p0 = first as RouteSearchFragment
                val p1 = second as SearchTrsType
                val p2 = receiver as View
                AppContextHolder.record(arrayOf<Any?>(p0, p1, p2))
                // Kind 25: the chosen search transport type goes with the view model into a
                // coroutine launched in the view model's scope, so the click returns at once.
                val viewModel = p0.searchViewModel()
                CoroutineLauncher.launch(LifecycleScopes.viewModelScope(viewModel), null, null, MultiCaseSuspendLambda(viewModel, p1, null, 15), 3)
                Unit
            }
            26 -> {
                val p0 = first as AnnotatedString
                val p1 = second as (Any?) -> Unit
                val p2 = receiver as Int
                // String annotations whose range covers the tapped offset.
                val annotated = p0.annotations?.let { list ->
                    list.mapNotNull { item ->
                        val annotation = item.item
                        if (annotation is StringAnnotation && RangeMatcher.intersects(p2, p2, item.start, item.end)) {
                            ActionHolder(item.start, item.end, annotation.value, item.tag)
                        } else {
                            null
                        }
                    }
                } ?: emptyList()
                // Kind 26: only the first matching annotation in list order is passed to the
                // callback; when annotations are null or none match, the callback is not called.
                annotated.firstOrNull()?.let {
                    p1(it.item)
                }
                Unit
            }
            else -> {
                val p0 = first as MemoCreationFragment
                val p1 = second as MemoCreationUiState
                val p2 = receiver as Boolean
                // Else branch: only when the receiver is false does the current memo text from the
                // UI state go to the view model's events as user input; true does nothing.
                if (!p2) {
                    p0.memoViewModel().events.updateState(null, UserInput(p1.memoText))
                }
                Unit
            }
        }
    }
}

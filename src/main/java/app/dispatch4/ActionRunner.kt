/*
 * Packs three untyped values and an integer selector into one no-argument function, so a single
 * class can stand in for many different callbacks. invoke switches on content, casts p1, p2 and p3
 * to the types that branch expects, and runs it: forwarding to a stored lambda, updating Compose
 * state, navigating from a fragment, opening a database, copying styled text to the clipboard, or
 * building layout and scroll objects. Most branches return Unit; the database, list, layout, page
 * and rect branches return what they build. The code and the argument order must match the branch,
 * or the casts throw ClassCastException.
 */
package app.dispatch4

import android.content.ClipData
import android.net.Uri
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import android.view.View
import androidx.appcompat.widget.a0_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.e1_2
import actions.SimpleAction
import animation.LambdaDispatcher
import animation.RetainedInstance
import app.coupon.detail.CouponDetailUiState
import app.coupon.detail.HttpMethod
import app.mystation.MyStationCard
import app.route.model.MyStationOperation
import com.google.android.material.snackbar.Snackbar
import ui.binding.FacilityItemBinding
import bounds.RectProvider
import bringintoview.BringIntoViewRequesterNode
import callbacks.ResultHandler
import clipboard.AndroidClipboardHolder
import app.callbacks3.ClipboardHolder
import collection.MutableVector
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.perf.metrics.h_2
import galdebex.GaldeBexCompany
import compose.AnimatedValueNode
import connection.CategoryCollectBlock
import core.DeepLinkDialogs
import app.core2.EventSender
import database.DatabaseConfig
import app.coroutine3.DbConfig
import app.coroutine3.WriteMode
import app.bridge.AlertDialogBuilder
import app.banner.AppLinkTarget
import app.banner.Gender
import app.banner.LinkTarget
import geometry.Rect
import graphics.Colors
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import zallato.`fun`.myroute.data.entity.common.BizCompany
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.coupon.ObleRiaListBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.DocomoBSReserveHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketPurchaseHistoryDetailFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment
import zallato.`66`.FacilityDetailFragment
import kotlin.jvm.internal.Ref
import layout.LayoutCoordinates
import lifecycle.LifecycleEvent
import ui.textfield.model.ItemBuilder
import ui.textfield.model.ItemList
import ui.textfield.model.ListItem
import app.content.DialogClickListener
import app.content.MobilityNavigator
import multimodal.MultiModalContentsList
import multimodal.MultiModalSectionList
import app.ui7.FacilityMapper
import navigation.ViewNavigation
import app.paging2.LazyItemScope
import pager.Page
import pager.PageLayout
import pager.PagerScope
import app.promo.dialog.ListFetcher
import picker.ItemState
import app.map2.MapPinItem
import route.ReservationAction
import app.map.support.RouteDetailUtils
import app.scroll.StateValueB
import scrolling.LayoutNodeCoordinates
import scrolling.PullRefreshContentNode
import scrolling.ScrollRequest
import scrolling.Sizes
import app.request.ValueHolder
import sqlite.DbFactory
import staff.StaffUiState
import state.DerivedState
import state.MutableState
import app.ui8.EventLogger
import app.ui8.FragmentResults
import app.ui8.SqlHelper
import text.AnnotatedRange
import text.SpanStyle
import textutil.Diagnostics
import app.text2.ParcelCodec
import ticket.ObleRiaUsedAt
import ticket.DisplayShowShopList
import timeline.Anchor
import timeline.LayoutInfo
import unit.IntSizes
import unit.TextUnits
import app.mapimage.MapHelpers
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

/**
 * p1, p2 and p3 are read only through the casts in invoke, so their meaning and order depend
 * entirely on content; any content outside 0 to 24 falls to the else branch.
 */
@Suppress("UNCHECKED_CAST")
class ActionRunner(
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val content: Int,
) : Function0<Any?> {
    /**
     * Each branch casts before it does any work, so a mismatched argument fails at the first cast,
     * before any side effect of that branch happens.
     */
    override fun invoke(): Any? {
        when(content) {
            // Forwards the card's detail rather than the card itself as the first argument, with
            // the train operation info second.
            24 -> {
                val function2 = p1 as Function2<Any?, TrainOperationInfo, Unit>
                val myStationCard = p2 as MyStationCard
                val trainOperationInfo = p3 as TrainOperationInfo
                function2.invoke(myStationCard.detail,trainOperationInfo)
                return Unit
            }
            23 -> {
                val function20 = p1 as Function2<MyStationCard, Any?, Unit>
                val myStationCard0 = p2 as MyStationCard
                // Only the first element of the list is forwarded; an empty list makes first()
                // throw NoSuchElementException.
                val myStationOperation = (p3 as List<Any?>).first()
                function20.invoke(myStationCard0,myStationOperation)
                return Unit
            }
            22 -> {
                val function21 = p1 as Function1<Gender, Unit>
                val gender = p2 as Gender
                val mutableState22 = p3 as MutableState
                // The selection is delivered before the boolean state is set to false, so the
                // callback still runs while the state is true.
                function21.invoke(gender)
                mutableState22.value = false
                return Unit
            }
            21 -> {
                val facilityDetailFragment = p1 as FacilityDetailFragment
                val myRouteItemFacilityBinding = p2 as FacilityItemBinding
                val facility = p3 as Facility
                val view15 = myRouteItemFacilityBinding.root
                Objects.toString(view15)
                Objects.toString(facility)
                h_2.D(arrayOf<Any?>())
                // Three outcomes: a facility whose business id maps to this BizCompany entry opens
                // an external app; one whose reserve display method is IN_APP opens the in-app
                // reservation; any other shows a confirmation dialog first.
                if(BizCompany.findByCompanyCode(facility.mobBizId) == BizCompany.TOYOTA_SHARE) {
                    val latLng = LatLng(facility.lat.toDouble(),facility.lng.toDouble())
                    val urlScheme = facility.urlScheme
                    val uri = if (urlScheme != null) Uri.parse(urlScheme) else null
                    // storeUrl must be non-null here or the !! throws; a missing urlScheme only
                    // gives a null Uri, and the position comes from the facility's lat and lng
                    // strings converted to Double.
                    val appLinkTarget = AppLinkTarget(null, null, latLng, uri, facility.storeUrl!!)
                    // A null bizName is passed as an empty string.
                    RouteDetailUtils.openExternalApp(facilityDetailFragment, appLinkTarget, facility.bizName ?: "")
                } else {
                    if(facility.reserveDisplayMethod == LinkTarget.IN_APP) {
                        // The facility is converted by FacilityMapper before the navigator sees
                        // it, and the binding's root view is the navigation anchor.
                        MobilityNavigator.openReservation(view15, FacilityMapper.toMobility(facility))
                    } else {
                        val context = facilityDetailFragment.requireContext()
                        // The positive button runs a ReservationAction built from the same root
                        // view and facility; the negative button runs a SimpleAction; each is
                        // wrapped in a DialogClickListener.
                        val positiveAction = ReservationAction(view15, facility, 0)
                        val negativeAction = SimpleAction(12)
                        val alertDialogBuilder = AlertDialogBuilder(context)
                        alertDialogBuilder.setTitle(R.string.ma_about_reservations_and_usage)
                        alertDialogBuilder.setMessage(R.string.ma_move_to_external_app)
                        alertDialogBuilder.setPositiveButton(R.string.dialog_reserve_external_ok_button, DialogClickListener(0, positiveAction))
                        alertDialogBuilder.setNegativeButton(R.string.dialog_reserve_external_cancel_button, DialogClickListener(1, negativeAction))
                        alertDialogBuilder.show()
                    }
                }
                // Logging runs after whichever of the three paths above was taken and chooses its
                // event only by whether the type equals "DBS", not by the path.
                if(facility.type == "DBS") {
                    EventLogger.logEventWithId("tap_mobility_detail_reserve", facility.name, facility.facilityId)
                } else {
                    EventLogger.logEventWithId("tap_mobility_detail_open_external_service", facility.name, facility.facilityId)
                }
                return Unit
            }
            20 -> {
                val swipeManager = p1 as DatabaseConfig
                val fileResolver = p2 as CategoryCollectBlock
                val name0 = p3 as String
                // isInitializing is true only while onCreate runs below, so a call that re-enters
                // from that callback throws here instead of recursing.
                if(swipeManager.isInitializing) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                // The database is opened through the factory before isOpen is checked, so both
                // paths below work on the same handle.
                val sQLiteDatabase = (fileResolver.factory as DbFactory).open(name0)
                // When not yet open, onCreate runs with the flag raised; the finally lowers it
                // even if onCreate throws, so a later attempt is not rejected as recursive.
                if(!swipeManager.isOpen) {
                    try {
                        swipeManager.isInitializing = true
                        DatabaseConfig.onCreate(swipeManager, sQLiteDatabase)
                    } finally {
                        swipeManager.isInitializing = false
                    }
                } else {
                    // For an already open configuration, write-ahead logging gets synchronous
                    // NORMAL and every other journal mode gets FULL, then onOpen and the
                    // configuration's callback run on the database.
                    if((swipeManager.configuration as DbConfig).journalMode == WriteMode.WRITE_AHEAD_LOGGING) {
                        SqlHelper.execSql(sQLiteDatabase, "PRAGMA synchronous = NORMAL")
                    } else {
                        SqlHelper.execSql(sQLiteDatabase, "PRAGMA synchronous = FULL")
                    }
                    DatabaseConfig.onOpen(sQLiteDatabase)
                    (swipeManager.callback as e1_2).u(sQLiteDatabase)
                }
                // Both paths return the handle opened above.
                return sQLiteDatabase
            }
            19 -> {
                val anchor = p1 as Anchor?
                val timeRange = p2 as LayoutInfo
                val block0 = p3 as ListFetcher
                // With an anchor, the layout scrolls by its offset minus the spacing: an anchor at
                // 300 with spacing 16 scrolls by 284. Without one, no scroll happens.
                if(anchor != null) {
                    timeRange.scrollBy(timeRange.offsetOf(anchor) - timeRange.itemSpacing)
                }
                // Items are built from the layout after the scroll, so they reflect the new
                // position.
                val listOfItems: List<Any?> = ItemBuilder.build(timeRange, null, timeRange.itemSpacing, null)
                val boundsSource = listOfItems.firstOrNull() as ListItem?
                val index = boundsSource?.index
                // The first built item's index, or null when none were built, is what the fetcher
                // receives.
                var list: List<Any?> = block0.fetch(index)
                // The first fetched item is replaced by a copy with the same id and meta but the
                // built item's index; the rest are kept unchanged.
                if(index != null && !list.isEmpty()) {
                    val firstItem = list.first() as ListItem
                    list = listOf(ListItem(firstItem.id, firstItem.meta, index)) + list.drop(1)
                }
                val hasMore = block0.hasMore()
                // The result lists built items first, then fetched ones, with the fetcher's
                // hasMore flag.
                return ItemList(listOfItems + list, hasMore)
            }
            18 -> {
                val lifecycleOwner = p1 as LifecycleOwner
                val event1 = p2 as LifecycleEvent
                val function01 = p3 as Function0<Unit>
                // The block runs only if the current lifecycle state is at least the given one;
                // otherwise nothing happens and the call is not kept for later.
                if(lifecycleOwner.lifecycle.currentState.isAtLeast(event1)) {
                    function01.invoke()
                }
                return Unit
            }
            17 -> {
                val shareReserveMapFragment = p1 as ShareReserveMapFragment
                val id2 = p2 as MapPinItem
                val cameraPosition0 = p3 as CameraPosition
                val mapViewModel = shareReserveMapFragment.viewModel
                // The new camera aims at the pin's position and keeps the current zoom; bearing
                // and tilt are not copied from cameraPosition0, so they take the builder's
                // defaults.
                val builder = CameraPosition.builder()
                builder.target(id2.pos)
                builder.zoom(cameraPosition0.zoom)
                mapViewModel.onCameraMoved(builder.build())
                return Unit
            }
            16 -> {
                val bringRectIntoViewModifierNode0 = p1 as BringIntoViewRequesterNode
                val layoutCoordinates0 = p2 as LayoutCoordinates
                val function22 = p3 as RectProvider
                val rect2 = BringIntoViewRequesterNode.calculateRect(bringRectIntoViewModifierNode0, layoutCoordinates0, function22)
                var result: Rect? = null
                // A null rect from calculateRect makes the result null; otherwise the rect is
                // shifted by the negated scroll offset.
                if(rect2 != null) {
                    val bringRectIntoViewModifierNode = bringRectIntoViewModifierNode0.contentNode
                    // An unspecified viewport size only logs a warning and the offset is still
                    // computed.
                    if(IntSizes.areEqual(bringRectIntoViewModifierNode.viewportSize, Sizes.Unspecified)) {
                        Diagnostics.warn("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flipping both packed sign bits negates the scroll offset
                    result = rect2.translate(bringRectIntoViewModifierNode.computeScrollOffset(rect2, bringRectIntoViewModifierNode.containerSize(), 0L) xor 0x8000000080000000UL.toLong())
                }
                return result
            }
            // Moved as it stands to app/ticket/ui/PrivacyPolicyClickListener.kt.
            15 -> return app.ticket.ui.PrivacyPolicyClickListener(p3 as UsingTicketFragment, 15)(p1 as String, p2 as String)
            14 -> {
                val ticketPurchaseHistoryDetailFragment = p1 as TicketPurchaseHistoryDetailFragment?
                val url = p2 as String
                val description = p3 as String
                // With a null fragment nothing happens; otherwise directions built from url and
                // description are sent to the fragment's NavController.
                if(ticketPurchaseHistoryDetailFragment != null) {
                    val directions = MapHelpers.newActionItem(124, url, description, null)
                    EventSender.navControllerOf(ticketPurchaseHistoryDetailFragment).navigate(directions)
                }
                return Unit
            }
            13 -> {
                val clipboardHolder0 = p1 as ClipboardHolder
                val text = p2 as String
                var charSequence0: CharSequence = text
                val docomoBSReserveHistoryDetailFragment = p3 as DocomoBSReserveHistoryDetailFragment?
                val annotatedText = AnnotatedString(text)
                val clipboardManager = (clipboardHolder0 as AndroidClipboardHolder).clipboardManager
                // A null span list is treated as empty, and with no spans the plain String goes to
                // the clipboard unchanged.
                val spanStyles: List<Any?> = annotatedText.spanStyles ?: emptyList()
                if(!spanStyles.isEmpty()) {
                    // each span style is written to a parcel and stored as a Base64 annotation
                    val spannable = SpannableString(charSequence0)
                    val parcelCrypt0 = ParcelCodec()
                    // This first parcel is recycled at the start of the first iteration; each span
                    // then gets a fresh parcel, so each annotation holds only its own span's
                    // bytes.
                    parcelCrypt0.parcel = Parcel.obtain()
                    val size = spanStyles.size
                    for(i5 in 0 until size) {
                        val range = spanStyles[i5] as AnnotatedRange
                        val spanStyle = range.item as SpanStyle
                        val start0 = range.start
                        val end0 = range.end
                        parcelCrypt0.parcel.recycle()
                        parcelCrypt0.parcel = Parcel.obtain()
                        val b4 = spanStyle.background
                        val f0 = spanStyle.letterSpacing
                        val fontSize0 = spanStyle.fontSize
                        // Each attribute is written only when set, preceded by a one-byte tag from
                        // 1 to 12, so a reader must read a tag and then the value that tag stands
                        // for; tags appear in this fixed order.
                        if(!Colors.areEqual(spanStyle.textForegroundStyle.color, Colors.Unspecified)) {
                            parcelCrypt0.writeByte(1.toByte())
                            parcelCrypt0.writeColor(spanStyle.textForegroundStyle.color)
                        }
                        if(!TextUnits.areEqual(fontSize0, TextUnits.Unspecified)) {
                            parcelCrypt0.writeByte(2.toByte())
                            parcelCrypt0.writeTextUnit(fontSize0)
                        }
                        val fontWeight0 = spanStyle.fontWeight
                        if(fontWeight0 != null) {
                            parcelCrypt0.writeByte(3.toByte())
                            // Font weight is written as its raw int after tag 3.
                            parcelCrypt0.parcel.writeInt(fontWeight0.weight)
                        }
                        val fontStyle0 = spanStyle.fontStyle
                        if(fontStyle0 != null) {
                            val value = fontStyle0.value
                            parcelCrypt0.writeByte(4.toByte())
                            // A font style value of 1 is written as 1; every other value is
                            // written as 0.
                            parcelCrypt0.writeByte((if (value == 0 || value != 1) 0 else 1).toByte())
                        }
                        val fontSynthesis0 = spanStyle.fontSynthesis
                        if(fontSynthesis0 != null) {
                            val mask = fontSynthesis0.value
                            parcelCrypt0.writeByte(5.toByte())
                            // The synthesis mask maps 0 to 0, 0xFFFF to 1, 1 to 2 and 2 to 3; any
                            // other mask is written as 0.
                            parcelCrypt0.writeByte((if (mask == 0) 0 else if (mask == 0xFFFF) 1 else if (mask == 1) 2 else if (mask == 2) 3 else 0).toByte())
                        }
                        val fontFeatureSettings0 = spanStyle.fontFeatureSettings
                        if(fontFeatureSettings0 != null) {
                            parcelCrypt0.writeByte(6.toByte())
                            parcelCrypt0.parcel.writeString(fontFeatureSettings0)
                        }
                        if(!TextUnits.areEqual(f0, TextUnits.Unspecified)) {
                            parcelCrypt0.writeByte(7.toByte())
                            parcelCrypt0.writeTextUnit(f0)
                        }
                        val baselineShift0 = spanStyle.baselineShift
                        if(baselineShift0 != null) {
                            parcelCrypt0.writeByte(8.toByte())
                            // Only the baseline shift's multiplier is stored, as a float.
                            parcelCrypt0.writeFloat(baselineShift0.multiplier)
                        }
                        val transform0 = spanStyle.textGeometricTransform
                        if(transform0 != null) {
                            parcelCrypt0.writeByte(9.toByte())
                            // The geometric transform is stored as scaleX followed by skewX.
                            parcelCrypt0.writeFloat(transform0.scaleX)
                            parcelCrypt0.writeFloat(transform0.skewX)
                        }
                        if(!Colors.areEqual(b4, Colors.Unspecified)) {
                            parcelCrypt0.writeByte(10.toByte())
                            parcelCrypt0.writeColor(b4)
                        }
                        val textDecoration0 = spanStyle.textDecoration
                        if(textDecoration0 != null) {
                            parcelCrypt0.writeByte(11.toByte())
                            // Text decoration is stored as its int mask after tag 11.
                            parcelCrypt0.parcel.writeInt(textDecoration0.mask)
                        }
                        val shadow0 = spanStyle.shadow
                        if(shadow0 != null) {
                            parcelCrypt0.writeByte(12.toByte())
                            parcelCrypt0.writeColor(shadow0.color)
                            val offset0 = shadow0.offset
                            // The shadow offset packs two floats in one Long: the high 32 bits
                            // hold x and the low 32 bits hold y, each turned back into a Float
                            // from its bits before writing.
                            parcelCrypt0.writeFloat(Float.fromBits((offset0 shr 32).toInt()))
                            parcelCrypt0.writeFloat(Float.fromBits((offset0 and 0xFFFFFFFFL).toInt()))
                            parcelCrypt0.writeFloat(shadow0.blurRadius)
                        }
                        // The marshalled parcel is Base64-encoded and attached as an Annotation
                        // under the SpanStyle key over the span's start to end range.
                        spannable.setSpan(Annotation("androidx.compose.text.SpanStyle", Base64.encodeToString(parcelCrypt0.parcel.marshall(), 0)), start0, end0, 33)
                    }
                    // Once any span exists, the SpannableString carrying all annotations replaces
                    // the plain text.
                    charSequence0 = spannable
                }
                // The clip holds either the String or the annotated SpannableString, under the
                // label "plain text".
                clipboardManager.setPrimaryClip(ClipData.newPlainText("plain text", charSequence0))
                // The snackbar is shown only for a non-null fragment that is added, anchored to
                // the bottomNavigationView found in its activity.
                if(docomoBSReserveHistoryDetailFragment != null && docomoBSReserveHistoryDetailFragment.isAdded) {
                    val snackbar = Snackbar.make(docomoBSReserveHistoryDetailFragment.requireView(), R.string.docomo_bs_reserve_history_detail_copy_done, 0)
                    snackbar.setAnchorView(docomoBSReserveHistoryDetailFragment.requireActivity().findViewById<View>(R.id.bottomNavigationView))
                    snackbar.show()
                }
                return Unit
            }
            12 -> {
                val contentState = p1 as MutableState
                val keyState = p2 as MutableState
                val function0 = p3 as Function0<Any?>
                // Both state values are read at call time, and the count provider is invoked on
                // every call, its Number result cast to Int.
                val itemContent = contentState.value as Function4<Any?, Any?, Any?, Any?, Unit>
                val itemKey = keyState.value as Function1<Any?, Any?>
                val itemCount = (function0.invoke() as Number).toInt()
                return StateValueB(itemContent, itemKey, itemCount)
            }
            11 -> {
                val couponDetailUIState = p1 as CouponDetailUiState
                val composeView0 = p2 as ComposeView?
                val couponDetailFragment = p3 as CouponDetailFragment
                val externalSiteInfo = couponDetailUIState.externalSiteInfo
                // With no external site info nothing happens.
                if(externalSiteInfo != null) {
                    val method = externalSiteInfo.method
                    // The method is matched by code; a null method or a code with no matching
                    // entry gives null.
                    val httpMethod = HttpMethod.entries.firstOrNull { method != null && it.code == method }
                    when(httpMethod) {
                        HttpMethod.WEB_VIEW -> {
                            val coupon0 = couponDetailUIState.coupon
                            val directions1 = MapHelpers.newActionItem(124, externalSiteInfo.url, coupon0?.name, null)
                            // composeView0 must be non-null in every branch here or the !! throws.
                            ViewNavigation.navController(composeView0!!).navigate(directions1)
                        }
                        HttpMethod.EXTERNAL_APP -> {
                            DeepLinkDialogs.showExternalDialog(composeView0!!, externalSiteInfo.dialogTitle, externalSiteInfo.dialogMessage, couponDetailFragment.getString(R.string.dialog_reserve_external_ok_button), couponDetailFragment.getString(R.string.dialog_reserve_external_cancel_button))
                        }
                        // An unmatched method shows the same external dialog as EXTERNAL_APP.
                        null -> {
                            DeepLinkDialogs.showExternalDialog(composeView0!!, externalSiteInfo.dialogTitle, externalSiteInfo.dialogMessage, couponDetailFragment.getString(R.string.dialog_reserve_external_ok_button), couponDetailFragment.getString(R.string.dialog_reserve_external_cancel_button))
                        }
                    }
                }
                return Unit
            }
            10 -> {
                val displayShowShopList = p1 as DisplayShowShopList
                val obleRiaListBottomSheetDialog0 = p2 as ObleRiaListBottomSheetDialog?
                val obleRia0 = p3 as ObleRia
                // The used-at pair is stored on the dialog before the usage check, so both paths
                // below can read it.
                val obleRiaUsedAt = ObleRiaUsedAt(displayShowShopList.facilityCd, displayShowShopList.cd)
                if(obleRiaListBottomSheetDialog0 != null) {
                    obleRiaListBottomSheetDialog0.usedAt = obleRiaUsedAt
                    // When usage is enabled a limit alert is shown first and its result is awaited
                    // under "obleRiaLimitAlertResult"; the same key must be used for both the
                    // dialog and the listener.
                    if(obleRiaListBottomSheetDialog0.viewModel.usageEnabled.value as Boolean) {
                        // A missing app shop or text gives an empty string; real line breaks are
                        // replaced by the two characters backslash and n before display.
                        val s = obleRia0.appShop?.dialogTitleLimit ?: ""
                        val charSequence = obleRia0.appShop?.dialogMessageLimit ?: ""
                        DeepLinkDialogs.showAlertDialog(obleRiaListBottomSheetDialog0, s.replace("\n", "\\n"), charSequence.replace("\n", "\\n"), obleRiaListBottomSheetDialog0.getString(R.string.dialog_ok_button), obleRiaListBottomSheetDialog0.getString(R.string.dialog_cancel_button), R.style.Theme_Myroute_Dialog_CommonAlert, "obleRiaLimitAlertResult")
                        FragmentResults.listen(obleRiaListBottomSheetDialog0, R.id.obleRiaListBottomSheet, "obleRiaLimitAlertResult", ResultHandler(22, obleRiaListBottomSheetDialog0, obleRia0))
                    } else {
                        // When usage is disabled the usage kind is handled directly without a
                        // dialog; a null dialog skips both paths.
                        obleRiaListBottomSheetDialog0.handleUsageKind(obleRia0)
                    }
                }
                return Unit
            }
            9 -> {
                val tagSelection = p1 as Function1<GaldeBexCompany, Unit>
                val item = p2 as GaldeBexCompany
                val bus = p3 as MutableState
                // Here the state is cleared before the callback runs, the reverse of the order
                // used in codes 22 and 1.
                bus.value = false
                tagSelection.invoke(item)
                return Unit
            }
            8 -> {
                val function31 = p1 as Function3<MyStationCard, Any?, TrainOperationInfo, Unit>
                val myStationCard1 = p2 as MyStationCard
                val trainOperationInfo1 = p3 as TrainOperationInfo
                // The middle argument is always null in this call.
                function31.invoke(myStationCard1,null,trainOperationInfo1)
                return Unit
            }
            7 -> {
                val function30 = p1 as Function2<MyStationCard, MyStationOperation, Unit>
                val myStationCard2 = p2 as MyStationCard
                val myStationOperation1 = p3 as MyStationOperation
                function30.invoke(myStationCard2,myStationOperation1)
                return Unit
            }
            6 -> {
                val derivedState = p1 as DerivedState
                val lazyItemScope0 = p2 as LazyItemScope
                val pagerScope0 = p3 as PagerScope
                // The page layout and size range are read from state at call time, so each call
                // builds the Page from current values.
                val state0 = derivedState.value as PageLayout
                val sizeRange = lazyItemScope0.constraints.sizeState.value as IntRange
                return Page(lazyItemScope0, state0, pagerScope0, a0_2(sizeRange, state0))
            }
            5 -> {
                val list0 = p1 as ArrayList<*>
                val staffUiState0 = p2 as StaffUiState
                val function00 = p3 as Function0<Any?>
                // The block runs once for each element the list has beyond the header: sizes 5 and
                // 3 give 2 calls; when the header is larger, the count is negative and the loop
                // runs zero times.
                val missing = list0.size - staffUiState0.header.size
                for(i5 in 0 until missing) {
                    function00.invoke()
                }
                return Unit
            }
            4 -> {
                val lambdaDispatcher = p2 as LambdaDispatcher
                val retainedInstance = p3 as RetainedInstance
                // p1 is passed on without a cast.
                return AnimatedValueNode(p1, lambdaDispatcher, retainedInstance)
            }
            3 -> {
                val pullRefreshContentNode0 = p1 as PullRefreshContentNode
                val changedFlags0 = p2 as ValueHolder
                val rcvLayoutCoordinator0 = p3 as LayoutNodeCoordinates
                val mutableScatterSet = pullRefreshContentNode0.layoutCoordinatesSet
                // Requests are taken from the end of the queue: one whose bounds are null or
                // reachable is removed and its continuation resumed with success; the loop stops
                // at an empty queue or the first unreachable rect, which stays queued with all
                // earlier requests.
                while(true) {
                    val mutableVector1 = mutableScatterSet.d as MutableVector
                    var lastIndex = mutableVector1.size
                    if(lastIndex == 0) {
                        break
                    }
                    if(lastIndex == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    lastIndex--
                    val rect0 = (mutableVector1.content[lastIndex] as ScrollRequest).bounds.invoke() as Rect?
                    if(rect0 != null && !PullRefreshContentNode.canScrollTo(pullRefreshContentNode0, rect0, 0L, 0L, 3)) {
                        break
                    }
                    val pendingRequests = mutableScatterSet.d as MutableVector
                    (pendingRequests.removeAt(pendingRequests.size - 1) as ScrollRequest).continuation.resumeWith(Result.success(Unit))
                }
                // A pending scroll is cleared only once its target rect is non-null and reachable.
                if(pullRefreshContentNode0.pendingScroll) {
                    val rect1 = pullRefreshContentNode0.scrollTarget.invoke() as Rect?
                    if(rect1 != null && PullRefreshContentNode.canScrollTo(pullRefreshContentNode0, rect1, 0L, 0L, 3)) {
                        pullRefreshContentNode0.pendingScroll = false
                    }
                }
                // The computed offset is stored in the holder after the queue and pending flag are
                // settled.
                changedFlags0.value = PullRefreshContentNode.computeOffset(pullRefreshContentNode0, rcvLayoutCoordinator0, 0L)
                return Unit
            }
            2 -> {
                val mutableState12 = p1 as MutableState
                val preferencesModelCountry = p2 as ResidenceCountries
                val mutableState13 = p3 as MutableState
                // The chosen country is stored before the boolean state is set to false.
                mutableState12.value = preferencesModelCountry
                mutableState13.value = false
                return Unit
            }
            1 -> {
                val function1 = p1 as Function1<ItemState, Unit>
                val itemState = p2 as ItemState
                val mutableState1 = p3 as MutableState
                function1.invoke(itemState)
                // The callback runs before the state is cleared, as in code 22.
                mutableState1.value = false
                return Unit
            }
            0 -> {
                val banner = p1 as Banner
                val confirmationAction = p2 as ConfirmationAction
                val generation = p3 as Ref.IntRef
                // The banner is released before the counter is touched.
                banner.release()
                val counter: AtomicInteger = confirmationAction.state
                val expected = generation.element
                var current: Int
                // decrement only while bits 27-30 still hold the expected generation
                do {
                    current = counter.get()
                } while(!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                return Unit
            }
            else -> {
                val function2 = p1 as Function2<Any?, MultiModalContentsList, Unit>
                val sectionList = p2 as MultiModalSectionList
                val contentsList = p3 as MultiModalContentsList
                // Forwards the section's name together with the contents list.
                function2.invoke(sectionList.sectionName, contentsList)
                return Unit
            }
        }
    }
}

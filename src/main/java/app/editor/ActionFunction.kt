/*
 * Bundles many small callbacks into one function object: the kind given at construction picks a
 * branch in invoke, and host, payload and owner are cast to whatever that branch needs. Click
 * branches record their captures with ClickTrace, log analytics, and then navigate, open a popup
 * or launch a task. Effect branches register lifecycle observers or back handlers and return an
 * object that holds what they registered. List branches add rows to a ListScope, and the
 * text-field branches update edit state, draw highlights or run key commands. Key commands go
 * through handleEditAction, which moves or edits the same PreparedSelection through the private
 * helpers below it.
 */
package app.editor

import actions.ActionRow
import adapters.CategoryAdapter
import androidx.compose.runtime.MutableState
import app.ui8.EventLogger
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import area.AreaCategory
import area.AreaInfo
import areaview.AreaItemBinding
import backdispatch.BackDispatcher
import backevent.BackEventHandler
import backevent.BackEventState
import binding.FacilityDetailBinding
import binding.FacilityItemBinding
import binding.FacilityListItemBinding
import binding.RouteEditBinding
import callbacks.SelectCallback
import cleanup.ActivityCleanup
import coil.request.NullRequestDataException
import collection.MapEntries
import com.google.firebase.perf.metrics.h_2
import jalnoza.PassType
import commuter.PassUiState
import composer.ComposableBlock
import app.banner.BannerInfo
import app.list.ComposeViewHolder
import content.LinkType
import content.NavigationButton
import content.PickupInfo
import content.SectionInfo
import content.TransitionPattern
import content.TransitionType
import content.WebNavigationButton
import details.DetailSection
import dialog.ButtonResult
import directions.ToAreaModal
import directions.ToAreaTop
import directions.ToEventSpotDetail
import directions.ToShareReserve
import directions.ToStampRally
import drawing.DrawArea
import editing.CommitText
import editing.EditBuffer
import editing.FieldValue
import editing.InputSession
import editing.OffsetMap
import effect.EffectDisposer
import ext.ClickTrace
import ext.ScreenCapture
import ext.TicketDialogs
import ext.ViewNavigation
import ext.ViewNavigator
import ext.WebPageOpener
import graphics.ColorValue
import holders.ContentViewHolder
import imagestate.Failed
import imagestate.ImageState
import imagestate.Loading
import jp.co.toyota.myroute.R
import keys.ItemTypeLookup
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.feature.ticket.using.galdebex.CPUsingFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.CatalogTicketFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.TicketReserveConfirmFragment
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import zallato.`66`.RouteEditFragment
import kotlin.jvm.internal.Ref
import launching.Launcher
import lazylist.ListScope
import lifecycle.LifecycleHost
import lifecycle.LifecycleStep
import lifecycle.ViewModelScopes
import links.LinkItem
import listeners.ClickRelay
import mapmodel.MapItem
import mapmodel.RouteCandidate
import maptasks.MapTask
import more.MoreButton
import observers.EffectCleanup
import observers.FragmentObserver
import observers.RowItemContent
import painting.ImagePainter
import popup.DismissingClick
import replacement.ReplaceItem
import requests.MultiRequest
import requests.SingleRequest
import requestwatch.RequestObserver
import reserve.ConfirmHandle
import rows.RowContent
import sections.SectionLayout
import selection.PreparedSelection
import spots.RegisteredSpot
import stack.LinkedEntry
import support.AnalyticsSender
import support.FragmentNav
import text.LayoutPainter
import text.PackedRange
import text.SpanAttrs
import text.StyledRange
import text.StyledText
import textfield.DeleteTarget
import textfield.EditCommand
import textfield.FieldState
import textfield.KeyInputHandler
import ticketui.TicketSection
import ticketui.TicketSingletons
import ticketui.TicketUiState
import tracking.LinkLogger
import watch.StateObserver
import webnav.WebViewDirections
import java.util.Locale
import java.util.Objects

/**
 * Every capture is typed Any? and is cast only inside invoke, so an instance built with a kind
 * whose branch expects other types fails with ClassCastException when invoke runs, not at
 * construction. Any kind that no branch lists falls through to the final else branch, the
 * route-edit click.
 */
@Suppress("UNCHECKED_CAST")
class ActionFunction(
    val host: Any?,
    val payload: Any?,
    val owner: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Fixes kind 2 for a section row's banner and spot taps. Note that the holder goes into host and the Parcelable into
     * payload.
     */
    constructor(payload: Parcelable, owner: SectionItemAdapter, host: ComposeViewHolder) : this(host, payload, owner, 2)

    /**
     * The click and list branches return Unit. Kinds 5, 7, 18, 19 and 20 return a disposer or
     * cleanup object, kind 11 returns a styled range, and kind 16 returns an image state, so
     * callers must use the result as their kind requires.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Content tap: logs the tap against the adapter's section id, then navigates from the
            // holder's item view to the event/spot detail, passing the content id, the provider id
            // and the content itself.
            0 -> {
                val holder = host as ContentViewHolder
                val itemContent = payload as VelraTiaContentInfo
                val adapter = owner as VelraTiaAdapter
                val it = p1 as View
                // Each click branch copies its three captures plus the tapped argument into a
                // four-slot array in that order, and hands it to ClickTrace.record before doing
                // anything else.
                val pf = arrayOfNulls<Any>(4)
                pf[0] = holder
                pf[1] = itemContent
                pf[2] = adapter
                pf[3] = it
                ClickTrace.record(pf)
                val context = holder.itemView.context
                // The section name is passed as null here, while kind 1 passes the section's name.
                EventLogger.logContentTap((context), (itemContent), adapter.section.sectionId, null)
                val contentId = itemContent.contentId
                val contentsProviderId = itemContent.contentsProviderId
                val fcParam = ToEventSpotDetail(contentId, contentsProviderId, itemContent)
                ViewNavigation.findNavController((holder.itemView)).navigate(fcParam)
                return Unit
            }
            // Content tap in a section list. It logs a generic tap, then a section-specific event
            // chosen by section id, then navigates by the adapter's layout pattern. A null section
            // skips both the section-specific event and its analytics map, but navigation still
            // follows the layout pattern.
            1 -> {
                val holder = host as RecyclerView.ViewHolder
                val info = payload as VelraTiaContentInfo?
                val adapter = owner as ContentAdapter
                val view = p1 as View
                val pf = arrayOfNulls<Any>(4)
                pf[0] = holder
                pf[1] = info
                pf[2] = adapter
                pf[3] = view
                ClickTrace.record(pf)
                val context = holder.itemView.context
                // info must not be null: the !! throws NullPointerException before any logging if
                // the adapter bound a null item.
                info!!
                val section = adapter.section
                // With no section, the generic tap is logged with an empty id and a null name.
                val sectionId = section?.sectionId ?: ""
                EventLogger.logContentTap(
                    (context),
                    (info),
                    sectionId,
                    section?.sectionName,
                )
                if (section != null) {
                    // Each of the four listed section ids sends its own event. Every other id
                    // sends the generic section event, which carries the section name, the content
                    // id and URL, and the formatted layout pattern.
                    when (section.sectionId) {
                        "10050" -> {
                            val key = info.eventUrl.toString()
                            val analyticsSectionId = section.sectionId
                            val title = section.sectionName ?: ""
                            val itemTitle = info.title ?: ""
                            val id = info.contentId
                            // Zero-pads the layout pattern to two digits with a fixed locale, so 3
                            // becomes "03" and a null pattern becomes "00"; the else branch below
                            // formats it the same way.
                            val str = String.format(
                                Locale.US,
                                "%02d",
                                section.layoutPattern ?: 0
                            )
                            // A LinkedHashMap keeps insertion order: section_title, section_id,
                            // item_title, the optional item_id, URL, then layout_pattern.
                            val analyticsData = LinkedHashMap<String, String>()
                            analyticsData.putAll(
                                mapOf(
                                    "section_title" to title,
                                    "section_id" to analyticsSectionId,
                                    "item_title" to itemTitle
                                )
                            )
                            // item_id is left out entirely when the content id is null or empty,
                            // rather than being sent as an empty value.
                            if (id != null && id.isNotEmpty()) {
                                MapEntries.put(
                                    "item_id",
                                    id,
                                    analyticsData
                                )
                            }
                            analyticsData.putAll(mapOf("URL" to key))
                            analyticsData.putAll(mapOf("layout_pattern" to str))
                            analyticsData.toString()
                            h_2.D()
                            AnalyticsSender.send(
                                "tap_odekake_top_antenna",
                                analyticsData
                            )
                        }
                        "20010" -> {
                            val key = info.title ?: ""
                            val source = info.sourceName ?: ""
                            // contentId!! throws when the content has no id. Both article branches
                            // require one, while the spot branch below falls back to an empty
                            // string.
                            EventLogger.logArticleTap("tap_article_detail_nearbyspot", key, source, info.contentId!!, null)
                        }
                        "20020" -> {
                            val key = info.title ?: ""
                            val source = info.sourceName ?: ""
                            EventLogger.logArticleTap("tap_article_detail_arround", key, source, info.contentId!!, null)
                        }
                        "40035" -> {
                            val key = info.title ?: ""
                            LinkLogger.logSpotTap("tap_spot_spot", key, info.contentId ?: "")
                        }
                        else -> {
                            val sectionName = section.sectionName ?: ""
                            val id = section.sectionId
                            val itemTitle = info.title ?: ""
                            val contentId = info.contentId
                            val url = info.contentUrl
                            val str = String.format(
                                Locale.US,
                                "%02d",
                                section.layoutPattern ?: 0
                            )
                            EventLogger.logSectionTap(
                                "tap_odekake_top_section", sectionName, id, itemTitle, contentId,
                                url, str,
                            )
                        }
                    }
                }
                // Layout patterns 00 to 03 open the event/spot detail, and 09 opens the web view
                // on the event URL with the item title. Any other pattern logs the tap but does
                // not navigate.
                val fc = if ((adapter.layoutPattern == SectionLayout.LayoutPattern00.id) ||
                    (adapter.layoutPattern == SectionLayout.LayoutPattern01.id) ||
                    (adapter.layoutPattern == SectionLayout.LayoutPattern02.id) ||
                    (adapter.layoutPattern == SectionLayout.LayoutPattern03.id)
                ) {
                    ToEventSpotDetail(
                        info.contentId,
                        info.contentsProviderId,
                        info,
                    )
                } else if (adapter.layoutPattern == SectionLayout.LayoutPattern09.id) {
                    WebViewDirections.create(88, info.eventUrl, info.title, null)
                } else {
                    null
                }
                if (fc != null) {
                    // The nav controller is found from the tapped view here, whereas kind 0 uses
                    // the holder's item view.
                    ViewNavigation.findNavController((view)).navigate(fc)
                }
                return Unit
            }
            2 -> {
                // The secondary constructor stores the arguments in a different order, so they are
                // read back here and passed on to SectionContentClick in its order.
                SectionContentClick(payload as Parcelable, owner as SectionItemAdapter, host as ComposeViewHolder)(p1 as View)
                return Unit
            }
            // Pickup tap: the transition pattern picks the web view, the external browser or the
            // area modal. Each is skipped silently when its URL or area alias is null, and the
            // transition is logged only when it goes ahead.
            3 -> {
                val c = host as PickupAdapter
                val t = payload as PickupInfo
                val vh = owner as PickupViewHolder
                val view = p1 as View
                val pf = arrayOfNulls<Any>(4)
                pf[0] = c
                pf[1] = t
                pf[2] = vh
                pf[3] = view
                ClickTrace.record(pf)
                when (t.transitionPattern) {
                    TransitionPattern.WEB_VIEW -> {
                        t.externalSiteUrl?.let {
                            c.logTransition(t.transitionPattern, it)
                            val fc = WebViewDirections.create(
                                124,
                                it,
                                "",
                                null,
                            )
                            ViewNavigation.findNavController((vh.itemView)).navigate(fc)
                        }
                    }

                    TransitionPattern.EXTERNAL_BROWSER -> {
                        t.externalSiteUrl?.let {
                            c.logTransition(t.transitionPattern, it)
                            val fc = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                            // If no app can handle the VIEW intent, ActivityNotFoundException is
                            // caught; the transition has already been logged, and the screen does
                            // not change.
                            try {
                                vh.itemView.context.startActivity(fc)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }

                    TransitionPattern.NATIVE_MODAL -> {
                        t.transitionAreaAliasCode?.let {
                            c.logTransition(t.transitionPattern, areaAliasCode = it)
                            val fc = ToAreaModal(it)
                            ViewNavigation.findNavController((vh.itemView)).navigate(fc)
                        }
                    }
                    // NONE neither logs nor navigates.
                    TransitionPattern.NONE -> {

                    }
                }
                return Unit
            }
            // Category selector toggle: pop.element holds the open PopupWindow across taps. A tap
            // while it is set dismisses the popup, and a tap while it is null builds and shows a
            // new one anchored to the header's select button.
            4 -> {
                val pop = host as Ref.ObjectRef<Any?>
                val holder = payload as CategoryViewHolder
                val data = owner as SectionInfo
                val it = p1 as View
                val pf = arrayOfNulls<Any>(4)
                pf[0] = pop
                pf[1] = holder
                pf[2] = data
                pf[3] = it
                ClickTrace.record(pf)
                val current = pop.element
                if (current != null) {
                    (current as PopupWindow).dismiss()
                    // Cleared here directly so that the next tap builds a fresh popup, whatever
                    // the dismiss listener does.
                    pop.element = null
                } else {
                    val context = holder.itemView.context

                    val list = data.spotCategoryInfoList
                    val anchor = holder.binding.header.selectButton
                    // Category choices are wrapped in DismissingClick together with the popup, so
                    // the select callback and the popup window reach the adapter's click handler
                    // together.
                    val clickListener = SelectCallback(29, holder, data)
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.item_popup_window, null)
                    // Converts 226dp to pixels for the popup height. At a display density of 2.0
                    // this gives 452px, which toInt truncates if it is fractional.
                    val px = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (226f),
                        context.resources
                            .displayMetrics
                    )
                    val popupWindow = PopupWindow(
                        context, null,
                        com.appsflyer.R.attr.listPopupWindowStyle
                    )
                    popupWindow.height = px.toInt()
                    val rv = view.findViewById<RecyclerView>(R.id.area_list)
                    val adapter = CategoryAdapter(1, list)
                    adapter.onItemClick = DismissingClick(
                        6,
                        clickListener,
                        popupWindow
                    )
                    rv.adapter = adapter
                    // Measured before showing, so that measuredWidth is known for the horizontal
                    // offset below.
                    view.measure(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    popupWindow.contentView = view
                    popupWindow.isOutsideTouchable = true
                    popupWindow.setBackgroundDrawable(
                        context.resources.getDrawable(
                            R.drawable.background_area_list,
                            null
                        )
                    )
                    // The x offset centres the popup under the anchor: a 300px button and a 200px
                    // list give (300 - 200) / 2 = 50, and a list wider than the button gives a
                    // negative offset. The y offset is a fixed 20px.
                    popupWindow.showAsDropDown(
                        anchor,
                        (anchor.width - view.measuredWidth) / 2,
                        20
                    )
                    // The dismiss listener gets the shared ref, because an outside touch closes
                    // the popup without passing through this branch.
                    popupWindow.setOnDismissListener(ClearPopupOnDismiss(pop))
                    // Stored last, after the popup is shown, so the ref becomes non-null only once
                    // a popup exists.
                    pop.element = popupWindow
                }
                return Unit
            }
            // Back-event registration effect. A state may be bound to one handler at a time, so
            // registering while its handler is set throws IllegalArgumentException. The handler is
            // stored on the state before it is registered with the dispatcher, and the returned
            // EffectDisposer is given both the handler and the state.
            5 -> {
                val callback = host as BackEventState
                val handler = payload as BackEventHandler
                val dispatcher = owner as BackDispatcher
                if (callback.handler != null) {
                    throw IllegalArgumentException("NavigationEventState '$callback' is already registered with a NavigationEventHandler '$handler'.")
                }
                callback.handler = handler
                BackDispatcher.register(dispatcher, handler)
                return EffectDisposer(10, handler, callback)
            }
            // Opens the ticket dialog with the dialog of the first replace item. An empty replace
            // list passes null for that dialog but still passes the info text and ticket key.
            6 -> {
                val fragment = host as CatalogTicketFragment
                val ticketKey = payload as String?
                val info = owner as ReplaceInfo
                val view = p1 as View
                val pf = arrayOfNulls<Any>(4)
                pf[0] = fragment
                pf[1] = ticketKey
                pf[2] = info
                pf[3] = view
                ClickTrace.record(pf)
                val replace = info.replaceList.firstOrNull() as ReplaceItem?
                TicketDialogs.show(
                    fragment,
                    ticketKey,
                    replace?.dialog,
                    info.text,
                )
                return Unit
            }
            // Effect run for the pass screen. It sets or clears FLAG_SECURE on the activity
            // window, attaches a screenshot warning for large commuter passes, and adds a
            // lifecycle observer. It returns an ActivityCleanup holding the activity, the warning,
            // the owner and that observer.
            7 -> {
                val fragment = host as CPUsingFragment
                val state = payload as MutableState<*>
                val lifecycleOwner = owner as LifecycleHost
                val activity = fragment.requireActivity()
                val isLargeCP =
                    (state.value as PassUiState).passType == PassType.LARGE_COMMUTER_PASS
                // Branch order matters. When captureEnabled is true the large-pass check is never
                // reached, so a large commuter pass with capture enabled is handled like an
                // ordinary pass: the flag is cleared only when isCaptureAllowed returns false.
                if ((fragment.viewModel.uiStore.screen.captureEnabled.value as Boolean)) {
                    if (!ScreenCapture.isCaptureAllowed(activity)) {
                        activity.window.clearFlags(
                            android.view.WindowManager.LayoutParams.FLAG_SECURE,
                        )
                    }
                } else if (isLargeCP) {
                    // For a large pass with capture disabled, FLAG_SECURE is set only when
                    // isCaptureAllowed returns true; otherwise the window is left as it is.
                    if (ScreenCapture.isCaptureAllowed(activity)) {
                        activity.window.setFlags(
                            android.view.WindowManager.LayoutParams.FLAG_SECURE,
                            android.view.WindowManager.LayoutParams.FLAG_SECURE,
                        )
                    }
                } else {
                    if (!ScreenCapture.isCaptureAllowed(activity)) {
                        activity.window.clearFlags(
                            android.view.WindowManager.LayoutParams.FLAG_SECURE,
                        )
                    }
                }

                // The warning is attached only for a large commuter pass, and gets the same
                // captureEnabled value and the view model's dialog trigger. Other passes hand null
                // to the cleanup object.
                val onCreateOptionsMenu = if (isLargeCP) {
                    ScreenCapture.attachWarning(
                        activity,
                        (fragment.viewModel.uiStore.screen.captureEnabled.value as Boolean),
                        fragment.viewModel::showScreenshotWarningDialog,
                    )
                } else {
                    null
                }

                // Registered before the cleanup object is built, so the cleanup holds the same
                // observer instance that the lifecycle owner has.
                val fc = FragmentObserver(fragment, 7)
                lifecycleOwner.lifecycle.addObserver(fc)

                val onPrepareOptionsMenu = ActivityCleanup(activity, onCreateOptionsMenu, lifecycleOwner, fc, 2)

                return onPrepareOptionsMenu
            }
            // Text-field value change. It stores the full FieldValue, mirrors its plain text into
            // textState, and calls onValueChange only when that text differs from what textState
            // held. A selection-only change, such as moving the caret within "abc", updates
            // valueState but does not call onValueChange.
            9 -> {
                val onValueChange = host as (Any?) -> Unit
                val valueState = payload as MutableState<FieldValue>
                val textState = owner as MutableState<String>
                val newValue = p1 as FieldValue
                valueState.value = newValue
                // Compared before textState is overwritten on the next line; doing it after the
                // write would make isEqual always true and the callback would never fire.
                val isEqual = textState.value == newValue.annotatedText.text
                val annotatedText = newValue.annotatedText
                textState.value = annotatedText.text
                if (!isEqual) {
                    onValueChange.invoke(annotatedText.text)
                }
                return Unit
            }
            // Draw pass for the text field: paints at most one highlight, then the text. A
            // non-collapsed selectionState wins, then a composition range, then the selection of
            // the FieldValue in payload. Offsets are mapped through offsetMap to the displayed
            // text before the path is built. Nothing is drawn when layoutHolder returns null.
            10 -> {
                val fieldState = host as FieldState
                val manager = payload as FieldValue
                val offsetMap = owner as OffsetMap
                val drawArea = p1 as DrawArea
                fieldState.layoutHolder()?.let { internalEditInfo ->
                    val canvas = drawArea.drawContext().canvas()
                    val selectionRange = fieldState.selectionState.value as PackedRange
                    val compositionRange = fieldState.compositionState.value as PackedRange
                    val editInfo = internalEditInfo.layout
                    val itemAnnotation = fieldState.highlightPaint
                    val defaultStyle = fieldState.highlightColor
                    if (!selectionRange.collapsed) {
                        itemAnnotation.applyColor(defaultStyle)
                        // A non-collapsed range can still map to equal transformed offsets, so
                        // each highlight path is drawn only when its mapped ends differ.
                        val selectStart = offsetMap.toTransformed(selectionRange.min)
                        val selectEnd = offsetMap.toTransformed(selectionRange.max)
                        if (selectStart != selectEnd) {
                            canvas.drawPath(
                                editInfo.pathFor(selectStart, selectEnd),
                                itemAnnotation
                            )
                        }
                    } else if (!compositionRange.collapsed) {
                        val textColor =
                            editInfo.input.style.color()
                        // 16L marks a color that was left unspecified
                        val specifiedColor = if (textColor.packed == 16L) null else textColor
                        val annotationColor =
                            specifiedColor ?: ColorValue.DEFAULT
                        // The composition underlay uses the text colour at one fifth of its alpha:
                        // an opaque colour gives alpha 0.2, and a half-transparent one gives 0.1.
                        val compositionStyle =
                            annotationColor.withAlpha(annotationColor.alpha * 0.2f)
                        itemAnnotation.applyColor(
                            compositionStyle
                        )
                        val compositionStart = offsetMap.toTransformed(
                            compositionRange.min
                        )
                        val compositionEnd = offsetMap.toTransformed(
                            compositionRange.max
                        )
                        if (compositionStart != compositionEnd) {
                            canvas.drawPath(
                                editInfo.pathFor(compositionStart, compositionEnd),
                                itemAnnotation
                            )
                        }
                    } else if (!manager.selection.collapsed) {
                        itemAnnotation.applyColor(defaultStyle)
                        val start = offsetMap.toTransformed(manager.selection.min)
                        val end = offsetMap.toTransformed(manager.selection.max)
                        if (start != end) {
                            canvas.drawPath(
                                editInfo.pathFor(start, end),
                                itemAnnotation
                            )
                        }
                    }
                    // The text is painted after any highlight so that the highlight sits beneath
                    // the glyphs.
                    LayoutPainter.paint(canvas, editInfo)
                }
                return Unit
            }
            // Transforms one styled range per call while hasInitializedRef carries state between
            // calls. When the flag is false, the range passes through unchanged. When it is true,
            // a SpanAttrs range with exactly default's start and end is rebuilt with the
            // attributes in previous, or with an empty SpanAttrs if previous is null.
            11 -> {
                val hasInitializedRef = host as Ref.BooleanRef
                val default = payload as StyledRange<*>
                val previous = owner as SpanAttrs?
                val current = p1 as StyledRange<*>
                val result: StyledRange<*>
                if (!hasInitializedRef.element) {
                    result = current
                } else {
                    val currentText = current.item
                    val currentEnd =
                        current.end
                    val currentStart =
                        current.start
                    result =
                        if (currentText is SpanAttrs && currentStart == default.start && currentEnd == default.end) {
                            StyledRange(
                                previous ?: SpanAttrs(),
                                currentStart,
                                currentEnd,
                            )
                        } else {
                            current
                        }
                }
                // Sets the flag for the next call: true only when this range equals default.
                // Example with default covering 0..5 and the flag starting false: the first call
                // gets default, returns it unchanged and sets the flag; a second call with a
                // SpanAttrs range 0..5 returns that range carrying previous's attributes.
                hasInitializedRef.element = default == current
                return result
            }
            // Applies a batch of edit commands to editBuffer, pushes the new value to the input
            // session held in the ref if one is set, and then hands it to the callback. The
            // session is read from the ref on every call, so one set or cleared later is picked
            // up.
            12 -> {
                val editBuffer = host as EditBuffer
                val it = payload as (Any?) -> Unit
                val imeChangeCallback = owner as Ref.ObjectRef<Any?>
                val resultData = p1 as List<Nothing>
                val inputConnection = imeChangeCallback.element as InputSession?
                val data =
                    editBuffer.apply(resultData)
                inputConnection?.update(null, data)
                it.invoke(data)
                return Unit
            }
            13 -> {
                // Key command handling; that method casts host, payload and owner itself.
                return handleEditAction(p1 as PreparedSelection)
            }
            // Tap on annotated text. It takes the first tagClickable annotation found at the
            // tapped offset, looks up the link item whose link matches it, and opens that URL in
            // the web view titled with the agreement title string. A tap with no such annotation,
            // or a null confirm handle, does nothing.
            14 -> {
                val range = host as StyledText
                val links = payload as List<LinkItem>
                val ticketCheckFragment = owner as ConfirmHandle?
                val offset = p1 as Int
                // Queried with the tapped offset as both start and end of the range.
                val annotation =
                    range.annotations(
                        offset,
                        offset,
                        "tagClickable"
                    ).firstOrNull()
                if (annotation != null) {
                    val link = annotation.item as String
                    val url =
                        links.firstOrNull { it.link == link }?.url
                    if (ticketCheckFragment != null) {
                        val fragment: Fragment = ticketCheckFragment.fragment as TicketReserveConfirmFragment
                        val directions = WebViewDirections.create(
                            124,
                            url ?: "",
                            fragment.getString(R.string.my_route_agreement_web_title),
                            null,
                        )
                        FragmentNav.navController(fragment).navigate(directions)
                    }
                }
                return Unit
            }
            // Builds the ticket list in a fixed order. The header comes first, only while not
            // operating. Then the first ticket section, only when titles exist, and the divider,
            // again only while not operating. A detail section follows when there is a service
            // detail or an available area. The action row, a spacer and the second ticket section
            // are always added, and the footer only for e-tickets.
            15 -> {
                val ticketState = host as TicketUiState
                val ticketDetail = payload as UsingTicketDetail?
                val onClick = owner as (Any?) -> Unit
                val scope = p1 as ListScope

                val traveledOperatingStatus = ticketState.isOperating
                val isEticket = ticketState.isETicket
                if (!(traveledOperatingStatus)) {
                    ListScope.item(
                        scope,
                        null,
                        TicketSingletons.header,
                        3,
                    )
                }
                if (!(ticketState.titles.isEmpty())) {
                    ListScope.item(
                        scope,
                        null,
                        ComposableBlock(
                            1313100536,
                            true,
                            TicketSection(ticketState, onClick, 0)
                        ),
                        3,
                    )
                }
                if (!(traveledOperatingStatus)) {
                    ListScope.item(
                        scope,
                        null,
                        TicketSingletons.divider,
                        3,
                    )
                }
                // A null ticketDetail fails both checks through the safe calls, so the detail
                // section is skipped.
                if (ticketDetail?.serviceDetail != null ||
                    ticketDetail?.availableArea != null
                ) {
                    ListScope.item(
                        scope,
                        null,
                        ComposableBlock(
                            705385466,
                            true,
                            DetailSection(28, ticketDetail, onClick)
                        ),
                        3,
                    )
                }
                ListScope.item(
                    scope,
                    null,
                    ComposableBlock(
                        -674499546,
                        true,
                        ActionRow(1, onClick)
                    ),
                    3,
                )
                ListScope.item(
                    scope,
                    null,
                    TicketSingletons.spacer,
                    3,
                )
                ListScope.item(
                    scope,
                    null,
                    ComposableBlock(
                        754854750,
                        true,
                        TicketSection(ticketState, onClick, 1)
                    ),
                    3,
                )
                if (isEticket) {
                    ListScope.item(
                        scope,
                        null,
                        TicketSingletons.footer,
                        3,
                    )
                }
                return Unit
            }
            // Replaces the painter in an image state: Loading takes the placeholder, a failure
            // caused by NullRequestDataException takes the fallback, and any other failure takes
            // the error painter. Each swap happens only when that painter is non-null; all other
            // states are returned unchanged.
            16 -> {
                val placeholder = host as ImagePainter?
                val fallback = payload as ImagePainter?
                val error = owner as ImagePainter?
                var state = p1 as ImageState
                if (state is Loading) {
                    if (placeholder != null) {
                        state = Loading(placeholder)
                    }
                } else if (state is Failed) {
                    val result = state.result
                    // Example: a request with null data fails with NullRequestDataException and
                    // shows the fallback. If the fallback is null, the state keeps its own painter
                    // and the error painter is not used instead.
                    if (result.throwable is NullRequestDataException) {
                        if (fallback != null) {
                            state = Failed(fallback, result)
                        }
                    } else if (error != null) {
                        state = Failed(error, result)
                    }
                }
                return state
            }
            // Shows at most the first three entries: a list of five adds three rows, and a list of
            // two adds two. The row count, ItemTypeLookup and RowItemContent all receive the same
            // trimmed list.
            17 -> {
                val list = host as ArrayList<Any?>
                val title = payload as String?
                val function = owner as (Any?) -> Unit
                val scope = p1 as ListScope
                val shownItems = list.take(3)
                val size = shownItems.size
                scope.items(
                    size,
                    null,
                    ItemTypeLookup(8, shownItems),
                    ComposableBlock(
                        802480018,
                        true,
                        RowItemContent(shownItems, title, function, 8)
                    )
                )
                return Unit
            }
            // Lifecycle effect: registers a StateObserver built from the step and state, and
            // returns an EffectDisposer holding the owner and that observer.
            18 -> {
                val lifecycleOwner = host as LifecycleHost
                val step = payload as LifecycleStep
                val state = owner as MutableState<*>
                val c = StateObserver(10, step, state)
                lifecycleOwner.lifecycle.addObserver(c)
                return EffectDisposer(16, lifecycleOwner, c)
            }
            // Registers a RequestObserver for a single request. A fresh data ref is created on
            // each run and is shared by the observer and the returned EffectCleanup.
            19 -> {
                val lifecycleOwner = host as LifecycleHost
                val request = payload as SingleRequest
                val callback = owner as (Any?) -> Unit
                val data = Ref.ObjectRef<Any?>()
                val c = RequestObserver(request, data, callback, 4)
                lifecycleOwner.lifecycle.addObserver(c)
                return EffectCleanup(lifecycleOwner, c, data, 4)
            }
            // Same as kind 19 but for a MultiRequest, with different selector numbers passed to
            // the observer and to the cleanup.
            20 -> {
                val lifecycleOwner = host as LifecycleHost
                val request = payload as MultiRequest
                val callback = owner as (Any?) -> Unit
                val data = Ref.ObjectRef<Any?>()
                val c = RequestObserver(request, data, callback, 3)
                lifecycleOwner.lifecycle.addObserver(c)
                return EffectCleanup(lifecycleOwner, c, data, 5)
            }
            // Adds one row per list entry; the rows receive removeFragment. A more button built
            // with backItem follows only while the list has fewer than 20 entries, so 19 entries
            // show it and 20 do not.
            21 -> {
                val list = host as List<Any?>
                val removeFragment = payload as (Any?, Any?) -> Unit
                val backItem = owner as () -> Unit
                val scope = p1 as ListScope
                val itemsCount = list.size
                scope.items(
                    itemsCount,
                    null,
                    ItemTypeLookup(11, list),
                    ComposableBlock(
                        2039820996,
                        true,
                        RowContent(list, removeFragment, 11)
                    )
                )
                if (list.size < 20) {
                    ListScope.item(
                        scope,
                        null,
                        ComposableBlock(
                            -1515989275,
                            true,
                            MoreButton(10, backItem)
                        ),
                        3,
                    )
                }
                return Unit
            }
            // Map button tap: launches a MapTask on the map view model's scope. The task receives
            // the view model and a ClickRelay that wraps the original listener and the image view.
            23 -> {
                val fragment = host as BaseMapFragment
                val listener = payload as View.OnClickListener
                val imageView = owner as ImageView
                val view = p1 as View
                val pf = arrayOfNulls<Any>(4)
                pf[0] = fragment
                pf[1] = listener
                pf[2] = imageView
                pf[3] = view
                ClickTrace.record(pf)
                val screen = fragment.mapViewModel()
                val data = ClickRelay(2, listener, imageView)
                Launcher.launch(
                    ViewModelScopes.scopeOf(screen),
                    null, null,
                    MapTask(screen, data, null, 24),
                    3
                )
                return Unit
            }
            // Flag tap in a facility item: passes this binding's flagIcon and the item to
            // onFlagClick. Kind 25 does the same for the list-item layout.
            24 -> {
                val fragment = host as MainMapBottomSheetFragment
                val binding = payload as FacilityItemBinding
                val item = owner as MapItem
                val view = p1 as View
                val pf = arrayOfNulls<Any>(4)
                pf[0] = fragment
                pf[1] = binding
                pf[2] = item
                pf[3] = view
                ClickTrace.record(pf)
                fragment.onFlagClick(
                    binding.flagIcon,
                    item
                )
                return Unit
            }
            25 -> {
                val fragment = host as MainMapBottomSheetFragment
                val binding = payload as FacilityListItemBinding
                val item = owner as MapItem
                val view = p1 as View
                val pf = arrayOfNulls<Any>(4)
                pf[0] = fragment
                pf[1] = binding
                pf[2] = item
                pf[3] = view
                ClickTrace.record(pf)
                fragment.onFlagClick(
                    binding.flagIcon,
                    item
                )
                return Unit
            }
            // Flag tap in the facility detail: ignored when the item's spot is a RegisteredSpot,
            // otherwise passed to onFlagClick with the wantToGoIcon.
            26 -> {
                val pf = arrayOfNulls<Any>(4)
                val item = host as MapItem
                val fragment = payload as MainMapBottomSheetFragment
                val binding = owner as FacilityDetailBinding
                val it = p1 as View
                pf[0] = item
                pf[1] = fragment
                pf[2] = binding
                pf[3] = it
                ClickTrace.record(pf)
                if (item.spot() !is RegisteredSpot) {
                    fragment.onFlagClick(
                        binding.wantToGoIcon,
                        item
                    )
                }
                return Unit
            }
            // The facility handed to the callback is only traced. showFacility uses the captured
            // view and facility, and runs only while the fragment is added, so a callback arriving
            // after detach does nothing.
            27 -> {
                val fragment = host as MainMapBottomSheetFragment
                val view = payload as View
                val facility = owner as Facility
                val it = p1 as Facility
                val pf = arrayOfNulls<Any>(4)
                pf[0] = fragment
                pf[1] = view
                pf[2] = facility
                pf[3] = it
                ClickTrace.record(pf)
                if (fragment.isAdded) fragment.showFacility(view, facility)
                return Unit
            }
            else -> {
                val routeItem = host as RouteEditBinding
                val candidate = payload as RouteCandidate
                val fragment = owner as RouteEditFragment
                val view = p1 as View
                val pf = arrayOfNulls<Any>(4)
                pf[0] = routeItem
                pf[1] = candidate
                pf[2] = fragment
                pf[3] = view
                ClickTrace.record(pf)
                Objects.toString(routeItem)
                Objects.toString(candidate)
                h_2.D()
                val position = candidate.position
                fragment.addPlace(RoutePlace(position.latitude, position.longitude, candidate.label))
                return Unit
            }
        }
    }

    /**
     * Runs one key command against the prepared selection. Moves go through the helpers below,
     * deletes through deleteRange, and clipboard commands through the handler's selection manager.
     * The SELECT_ variants run the same move and then call selectMovement. CHARACTER_PALETTE and
     * CENTER do nothing, and the result is always Unit.
     */
    private fun handleEditAction(prepared: PreparedSelection): Any {
        val command = host as EditCommand
        val handler = payload as KeyInputHandler
        // Written only by NEW_LINE and TAB in single-line fields; every other command leaves the
        // value the caller set.
        val noCommandHandled = owner as Ref.BooleanRef
        var restored: FieldValue? = null
        when (command) {
            EditCommand.COPY -> handler.selectionManager.copy(false)
            EditCommand.PASTE -> handler.selectionManager.paste()
            EditCommand.CUT -> handler.selectionManager.cut()
            EditCommand.LEFT_CHAR -> charMove(prepared, true)
            EditCommand.RIGHT_CHAR -> charMove(prepared, false)
            EditCommand.LEFT_WORD -> wordMove(prepared, true)
            EditCommand.RIGHT_WORD -> wordMove(prepared, false)
            EditCommand.PREV_PARAGRAPH -> prepared.moveToPrevParagraph()
            EditCommand.NEXT_PARAGRAPH -> prepared.moveToNextParagraph()
            EditCommand.UP -> lineMove(prepared, -1)
            EditCommand.DOWN -> lineMove(prepared, 1)
            EditCommand.PAGE_UP -> pageMove(prepared, -1)
            EditCommand.PAGE_DOWN -> pageMove(prepared, 1)
            EditCommand.LINE_START -> prepared.moveToLineStart()
            EditCommand.LINE_END -> prepared.moveToLineEnd()
            EditCommand.LINE_LEFT -> lineSideMove(prepared, true)
            EditCommand.LINE_RIGHT -> lineSideMove(prepared, false)
            EditCommand.HOME -> moveHome(prepared)
            EditCommand.END -> moveEnd(prepared)
            EditCommand.DELETE_PREV_CHAR -> deleteRange(prepared, handler, 5)
            EditCommand.DELETE_NEXT_CHAR -> deleteRange(prepared, handler, 6)
            EditCommand.DELETE_PREV_WORD -> deleteRange(prepared, handler, 7)
            EditCommand.DELETE_NEXT_WORD -> deleteRange(prepared, handler, 8)
            EditCommand.DELETE_FROM_LINE_START -> deleteRange(prepared, handler, 9)
            EditCommand.DELETE_TO_LINE_END -> deleteRange(prepared, handler, 10)
            // In a multi-line field, Enter inserts a newline through a CommitText. In a
            // single-line field, it runs the IME action and stores runAction's result in
            // noCommandHandled.
            EditCommand.NEW_LINE -> {
                if (!handler.singleLine) {
                    handler.apply(listOf(CommitText("\n", 1)))
                } else {
                    val controller = handler.state.controller
                    val imeAction = handler.imeAction
                    noCommandHandled.element = controller.actions.keyboardActions.runAction(imeAction)
                }
            }
            // Tab is inserted only in multi-line fields; single-line fields insert nothing and set
            // the flag to false.
            EditCommand.TAB -> {
                if (!handler.singleLine) {
                    handler.apply(listOf(CommitText("\t", 1)))
                } else {
                    noCommandHandled.element = false
                }
            }
            // Empty text keeps the current selection. Otherwise the whole text is selected from 0
            // to its length, for example 0..5 for "hello".
            EditCommand.SELECT_ALL -> {
                prepared.state.cachedColumn = null
                val text = prepared.text
                if (text.text.isNotEmpty()) {
                    prepared.setSelection(0, text.text.length)
                }
            }
            EditCommand.SELECT_LEFT_CHAR -> {
                prepared.moveCharLeft()
                prepared.selectMovement()
            }
            EditCommand.SELECT_RIGHT_CHAR -> {
                prepared.moveCharRight()
                prepared.selectMovement()
            }
            EditCommand.SELECT_LEFT_WORD -> {
                wordMove(prepared, true)
                prepared.selectMovement()
            }
            EditCommand.SELECT_RIGHT_WORD -> {
                wordMove(prepared, false)
                prepared.selectMovement()
            }
            EditCommand.SELECT_PREV_PARAGRAPH -> {
                prepared.moveToPrevParagraph()
                prepared.selectMovement()
            }
            EditCommand.SELECT_NEXT_PARAGRAPH -> {
                prepared.moveToNextParagraph()
                prepared.selectMovement()
            }
            EditCommand.SELECT_LINE_START -> {
                prepared.moveToLineStart()
                prepared.selectMovement()
            }
            EditCommand.SELECT_LINE_END -> {
                prepared.moveToLineEnd()
                prepared.selectMovement()
            }
            EditCommand.SELECT_LINE_LEFT -> {
                lineSideMove(prepared, true)
                prepared.selectMovement()
            }
            EditCommand.SELECT_LINE_RIGHT -> {
                lineSideMove(prepared, false)
                prepared.selectMovement()
            }
            EditCommand.SELECT_UP -> {
                lineMove(prepared, -1)
                prepared.selectMovement()
            }
            EditCommand.SELECT_DOWN -> {
                lineMove(prepared, 1)
                prepared.selectMovement()
            }
            EditCommand.SELECT_PAGE_UP -> {
                pageMove(prepared, -1)
                prepared.selectMovement()
            }
            EditCommand.SELECT_PAGE_DOWN -> {
                pageMove(prepared, 1)
                prepared.selectMovement()
            }
            EditCommand.SELECT_HOME -> {
                moveHome(prepared)
                prepared.selectMovement()
            }
            EditCommand.SELECT_END -> {
                moveEnd(prepared)
                prepared.selectMovement()
            }
            EditCommand.DESELECT -> {
                // Collapses the selection onto its end offset, so 2..7 becomes 7..7; empty text is
                // left unchanged.
                prepared.state.cachedColumn = null
                if (prepared.text.text.isNotEmpty()) {
                    // the lower 32 bits of the packed range hold its end
                    val end = (prepared.selection.packed and 0xffffffffL).toInt()
                    prepared.setSelection(end, end)
                }
            }
            // The current text and selection are recorded first. Then the top entry moves to the
            // redo stack and the entry below it is restored. Example: with the stack holding B
            // over A after recording, undo leaves A on top, pushes B onto redo and sends A to
            // onValueChange. A top entry with nothing below it stays, and nothing is restored.
            EditCommand.UNDO -> {
                handler.undoManager?.record(prepared.value.copy(prepared.text, prepared.selection))
                val history = handler.undoManager
                if (history != null) {
                    val top = history.undoStack
                    if (top != null) {
                        val previous = top.next as LinkedEntry?
                        if (previous != null) {
                            history.undoStack = previous
                            // storedChars drops by the popped entry's text length; redo adds the
                            // same amount back.
                            history.storedChars -= (top.item as FieldValue).annotatedText.text.length
                            val item = top.item as FieldValue
                            val redo = history.redoStack
                            // Pushed on top of the existing redo entries, so repeated undos are
                            // redone in reverse order.
                            history.redoStack = LinkedEntry(26, redo, item, false)
                            restored = previous.item as FieldValue
                        }
                    }
                    if (restored != null) {
                        handler.onValueChange.invoke(restored)
                    }
                }
            }
            // Reverse of undo: the top redo entry goes back onto the undo stack, its length is
            // added to storedChars, and it is sent to onValueChange. An empty redo stack, or a
            // missing undo manager, changes nothing.
            EditCommand.REDO -> {
                val history = handler.undoManager
                if (history != null) {
                    val top = history.redoStack
                    if (top != null) {
                        history.redoStack = top.next as LinkedEntry?
                        val item = top.item as FieldValue
                        val undo = history.undoStack
                        history.undoStack = LinkedEntry(26, undo, item, false)
                        val stored = history.storedChars
                        history.storedChars = item.annotatedText.text.length + stored
                        restored = top.item as FieldValue
                    }
                    if (restored != null) {
                        handler.onValueChange.invoke(restored)
                    }
                }
            }
            EditCommand.CHARACTER_PALETTE, EditCommand.CENTER -> {
            }
        }
        return Unit
    }

    /**
     * Clears the cached column, then moves the caret one character when the selection is
     * collapsed. Example of collapsing in LTR text with selection 3..7: left gives 3..3 and right
     * gives 7..7; in RTL text the two sides swap. Empty text is left untouched.
     */
    private fun charMove(prepared: PreparedSelection, left: Boolean) {
        prepared.state.cachedColumn = null
        if (prepared.text.text.isNotEmpty()) {
            if (prepared.selection.collapsed) {
                if (left) prepared.moveCharLeft() else prepared.moveCharRight()
                return
            }
            // a non-empty selection collapses to the side the caret moves towards
            val offset = if (prepared.isLtr() == left) prepared.selection.min else prepared.selection.max
            prepared.setSelection(offset, offset)
        }
    }

    /**
     * direction true means left. In LTR text, left goes to the previous word offset; in RTL text,
     * left goes to the next word offset. A null offset leaves the selection as it is, and empty
     * text is ignored.
     */
    private fun wordMove(prepared: PreparedSelection, direction: Boolean) {
        prepared.state.cachedColumn = null
        val text = prepared.text.text
        if (text.isNotEmpty()) {
            if (prepared.isLtr()) {
                prepared.state.cachedColumn = null
                if (text.isNotEmpty()) {
                    val texts =
                        if (direction) prepared.previousWordOffset() else prepared.nextWordOffset()
                    if (texts != null) {
                        val offset = texts.toInt()
                        prepared.setSelection(offset, offset)
                    }
                }
            } else {
                prepared.state.cachedColumn = null
                if (text.isNotEmpty()) {
                    val texts =
                        if (direction) prepared.nextWordOffset() else prepared.previousWordOffset()
                    if (texts != null) {
                        val offset = texts.toInt()
                        prepared.setSelection(offset, offset)
                    }
                }
            }
        }
    }

    /**
     * Moves the caret by delta lines using the layout result; with empty text or no layout result
     * it does nothing. Unlike the horizontal helpers, it does not reset cachedColumn.
     */
    private fun lineMove(prepared: PreparedSelection, delta: Int) {
        if (prepared.text.text.isNotEmpty()) {
            val layout = prepared.layoutResult
            if (layout != null) {
                val offset = prepared.lineOffset(layout, delta)
                prepared.setSelection(offset, offset)
            }
        }
    }

    /**
     * Same as lineMove, but by pages and using layoutHolder; the caret collapses to the computed
     * offset.
     */
    private fun pageMove(prepared: PreparedSelection, delta: Int) {
        if (prepared.text.text.isNotEmpty()) {
            val holder = prepared.layoutHolder
            if (holder != null) {
                val offset = prepared.pageOffset(holder, delta)
                prepared.setSelection(offset, offset)
            }
        }
    }

    /**
     * Maps visual left and right to the logical line start and end: in LTR text left is the start,
     * and in RTL text left is the end.
     */
    private fun lineSideMove(prepared: PreparedSelection, left: Boolean) {
        prepared.state.cachedColumn = null
        if (prepared.text.text.isNotEmpty()) {
            if (prepared.isLtr() == left) {
                prepared.moveToLineStart()
            } else {
                prepared.moveToLineEnd()
            }
        }
    }

    /**
     * Collapses the caret to offset 0; empty text is ignored.
     */
    private fun moveHome(prepared: PreparedSelection) {
        prepared.state.cachedColumn = null
        if (prepared.text.text.isNotEmpty()) {
            prepared.setSelection(0, 0)
        }
    }

    /**
     * Collapses the caret to the text length, for example 5 for "hello", which is the position
     * after the last character.
     */
    private fun moveEnd(prepared: PreparedSelection) {
        prepared.state.cachedColumn = null
        val text = prepared.text
        if (text.text.isNotEmpty()) {
            val length = text.text.length
            prepared.setSelection(length, length)
        }
    }

    /**
     * A null result from deleteBy applies nothing; a non-null one is passed to handler.apply.
     */
    private fun deleteRange(prepared: PreparedSelection, handler: KeyInputHandler, number: Int) {
        prepared.deleteBy(DeleteTarget(number))?.let { handler.apply(it) }
    }
}

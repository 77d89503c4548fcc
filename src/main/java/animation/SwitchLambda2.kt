/*
 * Packs many small no-argument actions into one callable object. kind picks a branch of invoke,
 * and that branch casts target and argument to the types it needs. Most branches forward the
 * argument to a callback, listener or state and return Unit. A few compute a value instead: a
 * transformed text field, the visible list item nearest the viewport centre, a URL path, a packed
 * handle position or an enum descriptor. If target or argument does not fit the branch chosen by
 * kind, the cast fails with ClassCastException.
 */
package animation

import actions.ActionHolder
import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import callbacks.CallbackHolder
import category.CategoryKey
import com.google.firebase.perf.metrics.h_2
import couponlist.CouponEntry
import couponui.CouponSet
import app.coupon2.SafeNavigateAction
import editing.EditSession
import events.ValueSink
import eventspots.VelraTiaCallbacks
import fieldstate.Handle
import fragmentnav.DialogFragmentNavigator
import geometry.Point
import handlers.ItemHandler
import images.ImageTarget
import invalidation.Invalidations
import items.ItemEvent
import jp.co.toyota.myroute.R
import zallato.`9`.OfficialAdJsonModel
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`32`.CouponSetsShopListFragment
import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem
import zallato.`69`.SpotDetailFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import layout.DrawScopeNode
import layout.NodeLocals
import lazylist.ListItemInfo
import lazylist.ListState
import loader.Checks
import loader.Loaders
import marker.MarkerIcons
import marker.SpotMarker
import navigation.BackStackEntry
import navigation.NavigatorState
import network.NetworkMonitor
import network.StatusCallback
import platforminfo.PlatformLocals
import platforminfo.WindowInfoImpl
import routetag.RouteTagItem
import routetag.TagStyle
import search.SearchResult
import serial.EnumDescriptor
import serial.EnumSerializer
import serial.PluginDescriptor
import shapes.AttachableNode
import shapes.ShapeNode
import sheet.InputModel
import sheet.SheetModel
import spot.SpotDetailState
import spotevents.SpotAction
import spotevents.SpotSelection
import spotevents.SpotWrapper
import state.BusyState
import textcontent.TextContent
import textinput.LineBreakFilter
import textinput.LineMode
import textinput.OffsetMapper
import textinput.TextFieldHolder
import app.adapters.TextFieldNode
import textinput.TextInputNode
import textinput.TransformedContent
import textlayout.TextSpan
import textselection.SelectionController
import ui.UiLocals
import units.PackedSize
import urls.ParsedUrl
import util.EventTracker
import util.NavigationExt

/**
 * kind 0 through 28 select explicit branches, and any other int, negative ones included, falls to
 * the final else branch.
 */
class SwitchLambda2(val kind: Int, val target: Any?, val argument: Any?) :
    () -> Any? {
    /**
     * entry and navigator are not stored; only state and fragment are kept, and kind is fixed at
     * 20.
     */
    constructor(entry: BackStackEntry, state: NavigatorState, navigator: DialogFragmentNavigator, fragment: Fragment) : this(
    20, target = state, argument = fragment)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as ValueSink).send(argument)
            Unit
        }

        1 -> {
            val monitor = target as NetworkMonitor
            val callback = argument as StatusCallback
            // Unregisters the callback only when the monitor holds a connectivity manager; with a
            // null manager nothing happens.
            monitor.connectivityManager?.unregisterNetworkCallback(callback)
            Unit
        }

        2 -> {
            val busyState = target as BusyState
            val function = argument as Function0<*>
            // Runs the function only while isBusy is false; isBusy must hold a Boolean or the cast
            // throws.
            if (!(busyState.isBusy.value as Boolean)) {
                function.invoke()
            }
            Unit
        }

        3 -> {
            val view = target as View
            val imageTarget = argument as ImageTarget
            Checks.verify(arrayOf<Any>(view, imageTarget))
            // Asks the loader bound to the view to clear the image target.
            Loaders.with(view).clear(imageTarget)
            Unit
        }

        4 -> {
            val shapeNode = target as ShapeNode
            val drawNode = argument as DrawScopeNode
            // The stored outline is refreshed only when this runs, so it reflects the draw node's
            // size and layout direction at call time.
            shapeNode.outline = shapeNode.shape.createOutline(drawNode.drawContext.size(), drawNode.layoutDirection, drawNode)
            Unit
        }

        // Writes the node's current local value into the shared reference, where the caller reads
        // it after invoke returns.
        5 -> {
            (target as Ref.ObjectRef<Any?>).element =
                NodeLocals.currentValueOf(argument as AttachableNode, UiLocals.localValue)
            Unit
        }

        6 -> {
            val detailState = target as SpotDetailState
            val fragment = argument as SpotDetailFragment
            // Copies the place info and sets isTokutoTokushu when the view model's count is above
            // zero; for example, a count of 3 gives true and a count of 0 gives false.
            val info = detailState.placeInfo.copy(
                isTokutoTokushu = (fragment.viewModel().countFlow.value as Number).toInt() > 0
            )
            val categoryId = info.categoryId
            // No marker is built when latLng is null, and the branch then yields null.
            info.latLng?.let { latLng ->
                if (categoryId != null && (categoryId == "61000" || categoryId == "61010")) {
                    val key = CategoryKey(categoryId, "")
                    SpotMarker(
                        spotData = info,
                        latLng = latLng,
                        iconResId = MarkerIcons.iconFor(key),
                        defaultIconResId = MarkerIcons.defaultIconFor(key),
                        clickableIconResId = MarkerIcons.clickableIconFor(key),
                        categoryId = categoryId
                    )
                } else {
                    SpotMarker(
                        info,
                        latLng,
                        SpotMarker.Icon(
                            TagStyle.fromCode((info.myRouteTag.first() as RouteTagItem).code()).iconRes(),
                            TagStyle.fromCode((info.myRouteTag.first() as RouteTagItem).code()).colorRes()
                        )
                    )
                }
            }
        }

        7 -> {
            val couponSet = target as CouponSet
            val fragment = argument as CouponSetsShopListFragment
            val title = couponSet.title
            // The event payload carries the set's title and id.
            val map = mapOf("title" to title, "ID" to couponSet.id)
            val eventName = "tap_coupon_detail_shop_list_QRstart"
            map.toString()
            h_2.D(arrayOf<Any>())
            // Logs the tap first, then navigates from the shop list fragment to the QR code dialog
            // through the safe navigation helper.
            EventTracker.logEvent(eventName, map)
            NavigationExt.navigateSafely(
                fragment,
                R.id.couponSetsShopListFragment,
                SafeNavigateAction(
                    ActionOnlyNavDirections(
                        R.id.action_global_to_coupon_qr_code_dialog
                    ),
                    0
                )
            )
            Unit
        }

        // Replaces the holder's change callback with the argument.
        8 -> {
            (target as CallbackHolder)
                .onChanged = argument as Function0<*>
            Unit
        }

        9 -> {
            val fieldNode = target as TextFieldNode
            val intRef = argument as Ref.IntRef
            // The cursor animation restarts on every call, whatever the focus state.
            fieldNode.cursorAnimation.restart()
            var multiplier = 2
            // The multiplier is 1 only when the field is focused and its window is focused;
            // otherwise it stays 2.
            if (fieldNode.isFocused &&
                (NodeLocals.currentValueOf(fieldNode, PlatformLocals.windowInfo) as WindowInfoImpl).isWindowFocused()
            ) {
                multiplier = 1
            }

            // returns the previous value and flips the sign for the next call
            val previous = intRef.element
            intRef.element = previous * -1
            // For example, with element 5 and an unfocused field this returns 10 and stores -5, so
            // the next call under the same conditions returns -10.
            multiplier * previous
        }

        10 -> {
            val session = target as EditSession
            val inputNode = argument as TextInputNode
            // Invalidates the owner only while the session is not disposed and the inner node is
            // still attached.
            if (!session.isDisposed && inputNode.innerNode.isAttached) {
                Invalidations.invalidate(inputNode.innerNode.owner)
            }
            Unit
        }

        11 -> {
            val holder = target as TextFieldHolder
            val content = holder.state.content()
            val lineMode = holder.lineMode.value as LineMode
            val offsetMapper = OffsetMapper()
            offsetMapper.ops = IntArray(30)
            val builder = StringBuilder()
            var changed = false
            var index = 0
            // Walks the text one code point at a time, so surrogate pairs are copied whole.
            while (index < content.text.length) {
                val codePoint = Character.codePointAt(content, index)
                // line feeds become spaces, carriage returns become U+FEFF
                val replacement = when (codePoint) {
                    10 -> 32
                    13 -> 65279
                    else -> codePoint
                }
                val charCount = Character.charCount(codePoint)
                // Both replacements are single chars, so the builder's length always equals index
                // here. For example, a line feed at index 4 records a replace of 4..5 with a new
                // length of 1.
                if (replacement != codePoint) {
                    offsetMapper.recordReplace(
                        builder.length,
                        builder.length + charCount,
                        Character.charCount(replacement)
                    )
                    changed = true
                }
                builder.appendCodePoint(replacement)
                index += charCount
            }
            // The original content is reused when nothing changed, so the identity check below
            // returns null for text without line breaks.
            val transformed: CharSequence = if (changed) builder.toString() else content
            if (transformed !== content) {
                // Selection and composition are remapped through the recorded replacements under
                // the current line mode.
                val selection = LineBreakFilter.mapRange(content.selection, offsetMapper, lineMode)
                val composition = content.composition?.let { span ->
                    TextSpan(LineBreakFilter.mapRange(span.packed, offsetMapper, lineMode))
                }
                TransformedContent(TextContent(transformed, selection, composition), offsetMapper)
            } else {
                null
            }
        }

        12 -> (target as SheetModel).let { sheetModel ->
            val function = argument as Function0<*>
            // Runs the function only while the sheet is unlocked.
            if (!sheetModel.isLocked) function()
            Unit
        }

        13 -> {
            val sheetModel = target as SheetModel
            (argument as MutableState<Any?>).setValue(false)
            sheetModel.onDismiss.invoke()
            Unit
        }

        14 -> {
            val inputModel = target as InputModel
            val valueState = argument as MutableState<Any?>
            // Forwards the state's current value to onValueChange.
            inputModel.onValueChange.invoke(valueState.getValue())
            Unit
        }

        15 -> {
            val actionHolder = target as ActionHolder
            val event = argument as ItemEvent
            (actionHolder.handler as ItemHandler).invoke(event)
            Unit
        }

        // Kinds 16, 17, 19, 23, 24, 27 and 28 call the stored function with the argument (19
        // unwraps it first), ignore its result and return Unit.
        16 -> {
            val functionTakeAction = target as (SpotAction) -> Any
            functionTakeAction(argument as SpotAction)
            Unit
        }

        17 -> {
            val functionTakeAction = target as (SpotSelection) -> Any
            functionTakeAction(argument as SpotSelection)
            Unit
        }

        18 -> (target as ListState).let { listState ->
            val list = argument as List<*>
            val layoutInfo = listState.layoutInfo()
            if (layoutInfo.visibleItems.isNotEmpty()) {
                // This is the viewport's midpoint; for example, start 0 and end 1080 give 540.
                val halfWidth = (layoutInfo.viewportStart + layoutInfo.viewportEnd) / 2
                // Picks the visible item whose centre lies closest to that midpoint; on a tie
                // minByOrNull keeps the earlier item.
                val item = (layoutInfo.visibleItems as List<ListItemInfo>).minByOrNull {
                    abs(it.offset + it.size / 2 - halfWidth)
                }
                if (item != null) {
                    // Clamps the index to the list's bounds; for example, 7 with a 5-item list
                    // gives 4. With an empty list, lastIndex is -1 and coerceIn throws.
                    item.index.coerceIn(0, list.lastIndex)
                } else null
            } else null
        }

        19 -> {
            val functionTakeAction = target as (Any) -> Any
            functionTakeAction((argument as SpotWrapper).item())
            Unit
        }

        20 -> {
            val navigatorState = target as NavigatorState
            val fragment = argument as Fragment
            // Marks every entry currently in transition as complete, logging each one first when
            // logging is enabled.
            for (entry in navigatorState.transitionsInProgress.state.value as Iterable<BackStackEntry>) {
                if (DialogFragmentNavigator.isLoggingEnabled()) {
                    Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry " + entry + " due to fragment " + fragment
                                + " viewmodel being cleared"
                    )
                }
                navigatorState.markTransitionComplete(entry)
            }
            Unit
        }

        21 -> {
            val functionTakeAction = target as (String) -> Any
            val d1Local = argument as MutableState<Any?>
            functionTakeAction(d1Local.getValue() as String)
            // Clears the text only after the function has received it.
            d1Local.setValue("")
            Unit
        }

        22 -> (target as ArrayList<*>).let { arrayList ->
            val parsedUrl = argument as ParsedUrl
            val url = parsedUrl.url
            // An empty list short-circuits to an empty path without reading the URL.
            if (arrayList.isNotEmpty()) {
                // path starts after "<scheme>://"
                val start = url.indexOf('/', parsedUrl.protocol.name.length + 3)
                if (start != -1) {
                    val end: Int = url.indexOfAny(charArrayOf('?', '#'), start)
                    if (end == -1) {
                        url.substring(start)
                    } else {
                        url.substring(start, end)
                    }
                } else ""
            } else ""
        }

        23 -> {
            val functionTakeAction = target as (BottomSheetItem) -> Any
            functionTakeAction(argument as BottomSheetItem)
            Unit
        }

        24 -> {
            val functionTakeAction = target as (OfficialAdJsonModel.OfficialAdItem) -> Any
            functionTakeAction(argument as OfficialAdJsonModel.OfficialAdItem)
            Unit
        }

        25 -> (target as SelectionController).let { controller ->
            val size = ((argument as MutableState<Any?>).getValue() as PackedSize).packed
            val dragStart = controller.dragStart()
            // unspecified position unless a handle position can be computed
            var packedResult = 9205357640488583168L
            if (dragStart != null) {
                val position = dragStart.packed
                val layoutText = controller.layoutText()
                if (layoutText != null && layoutText.text.length != 0) {
                    val handle = controller.draggingHandle.value as Handle?
                    if (handle != null) {
                        val offset = when (handle) {
                            // Cursor and start handles read the upper half of the packed
                            // selection; the end handle reads the lower half.
                            Handle.Cursor, Handle.SelectionStart -> controller.fieldValue().selection shr 32
                            Handle.SelectionEnd -> controller.fieldValue().selection and 4294967295L
                        }
                        val charOffset = offset.toInt()
                        val fieldState = controller.fieldState
                        if (fieldState != null) {
                            val layoutProxy = fieldState.layoutResult()
                            if (layoutProxy != null) {
                                val currentFieldState = controller.fieldState
                                if (currentFieldState != null) {
                                    val fieldText = currentFieldState.delegate.text
                                    if (fieldText != null) {
                                        // The original offset is mapped into transformed text and
                                        // clamped to that text's length.
                                        val transformedOffset = controller.offsetMapping
                                            .originalToTransformed(charOffset)
                                            .coerceIn(0, fieldText.text.length)
                                        // x is the upper half of the drag position in text
                                        // coordinates, read back from its float bits.
                                        val x = Float.fromBits((layoutProxy.toTextPosition(position) shr 32).toInt())
                                        val layoutResult = layoutProxy.result
                                        val paragraphs = layoutResult.paragraphs
                                        val line = paragraphs.lineForOffset(transformedOffset)
                                        val left = layoutResult.lineLeft(line)
                                        val right = layoutResult.lineRight(line)
                                        // x is clamped to the line's horizontal extent whichever
                                        // way the line runs, since min and max order left and
                                        // right.
                                        val clampedX = x.coerceIn(min(left, right), max(left, right))
                                        // A position is produced when size is 0 or x lies within
                                        // half the width of the line's edge. For example, a width
                                        // of 40 allows x to be up to 20 beyond an edge.
                                        if (size == 0L || !(abs(x - clampedX) > (size shr 32).toInt() / 2)) {
                                            val top = paragraphs.lineTop(line)
                                            val centerY = (paragraphs.lineBottom(line) - top) / 2 + top
                                            // Packs the clamped x and the line's vertical centre
                                            // as float bits into the upper and lower halves.
                                            packedResult = (clampedX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 4294967295L)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Point(packedResult)
        }

        26 -> (target as EnumSerializer).let { serializer ->
            val name = argument as String
            val values = serializer.values
            val length = values.size
            // Builds a descriptor named by the argument, with one element per enum value added in
            // the order of values.
            val descriptor: PluginDescriptor = EnumDescriptor(name, length)
            for (value in values) {
                descriptor.addElement(value.name, false)
            }
            descriptor
        }

        27 -> {
            val functionTakeAction = target as (SearchResult) -> Any
            functionTakeAction(argument as SearchResult)
            Unit
        }

        28 -> {
            val functionTakeAction = target as (CouponEntry) -> Any
            functionTakeAction(argument as CouponEntry)
            Unit
        }

        else -> {
            val callbacks = target as VelraTiaCallbacks
            val info = argument as VelraTiaContentInfo
            // Passes the content info to onSelect.
            callbacks.onSelect.invoke(info)
            Unit
        }
    }
}

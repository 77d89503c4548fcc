/*
 * Acts as one function object that holds a single captured value and, on each call, runs the
 * branch chosen by caseIndex with the call argument. The branches serve unrelated screens:
 * navigation actions, analytics taps, text and drag handling, building a RecyclerView, a
 * scroll-position update, a serial descriptor, and most of all the drawing of a shape's border. In
 * every branch the captured value and the argument are first cast to the types that branch
 * expects. The two values are never stored or shared between calls, so each call depends only on
 * its captured value and its argument. A captured value of the wrong type for its index fails at
 * the cast with ClassCastException.
 */
package app.mycollection

import account.AccountEvent
import account.ShowEncryptedUserId
import account.UserQrDirections
import analytics.EventTracker
import android.content.ActivityNotFoundException
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.j_2
import androidx.recyclerview.widget.m_2
import article.ArticleDetailClient
import backpress.BackHandlerDisposable
import backpress.BackHandlerState
import builtins.BuiltinSerializers
import callbacks.IndexedDrawLambda
import callbacks.ListConsumer
import callbacks.TextListener
import checks.Errors
import collection.GroupItem
import collection.GroupListState
import app.collection2.MemoItem
import app.collection2.OriginalGroupItem
import app.collection2.WantToGoItem
import composable.ComposableBlock
import content.MediaType
import core.AnalyticsTracker
import app.core2.IntSizeToSize
import app.core2.SerialDescriptors
import coupon.CouponListUiState
import coupon.CouponUsageEvent
import coupon.ItemContentLambda
import coupon.MultipleUsageSucceeded
import couponsuccess.SuccessArgs
import density.DpComparison
import descriptors.Descriptor
import descriptors.DescriptorBuilder
import descriptors.SerialKinds
import detail.DetailNavigationEvent
import disposal.DisposableTarget
import ui.drag.DragEventWrapper
import drawcache.CacheScope
import drawcache.DrawOutput
import drawscope.CanvasDrawer
import drawscope.DrawTransformer
import drawscope.DrawingScope
import drawscope.DrawingStyle
import drawscope.FillStyle
import drawscope.StrokeStyle
import effects.DisposeAction
import effects.PathDrawAction
import effects.TextAction
import kotlinx.coroutines.flow.MutableStateFlow
import foundation.BitmapBorderDraw
import foundation.BorderCache
import foundation.BorderMath
import foundation.BorderNode
import foundation.RectBorderDraw
import foundation.RoundRectBorderDraw
import foundation.ScrollPosition
import geometry.Bounds
import geometry.RoundedRect
import geometry.SizeMath
import graphics.BitmapConfig
import graphics.ColorUtil
import graphics.GenericOutline
import graphics.GraphicsPath
import graphics.OutlineShape
import graphics.PathDirection
import graphics.PathHelpers
import graphics.RectOutline
import graphics.RoundedOutline
import graphics.TintColorFilter
import groupsheet.GroupSheetViewModel
import inventory.IndexedListLambda
import java.util.Objects
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.MultipleCouponUsageSuccess
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.feature.coupon.using.MultipleCouponUsageSuccessFragment
import zallato.`fun`.myroute.feature.shelter.ShelterFragment
import zallato.`fun`.myroute.feature.toyotaWallet.ToyotaWalletAuthFragment
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionGroupBottomSheetDialog
import zallato.`fun`.myroute.view.fragment.spot.SpotCheckFragment
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import layout.Coordinates
import lazylist.LazyScope
import lifecycle.LifecycleRef
import app.mapimage.MapHelpers
import app.coroutines.MemoDetailViewModel
import memo.detail.MemoDetailUiState
import memo.detail.OpenMemoImage
import app.content.MobilityNavigator
import mobilitylist.MobilityItemViewHolder
import navdirections.MultipleCouponUsageSuccessDirections
import navdirections.SafeActionDirections
import navdirections.SafeGlobalDirections
import navdirections.ViewActionDirections
import app.ui8.FragmentResultsKt
import primitives.StringDescriptorHolder
import recognition.RecognizedText
import runtime.EffectScope
import runtime.MutableIntValue
import scanner.TextScanHandler
import selection.BoundsMath
import support.ClickLog
import support.RoundRects
import support.ViewNavigation
import textinput.MediaTypesProvider
import app.adapters.TextFieldNode
import textinput.TextInputSession
import textvalue.TextValue
import ticket.PurchasedTicket
import tickethistory.PurchaseHistoryViewHolder

/**
 * The pair (captured, caseIndex) fixes what invoke does; caseIndex values with no branch of their
 * own (16, 27, negative or above 28) fall to the final else branch.
 */
class DispatchLambda(
    val captured: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Most branches return Unit. A few return a real result: a View, a draw result, a consumed
     * scroll amount, a Boolean drag match, relative bounds, a formatted String or a disposable
     * object.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val dialog = captured as MyCollectionGroupBottomSheetDialog
                val navController = p1 as NavController
                // Reads the current group list from the sheet's view model; reading the lazy value
                // here may create the view model on first use.
                val items = ((dialog.viewModelLazy.value as GroupSheetViewModel).uiState.stateFlow.value as GroupListState).items as Iterable<*>
                val selectedItems = ArrayList<Any?>()
                for (item in items) {
                    if ((item as GroupItem).isSelected()) {
                        selectedItems.add(item)
                    }
                }
                // Maps the selected items to ids in list order; an OriginalGroupItem whose groupId
                // is null is skipped, so the result can be shorter than the selection.
                val selectedGroupIds = ArrayList<String>()
                for (item in selectedItems) {
                    val groupItem = item as GroupItem
                    // Saved groups use their own id, the built-in groups use fixed ids
                    val groupId: String? = when (groupItem) {
                        is OriginalGroupItem -> groupItem.groupId
                        is WantToGoItem -> "-1"
                        is MemoItem -> "-2"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (groupId != null) {
                        selectedGroupIds.add(groupId)
                    }
                }
                // The ids are passed as an array to the new search state; with no selection the
                // array is empty, but navigation still happens.
                navController.navigate(MapHelpers.newSearchState(null, null, selectedGroupIds.toTypedArray(), 7))
                return Unit
            }
            1 -> {
                val target = captured as DisposableTarget
                // The argument is only cast, so a non-EffectScope argument still fails even though
                // it is not read.
                p1 as EffectScope?
                return DisposeAction(target, 1)
            }
            2 -> {
                val listener = captured as TextListener?
                val text = p1 as String
                // A null listener makes this a no-op; the text is not kept anywhere else.
                listener?.onTextChanged(text)
                return Unit
            }
            3 -> {
                val adapter = captured as m_2
                val context = p1 as Context
                // Each call creates a new RecyclerView, so the same captured m_2 instance becomes
                // the adapter of every view built this way.
                val view = RecyclerView(context, null)
                view.layoutManager = LinearLayoutManager(context, 1, false)
                view.adapter = adapter
                view.setBackgroundColor(context.getColor(R.color.light_on_primary_high_emphasis))
                return view
            }
            4 -> {
                val viewModel = captured as MemoDetailViewModel
                val selectedLink = p1 as String
                // Atomic update: the loop re-reads the state and retries compareAndSet until no
                // other writer changed the value in between, so a concurrent update is never
                // overwritten by a stale copy.
                val stateFlow = viewModel.mutableUiState
                do {
                    val value = stateFlow.value
                    val state = value as MemoDetailUiState
                    val memo: Memo? = (viewModel.uiState.stateFlow.value as MemoDetailUiState).memo
                    // With no memo loaded the image list is empty, but the tapped link is still
                    // recorded as the one to open.
                    val imageLinks = memo?.imageLinks ?: emptyList()
                } while (!stateFlow.compareAndSet(value, MemoDetailUiState.copyWith(state, false, 0, null, OpenMemoImage(imageLinks, selectedLink), 2039)))
                return Unit
            }
            5 -> {
                val fragment = captured as ToyotaWalletAuthFragment
                val listener = p1 as Function2<Any?, Any?, Any?>
                // Replaces any listener set earlier; only the most recent one is kept.
                fragment.authListener = listener
                return Unit
            }
            6 -> {
                val directions = captured as ViewActionDirections
                val view = p1 as View
                // The click is recorded before navigation, so it is logged even if navigate then
                // throws.
                ClickLog.record(arrayOf(directions, view))
                ViewNavigation.findNavController(view).navigate(directions)
                return Unit
            }
            7 -> {
                val node = captured as BorderNode
                val scope = p1 as CacheScope
                // Border drawing: with a positive size and a non-negative scaled width, the
                // outline type picks one of three paths (generic path, rounded rect, plain rect);
                // otherwise only the content is drawn.
                val width = node.width
                val result: DrawOutput
                if (scope.density() * width >= 0.0f && SizeMath.minDimension(scope.params.size()) > 0.0f) {
                    val strokeWidthPx: Float
                    // Example: width 1dp at density 2 gives ceil(2.0) = 2px; a width equal to 0dp
                    // skips that and uses 1px.
                    if (DpComparison.isEqual(node.width, 0.0f)) {
                        // A zero-width border is still drawn as a hairline
                        strokeWidthPx = 1.0f
                    } else {
                        val borderWidth = node.width
                        strokeWidthPx = ceil(scope.density() * borderWidth)
                    }
                    val minDimension = SizeMath.minDimension(scope.params.size())
                    // The stroke is capped at half the shorter side, rounded up. For a 100x40 size
                    // and 2px: min(2, ceil(20)) = 2. For 25x25 with a large width: min(px,
                    // ceil(12.5)) = 13.
                    val strokeWidth = min(strokeWidthPx, ceil(minDimension / 2f))
                    val halfStroke = strokeWidth / 2f
                    // Packs two floats into a Long, first value in the high 32 bits and second in
                    // the low 32 bits; here both are halfStroke, an offset of (1, 1) for a 2px
                    // stroke.
                    val strokeTopLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    val strokeWidthSize = Float.fromBits((scope.params.size() shr 32).toInt()) - strokeWidth
                    val strokeHeightSize = Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) - strokeWidth
                    // The stroke rect size is the full size minus one stroke width per axis, e.g.
                    // 100x40 with stroke 2 gives 98x38, so a centred stroke stays inside the
                    // bounds.
                    val strokeSize = (strokeWidthSize.toRawBits().toLong() shl 32) or (strokeHeightSize.toRawBits().toLong() and 0xffffffffL)
                    val doubleStroke = strokeWidth * 2f
                    // The stroke covers the whole shape, so the area is filled instead
                    val fillArea = doubleStroke > SizeMath.minDimension(scope.params.size())
                    val outline = node.shape.createOutline(scope.params.size(), scope.params.layoutDirection, scope)
                    if (outline is GenericOutline) {
                        val brush = node.brush
                        val outlinePath = outline.path
                        if (fillArea) {
                            // A path outline whose stroke would cover it is drawn as a filled
                            // path, skipping the bitmap work below.
                            result = scope.onDrawWithContent(PathDrawAction(17, outline, brush))
                        } else {
                            val colorFilter: TintColorFilter?
                            val bitmapConfig: Int
                            // With a brush, its colour at full alpha becomes a tint filter and the
                            // bitmap config value is 1; without one there is no filter and the
                            // config value is 0.
                            if (brush != null) {
                                val tint = ColorUtil.withAlpha(1.0f, brush.color)
                                colorFilter = TintColorFilter(5, tint)
                                bitmapConfig = 1
                            } else {
                                colorFilter = null
                                bitmapConfig = 0
                            }
                            val pathBounds = outlinePath.computeBounds()
                            val top = pathBounds.top
                            val left = pathBounds.left
                            // The cache lives on the node, so its path, bitmap, canvas and drawer
                            // are reused across draws and only replaced when missing or unfit.
                            if (node.borderCache == null) {
                                node.borderCache = BorderCache()
                            }
                            val cache = node.borderCache!!
                            var borderPath = cache.borderPath
                            if (borderPath == null) {
                                borderPath = PathHelpers.newPath()
                                cache.borderPath = borderPath
                            }
                            // The cached path is cleared before reuse, so no geometry from an
                            // earlier draw remains.
                            borderPath.reset()
                            val direction = PathDirection.CounterClockwise
                            val rectLeft = pathBounds.left
                            val rectBottom = pathBounds.bottom
                            val rectRight = pathBounds.right
                            val rectTop = pathBounds.top
                            // A NaN edge in the path bounds is rejected here, before the rectangle
                            // is built.
                            if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                                PathHelpers.throwIllegalArgument("Invalid rectangle, make sure no value is NaN")
                            }
                            if (borderPath.rectF == null) {
                                borderPath.rectF = RectF()
                            }
                            val rectF = borderPath.rectF!!
                            rectF.set(rectLeft, rectTop, rectRight, rectBottom)
                            val platformPath: Path = borderPath.platformPath
                            // The path starts as the outline's bounding rectangle, then is
                            // combined with the outline path by the op below; the result is drawn
                            // later with a slight scale.
                            platformPath.addRect(borderPath.rectF!!, PathHelpers.toPlatformDirection(direction))
                            borderPath.applyOp(borderPath, outlinePath, 0)
                            val bitmapRef = Ref.ObjectRef<Any?>()
                            // The bitmap size is the bounds rounded up per axis, e.g. bounds 0.5
                            // to 100.2 wide give ceil(99.7) = 100px.
                            val bitmapSize = (ceil(pathBounds.right - left).toInt().toLong() shl 32) or
                                (ceil(pathBounds.bottom - top).toInt().toLong() and 0xffffffffL)
                            var imageBitmap = cache.imageBitmap
                            var canvas = cache.canvas
                            val currentConfig = if (imageBitmap != null) BitmapConfig(imageBitmap.configValue()) else null
                            val configMatches: Int
                            // configMatches is 0 when there is no cached bitmap or its config
                            // value differs from the one needed; otherwise it is 1.
                            if (currentConfig == null || currentConfig.value != 0) {
                                val config = if (imageBitmap != null) BitmapConfig(imageBitmap.configValue()) else null
                                configMatches = if (config == null || bitmapConfig != config.value) 0 else 1
                            } else {
                                configMatches = 1
                            }
                            // Reuse the cached bitmap only if it is large enough and has a fitting config
                            if (imageBitmap == null || canvas == null ||
                                Float.fromBits((scope.params.size() shr 32).toInt()) > imageBitmap.bitmap.width ||
                                Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) > imageBitmap.bitmap.height ||
                                configMatches == 0
                            ) {
                                // A new bitmap and canvas are made together and both stored in the
                                // cache, so the cached canvas always draws into the cached bitmap.
                                imageBitmap = OutlineShape.createImageBitmap((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), bitmapConfig)
                                cache.imageBitmap = imageBitmap
                                canvas = OutlineShape.createCanvas(imageBitmap)
                                cache.canvas = canvas
                            }
                            var canvasDrawer = cache.canvasDrawer
                            if (canvasDrawer == null) {
                                canvasDrawer = CanvasDrawer()
                                cache.canvasDrawer = canvasDrawer
                            }
                            val drawContext = canvasDrawer.drawContext
                            val drawParams = canvasDrawer.drawParams
                            val drawSize = IntSizeToSize.toSize(bitmapSize)
                            val layoutDirection = scope.params.layoutDirection
                            // The shared drawer's density, layout direction, canvas and size are
                            // saved here and put back after drawing, so a later user of the drawer
                            // sees its earlier state.
                            val previousDensity = drawParams.density
                            val drawingScope: DrawingScope = canvasDrawer
                            val previousLayoutDirection = drawParams.layoutDirection
                            val previousCanvas = drawParams.canvas
                            val previousSize = drawParams.size
                            drawParams.density = scope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = canvas
                            drawParams.size = drawSize
                            canvas.save()
                            // Starts by painting the whole bitmap area with a black rectangle.
                            DrawingScope.drawRectDefault(drawingScope, ColorUtil.BLACK, 0L, drawSize, 0.0f, null, 58)
                            // Shifting by the negative top-left of the path bounds maps the
                            // outline's bounding box onto the bitmap's origin.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.transform as DrawTransformer).translate(translateX, translateY)
                            try {
                                // Strokes the outline at twice the border width; the stroke is
                                // centred on the path, so one border width falls on each side of
                                // it.
                                DrawingScope.drawPathDefault(drawingScope, outline.path, brush, 0.0f, StrokeStyle(doubleStroke, 0.0f, 0, 0, null, 30), 52)
                                // The scale grows each side by one pixel relative to the draw
                                // size, e.g. 100px wide gives 101/100 = 1.01, applied about the
                                // centre.
                                val scaleX = (Float.fromBits((drawingScope.drawSize() shr 32).toInt()) + 1f) /
                                    Float.fromBits((drawingScope.drawSize() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawingScope.drawSize() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((drawingScope.drawSize() and 0xffffffffL).toInt())
                                val pivot = drawingScope.drawCenter()
                                val savedSize = drawContext.size()
                                drawContext.canvas().save()
                                try {
                                    (drawContext.transform as DrawTransformer).scale(scaleX, scaleY, pivot)
                                    DrawingScope.drawPathDefault(drawingScope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.setSize(savedSize)
                                }
                            } finally {
                                (drawContext.transform as DrawTransformer).translate(-translateX, -translateY)
                            }
                            canvas.restore()
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousLayoutDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // The bitmap is readied and handed over through a Ref, so the draw
                            // step reads it from the reference it captures.
                            imageBitmap.bitmap.prepareToDraw()
                            bitmapRef.element = imageBitmap
                            result = scope.onDrawWithContent(BitmapBorderDraw(pathBounds, bitmapRef, bitmapSize, colorFilter))
                        }
                    } else if (outline is RoundedOutline) {
                        val brush = node.brush
                        val roundRect = outline.roundRect
                        // A simple round rect has all corners alike, so a single radius and a
                        // stroke suffice and no path is built.
                        if (RoundRects.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30)
                            result = scope.onDrawWithContent(RoundRectBorderDraw(fillArea, brush, cornerRadius, halfStroke, strokeWidth, strokeTopLeft, strokeSize, stroke))
                        } else {
                            if (node.borderCache == null) {
                                node.borderCache = BorderCache()
                            }
                            val cache = node.borderCache!!
                            var borderPath = cache.borderPath
                            if (borderPath == null) {
                                borderPath = PathHelpers.newPath()
                                cache.borderPath = borderPath
                            }
                            borderPath.reset()
                            GraphicsPath.addRoundRect(borderPath, roundRect)
                            // When not filling, an inner round rect inset by the stroke width is
                            // combined with the outer one. Example: 100x40 with stroke 2 gives an
                            // inner rect from (2,2) to (98,38), with each radius shrunk for the
                            // stroke.
                            if (!fillArea) {
                                val innerPath = PathHelpers.newPath()
                                val innerRight = roundRect.width() - strokeWidth
                                val innerBottom = roundRect.height() - strokeWidth
                                val topLeftRadius = BorderMath.shrinkRadius(strokeWidth, roundRect.topLeftRadius)
                                val topRightRadius = BorderMath.shrinkRadius(strokeWidth, roundRect.topRightRadius)
                                val bottomLeftRadius = BorderMath.shrinkRadius(strokeWidth, roundRect.bottomLeftRadius)
                                val bottomRightRadius = BorderMath.shrinkRadius(strokeWidth, roundRect.bottomRightRadius)
                                GraphicsPath.addRoundRect(innerPath, RoundedRect(strokeWidth, strokeWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius))
                                borderPath.applyOp(borderPath, innerPath, 0)
                            }
                            // Whether or not the inner shape was added, the cached path is what
                            // gets drawn, so a filled case draws the outer round rect only.
                            result = scope.onDrawWithContent(PathDrawAction(16, borderPath, brush))
                        }
                    } else {
                        // Only generic, rounded and rect outlines are handled; any other outline
                        // type throws.
                        if (outline !is RectOutline) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = node.brush
                        // Plain rect: fill covers (0,0) at full size; otherwise the stroke is
                        // centred on the inset rect. For 100x40 with stroke 2 that rect starts at
                        // (1,1) with size 98x38, so the stroke spans 0..2 and 98..100.
                        val topLeft = if (fillArea) 0L else strokeTopLeft
                        val borderSize = if (fillArea) scope.params.size() else strokeSize
                        val style: DrawingStyle = if (fillArea) FillStyle.FILL else StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30)
                        result = scope.onDrawWithContent(RectBorderDraw(brush, topLeft, borderSize, style))
                    }
                } else {
                    // When the size or width check above fails, no border is drawn and
                    // IndexedDrawLambda(24) is passed as the draw action.
                    result = scope.onDrawWithContent(IndexedDrawLambda(24))
                }
                return result
            }
            8 -> {
                val state = captured as ScrollPosition
                val delta = p1 as Float
                val position: MutableIntValue = state.position
                // The target adds the new delta and the fraction left from earlier steps to the
                // current integer position, then is clamped to 0..maxPosition.
                val target = position.intValue + delta + state.accumulator
                val clamped = target.coerceIn(0.0f, state.maxPosition.intValue.toFloat())
                val withinBounds = target == clamped
                val consumed = clamped - position.intValue
                // Example: position 10, delta 2.6, accumulator 0.3, max 100 gives target 12.9,
                // consumed 2.9, rounded 3, position 13 and accumulator -0.1.
                val rounded = Math.round(consumed)
                position.intValue = position.intValue + rounded
                // Keep the fractional part for the next scroll step
                state.accumulator = consumed - rounded
                // Inside the bounds the whole delta counts as used; when clamped only the real
                // move is returned, e.g. position 98, max 100, delta 5 returns 2 and leaves
                // position at 100.
                return if (!withinBounds) consumed else delta
            }
            9 -> {
                val client = captured as ArticleDetailClient
                p1 as String
                val article = client.article
                // A missing article still logs the tap, with empty strings for id, title and
                // category; the string argument is not used.
                val articleId = article?.articleId ?: ""
                val articleTitle = article?.articleTitle ?: ""
                val categoryName = article?.categoryName ?: ""
                EventTracker.logTap("tap_article_detail_google", articleId, articleTitle, categoryName, null)
                return Unit
            }
            10 -> {
                val fragment: Fragment = captured as SpotCheckFragment
                val phoneNumber = p1 as String
                val context = fragment.requireContext()
                // The number is appended to "tel:" without being checked, so the dialler opens
                // prefilled with whatever text was passed in.
                val uri = Uri.parse("tel:" + phoneNumber)
                val intent = Intent("android.intent.action.DIAL", uri)
                intent.setFlags(268435456)
                // If no activity can handle the dial intent, the exception is caught and the tap
                // does nothing.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                return Unit
            }
            11 -> {
                val event = captured as DetailNavigationEvent
                val navController = p1 as NavController
                // Navigates to detail directions built from the event's target.
                navController.navigate(MapHelpers.newDetailDirections(event.target))
                return Unit
            }
            12 -> {
                val directions = captured as SafeActionDirections
                val navController = p1 as NavController
                // Navigates with the captured directions as they are, using the controller passed
                // in.
                navController.navigate(directions)
                return Unit
            }
            13 -> {
                val directions = captured as SafeGlobalDirections
                val navController = p1 as NavController
                // Same as the action directions case, for global directions.
                navController.navigate(directions)
                return Unit
            }
            14 -> {
                val event = captured as CouponUsageEvent
                val navController = p1 as NavController
                // The current destination is popped first, so the success screen replaces it
                // instead of stacking on top.
                navController.popBackStack()
                // Any event type other than MultipleUsageSucceeded fails at this cast after the
                // pop has already happened.
                val successData: MultipleCouponUsageSuccess = (event as MultipleUsageSucceeded).successData
                navController.navigate(MultipleCouponUsageSuccessDirections(successData, "multiple_coupon_usage_success"))
                return Unit
            }
            15 -> {
                val state = captured as CouponListUiState
                val scope = p1 as LazyScope
                // The flag decides which list is shown; only one of the two lists is emitted per
                // call, with null keys and a per-index content type.
                if (state.showInventory) {
                    val inventoryList = state.inventoryList
                    val count = inventoryList.size
                    val contentType = IndexedListLambda(23, inventoryList)
                    val content = ItemContentLambda(2, inventoryList)
                    scope.items(count, null, contentType, ComposableBlock(802480018, true, content))
                } else {
                    val couponList = state.couponList
                    val count = couponList.size
                    val contentType = IndexedListLambda(1, couponList)
                    val content = ItemContentLambda(0, couponList)
                    scope.items(count, null, contentType, ComposableBlock(802480018, true, content))
                }
                return Unit
            }
            17 -> {
                val state = captured as BackHandlerState
                val owner = p1 as LifecycleRef
                // Enables both the callback and the dispatcher before returning the disposable
                // tied to the given owner.
                state.callback.isEnabled = true
                state.dispatcher.setActive(true)
                return BackHandlerDisposable(owner, state, 0)
            }
            18 -> {
                val differ = captured as j_2
                val list = p1 as List<*>?
                if (!list!!.isEmpty()) {
                    (differ.i as ListConsumer).invoke(list)
                } else {
                    com.google.firebase.perf.metrics.h_2.i(arrayOf<Any?>())
                }
                return Unit
            }
            19 -> {
                val handler = captured as TextScanHandler
                val text = (p1 as RecognizedText).text
                // Each line of the recognised text is checked on its own, so a match must fill a
                // whole line.
                for (line in text.split("\n")) {
                    // Lines of exactly 17 allowed characters are passed on
                    if (Regex("^[a-zA-Z0-9!@#\$%^&*()_+\\-\\\\\\/=\\[\\]{}|;:'\\\",.<>?~]{17}\$").matches(line)) {
                        (handler.onMatch as TextAction).invoke(line)
                    }
                }
                return Unit
            }
            20 -> {
                (captured as TextInputSession).update(p1 as TextValue)
                return Unit
            }
            21 -> {
                val node = captured as TextFieldNode
                val coordinates = p1 as Coordinates
                // With no visible bounds yet, zero bounds are used instead of failing.
                var bounds = node.layoutState.visibleBounds.value as Bounds?
                if (bounds == null) {
                    bounds = Bounds.ZERO
                }
                // The field's own coordinates are required; if they are null this throws an
                // IllegalStateException before any bounds are computed.
                val fieldCoordinates = node.coordinatesSource.coordinates()
                if (fieldCoordinates == null) {
                    Errors.throwIllegalState("Required value was null.")
                    throw KotlinNothingValueException()
                }
                // The result is the visible bounds expressed relative to the passed coordinates,
                // using the field's coordinates as their source.
                return BoundsMath.relativeBounds(bounds, fieldCoordinates, coordinates)
            }
            22 -> {
                val provider = captured as MediaTypesProvider
                val clipDescription: ClipDescription? = (p1 as DragEventWrapper).event.clipDescription
                // Accepts the drag if any allowed media type is ALL or matches a MIME type of the
                // clip; an empty collection returns false at once.
                val mediaTypes = provider.invoke() as Iterable<*>
                if (mediaTypes !is Collection<*> || !mediaTypes.isEmpty()) {
                    for (item in mediaTypes) {
                        val mediaType = item as MediaType
                        if (mediaType == MediaType.ALL ||
                            (clipDescription != null && clipDescription.hasMimeType(mediaType.mimeType))
                        ) {
                            return true
                        }
                    }
                }
                return false
            }
            23 -> {
                val serializer = captured as PolymorphicSerializerImpl
                val builder = p1 as DescriptorBuilder
                BuiltinSerializers.serializer(String.Companion)
                // The descriptor has two elements: "type", described as a String, and "value", a
                // contextual descriptor named after the base class's simple name with no
                // sub-descriptors.
                DescriptorBuilder.addElement(builder, "type", StringDescriptorHolder.DESCRIPTOR)
                DescriptorBuilder.addElement(
                    builder,
                    "value",
                    SerialDescriptors.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName() + ">",
                        SerialKinds.CONTEXTUAL,
                        arrayOf<Descriptor>(),
                    ),
                )
                // The serializer's annotations are copied onto the descriptor being built.
                builder.annotations = serializer.annotations
                return Unit
            }
            24 -> {
                val holder: RecyclerView.ViewHolder = captured as MobilityItemViewHolder
                val mobility = p1 as Mobility
                val bizName = mobility.bizName
                val bizGroupName = mobility.bizGroupName
                mobility.reserveUrl
                // The tap is logged with the business and group names before navigation, so it is
                // recorded even if opening the item fails.
                EventTracker.logEventDefault("tap_otoku_item", bizName, "", bizGroupName, null, null, 208)
                val itemView = holder.itemView
                MobilityNavigator.open(itemView, mobility)
                return Unit
            }
            25 -> {
                val fragment = captured as MultipleCouponUsageSuccessFragment
                val navController = p1 as NavController
                // With no result key, no result is set and the screen is only popped.
                val resultKey = (fragment.argsLazy.value as SuccessArgs).data.resultKey
                if (resultKey != null) {
                    // The result is written while this destination is still current, before
                    // popBackStack runs.
                    FragmentResultsKt.setResult(navController, resultKey, true)
                }
                navController.popBackStack()
                return Unit
            }
            26 -> {
                val holder: RecyclerView.ViewHolder = captured as PurchaseHistoryViewHolder
                val ticket = p1 as PurchasedTicket
                val context = holder.itemView.context
                // Fills the purchased-info string resource with the ticket's name, amount and
                // count, in that order, using the row's context.
                val string = context.getString(
                    R.string.ma_ticket_history_payment_purchased_info,
                    ticket.name,
                    ticket.amount,
                    ticket.num,
                )
                return string
            }
            28 -> {
                val fragment = captured as Fragment
                // Only a false argument opens the system app-details settings for this app's
                // package; true does nothing.
                if (!(p1 as Boolean)) {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.setData(Uri.parse("package:" + fragment.requireActivity().packageName))
                    fragment.requireActivity().startActivity(intent)
                }
                return Unit
            }
            else -> {
                // Also handles indices 16 and 27 and any other unlisted value; the event must be
                // ShowEncryptedUserId, or the cast throws.
                val event = captured as AccountEvent
                val navController = p1 as NavController
                val encryptedUserId = (event as ShowEncryptedUserId).encryptedUserId
                // Passes the encrypted user id into the QR directions as it is and navigates
                // there.
                navController.navigate(UserQrDirections(encryptedUserId))
                return Unit
            }
        }
    }
}

/*
 * Bundles several unrelated one-argument actions into a single Function1, where the integer
 * variant chooses the branch that invoke runs. Each branch casts first, second and third back to
 * the types it needs and casts p1 as well. A variant paired with the wrong captures or argument
 * therefore fails only with a ClassCastException when invoke runs. Instances share no state.
 */
package analytics.events

import android.view.View

import androidx.glance.session.SessionWorker

import sinks.ArrayListSink

import layout.LayoutNodeState
import layout.LayoutNode

import app.viewinterop.AndroidViewHolder
import app.viewinterop.OwnerView

import app.callbacks3.InputInterceptor

import kotlin.jvm.internal.Lambda

import session.SessionConfig
import session.SessionRefreshAction
import session.SessionRefreshCallback
import session.SessionState
import session.TimeUpdateFunction
import session.WorkerScope

import focus.RefreshRoutesContinuation
import focus.ClearAction

import coroutines.CoroutineLauncher

import graphics.ColorValue
import graphics.DrawScope
import graphics.CanvasConverter
import graphics.LayerScope

import rendering.RenderScope

import runtime.DefaultTicketState
import runtime.ComposeState

import transition.EnterSpec
import transition.ExitSpec
import transition.MemoState
import transition.VisibilityState

import effects.EffectDisposer

/**
 * Lambda shared by several call sites; [variant] selects the behaviour and the
 * captured values are read from [first], [second] and [third].
 */
class MultiActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Fixes variant 3. It stores the search target, the owner whose rootNode is checked, and the
     * predicate cast to Lambda so that invoke can call it.
     */
    constructor(
        target: RefreshRoutesContinuation,
        focusOwner: ClearAction,
        onFound: (RefreshRoutesContinuation) -> Boolean,
    ) : this(target, focusOwner, onFound as Lambda<*>, 3)

    /**
     * The result depends on the branch: Unit for 0, 1, 2 and 5, an EffectDisposer for 4, a Boolean
     * for 3, and a ColorValue for any other variant.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> {
            // p1 is a property map that is changed in place, and view_name is always overwritten
            // with first.
            val map = p1 as MutableMap<String, Any?>
            val viewName = first as String
            map["view_name"] = viewName
            // A non-null title is kept. Otherwise second is used, falling back to the view name:
            // with title and second both null, title becomes the view name.
            if (map["title"] == null) {
                val title = second as String?
                map["title"] = title ?: viewName
            }
            // view_id is added only when the key is absent and third is non-null, so an existing
            // key is left alone even if it maps to null.
            if (!map.containsKey("view_id")) {
                val viewId = third as String?
                if (viewId != null) {
                    map["view_id"] = viewId
                }
            }
            Unit
        }
        1 -> {
            val scope = p1 as RenderScope
            val holder: OwnerView = first as AndroidViewHolder
            val layoutNode = second as LayoutNode
            val hostView: View = third as AndroidViewHolder
            val canvas: DrawScope = scope.drawContext().canvas()
            // Views that are GONE are skipped, and isDrawing is true only while the draw runs.
            if (holder.view.visibility != View.GONE) {
                holder.isDrawing = true
                val owner: LayoutNodeState? = layoutNode.owner
                val composeView = owner as? InputInterceptor
                // The view is drawn only when the layout node's owner is an InputInterceptor, but
                // isDrawing is reset either way.
                if (composeView != null) {
                    val nativeCanvas = CanvasConverter.toNativeCanvas(canvas)
                    composeView.androidViewsHandler
                    hostView.draw(nativeCanvas)
                }
                holder.isDrawing = false
            }
            Unit
        }
        2 -> {
            val scope = first as SessionState
            val worker = scope as WorkerScope
            val remaining = worker.remainingTime()
            val timeouts: SessionRefreshCallback = (second as SessionWorker).X
            // When the remaining time is below the idle timeout, the deadline is updated through a
            // TimeUpdateFunction built from that timeout before the refresh is launched.
            if (remaining < timeouts.idleTimeout) {
                val idleTimeout = timeouts.idleTimeout
                val deadline = worker.deadline
                val update = TimeUpdateFunction(idleTimeout)
                // Retry until the deadline is swapped without a concurrent change
                do {
                    val current = deadline.get()
                } while (!deadline.compareAndSet(current, update.invoke(current)))
            }
            // The refresh action in third is launched in the session scope whether or not the
            // deadline changed.
            CoroutineLauncher.launch(scope, null, null, SessionConfig(third as SessionRefreshAction, null, 1), 3)
            Unit
        }
        3 -> {
            val node = p1 as RefreshRoutesContinuation
            val found: Boolean
            // Reaching the target returns false and reaching the root throws. Any other node goes
            // to the captured predicate, whose Boolean is returned.
            if (node == first as RefreshRoutesContinuation) {
                found = false
            } else {
                if (node == (second as ClearAction).rootNode) {
                    throw IllegalStateException("Focus search landed at the root.")
                }
                found = ((third as Lambda<*>) as Function1<Any?, Any?>).invoke(node) as Boolean
            }
            found
        }
        4 -> {
            p1 as DefaultTicketState
            val sink = first as ArrayListSink
            val state = third as MemoState
            EffectDisposer(sink, second, state, 7)
        }
        5 -> {
            val layer = p1 as LayerScope
            val scale = second as ComposeState?
            val alpha = first as ComposeState?
            layer.setAlpha(if (alpha != null) (alpha.value as Number).toFloat() else 1.0f)
            layer.setScaleX(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
            layer.setScaleY(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
            val origin = third as ComposeState?
            layer.setOrigin(if (origin != null) (origin.value as ColorValue).packedValue else ColorValue.DEFAULT)
            Unit
        }
        else -> {
            val phase = p1 as VisibilityState
            val enter = second as EnterSpec
            val exit = third as ExitSpec
            // Visible uses first. PreEnter prefers the enter spec's scale origin over the exit
            // one, and PostExit does the reverse. If no origin is found, the result is
            // ColorValue.DEFAULT.
            val origin: ColorValue? = when (phase) {
                VisibilityState.Visible -> first as ColorValue?
                VisibilityState.PreEnter -> enter.data.scale?.let { ColorValue(it.origin) }
                    ?: exit.data.scale?.let { ColorValue(it.origin) }
                VisibilityState.PostExit -> exit.data.scale?.let { ColorValue(it.origin) }
                    ?: enter.data.scale?.let { ColorValue(it.origin) }
            }
            ColorValue(origin?.packedValue ?: ColorValue.DEFAULT)
        }
    }
}

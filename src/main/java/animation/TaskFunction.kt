/*
 * Holds up to four captured values plus an integer kind and runs one of several fixed actions when
 * invoked as a no-argument function. Depending on the kind, it restarts a transition animation
 * toward new endpoints, builds an ItemFlow, opens a URL from a route detail screen, toggles a
 * route detail stop list with loading and analytics, fills a detail screen's state, or applies
 * composer changes under temporarily swapped composer state. The kind chosen at construction fixes
 * how each slot is cast.
 */
package animation

import android.net.Uri
import androidx.compose.ui.unit.Density
import app.ui.compose4.ItemFlow
import app.ui.compose4.ListSource
import context.ContextElement
import coroutines.CoroutineLauncher
import app.myroute.coroutine.SuspendDispatchLambda
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment
import app.lifecycle.ext.LifecycleScopes
import app.paging.StopInfo
import perf.PerfLogger
import app.promo.dialog.PromotionDialogs
import app.route.RoutePoint
import routedetail.RouteDetailListener
import runtime.snapshot.BooleanSink
import runtime.snapshot.ChangeRecord
import runtime.Composer
import app.mystation.ui.DetailScreen

// Shared callback holder; `kind` selects which of the captured actions runs.
class TaskFunction(
    val first: Any?,
    val third: Any?,
    val second: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Builds a kind 0 task. The primary constructor takes its slots in the order first, third,
     * second, fourth, so this call stores target in first, init in third, anim in second and state
     * in fourth, matching the casts in kind 0.
     */
    constructor(
        target: Number,
        anim: TransitionAnimationState,
        init: Number,
        state: AnimationCurve,
    ) : this(target, init, anim, state, 0)

    /**
     * Each kind casts the four slots to fixed types, so building with the wrong kind for its
     * values throws ClassCastException here. Only kind 2 returns a value; the rest return Unit. Kind 1, a notice's link, is
     * ticket.catalog.adapter.NoticeLinkTask.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val target = first as Number
            val anim = second as TransitionAnimationState
            val init = third as Number
            val state = fourth as AnimationCurve
            // Restarts only when an endpoint changed. If target and init already equal the current
            // initial and target values, nothing is touched and the task just returns Unit.
            if (target != anim.initialValue || init != anim.targetValue) {
                anim.initialValue = target
                anim.targetValue = init
                // A new ButtonDetail replaces the old animation, built from the curve, the state's
                // converter and the new endpoints.
                anim.animation = ButtonDetail(
                    state,
                    anim.converter,
                    target,
                    init,
                    null
                )
                // Marks the owner as running while this animation starts over: not started and
                // not yet finished.
                anim.owner.runningState.value = true
                anim.isStarted = false
                anim.isFinished = false
            }
            Unit
        }

        // Kind 2 is the only branch that builds and returns a new object.
        2 -> {
            val source = first as ListSource
            val helper = third as Density
            val block = second as LayoutBlock
            val func = fourth as Function1<*, *>
            ItemFlow(
                source,
                helper,
                block,
                func,
            )
        }

        3 -> {
            val item = first as RouteDetailListener?
            val topic = third as String?
            val pointInfo = second as String?
            val start = fourth as RoutePoint?
            if (item != null) {
                // The listener must be a RouteDetailFragment or the cast throws. Nothing happens
                // when the listener is null.
                val uri = Uri.parse(topic)
                (item as RouteDetailFragment).openExternalUrl(uri, pointInfo, start)
            }
            Unit
        }

        // Kind 4 toggles the open flag held in the BooleanSink.
        4 -> {
            val detailPage = first as List<*>?
            val toItem = third as RouteDetailListener?
            val toDetailScreen = second as RoutePoint?
            val item = fourth as BooleanSink
            // Loading is launched only when opening, meaning the flag is currently false, no stop
            // list is held yet and a listener exists. For example, a flag of false with a null
            // list launches the load, then the flag flips to true and "open" is reported.
            if (!(item.value as Boolean) && detailPage == null && toItem != null) {
                val fragment = toItem as RouteDetailFragment
                val viewModel = fragment.routeViewModel()
                CoroutineLauncher.launch(
                    LifecycleScopes.scopeOf(viewModel),
                    null,
                    null,
                    SuspendDispatchLambda(viewModel, toDetailScreen, null, 25),
                    3
                )
            }
            // The toggle runs even when there is no listener, so the flag still changes without a
            // fragment to report through.
            item.value = !(item.value as Boolean)
            if (toItem != null) {
                // The flag is read after the flip, so the reported transition names the new state,
                // not the old one.
                val isOpen = item.value as Boolean
                val fragment = toItem as RouteDetailFragment
                val transition = if (isOpen) "open" else "close"
                val entitiesMap = mapOf(
                    "transition_to" to transition,
                    "departure" to fragment.departureName(),
                    "arrival" to fragment.arrivalName(),
                    "route_no" to fragment.routeNo(),
                )
                val tracker = PerfLogger.ANALYTICS_SCREEN
                entitiesMap.toString()
                AnalyticsUtil.reportMetric(tracker, arrayOf<Any>(), "tap_route_detail_stop_station", entitiesMap)
            }
            Unit
        }

        5 -> {
            val state = first as DetailScreen
            val result = third as StopInfo
            val basicStateModel = second as List<*>
            val itemState = fourth as List<*>
            // Writes the three values straight into the screen's observable fields, with no check
            // against the current values.
            state.model.value = result
            state.items.value = basicStateModel
            state.sections.value = itemState
            Unit
        }

        else -> {
            // Runs applyChanges with the guard owner switched, the context element replaced,
            // snapshotIndices and snapshot cleared, and the guard inactive.
            val composer = first as Composer
            val owner = third as PromotionDialogs
            val oldScope = second as ContextElement
            val scope = fourth as ChangeRecord
            val snapshot = composer.reentrancyGuard
            val previousGuardOwner = snapshot.owner
            // Temporarily swap the composer state in, restoring every field afterwards.
            try {
                snapshot.owner = owner
                val previousScope = composer.contextElement
                val previousKeyInfo = composer.snapshotIndices
                val previousPhase = composer.snapshot
                composer.snapshotIndices = null
                composer.snapshot = null
                try {
                    composer.contextElement = oldScope
                    val wasActive = snapshot.active
                    try {
                        snapshot.active = false
                        // The guard is set inactive only for this call and reset to its saved
                        // value in the finally block below.
                        composer.applyChanges(scope.owner, scope.scope, scope.value, true)
                    } finally {
                        snapshot.active = wasActive
                    }
                } finally {
                    composer.contextElement = previousScope
                    composer.snapshotIndices = previousKeyInfo
                    composer.snapshot = previousPhase
                }
            } finally {
                snapshot.owner = previousGuardOwner
            }
            Unit
        }
    }
}

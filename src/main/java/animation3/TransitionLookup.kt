/*
 * Maps a pair of transition states to an animation spec, using the enter and exit transitions of a
 * ScrollNode, with the behaviour chosen by kind.
 */
package animation3

import animation.PairMatcher

// kind 0 resolves the transition's spec; any other kind always yields NoSpec
internal class TransitionLookup(private val owner: ScrollNode, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument must be a PairMatcher; anything else throws ClassCastException.
                val pair = p1 as PairMatcher
                // PreEnter to Visible reads the enter transition's request spec, and Visible to
                // PostExit reads the exit transition's; any other pair gets DefaultSpec.
                val spec = if (pair.matches(RefreshRoutesContinuation.PreEnter, RefreshRoutesContinuation.Visible)) {
                    owner.enterTransition.data.request?.spec
                } else if (pair.matches(RefreshRoutesContinuation.Visible, RefreshRoutesContinuation.PostExit)) {
                    owner.exitTransition.data.request?.spec
                } else {
                    BatchLambda.DefaultSpec
                }
                // A missing request or spec also falls back to DefaultSpec, so kind 0 never
                // returns null.
                spec ?: BatchLambda.DefaultSpec
            }
            else -> {
                val pair = p1 as PairMatcher
                if (pair.matches(RefreshRoutesContinuation.PreEnter, RefreshRoutesContinuation.Visible)) {
                    owner.enterTransition.data.javaClass
                    BatchLambda.NoSpec
                } else if (pair.matches(RefreshRoutesContinuation.Visible, RefreshRoutesContinuation.PostExit)) {
                    owner.exitTransition.data.javaClass
                    BatchLambda.NoSpec
                } else {
                    BatchLambda.NoSpec
                }
            }
        }
    }
}

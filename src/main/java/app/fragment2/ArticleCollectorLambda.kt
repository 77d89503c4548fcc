/*
 * Runs one of several suspend jobs for a SpotArticleFragment, chosen by stage. Stage 0 logs an
 * article-detail view at most once per back stack entry. Odd stages 1 to 9 collect one view-model
 * flow into a SpotArticleStateLambda. Stages 2, 4, 6 and 8 run a new instance with the stage one
 * below, through repeatOnLifecycle at STARTED on the fragment's view lifecycle owner; any other
 * stage does the same with stage 9. For example, stage 4 makes an instance with stage 3, which
 * collects favoriteFlow while the view is at least started.
 */
package app.fragment2

import androidx.lifecycle.Lifecycle
import app.core2.EventSender
import app.lifecycle.ext.LifecycleScopes
import app.tracking.AnalyticsEvent
import app.ui8.ThemeAttrs
import app.flow.FlowCollectors
import app.fragment.handler.SafeCollectFlow
import zallato.`fun`.myroute.view.fragment.spot.SpotArticleFragment

class ArticleCollectorLambda(val fragment: SpotArticleFragment, val stage: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        when (stage) {
            0 -> {
                // Takes only the first value from articleFlow, wrapped in SafeCollectFlow, and
                // returns without logging if there is no value or its article is null.
                val article = FlowCollectors.firstOrNull(
                    SafeCollectFlow(fragment.getViewModel().articleFlow, 2)
                )?.article ?: return
                // The flag is kept in the savedStateHandle of the last back stack entry, so with
                // no entry nothing is logged.
                val savedStateHandle = EventSender.controllerOf(fragment).backStack.lastEntry()?.savedStateHandle() ?: return
                // The view is logged only once per back stack entry.
                if (savedStateHandle.get<Any>("shownOnce") == true) return
                ThemeAttrs.logViewWithLocation(
                    AnalyticsEvent.ARTICLE_DETAIL,
                    article.title,
                    article.sourceName,
                    fragment.getStateViewModel().articleId.toString(),
                    null, null,
                    48
                )
                // The flag is written only after the log call, so a later stage 0 run for the same
                // entry stops at the check above.
                savedStateHandle.set(true, "shownOnce")
            }
            // Odd stages 1, 3, 5, 7 and 9 pass the indices 0 to 4 to SpotArticleStateLambda, one
            // for each of the article, favorite, share, remove and save flows.
            1 -> FlowCollectors.collectValues(
                fragment.getViewModel().articleFlow,
                SpotArticleStateLambda(fragment, null, 0)
            )
            2 -> collectWhenStarted(1)
            3 -> FlowCollectors.collectValues(
                fragment.getViewModel().favoriteFlow,
                SpotArticleStateLambda(fragment, null, 1)
            )
            4 -> collectWhenStarted(3)
            5 -> FlowCollectors.collectValues(
                fragment.getViewModel().shareFlow,
                SpotArticleStateLambda(fragment, null, 2)
            )
            6 -> collectWhenStarted(5)
            7 -> FlowCollectors.collectValues(
                fragment.getViewModel().removeFlow,
                SpotArticleStateLambda(fragment, null, 3)
            )
            8 -> collectWhenStarted(7)
            9 -> FlowCollectors.collectValues(
                fragment.getViewModel().saveFlow,
                SpotArticleStateLambda(fragment, null, 4)
            )
            else -> collectWhenStarted(9)
        }
    }

    /**
     * Builds a fresh instance for the stage next and hands it to repeatOnLifecycle. It reads
     * viewLifecycleOwner, so the fragment must have a view when this runs.
     */
    private suspend fun collectWhenStarted(next: Int) {
        val owner = fragment.viewLifecycleOwner
        LifecycleScopes.repeatOnLifecycle(
            owner,
            Lifecycle.State.STARTED,
            ArticleCollectorLambda(fragment, next)
        )
    }
}

/*
 * Single-argument callback whose branch is fixed by type at construction. Each branch casts the
 * argument to the type it expects and acts on the fragment, its view models or a NavController,
 * then returns Unit. Branches cover analytics for a webview URL and for categorized events, and
 * storing scroll state and scroll offset. They also cover handing a result list to
 * ActionSuspendLambda, a delayed dispatch after group creation, and navigation calls.
 */
package app.fragment2

import android.os.Handler
import android.os.Looper
import android.view.View
import event.AnalyticsEvent
import app.collection.group.GroupCreateCallback
import app.mapimage.MapHelpers
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.spot.SpotArticleFragment
import app.analytics4.AnalyticsLogger
import app.mycollection.ActionSuspendLambda
import app.mycollection.DispatchRunnable
import tracking.ScreenLogger

class SpotArticleCallback(val fragment: SpotArticleFragment, val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                // Type 0 and the else branch both expect a NavController; any other argument
                // throws ClassCastException.
                val navController = value as androidx.navigation.NavController
                navController.o(we.v8_2.a(fragment).b.i().L.e, false)
            }
            1 -> {
                val url = value as String
                // Logs only when uiState holds an article. With no article, the URL is dropped
                // without logging.
                fragment.viewModel.uiState.value?.article?.let { article ->
                    AnalyticsLogger.logWebviewDetail(
                        article.sourceName,
                        url,
                        article.contentId,
                        article.title,
                        16,
                        null,
                        article.contentsProviderId
                    )
                }
            }
            2 -> {
                // The cast checks only that the value is a HashMap; key and value types are not
                // checked.
                val scrollState = value as HashMap<*, *>
                fragment.viewModel.scrollState.j(scrollState)
            }
            3 -> {
                val tag = value as String
                val article = fragment.viewModel.article.d()
                if (article != null) {
                    // The caller's tag becomes the event name. Nothing is logged when the view
                    // model has no article.
                    AnalyticsLogger.logCategorizedEvent(
                        tag,
                        article.title,
                        article.sourceName,
                        fragment.stateViewModel.articleId.toString(),
                        null
                    )
                }
            }
            // Type 4 handles the header image tap. It logs a webview detail and a screen view,
            // then navigates with an action built from the article's content URL. All three steps
            // are skipped when uiState has no article.
            4 -> {
                val view = value as View
                ve.cb_2.b(arrayOf<Any?>(fragment, view))
                fragment.viewModel.uiState.value?.article?.let { article ->
                    val header = article.header
                    val contentUrl = header.contentUrl
                    AnalyticsLogger.logWebviewDetail(
                        article.sourceName,
                        contentUrl,
                        article.contentId,
                        article.title,
                        16,
                        null,
                        article.contentsProviderId
                    )
                    ScreenLogger.logViewWithLocation(
                        AnalyticsEvent.AREA_ARTICLE_DETAIL_WEBVIEW,
                        article.title,
                        article.sourceName,
                        fragment.stateViewModel.referrer.toString(),
                        null,
                        null,
                        48
                    )
                    // 元記事
                    val action = MapHelpers.newActionItem(
                        120,
                        header.contentUrl,
                        article.title,
                        null
                    )
                    we.v8_2.a(fragment).j(action)
                }
            }
            5 -> {
                val resultList = value as List<*>
                // Passes the list to ActionSuspendLambda variant 14. SpotDetailCallback2 uses the
                // same class with variant 15.
                o70.j0.q(u7.b1_2.i(fragment), null, null, ActionSuspendLambda(fragment, resultList, null, 14), 3)
            }
            6 -> {
                val offset = value as Float
                fragment.scrollOffset.m(null, offset)
            }
            7 -> {
                val result = value as GroupCreateCallback
                val groupId = result.groupId
                if (groupId != null) {
                    // Posts on the main looper after 100 ms, and only when the result carries a
                    // group id. A null id does nothing.
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(fragment, result, groupId, 2), 100L)
                }
            }
            else -> {
                val navController = value as androidx.navigation.NavController
                val arguments = fragment.arguments
                // Sets mode to "0" in the fragment's own arguments bundle, which is then passed
                // for R.id.spotArticleFragment. When arguments is null the put is skipped and null
                // is passed.
                arguments?.putString("mode", "0")
                navController.i(R.id.spotArticleFragment, fragment.arguments, ve.eg_2.a(ActionLambda(0)))
            }
        }
        return Unit
    }
}

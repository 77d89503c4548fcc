/*
 * Click handler for a view, built in one of two modes that the constructor's argument order picks.
 * Mode 0 shares the article's title and content URL as plain text through a chooser. Mode 1 opens
 * spot detail using the view model's current article. Each call first passes fragment, article and
 * view to ve.cb_2.b, in an order that differs per mode. It then returns Unit.
 */
package app.fragment2

import android.content.ComponentName
import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.model.Article
import app.navigation.args.ActionGlobalToSpotDetailFragment
import zallato.`fun`.myroute.view.activity.MainActivity
import zallato.`fun`.myroute.view.fragment.spot.SpotArticleFragment

class SpotArticleActionCallback private constructor(
    val mode: Int,
    val fragment: SpotArticleFragment,
    val article: Article
) : (Any?) -> Any? {

    /**
     * The (fragment, article) order gives mode 0 (share). The swapped order in the next
     * constructor gives mode 1 (spot detail). The private primary constructor keeps any other mode
     * from being made.
     */
    constructor(fragment: SpotArticleFragment, article: Article) : this(0, fragment, article)

    constructor(article: Article, fragment: SpotArticleFragment) : this(1, fragment, article)

    override fun invoke(value: Any?): Any? {
        // The argument must be a View; anything else throws ClassCastException before any logging.
        val view = value as View
        when (mode) {
            0 -> {
                ve.cb_2.b(arrayOf<Any?>(fragment, article, view))
                fragment.logAnalyticsEvent(article, "tap_article_detail_share")
                val header = article.header
                val strBuf = StringBuffer()
                val title = header.title
                val url = header.contentUrl
                if (title.isNotEmpty()) {
                    strBuf.append(header.title)
                }

                // Title "A" with URL "u" gives "A\nu". A URL alone gives "u", with no leading
                // newline.
                if (url.isNotEmpty()) {
                    if (strBuf.isEmpty()) {
                        strBuf.append(url)
                    } else {
                        strBuf.append("\n").append(url)
                    }
                }

                // When both title and URL are empty, no chooser is shown. The analytics event
                // above has still been logged.
                if (strBuf.isNotEmpty()) {
                    val context = fragment.requireContext()
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, strBuf.toString())
                    }
                    // The MainActivity component is passed as EXTRA_EXCLUDE_COMPONENTS, so the
                    // app's own activity does not appear as a share target.
                    val excluds = arrayOf<Parcelable>(
                        ComponentName(
                            context,
                            MainActivity::class.java
                        )
                    )
                    val intentExcludeComponents =
                        Intent.createChooser(intent, "共有")
                    intentExcludeComponents.putExtra(
                        Intent.EXTRA_EXCLUDE_COMPONENTS,
                        excluds
                    )
                    context.startActivity(intentExcludeComponents)
                }
            }
            else -> {
                ve.cb_2.b(arrayOf<Any?>(article, fragment, view))
                // Nothing happens unless the header's facility name is non-empty. The spot data
                // comes from the view model, not from this callback's article.
                if (article.header.facilityName.isNotEmpty()) {
                    // スポット詳細に遷移
                    val title = fragment.viewModel.article.d()?.title
                    val place = fragment.viewModel.article.d()?.spot
                    // Name, lat and lng must each be non-null and non-empty; otherwise the tap
                    // does nothing.
                    if (place != null &&
                        !place.name.isNullOrEmpty() &&
                        !place.lat.isNullOrEmpty() &&
                        !place.lng.isNullOrEmpty()
                    ) {
                        // Uses the tag of the first myRouteTag entry. It is null when the article,
                        // the list or its first tag is missing.
                        val dispId = fragment.viewModel.article.d()?.myRouteTag?.firstOrNull()?.tag
                        we.v8_2.a(fragment).j(
                            ActionGlobalToSpotDetailFragment(place, title, dispId)
                        )
                    }
                }
            }
        }
        return Unit
    }
}

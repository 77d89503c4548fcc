/*
 * Binds one item layout of the spot article screen, with the layout kind chosen by type. Type 0
 * binds an event button for a SpotEventInfo. Type 1 binds the header card, its image load, share
 * button and tap targets. Any other type binds the update date and memo from a Header. Both
 * arguments are cast to the binding and item that the type expects, so a mismatch throws
 * ClassCastException.
 */
package app.fragment2

import app.model.Article
import app.model.Header
import app.model.SpotEventInfo
import ui.binding.BenefitCardBinding
import ui.binding.MaterialButtonBinding
import ui.binding.MemoDateBinding
import click.setSingleClickListener
import facility.ArticleClickAction
import zallato.`fun`.myroute.view.fragment.spot.SpotArticleFragment

class SpotArticleBinder(
    val fragment: SpotArticleFragment,
    val article: Article,
    val type: Int
) : (Any?, Any?) -> Any? {

    /**
     * This constructor always gives type 0.
     */
    constructor(article: Article, fragment: SpotArticleFragment) : this(fragment, article, 0)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (type) {
            0 -> {
                val layout = first as MaterialButtonBinding
                val review = second as SpotEventInfo
                layout.article = review

                layout.buttonArticleToEventSite.setSingleClickListener(ArticleClickAction(article, fragment, review, 4))
            }
            1 -> {
                val layout = first as BenefitCardBinding
                val imageItem = second as Header
                layout.review = imageItem

                // Keeps the title text view on the fragment, replacing the earlier one each time a
                // header card binds.
                fragment.contentUrlView = layout.titleText

                // 画像読み込み
                val url = imageItem.sourceUrl
                val iv = layout.sourceImage
                val imageLoader = ta.a_2.a(iv.context)
                val request = eb.i_2(iv.context).apply {
                    c = url
                    f(iv)
                }.a()
                // The request is built from sourceUrl and targets the image view before it is
                // handed to the loader.
                imageLoader.b(request)
                // ボタン設定
                layout.shareButton.setSingleClickListener(SpotArticleActionCallback(fragment, article))
                // 画像クリック
                iv.setSingleClickListener(SpotArticleCallback(fragment, 4))
                // Argument order picks the mode. The share button above gets mode 0 (share), and
                // this group gets mode 1 (spot detail). The image tap uses SpotArticleCallback
                // type 4.
                layout.bodyHeaderSpotGroup.setSingleClickListener(SpotArticleActionCallback(article, fragment))
            }
            else -> {
                val layout = first as MemoDateBinding
                val headerItem = second as Header
                // In this branch contentUrl is shown as the memo text. It is also what the
                // more-contents action receives.
                val memo = headerItem.contentUrl

                layout.updatedDate = headerItem.updateDate
                layout.memoText = memo

                layout.moreArticleContents.setSingleClickListener(ArticleClickAction(fragment, article, memo, 5))
            }
        }
        return Unit
    }
}

/*
 * This is the same factory shape for the article event row: a singleton function value that
 * forwards all three arguments to the row binding's inflate.
 */
package app.fragment2

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.ItemSpotArticleEventRowBinding

/**
 * 記事詳細のイベント行クラスのView取得
 */
object ArticleEventRowInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSpotArticleEventRowBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemSpotArticleEventRowBinding =
        ItemSpotArticleEventRowBinding.inflate(inflater, parent, attach)
}

/*
 * Wraps the footer row's generated inflate call as a function value, so it can be passed wherever
 * a three-argument binding factory is expected.
 */
package app.fragment2

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.ItemSpotArticleBodyFooterRowBinding

/**
 * 記事詳細のフッタークラスのView取得
 */
object ArticleBodyFooterInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSpotArticleBodyFooterRowBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemSpotArticleBodyFooterRowBinding =
        ItemSpotArticleBodyFooterRowBinding.inflate(inflater, parent, attach)
}

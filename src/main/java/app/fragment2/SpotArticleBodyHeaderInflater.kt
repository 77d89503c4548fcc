/*
 * Inflates the spot article body header row layout through p6.k.j, passing the inflater, the
 * parent and the boolean through unchanged, then casts the result to
 * ItemSpotArticleBodyHeaderRowBinding. The cast throws if a binding of another type comes back. As
 * a singleton object, the same instance serves every caller that expects this inflate function.
 */
package app.fragment2

import android.view.LayoutInflater
import android.view.ViewGroup
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.databinding.ItemSpotArticleBodyHeaderRowBinding

object SpotArticleBodyHeaderInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSpotArticleBodyHeaderRowBinding {

    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, booleanValue: Boolean): ItemSpotArticleBodyHeaderRowBinding {
        val bindingType = ItemSpotArticleBodyHeaderRowBinding.bindingType

        val mapper = p6.e_2.a
        val dataBinding = p6.k.j(layoutInflater, R.layout.item_spot_article_body_header_row, viewGroup, booleanValue, null)
        return dataBinding as ItemSpotArticleBodyHeaderRowBinding
    }
}

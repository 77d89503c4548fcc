/*
 * Inflates the spot article header row layout through p6.k.j, passing the inflater, the parent and
 * the boolean through as given, then casts the result to ItemSpotArticleHeaderRowBinding. The cast
 * throws if any other binding type is returned. Being a singleton object, one shared instance is
 * used wherever this inflate function is expected.
 */
package app.fragment2

import android.view.LayoutInflater
import android.view.ViewGroup
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.databinding.ItemSpotArticleHeaderRowBinding

object SpotArticleHeaderInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSpotArticleHeaderRowBinding {

    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, booleanValue: Boolean): ItemSpotArticleHeaderRowBinding {
        val unsetId = ItemSpotArticleHeaderRowBinding.UNSET_ID

        val mapper = p6.e_2.a
        val dataBinding = p6.k.j(layoutInflater, R.layout.item_spot_article_header_row, viewGroup, booleanValue, null)
        return dataBinding as ItemSpotArticleHeaderRowBinding
    }
}

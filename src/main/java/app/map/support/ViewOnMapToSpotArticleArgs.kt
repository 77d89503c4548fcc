/*
 * Navigation directions to the spot article screen. They carry a content id and a provider id,
 * both nullable, plus a content info argument. arguments builds a fresh Bundle on each read, and
 * actionId names the navigation action used.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

data class ViewOnMapToSpotArticleArgs(
    val contentId: String?,
    val contentsProviderId: String?
) : NavDirections {
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Null ids are stored as null values under their keys rather than being left out.
            bundle.putString("contentId", contentId)
            bundle.putString("contentsProviderId", contentsProviderId)
            // The content info argument is always passed as null
            if (Parcelable::class.java.isAssignableFrom(VelraTiaContentInfo::class.java)) {
                bundle.putParcelable("velraTiaContentInfo", null)
            } else if (Serializable::class.java.isAssignableFrom(VelraTiaContentInfo::class.java)) {
                bundle.putSerializable("velraTiaContentInfo", null)
            }
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_view_on_a_map_fragment_to_spot_article_fragment

    // The null content info still takes part in the hash
    override fun hashCode(): Int =
        ((contentId?.hashCode() ?: 0) * 31 + (contentsProviderId?.hashCode() ?: 0)) * 31

    /**
     * The text reports the content info as null, which matches what the bundle carries.
     */
    override fun toString(): String =
        "ActionViewOnAMapFragmentToSpotArticleFragment(contentId=$contentId, contentsProviderId=$contentsProviderId, velraTiaContentInfo=null)"
}

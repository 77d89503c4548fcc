/*
 * Builds the navigation action from the map screen to a spot article and carries two content
 * identifiers as its arguments. Each read of arguments builds a new Bundle with both ids and a
 * velraTiaContentInfo entry that is always null. equals, hashCode and toString use only the two
 * ids and treat the third argument as a fixed null, so two instances with the same ids compare
 * equal.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import java.io.Serializable

class ActionMapFragmentToSpotArticle(
    val contentId: String?,
    val contentsProviderId: String?
) : NavDirections {
    /**
     * The navigation resource id that a navigation controller follows when it is given this
     * action.
     */
    override val actionId = R.id.action_mapFragment_to_SpotArticle

    /**
     * A null id is still written under its key as a null string, so the key is present even when
     * there is no value.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("contentId", this.contentId)
            result.putString("contentsProviderId", this.contentsProviderId)
            // velraTiaContentInfo is always stored as null. The type check only picks which
            // Bundle method writes it, so the key is always present.
            if (Parcelable::class.java.isAssignableFrom(VelraTiaContentInfo::class.java)) {
                result.putParcelable("velraTiaContentInfo", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(VelraTiaContentInfo::class.java)) {
                result.putSerializable("velraTiaContentInfo", null as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionMapFragmentToSpotArticle) return false

        // The third argument is not compared because every instance holds the same null value.
        if (this.contentId != other.contentId) return false
        if (this.contentsProviderId != other.contentsProviderId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = contentId?.hashCode() ?: 0
        result = 31 * result + (contentsProviderId?.hashCode() ?: 0)
        // Folds in the always-null third argument as 0, so two null ids give a hash of 0.
        result = 31 * result + 0
        return result
    }

    override fun toString(): String =
        "ActionMapFragmentToSpotArticle(" +
            "contentId=" + contentId + ", " +
            "contentsProviderId=" + contentsProviderId + ", " +
            "velraTiaContentInfo=" + null + ")"
}

/*
 * Describes a navigation action that carries the details of a spot to add or edit, and packs them
 * into a Bundle for the destination. The actionId property gives the action resource. The
 * arguments getter builds a new Bundle on each read, keyed by the property names. Enum-like values
 * are stored as Parcelable or Serializable, whichever the class implements.
 */
package app.handler

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import zallato.`fun`.myroute.view.fragment.map.SearchResult

data class ActionMyPageMySpotToAddMySpot(
    val spotName: String,
    val category: MySpotCategory,
    val spotAddress: String,
    val spotFixName: Boolean,
    val spotPosition: Int,
    val mySpot: MySpot?,
    val searchResult: SearchResult? = null,
) : NavDirections {
    override val actionId: Int get() = R.id.actionMyPageMySpotToAddMySpot

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("spotName", this.spotName)
            // The check is on the declared class, not on the value. If the category class
            // implements neither interface, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(MySpotCategory::class.java)) {
                result.putParcelable("category", this.category as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MySpotCategory::class.java)) {
                result.putSerializable("category", this.category as Serializable)
            } else {
                throw UnsupportedOperationException("${MySpotCategory::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike category, a MySpot class that implements neither interface is skipped and no
            // "mySpot" key is written. A null mySpot is stored as a null entry under that key.
            if (Parcelable::class.java.isAssignableFrom(MySpot::class.java)) {
                result.putParcelable("mySpot", this.mySpot as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MySpot::class.java)) {
                result.putSerializable("mySpot", this.mySpot as Serializable?)
            }
            result.putString("spotAddress", this.spotAddress)
            result.putBoolean("spotFixName", this.spotFixName)
            result.putInt("spotPosition", this.spotPosition)
            // The same rule applies to searchResult, which defaults to null. So a direction built
            // without it still writes a null "searchResult" entry.
            if (Parcelable::class.java.isAssignableFrom(SearchResult::class.java)) {
                result.putParcelable("searchResult", this.searchResult as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SearchResult::class.java)) {
                result.putSerializable("searchResult", this.searchResult as Serializable?)
            }
            return result
        }
}

package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import zallato.`fun`.myroute.view.fragment.map.SearchResult

/**
 * Opens the my spot registration (the graph's myPageAddMySpot) from the map's searches, with the place to register:
 * its name and address, whether the name is fixed, its category and its list position (-1 for a new spot).
 */
data class ActionMainMapToAddMySpot(
    val spotName: String,
    val spotAddress: String,
    val spotFixName: Boolean,
    val category: MySpotCategory,
    val spotPosition: Int,
    val searchResult: SearchResult?,
) : NavDirections {
    override val actionId: Int get() = R.id.myPageAddMySpot

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("spotName", spotName)
            putSerializable("category", category)
            putParcelable("mySpot", null)
            putString("spotAddress", spotAddress)
            putBoolean("spotFixName", spotFixName)
            putInt("spotPosition", spotPosition)
            putParcelable("searchResult", searchResult)
        }
}

/*
 * Describes the navigation step from the route search screen to the date bottom sheet. Reading
 * arguments builds a new Bundle each time, holding the search date, the transport type and a fixed
 * result key. Equality and the hash look only at date and trsType, because resultKey is the same
 * constant in every instance.
 */
package app.map.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.`fun`.myroute.data.repository.RouteSearchDate

class ActionToDateBottomSheet(
    val date: RouteSearchDate,
    val trsType: SearchTrsType,
) : NavDirections {

    /**
     * The bottom sheet's result is expected under this key, and toString writes the same text as a
     * literal, so a change here must also be made there.
     */
    val resultKey: String = "RESULT_KEY_SEARCH_DATE"

    override val actionId: Int = R.id.action_routeSearchFragment_to_date_bottom_sheet

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // with putParcelable. A type that implements neither makes every read of arguments
            // throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(RouteSearchDate::class.java)) {
                putParcelable("date", date as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RouteSearchDate::class.java)) {
                putSerializable("date", date as Serializable)
            } else {
                throw UnsupportedOperationException(
                    RouteSearchDate::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            putString("resultKey", resultKey)
            if (Parcelable::class.java.isAssignableFrom(SearchTrsType::class.java)) {
                putParcelable("trsType", trsType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SearchTrsType::class.java)) {
                putSerializable("trsType", trsType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    SearchTrsType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToDateBottomSheet) return false
        return date == other.date && trsType == other.trsType
    }

    /**
     * Combines the two hashes with the multiplier 31 and a constant term, so equal date and
     * trsType always give equal hashes, as equals requires.
     */
    override fun hashCode(): Int = (date.hashCode() * 31 - 1011064381) * 31 + trsType.hashCode()

    override fun toString(): String =
        "ActionRouteSearchFragmentToDateBottomSheet(date=$date, resultKey=RESULT_KEY_SEARCH_DATE, trsType=$trsType)"
}

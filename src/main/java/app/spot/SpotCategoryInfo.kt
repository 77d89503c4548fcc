/*
 * Carries a category's id and display name as a Parcelable, with the known category ids kept in
 * the companion.
 */
package app.spot

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpotCategoryInfo(
    val categoryId: String,
    val categoryName: String,
) : Parcelable {
    companion object {
        /**
         * Ids are numeric strings compared as text, and the order listed here is not numeric
         * order.
         */
        const val CATEGORY_ID_MEMO: String = "60560"
        const val CATEGORY_ID_WENT_SPOT: String = "60570"
        const val CATEGORY_ID_BEAUTY: String = "60580"
        const val CATEGORY_ID_EAT: String = "60510"
        const val CATEGORY_ID_PLAY: String = "60530"
        const val CATEGORY_ID_SHOPPING: String = "60520"
        const val CATEGORY_ID_FAVORITE: String = "60550"
        const val CATEGORY_ID_WATCH: String = "60540"
        const val CATEGORY_ID_ASIAN_GAMES: String = "61000"
        const val CATEGORY_ID_ASIAN_PARA_GAMES: String = "61010"

        const val CATEGORY_ID_UNKNOWN: String = ""
    }
}

/*
 * Lists the sort choices, each pairing a string key from "0" to "3" with a label resource.
 */
package app.elviren

import android.content.Context
import java.util.Calendar
import jp.co.toyota.myroute.R

enum class SortOption(
    private val key: String,
    private val resouceId: Int
) {

    DISTANCE("0", R.string.ma_common_sort_option_distance),
    NEWEST("1", R.string.ma_common_sort_option_newest),
    SCHEDULE("2", R.string.ma_sort_by_schedule),
    RECOMMEND("3", R.string.ma_common_sort_option_recommend);

    fun formatLabel(context: Context): String {
        // The current year is passed as the format argument; a label string without a placeholder
        // ignores it.
        return context.getString(resouceId, Calendar.getInstance().get(Calendar.YEAR))
    }
    fun getKey(): String {
        return key
    }
}

package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import java.time.OffsetDateTime
import jp.co.toyota.myroute.R

/** The date select sheet's arguments: the times it offers, the one first chosen, its title and the result's key. */
data class ActionGlobalToDateSelectBottomSheet(
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val selectedDate: OffsetDateTime,
    val title: String,
    val resultKey: String,
) : NavDirections {
    override val actionId: Int = R.id.action_global_to_dateSelectBottomSheet
    override val arguments: Bundle get() = Bundle().apply {
        putSerializable("startDate", startDate)
        putSerializable("endDate", endDate)
        putSerializable("selectedDate", selectedDate)
        putString("title", title)
        putString("resultKey", resultKey)
    }
}

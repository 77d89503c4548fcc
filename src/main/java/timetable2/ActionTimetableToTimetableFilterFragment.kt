/*
 * Describes one navigation action to the timetable filter screen: the fixed action id plus four
 * strings. The strings are packed under the keys nodeId, nodeName, lineName and direction, which
 * TimetableFilterFragmentArgs.fromBundle reads back by the same names.
 */
package timetable2

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

/**
 * 「actionTimetableToTimetableFilterFragment」アクションを表すクラス
 *
 * @property actionId (R.id.actionTimetableToTimetableFilterFragment)
 * @property nodeId 駅ID
 * @property nodeName 駅名
 * @property lineName 路線名
 * @property direction 方向
 */
data class ActionTimetableToTimetableFilterFragment(
    val nodeId: String,
    val nodeName: String,
    val lineName: String,
    val direction: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionTimetableToTimetableFilterFragment

    /**
     * A new Bundle is built on every read, and its keys must match the ones fromBundle expects or
     * that method throws.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("nodeId", this.nodeId)
            result.putString("nodeName", this.nodeName)
            result.putString("lineName", this.lineName)
            result.putString("direction", this.direction)
            return result
        }
}

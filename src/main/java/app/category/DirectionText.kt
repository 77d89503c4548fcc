/*
 * Maps each Direction value to its localized exit-direction label from the app's string resources.
 */
package app.category

import android.content.Context
import app.route.Direction
import jp.co.toyota.myroute.R

object DirectionText {
    /**
     * 方向の情報を文字列として返す
     *
     * @param direction Direction
     * @param context Context
     * @return String
     */
    fun getDirectionText(
        direction: Direction,
        context: Context,
    ): String =
        direction.let {
            // The when has no else branch, so it must cover every Direction value, and adding a
            // new one will not compile until it gets a string resource here.
            when (it) {
                // Each label is read through the given Context, so the text follows that context's
                // current locale.
                Direction.FORWARD -> context.getString(R.string.route_detail_point_exit_direction_forward)
                Direction.RIGHT_FORWARD -> context.getString(R.string.route_detail_point_exit_direction_right_forward)
                Direction.RIGHT -> context.getString(R.string.route_detail_point_exit_direction_right)
                Direction.RIGHT_BACKWARD -> context.getString(R.string.route_detail_point_exit_direction_right_backward)
                Direction.BACKWARD -> context.getString(R.string.route_detail_point_exit_direction_backward)
                Direction.LEFT_BACKWARD -> context.getString(R.string.route_detail_point_exit_direction_left_backward)
                Direction.LEFT -> context.getString(R.string.route_detail_point_exit_direction_left)
                Direction.LEFT_FORWARD -> context.getString(R.string.route_detail_point_exit_direction_left_forward)
            }
        }
}

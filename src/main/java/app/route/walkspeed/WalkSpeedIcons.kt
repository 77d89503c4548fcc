/*
 * Maps a walk-speed string to a wheelchair walking icon, resolving it to a WalkSpeed entry first.
 */
package app.route.walkspeed

import jp.co.toyota.myroute.R

object WalkSpeedIcons {

    fun iconResFor(
        walkSpeed: String
    ): Int {
        return when (
            speedFromValue(
                walkSpeed
            )
        ) {
            WalkSpeed.QUICK -> {
                R.drawable.ic_mobility_walk_fast_wheelchair
            }

            WalkSpeed.NORMAL -> {
                R.drawable.ic_mobility_walk_normal_blue_wheelchair
            }

            WalkSpeed.SLOW -> {
                R.drawable.ic_mobility_walk_slowly_wheelchair
            }

            WalkSpeed.VERY_SLOW -> {
                R.drawable.ic_mobility_walk_veryslowly_wheelchair
            }
        }
    }

    fun speedFromValue(
        value: String
    ): WalkSpeed {
        // A string matching no entry's value falls back to NORMAL, so iconResFor then returns the
        // normal icon; on duplicate values the first declared entry wins.
        return WalkSpeed.entries.firstOrNull {
            it.value == value
        } ?: WalkSpeed.NORMAL
    }
}

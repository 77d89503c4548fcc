// Renamed androidx.navigation NavDirections and NavArgs (served): d0_2 is NavDirections with b = arguments and
// c = actionId.
package app.navigation

import android.os.Bundle

typealias NavDirections = androidx.navigation.NavDirections
typealias NavArgs = androidx.navigation.NavArgs

interface d0_2 : androidx.navigation.NavDirections {
    fun b(): Bundle
    fun c(): Int
    override val actionId: Int get() = c()
    override val arguments: Bundle get() = b()
}

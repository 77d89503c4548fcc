// app.navigation.d0_2: androidx.navigation's NavDirections under a renamed name, with b = arguments and c = actionId.
package app.navigation

import android.os.Bundle

interface d0_2 : androidx.navigation.NavDirections {
    fun b(): Bundle
    fun c(): Int
    override val actionId: Int get() = c()
    override val arguments: Bundle get() = b()
}

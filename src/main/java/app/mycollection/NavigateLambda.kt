package app.mycollection

import app.navigation.args.ActionGlobalToMainMapFragment
import kotlin.Unit
import we.j

class NavigateLambda(val destination: ActionGlobalToMainMapFragment, val kind: Int) : (d8.r_2) -> Unit {
    override operator fun invoke(navController: d8.r_2) {
        // Both kinds navigate to the same destination.
        when(kind) {
            0 -> {
                navController.j(destination)
            }
            else -> {
                navController.j(destination)
            }
        }
    }
}

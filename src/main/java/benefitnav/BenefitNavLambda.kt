package benefitnav

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * The benefit screen's navigations that BenefitActionCollector runs once the screen is current (onDestinationReached):
 * kind 6 navigates with the directions it carries (the region select). Kind 7 (a purchase) is another version's action,
 * which no file holds, and throws.
 */
class BenefitNavLambda(private val kind: Int, private val fragment: Any?, private val argument: Any?) : (NavController) -> Any? {
    override fun invoke(navController: NavController): Any? = when (kind) {
        6 -> navController.navigate(argument as NavDirections)
        else -> throw IllegalArgumentException("kind $kind")
    }
}

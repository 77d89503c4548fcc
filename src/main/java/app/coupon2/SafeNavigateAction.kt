package app.coupon2

import app.navigation.a_2
import app.navigation.r_2

/**
 * Each call passes the same stored action to j of the given controller.
 */
class SafeNavigateAction(val action: a_2, val type: Int) :
 Function1<r_2, Unit> {

    override fun invoke(navController: r_2) {
        navController.navigate(action)
    }
}

/*
 * Lets several My page callbacks share one function type, with the fixed kind deciding how the
 * argument is cast. Kinds 0 and 1 navigate with a NavController, kind 2 maps a section to its
 * name, and any other kind only checks that its argument is a String.
 */
package mypage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import jp.co.toyota.myroute.R
import multimodal.MultiModalSectionList

// Selects one of the navigation, mapping or no-op callbacks by kind.
class MyPageNavigationHandler(
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val navController = arg as NavController
                navController.navigate(ActionMyPageToSpecialCoupon())
                return Unit
            }
            1 -> {
                val navController = arg as NavController
                navController.navigate(ActionOnlyNavDirections(R.id.actionMyPageToBrileRex))
                return Unit
            }
            2 -> {
                val section = arg as MultiModalSectionList
                return section.sectionName
            }
            else -> {
                arg as String
                return Unit
            }
        }
    }
}

/*
 * Wraps navigation to one fixed target as a one-argument function: the caller passes a
 * NavController and invoke navigates it to target.
 */
package app.fragment2

import androidx.navigation.NavController
import app.navigation.args.ActionGlobalToMyCollectionGroupBottomSheetFragment
import kotlin.Unit

/** 複数の invoke メソッドをまとめたもの */
class DirectionNavigator(
    private val target: ActionGlobalToMyCollectionGroupBottomSheetFragment,
    private val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Every branch, else included, casts p1 to NavController and navigates to target, so caseIndex
     * never changes the effect. Any other argument type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            (p1 as NavController).navigateTo(target)
            Unit
        }

        1 -> {
            (p1 as NavController).navigateTo(target)
            Unit
        }

        2 -> {
            (p1 as NavController).navigateTo(target)
            Unit
        }

        3 -> {
            (p1 as NavController).navigateTo(target)
            Unit
        }

        4 -> {
            (p1 as NavController).navigateTo(target)
            Unit
        }

        else -> {
            (p1 as NavController).navigateTo(target)
            Unit
        }
    }
}

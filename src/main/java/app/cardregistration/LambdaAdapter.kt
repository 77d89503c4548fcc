/*
 * Adapts a no-argument action into a one-argument function, where kind selects how the argument is
 * cast and what is returned. Most kinds cast the argument, run the action and return Unit. Kind 2
 * runs the action only on false, kind 5 returns the action's result, kinds 7 and 10 convert that
 * result to a float, and kind 11 wraps the action into a click binding on the given modifier. A
 * mismatched argument type throws a ClassCastException before the action runs.
 */
package app.cardregistration

import app.ui.actions.ActionLambda
import app.ui7.ViewClickBinder
import app.input.pointer.x0_2

class LambdaAdapter(
    val kind: Int,
    val action: () -> Any,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                val scope = p1 as x0_2
                action()
                Unit
            }
            1 -> {
                val scope = p1 as x0_2
                action()
                Unit
            }
            2 -> {
                val flag = p1 as Boolean
                if (!flag) action()
                Unit
            }
            3 -> {
                val callback = p1 as c.a0_2
                action()
                Unit
            }
            4 -> {
                val value = p1 as androidx.compose.ui.input.pointer.PointerInputChange
                action()
                Unit
            }
            5 -> {
                val density = p1 as androidx.compose.ui.unit.Density
                action() as p3.b_2
            }
            6 -> {
                val offset = p1 as p3.b_2
                action()
                Unit
            }
            7 -> {
                val density = p1 as androidx.compose.ui.unit.Density
                val amount = (action() as Number).toFloat()
                // Rounded amount in the upper 32 bits, zero in the lower 32 bits
                f5.j_2((i70.b_2.b(amount).toLong() shl 32) or (0L and 0xFFFFFFFFL))
            }
            8 -> {
                val sheetValue = p1 as androidx.compose.material.ModalBottomSheetValue
                // True is returned for every sheet value, but the action runs only when the sheet
                // is Hidden.
                if (sheetValue == androidx.compose.material.ModalBottomSheetValue.Hidden) action()
                true
            }
            9 -> {
                val scope = p1 as x0_2
                action()
                Unit
            }
            10 -> {
                (p1 as q3.j0).b((action() as Number).toFloat())
                Unit
            }
            11 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                ViewClickBinder.b(modifier, ActionLambda(7, action), false, 3)
            }
            else -> {
                // Any kind outside 0 to 11 lands here: the argument must be a Boolean but, unlike
                // kind 2, the action runs whatever its value is.
                p1 as Boolean
                action()
                Unit
            }
        }
    }
}

/*
 * Runs one of three jobs by type on the stored values. Type 0 shows a login dialog and is the only
 * type the secondary constructor builds. Type 1 checks a value read during a computation. Any
 * other type places a child shifted horizontally by a scroll value derived from a cursor position.
 */
package app.content

import android.content.Context
import androidx.fragment.app.Fragment

//Contextとその他のオブジェクトを保持する
class WalkThroughCallback(val first: Any?, val second: Any?, val third: Any?, val number: Int, val type: Int): (Any?) -> Unit {

    /**
     * action lands in third and bundleKey in number, the slots that type 0 reads back.
     */
    constructor(context: Context, fragment: Fragment, bundleKey: Int, action: () -> Unit)
            : this(context, fragment, action, bundleKey, 0)

    //アクションの実行
    override fun invoke(arg: Any?) {
        when(type) {
            0 -> {
                val context = first as Context
                val fragment = second as Fragment
                val action = third as (() -> Unit)
                val nav = arg as androidx.navigation.NavController

                //Dialog表示
                showLoginInductionDialog(context, fragment, number, action)
            }
            1 -> {
                val computation = first as s2.y_2
                val currentScope = second as c3.i_2
                val affected = third as x0.j0
                when {
                    // Reading the computation itself during its own calculation throws
                    // IllegalStateException with this message.
                    arg === computation -> {
                        error("A derived state calculation cannot read itself")
                    }
                    arg is h3.g0_2 -> {
                        // g receives the smaller of two values: the scope's a minus number, and
                        // the value already stored in c for arg, which counts as Int.MAX_VALUE
                        // when arg is absent. For example, a 5 with number 2 gives 3, and a stored
                        // 1 keeps it at 1. Arguments of other types are ignored.
                        val maxPriority = currentScope.a - number
                        val minSupersededPriority: Int =
                            affected.a(arg).let { index ->
                                if (index >= 0) affected.c[index] else Int.MAX_VALUE
                            }
                        affected.g(minOf(maxPriority, minSupersededPriority), arg)
                    }
                }
            }
            else -> {
                //カーソル位置に合わせて横方向にスクロールして配置する
                val scrollModifier = first as t1.t0_2
                val measureScope = second as androidx.compose.ui.layout.MeasureScope
                val cachedPlaceable = third as androidx.compose.ui.layout.Placeable
                val placementScope = arg as androidx.compose.ui.layout.Placeable.PlacementScope

                val cursorOffset = scrollModifier.e
                val state = scrollModifier.d
                val transformedText = scrollModifier.i
                val layoutResult = scrollModifier.v.invoke() as t1.x1_2?
                val cursorRect = t1.w0_2.m(
                    placementScope,
                    cursorOffset,
                    transformedText,
                    layoutResult?.a,
                    measureScope.layoutDirection == androidx.compose.ui.unit.LayoutDirection.Rtl,
                    cachedPlaceable.d
                )
                val orientation = androidx.compose.foundation.gestures.Orientation.Horizontal
                val offset = number
                // Unlike the vertical variant, the right-to-left flag follows the layout direction
                // and cachedPlaceable.d is passed last. The child is then placed at x equal to the
                // rounded negation of state.a, with y 0.
                state.a(orientation, cursorRect, offset, cachedPlaceable.d)
                androidx.compose.ui.layout.Placeable.PlacementScope.j(
                    placementScope,
                    cachedPlaceable,
                    Math.round(-state.a.floatValue),
                    0
                )
            }
        }


    }

}

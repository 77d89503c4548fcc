/*
 * Runs one of three one-argument actions against a view. It moves focus in a direction through the
 * focus owner, runs a block on the view's handler thread, or creates a TextInputSession bound to
 * the view and a coroutine scope.
 */
package app.callbacks3

import android.os.Looper
import app.viewinterop.a_2
import app.callbacks3.w_2
import kotlinx.coroutines.CoroutineScope
import app.ui.node.f_2
import app.ui.node.p_2
import kotlin.Unit

public class RunOnViewLambda(
    private val view: w_2,
    private val kind: Int
) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val focusDirection = (p1 as f_2).a
            (view.getFocusOwner() as p_2).i(focusDirection, false)
            Unit
        }
        1 -> {
            val block = p1 as Function0<*>
            view.uncaughtExceptionHandler
            val handler = view.getHandler()
            val looper = handler?.getLooper() == Looper.myLooper()
            // When the loopers match, the block runs inline; otherwise it is posted to the
            // handler. With no handler, it runs inline only on a thread that has no looper and is
            // otherwise not run.
            if (looper) {
                block.invoke()
            } else {
                val handler = view.getHandler()
                handler?.post(a_2(3, block))
            }
            Unit
        }
        else -> {
            TextInputSession(view, view.getTextInputService(), p1 as CoroutineScope)
        }
    }
}

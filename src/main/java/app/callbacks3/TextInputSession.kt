/*
 * Holds a view, a y4.x_2 value and a coroutine scope, and acts as a coroutine scope itself by
 * reusing the given scope's context. awaitSession passes the factory, the pendingJob reference and
 * a w5_2 built from this session to o70.g0_2.e, and never completes normally.
 */
package app.callbacks3

import android.view.View
import app.ui.compose4.w5_2
import app.callbacks3.g2_2
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

public final class TextInputSession(
    public val view: View,
    public val viewModel: y4.x_2,
    public val scope: CoroutineScope
) : CoroutineScope {
    public val pendingJob: AtomicReference<Any?>

    public override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    public suspend fun awaitSession(factory: g2_2): Nothing {
        o70.g0_2.e(a1.g_2(c4.a0_2(4, factory, this), pendingJob, w5_2(this, null, 5), null))
        // If the call above returns, this throw keeps the Nothing return type intact.
        throw KotlinNothingValueException()
    }

    init {
        // pendingJob starts as null.
        pendingJob = AtomicReference<Any?>(null)
    }
}

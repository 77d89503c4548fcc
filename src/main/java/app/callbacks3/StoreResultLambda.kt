/*
 * Stores the event it receives in a shared reference cell and returns true, so the caller can read
 * the last event afterwards.
 */
package app.callbacks3

import app.ui.node.g0_2
import kotlin.jvm.internal.Ref

public class StoreResultLambda(
    private val result: Ref.ObjectRef<g0_2?>
) : Function1<g0_2, Boolean> {
    public override operator fun invoke(event: g0_2): Boolean {
        result.element = event
        return true
    }
}

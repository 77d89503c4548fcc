/*
 * A one-argument callback chosen by kind. Kind 0 stores userId under user_id in a mutable map, and
 * any other kind passes an AnimatedView and userId to PrefKeys.update.
 */
package analytics.events

import kotlin.jvm.internal.Lambda
import view.AnimatedView
import view.PrefKeys

class UserIdUpdater(val userId: String, val kind: Int) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> (p1 as MutableMap<String, Any>)["user_id"] = this.userId
            else -> PrefKeys.update(p1 as AnimatedView, userId)
        }
    }
}

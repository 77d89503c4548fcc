/*
 * Forwards duration to the owner's dispatcher: second argument with zero first when not animated,
 * first argument with zero second when animated; scope is ignored.
 */
package app.viewinterop

import scroll.AvailableArea3

class AnimateSuspendLambda(
    val animated: Boolean,
    val owner: OwnerView,
    val duration: Long
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val dispatcher: AvailableArea3 = owner.dispatcher
        if (!animated) {
            dispatcher.dispatchVelocity(0L, duration)
        } else {
            dispatcher.dispatchVelocity(duration, 0L)
        }
    }
}

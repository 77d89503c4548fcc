/*
 * Seeks a dismiss transition to fraction while it differs from finalFraction. Once they are equal,
 * it animates to target under the mutator mutex, unless no transition exists or both the current
 * and target states already equal target.
 */
package app.animation.scene

import animation.DismissAction
import animation.MutexRunner
import animation.SuspendAction
import app.paging.PagedSource

suspend fun sceneTransitionEffect(
    fraction: Float,
    finalFraction: Float,
    driver: DismissAction,
    target: PagedSource<*, *>
) {
    if (fraction != finalFraction) {
        driver.seekTo(fraction, driver.targetState.value)
    }
    if (fraction == finalFraction) {
        val transition = driver.transition
        if (transition != null && (driver.currentState.value != target || driver.targetState.value != target)) {
            MutexRunner.mutate(driver.mutatorMutex, SuspendAction(driver, target, transition, null))
        }
    }
}

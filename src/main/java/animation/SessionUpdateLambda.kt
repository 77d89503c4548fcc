package animation

import androidx.glance.session.SessionWorker
import timing.CountdownScope
import timing.TimedScope

// Stops the running animation and sets both the current and the target value to the clamped value.
fun snapUpdate(animatable: ConfirmationAction, value: Any?): suspend () -> Unit = {
    animatable.finishRun()
    val clamped = animatable.clampValue(value)
    animatable.state.valueState.value = clamped
    animatable.target.value = clamped
}

// Adds the worker's extra time to the scope's timer.
fun extendSession(scope: TimedScope, worker: SessionWorker): suspend () -> Unit = {
    (scope as CountdownScope).addTime(worker.X.c)
}

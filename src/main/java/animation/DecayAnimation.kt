/*
 * Models a decaying, fling-style animation: from a start value and start velocity it precomputes
 * the settled value, a total duration and an end velocity, then answers value and velocity queries
 * for any play time. Values go to vectors through converter.a and come back through converter.b,
 * and per-axis timing and distance come from the decay spec held in state. The scratch vectors in
 * state (i and e) are created on first use from initialVector.c() and then reused, so each value
 * query overwrites the vector written by the one before it.
 */
package animation

import androidx.browser.customtabs.CustomTabsSession
import kotlin.math.exp
import kotlin.math.max
import app.ui8.qe_2

class DecayAnimation(
    animationSpec: DecayAnimationSpecImpl,
    @JvmField val converter: TwoWayConverter,
    @JvmField val initialValue: Any?,
    initialVelocity: AnimationVector
) : Animation {
    @JvmField
    val state: CustomTabsSession = CustomTabsSession(animationSpec.a)

    @JvmField
    val initialVector: AnimationVector = converter.a.invoke(initialValue) as AnimationVector

    @JvmField
    val initialVelocityVector: AnimationVector = e_2.f(initialVelocity)

    /**
     * Computed once by state.d from the start vector and velocity; h() returns it, and so does g()
     * once the play time counts as finished.
     */
    @JvmField
    val finalValue: Any? = converter.b.invoke(state.d(initialVector, initialVelocity))

    @JvmField
    val durationNanos: Long

    @JvmField
    val endVelocity: AnimationVector

    init {
        if (state.i == null) {
            state.i = initialVector.c()
        }
        val velocityVector = state.i as AnimationVector
        val size = velocityVector.b()
        var maxDuration = 0L
        // The total duration is the longest of the per-axis durations. Each axis gives
        // milliseconds as exp(...) times 1000, truncated, then multiplied by 1,000,000 to get
        // nanoseconds; for example, an exp result of 0.25 gives 250 ms, which is 250,000,000 ns.
        for (i in 0 until size) {
            val decaySpec = state.d as qe_2
            val velocity = initialVelocity.a(i)
            // Duration of the fling along this axis, in nanoseconds.
            maxDuration = max(
                maxDuration,
                (exp((decaySpec.d as uf.d_2).b(velocity) / (z0.z0_2.a - 1.0)) * 1000.0).toLong() * 1000000L
            )
        }
        durationNanos = maxDuration

        endVelocity = e_2.f(state.e(durationNanos, initialVector, initialVelocity))
        val endSize = endVelocity.b()
        for (i in 0 until endSize) {
            endVelocity.e(endVelocity.a(i).coerceIn(-0.0f, 0.0f), i)
        }
    }

    override fun b(): Boolean = false

    override fun c(): Long = durationNanos

    override fun d(): TwoWayConverter = converter

    override fun e(playTimeNanos: Long): AnimationVector {
        if (!f(playTimeNanos)) {
            return state.e(playTimeNanos, initialVector, initialVelocityVector)
        }
        return endVelocity
    }

    override fun g(playTimeNanos: Long): Any? {
        if (!f(playTimeNanos)) {
            val convertFromVector = converter.b
            if (state.e == null) {
                state.e = initialVector.c()
            }
            val valueVector = state.e as AnimationVector
            val size = valueVector.b()
            for (i in 0 until size) {
                val vector = state.e as AnimationVector
                val decaySpec = state.d as qe_2
                val initial = initialVector.a(i)
                val velocity = initialVelocityVector.a(i)
                val playTimeMillis = playTimeNanos / 1000000L
                val flingInfo = (decaySpec.d as uf.d_2).a(velocity)
                val duration = flingInfo.c
                // Progress is elapsed milliseconds over the axis duration: 150,000,000 ns is 150
                // ms, which gives 0.5 against a 300 ms duration. A duration of zero counts as
                // already complete (1.0).
                val progress = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
                val distance = flingInfo.b
                // The offset from the start value is the distance, given the sign of flingInfo.a
                // and scaled by what z0.b_2.a returns for the progress.
                vector.e(Math.signum(flingInfo.a) * distance * z0.b_2.a(progress).a + initial, i)
            }
            return convertFromVector.invoke(state.e as AnimationVector)
        }
        return finalValue
    }

    override fun h(): Any? = finalValue
}

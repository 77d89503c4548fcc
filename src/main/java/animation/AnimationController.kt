package animation

/** An animation that CommonHelpers.restartAt resets to its start and seeks to a time. */
interface AnimationController {
    fun clock(): Clock
    fun seekTo(millis: Long)

    interface Clock {
        fun reset()
    }
}

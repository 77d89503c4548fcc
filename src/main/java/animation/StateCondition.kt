package animation

// Reads one of the owner's derived values; kind 0 is "change pending", 1 the total duration, else "running".
class StateCondition(
    @JvmField val owner: TransitionModel,
    @JvmField val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Long.MIN_VALUE in startTime means no start recorded.
        0 -> owner.target.value != owner.source.currentValue() ||
            owner.startTime.longValue != Long.MIN_VALUE ||
            owner.pendingUpdate.value
        1 -> owner.totalDuration()
        else -> owner.startTime.longValue != Long.MIN_VALUE
    }
}

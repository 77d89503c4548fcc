package app.flow

internal class StateUpdateLambda(
    private val holder: ApiRepository,
    private val type: Int,
) : suspend () -> Unit {
    // The type picks which repository call is made.
    override suspend fun invoke() {
        when (type) {
            0 -> holder.refresh()
            // Fails unless flagState holds a non-null Boolean; any other type submits.
            1 -> holder.applyFlag(holder.flagState.value as Boolean)
            else -> holder.submit()
        }
    }
}

/*
 * Combines two flags and a state into one Boolean that is passed to collector.h. The four-argument
 * invoke casts its arguments, copies them into a new CombineLambda of the same mode and runs that
 * instance's no-argument invoke, which reads the fields and calls collector.h once. Mode 0 and all
 * other modes combine their inputs differently.
 */
package app.coroutines

class CombineLambda(
    val mode: Int
) {
    /**
     * Must be set before the no-argument invoke runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collector: r70.j_2<Any?>
    var first: Boolean = false
    var second: Boolean = false
    var state: Any? = null

    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                val collector = collector
                val first = first
                val second = second
                val state = state as OgpState
                val isDataState =
                    state is InitialSuccessState ||
                            state is UserSuccessState ||
                            state is TrySaveMemoSuccess ||
                            state is ContentsRepository ||
                            state is OgpEmpty
                // For example, first true, second false and state OgpEmpty give true, while the
                // same flags with any other OgpState give false.
                val combinedResult = first && !second && isDataState
                collector.h(combinedResult)
                Unit
            }
            else -> {
                val collector = collector
                val first = first
                val state = state as ErrorState?
                val second = second
                // Any one input is enough: only false, false and a null state give false.
                val isLoadingOrError = first || second || state != null
                collector.h(isLoadingOrError)
                Unit
            }
        }
    }

    suspend operator fun invoke(
        collector: r70.j_2<Any?>,
        first: Any?,
        second: Any?,
        third: Any?
    ): Unit {
        when (mode) {
            0 -> {
                val firstBool = first as Boolean
                val secondBool = second as Boolean
                val ogpState = third as OgpState
                CombineLambda(0).apply {
                    this.collector = collector
                    this.first = firstBool
                    this.second = secondBool
                    this.state = ogpState
                }.invoke()
            }
            else -> {
                val firstBool = first as Boolean
                // In this mode the second argument is the error state, and the third is the
                // Boolean stored in second.
                val errorState = second as ErrorState?
                val thirdBool = third as Boolean
                CombineLambda(1).apply {
                    this.collector = collector
                    this.first = firstBool
                    this.state = errorState
                    this.second = thirdBool
                }.invoke()
            }
        }
    }
}

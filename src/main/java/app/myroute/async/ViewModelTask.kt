package app.myroute.async

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The view models' launch bodies, one kind each. 0: MyStationEditViewModel's load of the saved
 * stations into mData and its data flow.
 */
class ViewModelTask(
    private val viewModel: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val vm = viewModel as MyStationEditViewModel
                vm.mData = vm.myStationRepository.observeStations().first()
                vm.mutableData.value = vm.mData
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

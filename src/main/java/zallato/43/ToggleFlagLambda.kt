package zallato.`43`

import kotlinx.coroutines.CoroutineScope

internal class ToggleFlagLambda(private val model: MyCollectionViewModel) {
    suspend fun invoke(viewModelScope: CoroutineScope) {
        // Flip edit mode before updating the items.
        model.editModeState.emit(!model.editModeState.value)
        // Ordered after the emit so the new edit mode is already set.
        model.selectAllItems()
    }
}

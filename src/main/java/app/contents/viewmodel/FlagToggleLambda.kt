/*
 * Resets one SpotDetailViewModel state flow to null, picked by switchIndex; the view model's
 * alterStateFlag passes 1, which clears loadedState.
 */
package app.contents.viewmodel

class FlagToggleLambda(
    private val viewModel: SpotDetailViewModel,
    private val switchIndex: Int,
) {
    suspend fun toggle() {
        // 0: 保存結果メッセージをクリア、それ以外: loadedState をクリア
        when (switchIndex) {
            0 -> viewModel.errorState.value = null
            else -> viewModel.loadedState.value = null
        }
    }
}

/*
 * Marks the memo list as loading, fetches memos, replaces the stored memos with them, and then
 * publishes display models built from the response.
 */
package mypage

import app.action.MyPageMemoModel as PageMemoModel
import app.rank.Quarter
import kotlinx.coroutines.flow.update

internal class MemoListLoadLambda(private val viewModel: MyPageViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.viewState.update { it.copy(memoUiState = it.memoUiState.copy(isLoading = true)) }

        val response = viewModel.memoRepository.uploadMemo("1", "5")
        // Any process code other than "000" counts as failure. The list is emptied, the error flag
        // is set, and the stored memos are left unreplaced.
        if (response.procCode != "000") {
            viewModel.viewState.update { it.copy(memoUiState = it.memoUiState.copy(isLoading = false, isError = true, memoList = emptyList())) }
            return
        }
        viewModel.memoRepository.replaceAllMemos(response.memoInfo)

        // The memo list is rebuilt each time the state update is retried.
        viewModel.viewState.update {
            val memoList = response.memoInfo.map { memo ->
                val isOfficial = viewModel.isOfficialMemoUseCase(memo)
                PageMemoModel(
                    id = memo.id,
                    title = memo.title,
                    notes = memo.notes,
                    url = memo.url,
                    isOfficial = isOfficial,
                    imageUrl = memo.imageLinks?.firstOrNull(),
                    defaultImage = Quarter.selectFlag(memo.id),
                )
            }
            // Both flags are reset here, so a success after an earlier failure clears the error.
            it.copy(memoUiState = it.memoUiState.copy(isLoading = false, isError = false, memoList = memoList))
        }
    }

}

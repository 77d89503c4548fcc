/*
 * Snapshot of the memo detail screen: loading flag, saved count, optional memo, pending action and
 * the click handlers the view invokes. The generated equals compares those lambdas by reference.
 */
package memo.detail

import zallato.`fun`.myroute.entity.Memo

data class MemoDetailUiState(
    val isLoading: Boolean,
    val savedCount: Int,
    val memo: Memo?,
    val action: MemoAction,
    val onClickSavedButton: () -> Unit,
    val onClickMoreButton: () -> Unit,
    val onClickShareButton: () -> Unit,
    val onClickUrl: () -> Unit,
    val onClickImage: () -> Unit,
    val onClickEdit: () -> Unit,
    val onClickLocationButton: () -> Unit
)

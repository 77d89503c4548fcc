/*
 * Applies a draft's URL, title and image to the memo form, then optionally loads the memo.
 */
package zallato.`fun`.myroute.viewmodel

import android.content.Context
import common.MemoDraft
import kotlinx.coroutines.flow.update

/**
 * draft から各種項目を初期値として反映する
 * @param draft 使用するドラフト
 * @param loadingMemo 事前ローディング行うか
 */
suspend fun MemoCreationViewModel.prefillDraft(
    draft: MemoDraft,
    loadingMemo: Boolean,
    context: Context
) {
    // A null draft field leaves the existing input untouched.
    draft.url?.let { url -> inputState.update { it.copy(url = url) } }
    draft.imageUrl?.let { cacheOgpImage(context, it) }

    draft.title?.let { title ->
        inputState.update { it.copy(title = title) }
    }

    // The memo loads only when the caller asks and loadingState currently holds true.
    if(loadingMemo && loadingState.value == true) {
        loadMemoState()
    }
}

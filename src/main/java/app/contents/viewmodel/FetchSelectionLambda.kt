/*
 * Function object around ContentsViewModel. Called with a scope, it applies a stored tap through
 * toggleContent; called with no arguments, it passes the current contents type to the repository.
 */
package app.contents.viewmodel

import app.select.ContentsDetail
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * コンテンツ種別をリポジトリへ渡す処理クラス
 * @property viewModel ContentsViewModel
 */
class FetchSelectionLambda(private val viewModel: ContentsViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The primary constructor, used by fetchSelection, keeps these defaults: position 0, a
     * callback that does nothing, and no item.
     */
    private var position = 0
    private var callback: () -> Unit = {}
    private var item: ContentsDetail? = null

    /** Kind 10, the questionnaire's tap on the answer at [position] ([item]: a multiple choice's answer as tapped). */
    constructor(
        viewModel: ContentsViewModel,
        position: Int,
        callback: () -> Unit,
        item: ContentsDetail?,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(viewModel) {
        this.position = position
        this.callback = callback
        this.item = item
    }

    override suspend fun invoke(scope: CoroutineScope) = viewModel.toggleContent(position, item, callback)

    suspend operator fun invoke() {
        val contentsList = viewModel.contentsDetailState.value
        viewModel.contentsRepository.updateContentsType(contentsList.contentsType)
    }
}

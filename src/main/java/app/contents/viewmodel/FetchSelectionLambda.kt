package app.contents.viewmodel

/**
 * コンテンツ種別をリポジトリへ渡す処理クラス
 * @property viewModel ContentsViewModel
 */
class FetchSelectionLambda(private val viewModel: ContentsViewModel) {
    suspend operator fun invoke() {
        // Reads the current state when invoked, not when this object was built.
        val contentsList = viewModel.contentsDetailState.value
        viewModel.contentsRepository.updateContentsType(contentsList.contentsType)
    }
}

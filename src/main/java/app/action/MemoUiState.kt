package app.action

/** My page's memo list state as the page's ui state names it. */
typealias MemoUiState = MyPageMemoUiState

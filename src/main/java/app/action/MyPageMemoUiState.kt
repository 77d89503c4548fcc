/*
 * Holds memo list state: loading and error flags, the items, and two click handlers that do
 * nothing by default.
 */
package app.action

data class MyPageMemoUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val memoList: List<Any?> = emptyList(),
    val onMemoClick: (Any?) -> Unit = {},
    val onReloadClick: () -> Unit = {},
)

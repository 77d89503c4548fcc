/*
 * Bundles the create-memo button's action, click callback and shrink state into one value.
 */
package app.mycollection

data class CreateMemoButtonUiState(
    val action: CreateMemoAction,
    val onClickCreateMemoButton: () -> Unit,
    val shrinkState: MarkerInterfaceTwo,
)

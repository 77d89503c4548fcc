package app.mycollection

/** What the create-memo button does when tapped: by default, its onClickCreateMemoButton. */
sealed interface CreateMemoAction
object DefaultSource : CreateMemoAction

/** Whether the create-memo button is shrunk to its icon: by default it is not. */
sealed interface MarkerInterfaceTwo
object EmptyFlowSource : MarkerInterfaceTwo

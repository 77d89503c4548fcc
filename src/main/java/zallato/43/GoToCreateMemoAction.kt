/*
 * Zero-argument callback that calls model.goToCreateMemo each time it is invoked.
 */
package zallato.`43`

internal class GoToCreateMemoAction(
    private val model: MyCollectionViewModel,
) : () -> Unit {
    override fun invoke() {
        model.goToCreateMemo()
    }
}

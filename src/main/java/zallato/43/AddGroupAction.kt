/*
 * Zero-argument callback forwarding each call to the view model's add-group handler.
 */
package zallato.`43`

internal class AddGroupAction(
    private val model: MyCollectionViewModel,
) : () -> Unit {
    override fun invoke() {
        model.onClickAddGroup()
    }
}

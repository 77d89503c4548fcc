package app.accountsetup

import app.galdebex.settings.CPSettingItemUiModel
import app.galdebex.settings.UserInputOption

/** Forwards a value entered for an item to the callback together with the item's index. */
class ItemSelectionHandler(
    val kind: Int,
    val callback: Function2<*, Int?, Unit>,
    val item: CPSettingItemUiModel
) : (Any) -> Unit {
    /**
     * The casts hold only when kind matches the callback's first parameter type; a mismatch throws
     * ClassCastException on the first value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        // Any kind other than 0 is treated as an option selection.
        when (kind) {
            0 -> (callback as (String, Int?) -> Unit)(value as String, item.index)
            else -> (callback as (UserInputOption, Int?) -> Unit)(value as UserInputOption, item.index)
        }
    }
}

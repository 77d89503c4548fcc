/*
 * Exposes the inflate function of the not-found row binding in two forms: as a stored function
 * reference and as the object itself, which can be invoked.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.ItemBottomSheetItemNotFoundRowBinding

/** [ItemBottomSheetItemNotFoundRowBinding] の `inflate` 関数参照（`item_bottom_sheet_item_not_found_row.xml`） */
@Suppress("unused")
object ItemNotFoundRowBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBottomSheetItemNotFoundRowBinding
{
    // INFLATER and invoke lead to the same inflate call, so either one can be passed wherever a
    // three-argument inflater is expected.
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> ItemBottomSheetItemNotFoundRowBinding =
        ItemBottomSheetItemNotFoundRowBinding::inflate

    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attached: Boolean) =
        ItemBottomSheetItemNotFoundRowBinding.inflate(layoutInflater, viewGroup, attached)
}

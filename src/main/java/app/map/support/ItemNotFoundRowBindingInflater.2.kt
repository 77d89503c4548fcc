package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.ItemBottomSheetItemNotFoundRowBinding

/** [ItemBottomSheetItemNotFoundRowBinding] の `inflate` 関数参照（`item_bottom_sheet_item_not_found_row.xml`） */
object ItemNotFoundRowBindingInflater
{
    // Bound reference to the generated inflate(inflater, parent, attachToParent) overload.
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> ItemBottomSheetItemNotFoundRowBinding =
        ItemBottomSheetItemNotFoundRowBinding::inflate
}

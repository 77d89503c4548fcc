package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.ItemBottomSheetItemNotFoundRowBinding

/**
 * With a null viewGroup, the row is inflated without the parent's layout params.
 */
@Suppress("unused")
val ItemNotFoundRowBindingInflater =
    { layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attached: Boolean ->
        ItemBottomSheetItemNotFoundRowBinding.inflate(layoutInflater, viewGroup, attached)
    }

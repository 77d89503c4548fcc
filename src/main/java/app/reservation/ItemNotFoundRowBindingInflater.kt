/*
 * Wraps the generated inflate of the bottom sheet not-found row binding as a reusable function
 * object; the parent may be null and the attach flag is forwarded unchanged.
 */
package app.reservation

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.ItemBottomSheetItemNotFoundRowBinding

object ItemNotFoundRowBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemBottomSheetItemNotFoundRowBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): ItemBottomSheetItemNotFoundRowBinding = ItemBottomSheetItemNotFoundRowBinding.inflate(inflater, container, attachToParent)
}

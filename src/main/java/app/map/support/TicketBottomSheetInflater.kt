/*
 * A function object that inflates the transportation ticket bottom sheet item binding.
 * attachToRoot decides whether the inflated root is added to the given container.
 */
package app.map.support

import android.view.LayoutInflater
import android.view.ViewGroup
import zallato.`fun`.myroute.databinding.ItemBottomSheetTransportationTicketBinding

object TicketBottomSheetInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemBottomSheetTransportationTicketBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ItemBottomSheetTransportationTicketBinding {
        val binding = ItemBottomSheetTransportationTicketBinding.inflate(layoutInflater, container, attachToRoot)
        return binding
    }
}

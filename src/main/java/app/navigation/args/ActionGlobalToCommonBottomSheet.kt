/*
 * Navigation action to the shared bottom sheet that carries two optional item arrays. The title,
 * content and map filter arguments are always sent as null.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem
import zallato.`64`.BottomSheetMultiModalItem

data class ActionGlobalToCommonBottomSheet(
    val items: Array<BottomSheetItem>?,
    val multiModalItems: Array<BottomSheetMultiModalItem>?
) : NavDirections {
    override val actionId: Int = R.id.action_global_to_commonBottomSheet
    /**
     * A new Bundle is built on each read. The fixed keys are still written with null values, so
     * the destination finds them present.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("title", null)
        putParcelableArray("items", items)
        putString("content", null)
        putParcelableArray("mapFilterItem", null)
        putParcelableArray("multiModalItems", multiModalItems)
    }

    // title, content and mapFilterItem are always null and hash to 0 (31^3 = 29791)
    override fun hashCode(): Int =
        (items?.contentHashCode() ?: 0) * 29791 + (multiModalItems?.contentHashCode() ?: 0)

    /**
     * contentToString prints each element, or the word null when an array is null.
     */
    override fun toString(): String =
        "ActionGlobalToCommonBottomSheet(title=null, items=" + items.contentToString() +
                ", content=null, mapFilterItem=null, multiModalItems=" + multiModalItems.contentToString() + ")"
}

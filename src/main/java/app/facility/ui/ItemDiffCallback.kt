/*
 * Tells DiffUtil which items match and whether their contents changed, for one of three item types
 * chosen by kind. The companion holds one shared instance per kind. An item of a type other than
 * the one its kind expects fails the cast.
 */
package app.facility.ui

import androidx.recyclerview.widget.DiffUtil
import app.spot.PoiSearch
import com.google.android.libraries.places.api.model.AutocompletePrediction

class ItemDiffCallback(val kind: Int) :
    DiffUtil.ItemCallback<Any>() {

    companion object {
        @JvmField
        val sectionDiff = ItemDiffCallback(0)

        @JvmField
        val predictionDiff = ItemDiffCallback(1)

        @JvmField
        val routeDiff = ItemDiffCallback(2)
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            // Identity needs both id and key to match. For example, the same id with a different
            // key counts as a removal plus an insertion, not as a change.
            0 -> (oldItem as CampaignRequest).id == (newItem as CampaignRequest).id &&
                    (oldItem as CampaignRequest).key == (newItem as CampaignRequest).key
            1 -> (oldItem as AutocompletePrediction).placeId == (newItem as AutocompletePrediction).placeId
            else -> oldItem as PoiSearch == newItem as PoiSearch
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> oldItem as CampaignRequest == newItem as CampaignRequest
            // Predictions with the same placeId are reported as unchanged even if their other
            // fields differ.
            1 -> (oldItem as AutocompletePrediction).placeId == (newItem as AutocompletePrediction).placeId
            else -> oldItem as PoiSearch == newItem as PoiSearch
        }
    }
}

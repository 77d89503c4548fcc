/*
 * Shows one header row per MapPinItem, each converted to a spot item, with its title and a nested
 * one-row list holding the facility name. Taps on the detail link or the facility row pass that
 * spot to the callbacks. The hidden flag collapses the nested list and divider on every row.
 */
package app.map2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.campaign.MultiTypeAdapter
import app.core2.ClickUtils
import jp.co.toyota.myroute.R
import app.map.support.ViewOnAMapCallback
import ui.binding.ItemMapSpotInfoHeaderBinding
import ui.binding.goToSpotDetailPage
import ui.binding.ItemBottomSheetFaclityBinding

/**
 * POIピン情報リストのAdapter
 */
internal class MapSpotInfoAdapter(
    var mapSpotList: List<MapPinItem>,
    val hidden: Boolean,
    val callbacks: ViewOnAMapCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mapSpotList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates SpotInfoViewHolder, so this cast holds.
        holder as SpotInfoViewHolder

        val spot = mapSpotList[position].toSpotItem()

        with(holder.binding) {
            val name = spot.name
            // A null or empty name falls back to the address.
            titleText.text = if (name.isNullOrEmpty()) spot.address else name
            ClickUtils.setSingleClickListener(goToSpotDetailPage) { holder.adapter.callbacks(spot) }

            // A fresh layout manager and adapter are set on each bind, so a recycled row never
            // keeps the previous spot's nested list.
            itemList.apply {
                layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.VERTICAL, false)
                adapter = MultiTypeAdapter(listOf(spot), FacilityInflater) { facilityBinding, _ ->
                    (facilityBinding as ItemBottomSheetFaclityBinding).subtitleText.text = spot.facilityName
                    ClickUtils.setSingleClickListener(facilityBinding.root) { holder.adapter.callbacks(spot) }
                }
                visibility = if (holder.adapter.hidden) View.GONE else View.VISIBLE
            }

            divider.visibility = if (holder.adapter.hidden) View.GONE else View.VISIBLE

            // Applies pending binding changes at once, so the row is laid out with its final
            // content.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = p6.k.j(inflater, R.layout.item_map_spot_info_header, parent, false, null) as ItemMapSpotInfoHeaderBinding

        return SpotInfoViewHolder(this, binding)
    }
}

package ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.toyota.myroute.R

// The abstract bindings that app.campaign.MultiTypeAdapter casts its rows to, each the binding that the binder mapper
// gives for the row's layout, and the views that the adapter reads from them (each found in its row when it binds).

/** A my spot list row (item_my_spot_list). */
typealias BaseDetailBinding = MySpotItemBinding

/** A collection group list (item_my_collection_group). */
typealias RecyclerViewBinding = CollectionGridBinding

val MySpotItemBinding.image: ImageView get() = root.requireViewById<ImageView>(R.id.image)
val MySpotItemBinding.title: TextView get() = root.requireViewById<TextView>(R.id.title)
val MySpotItemBinding.subtitle: TextView get() = root.requireViewById<TextView>(R.id.subtitle)
val MySpotItemBinding.layoutMySpot: View get() = root.requireViewById<View>(R.id.layout_my_spot)
val MySpotItemBinding.stateHolder: RemoveStateHolder get() = RemoveStateHolder(root.requireViewById<View>(R.id.tv_remove))

/** The my spot row's swipe state: its remove button. */
class RemoveStateHolder(val tvRemove: View)

val CollectionGridBinding.recyclerView: RecyclerView get() = root.requireViewById<RecyclerView>(R.id.recyclerView)

/** A collection group's row: its name and its options button. */
val AbstractRecyclerBinding.textView: TextView get() = titleText
val AbstractRecyclerBinding.groupOption: ImageView get() = optionImage

/** A spot row of the map's spot list sheet (item_map_spot_info_header): its title, detail link, facility list and divider. */
typealias ItemMapSpotInfoHeaderBinding = AroundSpotBinding

val ItemListBinding.goToSpotDetailPage: TextView get() = subtitleText

/** A facility row of a spot (item_bottom_sheet_faclity). */
typealias ItemBottomSheetFaclityBinding = FacilityBinding2

/*
 * Binds one of two bottom sheet layouts, chosen by a kind fixed at construction: kind 0 is the pin
 * button layout and kind 1 is the facility layout. The two public constructors take the same
 * arguments in a different order, and that order alone picks the kind. invoke casts its untyped
 * arguments to the binding and data types for that kind, so a mismatched pair throws
 * ClassCastException. Each bind step sets the data-binding variable, toggles visibility, attaches
 * click handlers and fills ComposeViews. Some parts use the bound data and others use the binder's
 * own item.
 */
package app.map.support

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.databinding.FragmentMainMapBottomSheetViewButtonBinding
import zallato.`fun`.myroute.databinding.FragmentMainMapBottomSheetViewFacilityBinding
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import app.route.search.MapPinInfo
import app.spot.PoiSearch
import app.core2.setSingleClickListener as setOnSafeClickListener

class BottomSheetBinder private constructor(
    val kind: Int,
    val fragment: MainMapBottomSheetFragment,
    val item: MapPinInfo
) : Function2<Any?, Any?, Unit> {
    /**
     * Putting the fragment first gives kind 1, so invoke will expect a facility binding and a
     * Facility.
     */
    constructor(fragment: MainMapBottomSheetFragment, item: MapPinInfo) : this(1, fragment, item)

    /**
     * Putting the item first gives kind 0, so invoke will expect the button binding and a
     * MapPinInfo.
     */
    constructor(item: MapPinInfo, fragment: MainMapBottomSheetFragment) : this(0, fragment, item)

    /**
     * Any kind other than 0 goes to the facility branch. The data argument is what gets bound, and
     * it can be a different object from the item this binder holds.
     */
    override fun invoke(bd: Any?, data: Any?) {
        when (kind) {
            0 -> bindViewModel(bd as FragmentMainMapBottomSheetViewButtonBinding, data as MapPinInfo)
            else -> bindFacility(bd as FragmentMainMapBottomSheetViewFacilityBinding, data as Facility)
        }
    }

    private fun bindViewModel(bd: FragmentMainMapBottomSheetViewButtonBinding, item: MapPinInfo) {
        this.item.toString()
        bd.viewModel = item
        val wantToGoIcon = bd.trailingIcon
        val detailCheckButton = bd.titleText
        val routeButton = bd.actionButton
        routeButton.setOnSafeClickListener(MapSheetClickHandler(fragment, item, 3))
        // The title text is GONE only when the bound item's data is neither a place result nor a
        // PoiSearch and it has no related content. In every other case it is VISIBLE.
        detailCheckButton.setVisibility(
            if (!(item.data is SearchResult.PlaceResult) && !(item.data is PoiSearch) && item.relatedVelraTiaContent == null) View.GONE else View.VISIBLE
        )
        val titleView = bd.subtitleText
        val subtitleClickHandler = MapSheetClickHandler(fragment, item, 4)
        titleView.setOnSafeClickListener(subtitleClickHandler)
        // Route, subtitle and title each get a MapSheetClickHandler for the same item, told apart
        // only by the codes 3, 4 and 5.
        detailCheckButton.setOnSafeClickListener(MapSheetClickHandler(fragment, item, 5))
        // The icons depend on the pin this binder was created for, not on the bound item
        val pinData = this.item.data
        val hasVelraTiaContent = pinData is SearchResult.PlaceResult && pinData.firstVelraTiaContentInfo != null
        // The trailing and leading icons are set as opposites, so exactly one of them is visible.
        // Example: a place result with first content info shows the trailing icon and hides the
        // leading one.
        wantToGoIcon.setVisibility(if (hasVelraTiaContent) View.VISIBLE else View.GONE)
        val peltaRiaIcon = bd.leadingIcon
        peltaRiaIcon.setVisibility(if (hasVelraTiaContent) View.GONE else View.VISIBLE)
        wantToGoIcon.setOnSafeClickListener { fragment.onFlagClick(bd.trailingIcon, item) }
        val composeView = bd.composeView
        // The ComposeView disposes its composition when the view tree's lifecycle is destroyed,
        // not when the view is detached from the window.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // The content gets the bound item's source type but the binder's own item.
        composeView.setContent { BottomSheetContent(item.sourceType, fragment, this.item) }
    }

    private fun bindFacility(bd: FragmentMainMapBottomSheetViewFacilityBinding, facility: Facility) {
        bd.setFacility(facility)
        val detailCheckButton = bd.detailCheckButton
        // An empty facilityId hides the detail button, though its click handler is still attached
        // below.
        detailCheckButton.setVisibility(
            if (facility.facilityId.isNotEmpty()) View.VISIBLE else View.GONE
        )
        val titleView = bd.subtitleText
        // The subtitle and detail button both go to FacilityClickHandler with the same facility,
        // told apart by codes 0 and 1.
        val subtitleClickHandler = FacilityClickHandler(fragment, facility, 0)
        titleView.setOnSafeClickListener(subtitleClickHandler)
        detailCheckButton.setOnSafeClickListener(FacilityClickHandler(fragment, facility, 1))
        val contentCompose = bd.infoButtonAreaCompose
        val facilityType = facility.type
        contentCompose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // facility.type is read before setContent, so the lambda captures that value. The Compose
        // content is paired with the binder's item, not the facility.
        contentCompose.setContent { BottomSheetContent(facilityType, fragment, item) }
        val footerCompose = bd.footerCompose
        footerCompose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        footerCompose.setContent { FacilityBottomSheetContent(fragment, facility).Content() }
        val flagIcon = bd.iconImage
        // The flag icon and the route button below act on the binder's item, while the rest of
        // this layout uses the facility.
        flagIcon.setOnSafeClickListener { fragment.onFlagClick(bd.iconImage, item) }
        val routeButton = bd.routeButton
        routeButton.setOnSafeClickListener(MapSheetClickHandler(fragment, item, 2))
    }
}

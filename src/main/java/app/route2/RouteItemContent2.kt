/*
 * Renders one row of a route result list in Compose. For the given index it picks the route,
 * chooses between a detailed leg card and a summary card, attaches a remembered click handler, and
 * draws a divider below every row except the last. RouteItemContent2 holds the routes and display
 * settings and is invoked as an item lambda with the item scope, index, composer and change flags.
 * The change flags decide whether the row is drawn again or skipped.
 */
package app.route2

import app.banner.TransportType
import app.compose.util.PaddingModifiers
import app.layout.ViewModifier
import app.paging2.ListItemScope
import app.query.BrushFactory
import app.route.Mobility
import app.route.Route
import app.route.TicketCategory
import androidx.compose.runtime.Composer
import app.runtime.UiComposer
import app.shape.ColorBoxes
import app.ui.compose4.ActionButton
import app.ui.compose4.AppColors
import app.ui.compose4.AppTheme
import app.ui7.ColorResourceHolder
import app.ui7.ViewClickBinder
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.route.SearchTrsType

/**
 * Captured values are read on every call: routes is indexed by the row index, while the item list
 * only decides where dividers go, so both lists must line up for dividers to fall between rows.
 */
class RouteItemContent2(
    @JvmField val routes: List<Route>,
    @JvmField val searchType: SearchTrsType,
    @JvmField val onItemClick: Function1<Route, Unit>,
    @JvmField val kind: TicketCategory,
    @JvmField val colorResource: String,
    @JvmField val item: List<Any>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The four arguments arrive untyped and are cast, in order, to scope, index, composer and
        // change bits; any other argument order throws.
        val itemScope = p1 as ListItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as UiComposer
        val changed = (p4 as Number).toInt()
        // Each argument owns a bit field in the flags. If the caller left the scope's bits at
        // zero, the composer is asked and 4 (changed) or 2 (unchanged) is merged in, and the index
        // gets 32 or 16 the same way.
        var dirty = if ((changed and 6) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // The body runs unless the masked flags equal 146. For example, changed = 0 with both
        // values unchanged gives dirty = 2 or 16 = 18, and 18 and 0x93 is 18, not 146, so the row
        // is drawn.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // routes[index] throws IndexOutOfBoundsException if the list passes an index beyond
            // the routes list.
            val route = routes[index]
            // Replace groups keyed by fixed numbers keep each branch's remembered values apart,
            // and every start needs a matching endGroup.
            composer.startReplaceGroup(2018587171)
            val dtlType = route.routeTypeDtl
            val modifier = ViewModifier.EMPTY
            val empty = Composer.Empty
            val onItemClick = this.onItemClick
            // Transit routes and park-and-ride, ship or multimodal results use the summary card.
            val isTransit = when (dtlType) {
                TransportType.TRAIN, TransportType.BUS, TransportType.ON_DEMAND_BUS, TransportType.HIGHWAY_BUS, TransportType.SHINKANSEN, TransportType.NEW_EXPRESS -> true
                else -> false
            } || (route.mobList != null && route.mobList.any { mob: Mobility ->
                when (mob.mobType) {
                    TransportType.TRAIN, TransportType.BUS, TransportType.ON_DEMAND_BUS, TransportType.HIGHWAY_BUS, TransportType.SHINKANSEN, TransportType.NEW_EXPRESS -> true
                    else -> false
                }
            })
            // Only a route that is not transit, not park-and-ride, not a ship and not from a
            // multimodal search gets the detailed leg card.
            if (!isTransit && !route.isParkAndRide && TransportType.SHIP != route.routeTypeDtl && searchType != SearchTrsType.MULTIPLE_MODE) {
                composer.startReplaceGroup(2018847725)
                // The click lambda is rebuilt only when onItemClick or the route changes, or when
                // nothing is remembered yet, so recomposition reuses the same object.
                val clickChanged = composer.changed(onItemClick) or composer.changedInstance(route)
                var clickAction = composer.rememberedValue()
                if (clickChanged || clickAction === empty) {
                    clickAction = RoutePoint(onItemClick, route, 1)
                    composer.updateRememberedValue(clickAction)
                }
                val clickModifier = ViewClickBinder.bindClick(modifier, clickAction as Function0<Unit>, false, 3)
                // Routes in the OTHER_ROUTE category pass false here.
                val isNotOtherRoute = kind != TicketCategory.OTHER_ROUTE
                RouteCards.RouteLegDetails(route, clickModifier, searchType, isNotOtherRoute, colorResource, composer, 0)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(2018689222)
                val clickChanged = composer.changed(onItemClick) or composer.changedInstance(route)
                var clickAction = composer.rememberedValue()
                if (clickChanged || clickAction === empty) {
                    clickAction = RoutePoint(onItemClick, route, 0)
                    composer.updateRememberedValue(clickAction)
                }
                RouteCards.RouteSummaryCard(route, ViewClickBinder.bindClick(modifier, clickAction as Function0<Unit>, false, 3), composer, 0)
                composer.endGroup(false)
            }
            // A divider follows every row except the last of item; with three items, rows 0 and 1
            // get one and row 2 does not.
            if (index < item.lastIndex) {
                composer.startReplaceGroup(2019183951)
                val dividerModifier = PaddingModifiers.padding(BrushFactory.background(modifier, (composer.consume(AppTheme.LocalColors) as AppColors).listBackground(), ColorBoxes.RECTANGLE), 16, 0.0F, 2)
                ActionButton.divider(0.0F, 0.0F, 0, 12, ColorResourceHolder.colorResource(R.color.light_border_lv1, composer), dividerModifier, composer)
            } else {
                // The empty group keeps the same group structure on both paths.
                composer.startReplaceGroup(2011124571)
            }
            composer.endGroup(false)
            // Closes the route group opened before the card branch.
            composer.endGroup(false)
        } else {
            // Nothing relevant changed, so the composer keeps the row's previous output.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

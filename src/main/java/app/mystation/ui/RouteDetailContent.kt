/*
 * Builds the lazy list for the route detail screen, adding items in call order. A sticky header
 * showing the title and a fixed first item always come first. Then there is either a single
 * loading item or, once a route is present, the route summary, the optional previous and next
 * buttons and the optional banner, a fixed section, the stop list and a registration item. If
 * loading has finished but route is null, the list holds only the header and the first item. Each
 * dynamic item wraps a lambda object in a ComposableBlock with its own fixed key.
 */
package app.mystation.ui

import account.email.RegistrationScreenLambda
import app.callbacks2.ComposeActionLambda
import app.ui.actions.ComposeLambda
import app.paging2.Layout2
import app.route.RouteDetail
import app.action.IndexedItemLambda
import app.ui.blocks.ComposableBlock
import app.ui.compose4.ItemContentLambda
import linkui.LinkTextComposables
import app.banner.TransportType

class RouteDetailContent(
    val isLoading: Boolean,
    val route: RouteDetail?,
    val title: String,
    val showPrevButton: Boolean,
    val showNextButton: Boolean,
    val showBanner: Boolean,
    val host: RouteDetailCallbacks,
    val isTollFree: Boolean,
    val routeName: String,
    val onPrevClick: Function0<Unit>,
    val onNextClick: Function0<Unit>,
    val bannerExpanded: Boolean,
    val onBannerClick: Function0<Unit>,
    val onStopClick: Function1<Any?, Unit>,
    val extras: Map<*, *>
) : Function1<Layout2, Unit> {
    override fun invoke(scope: Layout2) {
        // Mode 0 selects the sticky-header variant of RouteDetailHeader, which formats the title
        // into the screen's title string.
        val header = RouteDetailHeader(title, 0)
        Layout2.stickyHeader(scope, ComposableBlock(181559243, true, header))
        Layout2.item(scope, null, ComposableSingletons.FirstContent, 3)
        // While loading, no route data is shown even if route is already set.
        if (isLoading) {
            Layout2.item(scope, null, LinkTextComposables.linkTextComposable, 3)
        } else {
            val detail = route
            if (detail != null) {
                val summary = ItemContentLambda(1, detail, routeName, isTollFree)
                Layout2.item(scope, null, ComposableBlock(743574718, true, summary), 3)
                // The previous and next buttons are added independently, so either, both or
                // neither can appear depending on the two flags.
                if (showPrevButton) {
                    val prevButton = ComposeLambda(3, onPrevClick)
                    Layout2.item(scope, null, ComposableBlock(1868945347, true, prevButton), 3)
                }
                if (showNextButton) {
                    val nextButton = ComposeLambda(4, onNextClick)
                    Layout2.item(scope, null, ComposableBlock(1359871788, true, nextButton), 3)
                }
                if (showBanner) {
                    val banner = ComposeActionLambda(2, onBannerClick, bannerExpanded)
                    Layout2.item(scope, null, ComposableBlock(1766899275, true, banner), 3)
                }
                Layout2.item(scope, null, ComposableSingletons.SecondContent, 3)
                val list = detail.pointList
                val callbacks = host
                if (list != null) {
                    // A single barrier-free point is enough to pick the fourth content; an empty
                    // list, or one with no such point, picks the fifth.
                    val hasBarrierFree = list.any {
                        it.trsType === TransportType.BARRIER_FREE
                    }
                    if (hasBarrierFree) {
                        Layout2.item(scope, null, ComposableSingletons.FourthContent, 3)
                    } else {
                        Layout2.item(scope, null, ComposableSingletons.FifthContent, 3)
                    }
                    // One list item is emitted per point; IndexedItemLambda supplies the per-index
                    // item data, and ListItemContent renders each point using the same list, the
                    // stop click handler, extras, the route detail and the host callbacks.
                    val size = list.size
                    val key = IndexedItemLambda(10, list)
                    val content = ListItemContent(list, onStopClick, extras, detail, callbacks)
                    scope.items(size, null, key, ComposableBlock(802480018, true, content))
                }
                // The registration item is added even when pointList is null, and it receives the
                // route's isPrevNext flag together with the host callbacks.
                val isPrevNext = detail.isPrevNext
                val registration = RegistrationScreenLambda(isPrevNext, callbacks)
                Layout2.item(scope, null, ComposableBlock(-1652453810, true, registration), 3)
            }
        }
    }
}

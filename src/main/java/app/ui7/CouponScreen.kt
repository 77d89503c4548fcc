/*
 * Renders a vertically oriented, scrollable item screen and maps a coupon detail response into a
 * UI model. ShowCoupon builds its parts from the shared ScreenContext: an item provider fed by the
 * action callback, semantic state, a measure policy and an optional beyond-bounds modifier. It
 * then chains the context's modifiers and passes everything to ItemContent. Each remembered object
 * is rebuilt only when its listed keys change. toModel walks the nested response and turns missing
 * lists into empty lists and missing enums into fixed defaults, so only a few nested objects stay
 * nullable.
 */
package app.ui7

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.coupon3.CouponDetailResponse
import app.coupon3.CouponStatus
import app.coupon3.CouponUseAreaDisplay
import app.query.ItemLayout
import app.layout.scrollableContainer
import app.locals.LocalLayerContext
import app.locals.LocalScrollCapture
import app.request.ItemState
import app.request.Orientation
import app.text.HorizontalSpacing
import app.ticket.data.BeyondBoundsState
import app.ticket.data.CellSlots
import app.ticket.data.ItemAction
import app.ticket.data.ItemIntervalContent
import app.ticket.data.ItemProvider
import app.ticket.data.ScreenContext
import app.ticket.data.ScreenMeasurePolicy
import app.ticket.data.ScreenSemanticState
import app.ticket.ui.DefaultItemPlacement
import app.ticket.ui.ItemContent
import app.ticket.ui.itemBeyondBoundsModifier
import app.ticket.ui.itemSemantics
import app.ui8.toReplaceInfo
import app.ui8.toUiModel
import ticket.AppDetails
import ticket.Company2
import ticket.Coupon
import ticket.CouponDetail
import ticket.Facility2
import ticket.LocationOutput2
import ticket.Shop2
import ticket.TicketRelated
import ticket.UsageCount2
import ui.modifier.Modifier2

@Composable
internal fun ShowCoupon(
    modifier: Modifier,
    screenContext: ScreenContext,
    timelineYearState: CellSlots,
    categoryFilterState: PaddingValues,
    focusedID: ItemState,
    accepting: Boolean,
    position: ItemLayout,
    style: TextStyle,
    sharedZoomElement: HorizontalSpacing,
    onAction: (ItemAction) -> Unit,
) {

    // Fixed orientation used by both the beyond-bounds modifier and the semantics and scroll setup
    // below, so these parts always agree on the axis.
    val dateScreenOrientation = Orientation.Vertical

    // Always reads the latest content lambda without recreating the provider.
    val latestContent = rememberUpdatedState(onAction)
    // Keyed only on screenContext. A new action lambda flows through the derived states rather
    // than rebuilding this block.
    val itemProvider = remember(screenContext) {
        // Reading latestContent.value inside derivedStateOf makes the content rebuild whenever the
        // callback changes. Referential equality means every new instance counts as a change.
        val contentState = derivedStateOf(referentialEqualityPolicy()) {
            ItemIntervalContent(latestContent.value)
        }
        // Depends on contentState, so a new interval content also yields a new provider.
        val providerState = derivedStateOf(referentialEqualityPolicy()) {
            ItemProvider(contentState.value, screenContext)
        }
        // Returns a function reference, not the provider itself, so callers read the current
        // derived value each time they invoke it.
        providerState::value
    }

    // The constant false key adds nothing, so this state is recreated only when screenContext
    // changes.
    val semanticState = remember(screenContext, false) { ScreenSemanticState(screenContext) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = LocalLayerContext.current
    // Placement animation is dropped (null) whenever LocalScrollCapture is true.
    val itemPlacement = if (!LocalScrollCapture.current) DefaultItemPlacement else null

    // Rebuilt only when one of these keys changes. itemProvider is a stable function reference, so
    // reading it lazily keeps the policy current without being a key.
    val measurePolicy = remember(
        screenContext,
        timelineYearState,
        categoryFilterState,
        false,
        true,
        sharedZoomElement,
        style,
        graphicsContext,
    ) {
        ScreenMeasurePolicy(
            screenContext,
            categoryFilterState,
            itemProvider,
            timelineYearState,
            style,
            sharedZoomElement,
            coroutineScope,
            graphicsContext,
            itemPlacement,
        )
    }

    // The remembered state lives inside this branch, so setting accepting to false discards it,
    // and turning it back on creates a fresh BeyondBoundsState.
    val beyondBoundsModifier: Modifier = if (accepting) {
        val beyondBoundsState = remember(screenContext) { BeyondBoundsState(screenContext) }
        itemBeyondBoundsModifier(beyondBoundsState, screenContext.beyondBoundsInfo, false, dateScreenOrientation)
    } else {
        Modifier2
    }

    // Modifiers apply in chain order, so the caller's modifier wraps the context's remeasure and
    // layout modifiers, then semantics, beyond-bounds handling and the animator.
    val modifier3 = modifier
        .then(screenContext.remeasureModifier)
        .then(screenContext.layoutModifier)
        .itemSemantics(itemProvider, semanticState, dateScreenOrientation, accepting, false)
        .then(beyondBoundsModifier)
        .then(screenContext.animator.modifier)

    // The scroll container is appended last, outside the animator modifier, and shares the
    // context's interaction source and prefetch state with the measuring.
    ItemContent(
        itemProvider,
        modifier3.scrollableContainer(
            screenContext,
            dateScreenOrientation,
            position,
            accepting,
            false,
            focusedID,
            screenContext.interactionSource,
            null,
        ),
        screenContext.prefetchState,
        measurePolicy,
    )
}

/**
 * If the response has no coupon, the result is CouponDetail(null). Otherwise every field is
 * mapped, and, for example, a null images list becomes emptyList() and a null status becomes
 * NOT_RECORDED_COUPON.
 */
fun CouponDetailResponse.toModel(): CouponDetail {
    val model = this.coupon?.let { data ->
        Coupon(
            data.id,
            data.categoryId,
            data.tags,
            data.name,
            data.price,
            data.remainingCount,
            data.useAreaDisplay ?: CouponUseAreaDisplay.SHOW_COUPON,
            data.isAvailable,
            data.status ?: CouponStatus.NOT_RECORDED_COUPON,
            data.images?.map { it.toUiModel() } ?: emptyList(),
            data.description,
            data.notes?.map { it.toUiModel() } ?: emptyList(),
            data.conditions?.map { it.toUiModel() } ?: emptyList(),
            data.contents?.map { it.toUiModel() } ?: emptyList(),
            data.links?.map { it.toUiModel() } ?: emptyList(),
            data.replaceInfo?.toReplaceInfo(),
            data.facilities?.map { facility ->
                Facility2(
                    facility.id,
                    facility.name,
                    facility.address,
                    facility.tel,
                    facility.url,
                    facility.shops?.map { shop ->
                        Shop2(
                            shop.id,
                            shop.name,
                            shop.postalCode,
                            shop.address,
                            shop.tel,
                            shop.url,
                            shop.sortOrder,
                            shop.distance,
                            shop.businessHours,
                            shop.usageCount?.let { UsageCount2(it.used, it.limit) },
                            shop.note,
                            shop.location?.let {
                                // Each coordinate is converted on its own, so a missing latitude
                                // stays null while the longitude is still converted.
                                LocationOutput2(it.latitude?.toFloat(), it.longitude?.toFloat())
                            },
                            shop.mapUrl,
                        )
                    } ?: emptyList(),
                )
            } ?: emptyList(),
            data.ticketRelated?.map { related ->
                TicketRelated(
                    related.id,
                    related.name,
                    related.description,
                    related.images?.map { it.toUiModel() } ?: emptyList(),
                    related.links?.map { it.toUiModel() } ?: emptyList(),
                    related.replaceInfo?.toReplaceInfo(),
                )
            } ?: emptyList(),
            data.company?.let { Company2(it.id, it.name, it.tel, it.url, it.address) },
            data.appDetails?.let {
                // A few text fields get a non-null fallback when absent; the rest pass through as
                // nullable.
                AppDetails(
                    it.name ?: "",
                    it.scheme ?: "",
                    it.iconUrl,
                    it.description,
                    it.androidStoreUrl ?: "",
                    it.iosStoreUrl ?: "",
                    it.androidPackage,
                    it.iosScheme,
                    it.developer,
                    it.category,
                    it.version,
                    it.rating,
                    it.note,
                )
            },
            data.usageKind,
            isFavorite = data.isFavorite == true,
        )
    }
    // A null isFavorite and a false one both map to false above.
    return CouponDetail(model)
}

/*
 * Builds the Compose UI for a route's detail view, the company list and the per-point ticket and
 * park-and-ride buttons. RouteDetailScreen collects the view model's state flows and passes plain
 * values to the stateless RouteDetailContent. That lazy list shows an optional barrier-free
 * warning, a title naming the last point, a summary, one row per point, a guide button and a
 * footer. RouteDetailBodyScreen and RouteDetailBody render the same title, summary and point rows
 * in a plain Column, with no warning, guide button or footer. SearchTrsType.isTransit decides
 * whether the transit summary or the distance-and-vehicle summary is used.
 */
package app.mystation.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import company.Company
import companylist.CompanyListViewModel
import components.RemoteImage
import components.formatDistance
import debounce.DebouncedClickHandler
import ext.clickableItem
import ext.languageOf
import app.callbacks3.l1_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.route.Point
import zallato.`fun`.myroute.data.entity.route.RouteDetail
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import mode.TransportMode
import parking.getParkingString
import routeviewmodel.RouteDetailViewModel
import summary.DurationText
import summary.RouteStatsRow
import summary.RouteTimeRow
import summary.fareFormat
import theme.accent
import theme.bodyEmphasis
import theme.buttonBorder
import theme.buttonContainer
import theme.caption
import theme.headline
import theme.note
import theme.subtitle
import theme.textPrimary
import theme.textSecondary
import theme.warning
import throttle.ThrottledClickHandler
import timber.log.Timber
import app.banner.TransportType
import vehicle.VehicleType

/**
 * Takes no parameters; callers decide whether it appears, and RouteDetailContent puts it above
 * everything else when showBarrierFreeWarning is true.
 */
@Composable
fun BarrierFreeWarning() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        // A null contentDescription marks the icon as decorative, so only the text beside it is
        // announced.
        Icon(
            painter = painterResource(id = R.drawable.ic_common_exclamatiionmark_triangle),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.warning,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(id = R.string.ma_route_detail_barrier_free_warning),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

/**
 * Holds no state of its own: every flag and callback comes from the caller. Summary and point rows
 * appear only when route is non-null, while the title, guide item and footer are emitted even
 * without a route. pointTickets is keyed by point id, and a missing key gives the row null
 * tickets.
 */
@Composable
fun RouteDetailContent(
    modifier: Modifier,
    canShiftTime: Boolean,
    route: RouteDetail?,
    pointTickets: Map<String, List<Any>> = emptyMap(),
    footerActions: RouteDetailFooterActions? = null,
    isGuideAvailable: Boolean,
    isGuiding: Boolean,
    isGuideAppInstalled: Boolean,
    searchTrsType: SearchTrsType,
    showBarrierFreeWarning: Boolean,
    vehicleType: String = "",
    checkIfAmbiguousPoint: (Point) -> Boolean,
    startGuideButtonOnClick: () -> Unit = {},
    goGuideAppButtonOnClick: () -> Unit = {},
    endGuideButtonOnClick: () -> Unit = {},
) {
    // Takes the name of the last point as the destination, for example points A, B, C give "C". It
    // falls back to an empty string when the route, its points, the list or that name is null.
    val destinationName = route?.points?.lastOrNull()?.name ?: ""
    // Computed once per composition and reused by the summary item, so the list scope does not
    // re-evaluate the enum check.
    val isTransit = searchTrsType.isTransit()
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        if (showBarrierFreeWarning) {
            item { BarrierFreeWarning() }
        }
        item {
            Text(
                text = stringResource(id = R.string.route_detail_title, destinationName),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headline,
            )
        }
        if (route != null) {
            item {
                // Transit search types get the time, transfer and fare summary. Every other type
                // gets RouteSummary, which needs vehicleType to pick car and bicycle icons.
                if (isTransit) {
                    TransitRouteSummary(route = route)
                } else {
                    RouteSummary(route = route, vehicleType = vehicleType)
                }
            }
            // One lazy item per point. The ambiguity flag comes from the caller's callback for
            // each point as it is composed. Tickets are looked up by point id.
            route.points?.let { points ->
                items(points) { point ->
                    RoutePointItem(
                        route,
                        checkIfAmbiguousPoint(point),
                        Modifier.fillMaxWidth(),
                        point,
                        pointTickets[point.id],
                    )
                }
            }
        }
        item {
            // isGuiding wins over isGuideAvailable. While guiding, the button calls the
            // go-guide-app handler only if the guide app is installed, and otherwise calls the
            // end-guide handler. When neither flag is set, the item is still present but empty.
            when {
                isGuiding -> GoGuideAppButton(
                    onClick = if (isGuideAppInstalled) goGuideAppButtonOnClick else endGuideButtonOnClick,
                )

                isGuideAvailable -> StartGuideButtonArea(onClick = startGuideButtonOnClick)
            }
        }
        // The footer is always the last item, even when route is null.
        item {
            RouteDetailFooter(canShiftTime = canShiftTime, footerActions = footerActions)
        }
    }
}

/**
 * Icons are drawable resource ids and iconSize is read as dp. Color.Unspecified on the icon tint
 * draws the drawable in its own colours. On the text, it lets the button's content colour apply.
 */
@Composable
fun FooterButton(
    onClick: () -> Unit,
    label: String,
    leadingIcon: Int? = null,
    trailingIcon: Int? = null,
    iconSize: Int,
) {
    // Every footer tap goes through a ThrottledClickHandler, whose onClick reference becomes the
    // button's click handler.
    TextButton(
        onClick = ThrottledClickHandler({ onClick() })::onClick,
    ) {
        // The end padding sits inside the fixed size, so the drawable gets less room than
        // iconSize. For example, iconSize 16 leaves 12 dp of width for drawing.
        leadingIcon?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .size(iconSize.dp)
                    .padding(end = 4.dp)
            )
        }
        Text(
            text = label,
            color = Color.Unspecified,
        )
        trailingIcon?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .size(iconSize.dp)
                    .padding(start = 4.dp)
            )
        }
    }
}

/**
 * Share is always shown. The earlier-time and later-time buttons appear only when canShiftTime is
 * true. A null footerActions turns every tap into a no-op through the safe calls.
 */
@Composable
fun RouteDetailFooter(canShiftTime: Boolean, footerActions: RouteDetailFooterActions?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 0.dp, vertical = 37.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        if (canShiftTime) {
            FooterButton(
                onClick = { footerActions?.onLastTime() },
                label = stringResource(id = R.string.ma_route_detail_footer_lastTime),
                leadingIcon = R.drawable.ic_common_lasttime,
                iconSize = 16,
            )
        }
        // These 1 dp spacers count as children under SpaceEvenly. With canShiftTime false, the row
        // holds spacer, share and spacer, which keeps share centred.
        Spacer(modifier = Modifier.size(1.dp))
        // Share uses a 24 dp icon, while the time-shift buttons use 16 dp.
        FooterButton(
            onClick = ThrottledClickHandler({ footerActions?.onShare() })::onClick,
            label = stringResource(id = R.string.route_detail_footer_share_route),
            leadingIcon = R.drawable.ic_common_share,
            iconSize = 24,
        )
        Spacer(modifier = Modifier.size(1.dp))
        if (canShiftTime) {
            // The trailing icon puts the arrow after the label, mirroring the leading icon on the
            // earlier-time button.
            FooterButton(
                onClick = { footerActions?.onNextTime() },
                label = stringResource(id = R.string.ma_route_detail_footer_nextTime),
                trailingIcon = R.drawable.ic_common_nexttime,
                iconSize = 16,
            )
        }
    }
}

/**
 * Fills the width with an accent border. Its content padding is slightly uneven: 16 dp at the
 * start, 12 dp at the end, 9 dp above and 10 dp below.
 */
@Composable
fun StartGuideButton(onClick: () -> Unit) {
    TextButton(
        onClick = ThrottledClickHandler({ onClick() })::onClick,
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.accent),
        contentPadding = PaddingValues(start = 16.dp, top = 9.dp, end = 12.dp, bottom = 10.dp),
    ) {
        Text(
            text = stringResource(id = R.string.route_detail_start_guide),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun StartGuideButtonArea(onClick: () -> Unit) {
    // Adds side and bottom padding but none on top, so the button sits right under the last point
    // row.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
    ) {
        StartGuideButton(onClick = onClick)
    }
}

@Composable
fun GoGuideAppButton(onClick: () -> Unit) {
    // Uses DebouncedClickHandler instead of the throttled handler used by the start button, with a
    // fixed 40 dp height and the theme's button container colour.
    TextButton(
        onClick = DebouncedClickHandler({ onClick() })::onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.buttonBorder),
        colors = ButtonDefaults.textButtonColors(
            containerColor = MaterialTheme.colorScheme.buttonContainer,
        ),
    ) {
        Text(
            text = stringResource(id = R.string.route_detail_go_guide_app),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * A non-lazy variant: wrapContentHeight lets its height follow the content, and every point row is
 * composed at once. It has no barrier-free warning, guide button or footer.
 */
@Composable
fun RouteDetailBody(
    route: RouteDetail?,
    pointTickets: Map<String, List<Any>>,
    searchTrsType: SearchTrsType,
    checkIfAmbiguousPoint: (Point) -> Boolean,
    vehicleType: String = "",
) {
    val destinationName = route?.points?.lastOrNull()?.name ?: ""
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.background),
    ) {
        // Same title as in RouteDetailContent, but drawn on the surface colour with a 1 dp shadow.
        Text(
            text = stringResource(id = R.string.route_detail_title, destinationName),
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .shadow(1.dp)
                .padding(12.dp),
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headline,
        )
        // The 6 dp gap shows the background colour between the title and the summary.
        Spacer(modifier = Modifier.size(6.dp))
        if (route != null) {
            if (searchTrsType.isTransit()) {
                TransitRouteSummary(route = route)
            } else {
                // CAR and BICYCLE icons resolve from vehicleType, which is empty unless a caller
                // supplies it.
                RouteSummary(route = route, vehicleType = vehicleType)
            }
            // The divider and the 26 dp surface-coloured spacer separate the summary from the
            // point rows.
            HorizontalDivider()
            Spacer(
                modifier = Modifier
                    .height(26.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
            )
            // Unlike the lazy items in RouteDetailContent, forEach composes every point eagerly.
            // Each row gets a surface background here because this Column's own background
            // differs.
            route.points?.forEach { point ->
                val tickets = pointTickets[point.id]
                RoutePointItem(
                    route,
                    checkIfAmbiguousPoint(point),
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surface),
                    point,
                    tickets,
                )
            }
        }
    }
}

/**
 * ルート詳細画面
 */
@Composable
fun RouteDetailScreen(
    viewModel: RouteDetailViewModel,
    startGuideButtonOnClick: () -> Unit,
    goGuideAppButtonOnClick: () -> Unit,
    endGuideButtonOnClick: () -> Unit,
    footerActions: RouteDetailFooterActions?,
) {
    // Links the lazy list's scrolling to nested scrolling in an enclosing Android View hierarchy.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    // Each flow is collected separately, so an emission from any one of them recomposes this
    // screen. searchTrsType and vehicleType are read as plain properties instead of being
    // collected.
    val route = viewModel.routeDetail.collectAsState()
    val pointTickets = viewModel.pointTickets.collectAsState()
    val canShiftTime = viewModel.canShiftTime.collectAsState()
    val isGuideAvailable = viewModel.isGuideAvailable.collectAsState()
    val isGuiding = viewModel.isGuiding.collectAsState()
    val isGuideAppInstalled = viewModel.isGuideAppInstalled.collectAsState()
    val showBarrierFreeWarning = viewModel.showBarrierFreeWarning.collectAsState()
    val searchTrsType = viewModel.searchTrsType
    RouteDetailContent(
        modifier = Modifier.nestedScroll(nestedScrollConnection),
        canShiftTime = canShiftTime.value,
        route = route.value,
        pointTickets = pointTickets.value,
        footerActions = footerActions,
        isGuideAvailable = isGuideAvailable.value,
        isGuiding = isGuiding.value,
        isGuideAppInstalled = isGuideAppInstalled.value,
        searchTrsType = searchTrsType,
        showBarrierFreeWarning = showBarrierFreeWarning.value,
        vehicleType = viewModel.vehicleType,
        checkIfAmbiguousPoint = viewModel::isAmbiguousPoint,
        startGuideButtonOnClick = startGuideButtonOnClick,
        goGuideAppButtonOnClick = goGuideAppButtonOnClick,
        endGuideButtonOnClick = endGuideButtonOnClick,
    )
}

@Composable
fun RouteDetailBodyScreen(viewModel: RouteDetailViewModel) {
    // Collects only the route and its tickets, because the body variant shows no guide or footer
    // state.
    val searchTrsType = viewModel.searchTrsType
    val route = viewModel.routeDetail.collectAsState()
    val pointTickets = viewModel.pointTickets.collectAsState()
    RouteDetailBody(
        route = route.value,
        pointTickets = pointTickets.value,
        searchTrsType = searchTrsType,
        checkIfAmbiguousPoint = viewModel::isAmbiguousPoint,
        vehicleType = viewModel.vehicleType,
    )
}

/**
 * Shows times, transfer count and cheapest fare in the first row, then start time, duration,
 * walking distance, fare and note in the second.
 */
@Composable
fun TransitRouteSummary(route: RouteDetail) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // Sorts fares by amount ascending and takes the first, so amounts 320 and 280 give 280. A
        // null or empty fare list gives null.
        val cheapestFare = route.fares?.sortedBy { it.amount }?.firstOrNull()
        RouteTimeRow(route.startTime, route.endTime, route.transferCount, cheapestFare?.amount)
        Spacer(modifier = Modifier.height(2.dp))
        // Passes route.fare, not the cheapest amount chosen above, and a null final argument.
        RouteStatsRow(route.startTime, route.duration, route.walkingDistance, route.fare, route.note, null)
    }
}

@Composable
fun RouteSummary(route: RouteDetail, modifier: Modifier = Modifier, vehicleType: String = "") {
    // Logs the full route on every composition of this summary.
    Timber.d("RouteSummary route=$route")
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        val sections = route.sections
        val note = route.note
        val distance = route.distance
        val firstSectionType = sections?.firstOrNull()?.transportType
        Row(verticalAlignment = Alignment.CenterVertically) {
            route.duration?.let { DurationText(it) }
            Spacer(modifier = Modifier.weight(1f))
            // The walking label replaces the route name only when there is exactly one section and
            // it is BARRIER_FREE. Otherwise the route name is used, or an empty string when it is
            // null.
            val label = if (sections != null && sections.size == 1 && firstSectionType == TransportType.BARRIER_FREE) {
                stringResource(id = R.string.ma_common_walking)
            } else {
                route.name ?: ""
            }
            Text(
                text = label,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.typography.subtitle,
            )
            Spacer(modifier = Modifier.width(4.dp))
            // ic_circle remains the icon when sections is null, when no section type maps to an
            // icon, or when a multi-section route has only walking sections.
            var iconRes = R.drawable.ic_circle
            // Null, empty and multi-section lists all take this branch. The set keeps first-seen
            // order, so [WALK, TRAIN, BUS, TRAIN] filters to [TRAIN, BUS, TRAIN], becomes {TRAIN,
            // BUS}, and TRAIN's icon is chosen.
            if (sections?.size != 1) {
                // 複数区間のときは徒歩以外の移動手段のアイコンを表示する
                sections
                    ?.map { it.transportType }
                    ?.filter { it != TransportType.WALK && it != TransportType.BARRIER_FREE }
                    ?.toSet()
                    ?.firstOrNull()
                    ?.let { type ->
                        TransportMode.from(type).iconRes?.let { iconRes = it }
                    }
            } else {
                // With exactly one section, car and bicycle icons come from vehicleType, which is
                // empty when callers leave the default. Other types map through TransportMode.
                val singleType = sections.firstOrNull()?.transportType
                when (singleType) {
                    TransportType.CAR -> iconRes = VehicleType.from(vehicleType).iconRes
                    TransportType.BICYCLE -> iconRes = VehicleType.bicycleIconOf(vehicleType)
                    else -> singleType?.let { type ->
                        TransportMode.from(type).iconRes?.let { iconRes = it }
                    }
                }
            }
            val icon = painterResource(id = iconRes)
            // Barrier-free routes draw the icon in its own colours, and all others tint it with
            // the accent colour. The check uses the first section even when there are several.
            val tint = if (firstSectionType == TransportType.BARRIER_FREE) {
                Color.Unspecified
            } else {
                MaterialTheme.colorScheme.accent
            }
            Icon(
                painter = icon,
                contentDescription = "",
                tint = tint,
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        Row {
            // Keyed on distance, so the text is formatted again only when the distance changes.
            val distanceText = remember(distance) { formatDistance(distance) }
            Text(
                text = distanceText,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.weight(1f))
            val fare = route.fare
            // fare is a string. It is hidden when null or exactly "0", and any other value is
            // parsed with toInt before formatting.
            if (fare != null && fare != "0") {
                // When a note exists, the more symbol is appended to the fare text. A space is put
                // before it only when languageOf returns "en".
                val noteFareText = if (note != null) {
                    val moreSymbol = if (languageOf(l1_2.p.current.a) == "en") {
                        " " + stringResource(id = R.string.more_symbol)
                    } else {
                        stringResource(id = R.string.more_symbol)
                    }
                    stringResource(id = R.string.route_search_desc_totalMoney, fareFormat.format(fare.toInt())) + moreSymbol
                } else {
                    null
                }
                // Without a note, the elvis falls back to the plain total-fare string.
                val fareText = noteFareText
                    ?: stringResource(id = R.string.route_search_desc_totalMoney, fareFormat.format(fare.toInt()))
                Text(
                    text = fareText,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
        // The note sits on its own line, pushed to the end edge by wrapContentWidth.
        if (note != null) {
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = note,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.End),
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/**
 * The whole row, padding included, is the click target. The description line falls back to the
 * company name when description is null.
 */
@Composable
fun CompanyItem(company: Company, onClick: () -> Unit) {
    Timber.d("CompanyItem company=$company onClick=$onClick")
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clickableItem(onClick = { onClick() }),
    ) {
        // The logo URI is passed as a string. ContentScale.Inside shrinks the image to fit but
        // never enlarges it.
        RemoteImage(company.logoUri.toString(), 2131165925, 2131165925, ContentScale.Inside)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 6.dp),
        ) {
            Text(
                text = company.name,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.typography.bodyEmphasis,
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = company.description ?: company.name,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.typography.note,
            )
        }
    }
}

@Composable
fun CompanyListScreen(viewModel: CompanyListViewModel = viewModel()) {
    Timber.d("CompanyListScreen viewModel=$viewModel")
    val companyList = viewModel.companies.collectAsState().value
    if (companyList != null) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(companyList.companies) { company ->
                CompanyItem(company = company) { viewModel.selectCompany(company) }
            }
        }
    }
}

/**
 * 地点のチケットボタン
 *
 * @param point
 */
@Composable
fun TicketButton(point: Point?, onClick: () -> Unit) {
    // A train/bus ticket takes precedence and shows a fixed label. Otherwise the point's own
    // ticket label is used.
    val buttonText = if (point?.trainBusTicket != null) {
        stringResource(id = R.string.ma_route_detail_ticket_button_train_bus)
    } else {
        point?.ticketLabel
    }
    // Returns before emitting anything when the point is null or has neither a train/bus ticket
    // nor a ticket label, so no empty button is drawn.
    if (buttonText == null) return
    // Tap goes through DebouncedClickHandler, with the same 44 dp height and accent border as
    // ParkAndRideButton.
    TextButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.accent),
        onClick = DebouncedClickHandler({ onClick() })::onClick,
    ) {
        Text(
            text = buttonText,
            textAlign = TextAlign.Center,
            fontSize = 12.sp,
            lineHeight = 15.sp,
        )
    }
}

@Composable
fun ParkAndRideButton(routeDetail: RouteDetail, p: Point, onClick: () -> Unit) {

    // getParkingString gives a nullable string resource id for this route and point. When it is
    // null, no button is shown.
    val stringRes = getParkingString(routeDetail, p)

    stringRes?.let {
        // onClick is passed straight through, without the debounce wrapper that TicketButton uses.
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.accent),
            onClick = onClick,
        ) {
            Text(
                text = stringResource(id = it),
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                lineHeight = 15.sp,
            )
        }
    }
}

/**
 * Only TRAIN_AND_BUS and MULTIPLE_MODE count as transit. Any other value, including values added
 * to the enum later, falls to the non-transit summary.
 */
fun SearchTrsType.isTransit(): Boolean =
    when (this) {
        SearchTrsType.TRAIN_AND_BUS,
        SearchTrsType.MULTIPLE_MODE -> true
        else -> false
    }

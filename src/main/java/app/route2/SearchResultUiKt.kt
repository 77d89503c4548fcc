/*
 * Builds the Compose pieces of a route search result screen: a settings strip chosen by the
 * selected transport tab, a date/time header, an empty-result placeholder, route summary and leg
 * cards, waypoint rows and bottom action buttons. Data arrives as Route, ResultSettings or UI
 * state objects. User input leaves through the passed callbacks or through
 * RouteEditViewModel.onMultiCheckedChange. RouteSummaryCard passes a route's trsList and mobList
 * to RouteStepList, which caps how many steps are drawn. Button callbacks are wrapped in
 * ClickHandler or ClickAction objects, and the object's onClick method reference is handed to the
 * Material button.
 */
package app.route2

import action.ClickAction
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.TransportType
import app.route.search.ResultSettings
import app.route.search.RouteEditViewModel
import callback.ClickCallback
import click.ClickHandler
import components.AppText
import components.LineDivider
import components.TintedIcon
import format.formatDistance
import icon.TransportIcon
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import locale.LocalAppLocale
import provider.ProviderIcon
import routeview.DurationLabel
import app.route2.RouteItemContent
import app.compose2.RouteSummary
import routeview.priceFormat
import routeview.showTimeRange
import theme.buttonLabel
import theme.emptyMessage
import theme.iconAccent
import theme.iconSub
import theme.lightButton
import theme.lineColor
import theme.noteText
import theme.pointColor
import theme.routeTitle
import theme.smallLabel
import theme.textHint
import theme.textMain
import theme.textSub
import app.route.Mob
import app.route.Route
import app.route.Trs
import timber.log.Timber
import util.clickableItem
import util.languageCode

/**
 * 탐색 설정 섹션
 */
@Composable
fun SearchSettingsSection(
    viewModel: RouteEditViewModel,
    s: ResultSettings,
    onSpeedClick: () -> Unit,
    onMultimodalSettingClick: () -> Unit,
) {
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.b, RectangleShape),
        verticalArrangement = Arrangement.Bottom,
    ) {
        // The 24dp spacer sits above whichever setting row the when below emits.
        Spacer(Modifier.height(24.dp))
        // The selected tab picks the row. CAR or WALKING shows the multi switch, MULTIPLE_MODE
        // shows the walk speed picker, and every other type shows only the button that opens the
        // multimodal settings.
        when (s.selectedTabType) {
            SearchTrsType.CAR, SearchTrsType.WALKING -> {   // 자동차 / 도보
                 // The switch shows s.isMulti as given. A toggle is only reported to
                 // viewModel.onMultiCheckedChange, so the displayed state changes only when a new
                 // s carrying the updated value arrives.
                 SearchTrsTypeSetting(
                    s.isMulti,
                    s.selectedTabType,
                    s.carPickUpPlaceName,
                    onCheckedChange = { viewModel.onMultiCheckedChange(it) },
                )
            }
            SearchTrsType.MULTIPLE_MODE -> {    // 통합모드
                // transportSpeedStr must parse as an Int because toInt() is called on it, and that
                // number picks the walk icon. When getWalkSpeed() returns null, the label falls
                // back to the normal walk speed string.
                WalkSpeedSetting(
                    s.transportSpeedStr.toInt(),
                    s.getWalkSpeed()?.getTitleString() ?: stringResource(R.string.route_search_walk_speed_normally),
                    onSpeedClick,
                )
            }
            else -> {   // 통합모드 설정 버튼
                // Only the multimodal settings callback is wired here; no value from s is shown in
                // this branch.
                MultimodalSettingRow(
                    onMultimodalSettingClick
                )
            }
        }

    }
}

/**
 * 자동차 / 도보 형태 설정
 */
@Composable
fun SearchTrsTypeSetting(
    isMulti: Boolean,
    schType : SearchTrsType,
    carPickUpPlaceName: String?,
    onCheckedChange : (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Picks the description shown beside the switch. For CAR and MULTIPLE_MODE, a non-null
        // carPickUpPlaceName replaces the default car description. From SearchSettingsSection only
        // CAR and WALKING reach this function, so WALKING lands in the else branch.
        val text = when(schType){
            SearchTrsType.CAR, SearchTrsType.MULTIPLE_MODE -> {  // 자동차 환경설정
                carPickUpPlaceName ?: stringResource(R.string.route_search_result_setting_car_mode_description)
            }
            else -> {   // 도보/대중교통 -> 환경설정 아님
                stringResource(R.string.route_search_result_setting_train_bus_mode_description)
            }
        }
        Text(text, style = MaterialTheme.typography.i)
        Spacer(Modifier.width(12.dp))
        // The switch keeps no state of its own: it draws isMulti and reports each change through
        // onCheckedChange. The checked track uses pointColor.
        Switch(
            isMulti,
            onCheckedChange,
            colors = SwitchDefaults.colors(checkedTrackColor = MaterialTheme.colorScheme.pointColor)
        )
    }
}

/**
 * 도보 속도 설정
 */
@Composable
fun WalkSpeedSetting(walkSpeedIndex: Int, walkSpeedText: String, onSpeedClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Maps the speed index to an icon: 0 fast, 1 normal, 2 slow, 3 very slow. Any other value,
        // such as -1 or 4, falls back to the normal icon, so an out-of-range index still draws
        // something.
        val resId = when(walkSpeedIndex) {
            0 -> R.drawable.ic_mobility_walk_fast
            1 -> R.drawable.ic_mobility_walk_normal
            2 -> R.drawable.ic_mobility_walk_slowly
            3 -> R.drawable.ic_mobility_walk_veryslowly
            else -> R.drawable.ic_mobility_walk_normal
        }
        Icon(
            painterResource(resId),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.pointColor
        )
        // onSpeedClick is wrapped in a ClickHandler, and the handler's onClick is passed to the
        // button. Every tap therefore goes through that handler before reaching onSpeedClick.
        val clickHandler = ClickHandler { onSpeedClick() }
        // Zero content padding keeps the label tight against the icon. The row's End arrangement
        // and horizontal padding place both items at the right edge.
        TextButton(
            onClick = clickHandler::onClick,
            colors = ButtonDefaults.textButtonColors(containerColor = MaterialTheme.colorScheme.b),
            contentPadding = PaddingValues(0.dp)
        ) { Text(walkSpeedText) }
    }
}

/**
 * 통합모드 설정 버튼
 */
@Composable
fun MultimodalSettingRow(onMultimodalSettingClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uses the same wrapping as WalkSpeedSetting. The button's only content is the replacement
        // icon.
        val clickHandler = ClickHandler { onMultimodalSettingClick() }
        TextButton(
            onClick = clickHandler::onClick,
            colors = ButtonDefaults.textButtonColors(containerColor = MaterialTheme.colorScheme.b),
            contentPadding = PaddingValues(0.dp)
        ) {
            Icon(painterResource(R.drawable.ic_common_replacement), contentDescription = null)
        }
    }
}

/**
 * 날짜/시간 헤더
 */
@Composable
fun SearchDateTimeHeader(
    searchDateTimeState: SearchDateState,
    onClick: ClickCallback
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.g, RectangleShape)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // onClick is a ClickCallback invoked like a function. ClickAction wraps it so the
        // TextButton can take a method reference.
        val clickAction = ClickAction { onClick() }
        TextButton(
            onClick = clickAction::onClick,
            contentPadding = PaddingValues(vertical = 12.dp)
        ) {
            // The header text is whatever SearchDateState.toString() returns; no date formatting
            // happens in this function.
            Text(searchDateTimeState.toString())
        }
    }
}

/**
 * 빈 검색 결과 (Empty Search Result)
 *
 * 경로가 없거나 검색 실패 시 표시되는 화면입니다.
 */
@Composable
fun EmptySearchResult() {
    // The full-width column with 40dp vertical padding centers the 100dp image above the
    // empty-result message.
    Column(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.g, RectangleShape)
            .padding(vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(2131165794),
            contentDescription = "",
            modifier = Modifier.size(100.dp)
        )
        Text(
            stringResource( R.string.route_search_empty_result ),
            style = MaterialTheme.typography.emptyMessage
        )
    }
}

/**
 * Draws an 8dp full-width band that separates sections. It has no content and no click handling.
 */
@Composable
fun SectionDivider() {
    Spacer(
        Modifier
            .height(8.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.b, RectangleShape)
    )
}
/**
 * 단계 목록
 */
@Composable
fun RouteStepList(list: List<Trs>, stationList: List<Mob>?, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val stepCount = list.size
        // maxVisible is the last index drawn, capped at 5. With 3 steps it is 2, so all three
        // show. With 6 steps it is 5, so all six show. With 8 steps it is 5: indices 0 to 4 show
        // as steps, index 5 becomes the more icon, and indices 6 and 7 are dropped. An empty list
        // gives -1 and the loop draws nothing.
        val maxVisible = minOf(list.lastIndex, 5)
        list.forEachIndexed { index, trs ->
            when {
                // Only lists longer than six reach this branch, and then only at index 5. A list
                // of exactly six draws its sixth step normally.
                stepCount > 6 && index == maxVisible -> {   // 6개 초과인 경우 더보기 아이콘 표시
                    Icon(
                        painter = painterResource(R.drawable.ic_common_moreoption),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.iconSub,
                    )
                }
                index > maxVisible -> {   // 표시 한도를 넘는 구간은 생략
                }
                else -> {
                    // The station name comes from the first Mob whose id equals this step's mobId
                    // and whose name is non-null. With a null stationList or no match it is null,
                    // and RouteItemContent receives null.
                    val station = stationList
                        ?.firstOrNull { it.id == trs.mobId && it.name != null }?.name

                    RouteItemContent(
                        trs.iconUrl,
                        station,
                        trs.mobId,
                        trs.durationS,
                    )
                }
            }
            // An arrow follows every drawn slot before maxVisible. So n visible slots get n-1
            // arrows, and nothing trails the last step or the more icon.
            if(index < maxVisible){
                Icon(
                    painter = painterResource(R.drawable.ic_route_overview_arrow_1),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .size(12.dp),
                    tint = MaterialTheme.colorScheme.iconSub,
                )
            }
        }
    }
}

/**
 * 경로 목록 아이템
 *
 * 개별 경로 카드 UI
 */
@Composable
fun RouteSummaryCard(
    route: Route,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.g, RectangleShape)
            .padding(16.dp, 12.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Picks the route's first lineInfo. transport is null when lineInfos is
        // null or empty, and showTimeRange then gets a null label.
        val transport = route.lineInfos?.firstOrNull()

        /**
         * 출발/도착 시간
         */
        showTimeRange(route.departureTime, route.arrivalTime, route.timeLabel, transport?.label)
        // RouteSummary below gets the reservation notice only for ON_DEMAND_BUS routes and gets
        // null for every other transport type.
        Spacer(Modifier.height(2.dp))


        /**
         * 구간 상세 정보
         */
        RouteSummary(
            route.departureTime, route.duration,
            route.stopCount,
            route.totalCost,      // 총 경로 비용
            route.note,
            if(route.transportType == TransportType.ON_DEMAND_BUS) stringResource(R.string.ma_includes_reservation_buses_time_confirmed_after_booking) else null,
        )

        /**
         * 구간 리스트
         */
        route.trsList?.let { routeStep ->
            Spacer(Modifier.height(15.dp))
            // Modifier.align here is the ColumnScope version, which centers the step row inside
            // this card's Column. When trsList is null the whole block, spacers included, is
            // skipped.
            RouteStepList(routeStep,
                route.mobList,
                Modifier.align(Alignment.CenterHorizontally))
            Spacer(Modifier.height(9.dp))
        }
    }
}

/**
 * 구간 콘텐츠 (Route Detail Component Content)
 *
 * 소요 시간, 경로명, 이동수단 아이콘, 거리와 요금, 안내 문구를 표시합니다.
 */
@Composable
fun RouteLegDetails(
    route: Route,
    modifier: Modifier,
    type: SearchTrsType?,
    showTransportIcon: Boolean,
    iconKey: String?,
) {
    // Logs the whole route and the modifier at debug level through Timber each time this function
    // composes.
    Timber.d("route: $route, modifier: $modifier")
    // Read here, outside remember, because stringResource is composable and cannot be called
    // inside the remember calculation.
    val walkText = stringResource(R.string.walk)     // 도보
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.g, RectangleShape)
            .padding(16.dp, 12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            /**
             * 예상시간
             */
            route.duration?.let { DurationLabel(it) }
            // The weighted spacer pushes the title and optional icon to the right edge while the
            // duration stays on the left. A null duration leaves the left side empty.
            Spacer(Modifier.weight(1f))
            Text(
                text = route.title ?: "",
                color = MaterialTheme.colorScheme.textMain,
                style = MaterialTheme.typography.routeTitle
            )
            if (showTransportIcon) {
                Spacer(Modifier.width(4.dp))
                // TAXI and SHARE_CYCLE take their icon from iconKey through ProviderIcon. Every
                // other type maps transportType through TransportIcon and uses ic_circle when that
                // gives no resource.
                val iconRes = when (route.transportType) {
                    TransportType.TAXI -> ProviderIcon.fromKey(iconKey ?: "").iconRes
                    TransportType.SHARE_CYCLE -> ProviderIcon.iconResOf(iconKey ?: "")
                    else -> TransportIcon.from(route.transportType).iconRes ?: R.drawable.ic_circle
                }
                Icon(
                    painterResource(iconRes),
                    contentDescription = "",
                    tint = if (route.transportType == TransportType.BARRIER_FREE) {
                        // BARRIER_FREE icons keep their own drawable colors because Unspecified
                        // turns tinting off. All other icons are tinted pointColor.
                        Color.Unspecified
                    } else {
                        MaterialTheme.colorScheme.pointColor
                    }
                )
            }
        }
        Spacer(Modifier.height(2.dp))

        /**
         * 예상거리 / 경로비용
         */
        Row {
            // route.distance, route.walkTime, type and walkText are keys here. The cached text is
            // rebuilt when any of them changes.
            val distanceText = remember(route.distance, route.walkTime, type, walkText) {
                // Walking time is appended only for WALKING results with a non-null walkTime. The
                // text is the formatted distance, a space, walkTime, and then the walk string with
                // no space before it. Any other type, or a null walkTime, shows the distance
                // alone.
                if (type == SearchTrsType.WALKING && route.walkTime != null) {
                    formatDistance(route.distance) + " " + route.walkTime + walkText
                } else {
                    formatDistance(route.distance)
                }
            }
            Text(
                text = distanceText,
                color = MaterialTheme.colorScheme.textSub,
                style = MaterialTheme.typography.j
            )
            Spacer(Modifier.weight(1f))
            // The cost is hidden when totalCost is null or exactly the string "0". Otherwise it
            // must parse as an Int for toInt().
            route.totalCost?.let { cost ->
                if (cost != "0") {
                    // 안내 문구가 있으면 요금 뒤에 기호를 붙인다 (영어는 공백 포함)
                    val costText = route.note?.let {
                        val moreSymbol = if (languageCode(LocalAppLocale.current.locale) == "en") {
                            " " + stringResource(R.string.more_symbol)
                        } else {
                            stringResource(R.string.more_symbol)
                        }
                        // Both branches format the same amount through priceFormat into
                        // route_search_desc_totalMoney. The note only decides whether the more
                        // symbol is appended, so a route with a note and cost "1500" shows the
                        // formatted 1500 followed by the symbol.
                        stringResource(R.string.route_search_desc_totalMoney, priceFormat.format(cost.toInt())) + moreSymbol
                    } ?: stringResource(R.string.route_search_desc_totalMoney, priceFormat.format(cost.toInt()))
                    Text(
                        text = costText,
                        color = MaterialTheme.colorScheme.textSub,
                        style = MaterialTheme.typography.j
                    )
                }
            }
        }

        // The note is shown under the cost row and right-aligned: the text fills the width, then
        // wraps its content to the end. It is the same note that triggers the more symbol above.
        route.note?.let {
            Spacer(Modifier.height(2.dp))
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.End),
                color = MaterialTheme.colorScheme.textMain,
                style = MaterialTheme.typography.noteText
            )
        }

        // The reservation notice comes after the note for ON_DEMAND_BUS routes, so such a route
        // with a note shows two right-aligned lines.
        if(route.transportType == TransportType.ON_DEMAND_BUS) {
            Spacer(Modifier.height(2.dp))
            Text(
                text = stringResource(R.string.ma_includes_reservation_buses_time_confirmed_after_booking),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.End),
                color = MaterialTheme.colorScheme.textMain,
                style = MaterialTheme.typography.noteText
            )
        }
    }
}

/**
 * 추가/편집 버튼
 *
 * @param isActive true인 경우 편집 버튼만, 아니면 추가/편집 아이콘을 표시합니다.
 */
@Composable
fun AddRemoveButtons(
    isActive: Boolean,
    modifier: Modifier,
    addClick: ClickCallback,
    onEditClick: ClickCallback,
    onClick: ClickCallback
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // One 20dp size modifier is shared. Each icon chains its own clickableItem onto it, which
        // produces a separate modifier per icon.
        val iconModifier = Modifier.size(20.dp)
        // When isActive is true, one tappable column with the replacement icon and edit label is
        // centered vertically between equal weighted spacers and calls onClick. Otherwise two
        // separate icons call addClick and onEditClick, spread by SpaceEvenly.
        if(isActive) {
            Spacer(Modifier.weight(1f))
            Column(modifier = Modifier.clickableItem(onClick = { onClick() })) {
                TintedIcon(
                    painter = painterResource(R.drawable.ic_common_replacement),
                    contentDescription = null,
                    modifier = iconModifier,
                    tint = MaterialTheme.colorScheme.iconAccent
                )
                AppText(
                    stringResource(R.string.route_search_edit_button),
                    color = MaterialTheme.colorScheme.iconAccent,
                    style = MaterialTheme.typography.smallLabel
                )
            }
            Spacer(Modifier.weight(1f))
        }else {
            // Each icon is its own click target, so a tap on the plus icon reaches only addClick
            // and a tap on the replacement icon reaches only onEditClick.
            TintedIcon(
                painter = painterResource(R.drawable.ic_common_pluscircle),
                contentDescription = null,
                modifier = iconModifier.clickableItem(onClick = { addClick() }),
                tint = MaterialTheme.colorScheme.iconAccent
            )
            TintedIcon(
                painter = painterResource(R.drawable.ic_common_replacement),
                contentDescription = null,
                modifier = iconModifier.clickableItem(onClick = { onEditClick() }),
                tint = MaterialTheme.colorScheme.iconAccent
            )
        }
    }
}

/**
 * 길안내 시작 문구 또는 액션 버튼 표시 컴포넌트
 */
@Composable
fun ToggleableActionRow(
    showWaypoint: Boolean,
    onClick: () -> Unit,
) {
    // Padding is applied on the start, end and bottom only.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.g, RectangleShape)
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // When showWaypoint is true, StartGuideButton is drawn. It is styled text with no click
        // handling, so onClick can only fire when showWaypoint is false. Both branches show the
        // same start-guide string.
        if(showWaypoint) StartGuideButton()
        else ActionButton(onClick)
    }
}
/**
 * 길안내 시작 버튼
 */
@Composable
fun StartGuideButton() {
    // Modifier order matters here. height fixes 40dp, background paints the rounded rectangle over
    // that height, and wrapContentHeight then centers the text vertically inside it. The explicit
    // fontSize takes precedence over the size in buttonLabel.
    Text(
        text = stringResource(R.string.route_detail_bottom_start_guide_button_end),
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(MaterialTheme.colorScheme.lightButton, RoundedCornerShape(4.dp))
            .wrapContentHeight(),
        color = MaterialTheme.colorScheme.textMain,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.buttonLabel
    )
}
/**
 * 액션 버튼
 */
@Composable
fun ActionButton(onClick: () -> Unit) {
    // Uses the same ClickHandler wrapping as the other buttons, with 16dp start and 10dp end
    // padding inside the 40dp button.
    val clickHandler = ClickHandler { onClick() }
    Button(
        onClick = clickHandler::onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.lightButton),
        contentPadding = PaddingValues(start = 16.dp, end = 10.dp)
    ) {
        Text(stringResource(R.string.route_detail_bottom_start_guide_button_end))
    }
}

/**
 * 경유지 항목 (아이콘 + 이름, 선택적으로 구분선)
 */
@Composable
fun WaypointRow(
    iconRes: Int,
    text: String,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    iconSize: Dp = 16.dp,
    spacing: Dp = 12.dp,
    onClick: () -> Unit,
) {
    // clickableItem is applied to the Row only, so the divider below is not part of the tap
    // target.
    Row(
        modifier = modifier.clickableItem(onClick = { onClick() }),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier.size(iconSize)
        )
        // isBlank treats empty and whitespace-only names as missing, so such a name shows the hint
        // string in the textHint color.
        if (text.isBlank()) {
            // 이름이 없으면 안내 문구 표시
            AppText(
                stringResource(R.string.route_edit_waypoint),
                Modifier.weight(1f),
                color = MaterialTheme.colorScheme.textHint,
                style = MaterialTheme.typography.i
            )
        } else {
            // Names are cut to one line with an ellipsis. weight(1f) lets the text take the width
            // left after the icon and spacing.
            AppText(
                text,
                Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
    // The divider and its spacers are emitted after the Row, into the caller's layout, not inside
    // the row.
    if (showDivider) {
        Spacer(Modifier.height(12.dp))
        // The start padding equals iconSize + spacing, so the line begins under the text rather
        // than under the icon. With the defaults that is 16dp + 12dp = 28dp.
        LineDivider(
            modifier = Modifier.padding(start = iconSize + spacing),
            color = MaterialTheme.colorScheme.lineColor
        )
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * 테두리가 있는 검색 조건 카드
 */
@Composable
fun SearchConditionCard(uiState: SearchUiState, modifier: Modifier) {
    // The Surface draws a 1dp lineColor border on an 8dp rounded shape and clips its content to
    // that shape.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.lineColor)
    ) {
        // The card text is uiState.toString(), so what appears depends entirely on SearchUiState's
        // toString.
        Text(uiState.toString())
    }
}

/**
 * 전체 너비 버튼
 */
@Composable
fun FullWidthButton(onClick: () -> Unit) {
    // Shows the same label as ActionButton but keeps the default button colors and padding.
    val clickHandler = ClickHandler { onClick() }
    Button(
        onClick = clickHandler::onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
    ) {
        Text(stringResource(R.string.route_detail_bottom_start_guide_button_end))
    }
}

/**
 * 하단 전체 너비 버튼 영역
 */
@Composable
fun FullWidthButtonSection(onClick: () -> Unit) {
    // Uses the same background and start, end and bottom padding as ToggleableActionRow.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.g, RectangleShape)
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        FullWidthButton(onClick)
    }
}

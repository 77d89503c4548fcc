package timetable

import app.banner.TransportType
import app.departures.HeaderState
import app.mycollection.PreviewContentLambda
import app.route.model.SectionManageInfoList
import app.ui.compose4.ActionHandler
import app.ui.compose4.ProvidedValueFactory
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo

/**
 * Only adUnitId, goBackMyStationTimetable and onTabSelected lack defaults, so every construction
 * must supply them. As a data class, equals and copy cover the callback fields too, so two states
 * that differ only in a lambda instance are unequal. fastScrollTargetIndex starts at -1, below any
 * valid list index.
 */
data class TimetableUiState(
    val action: NavigationEvent = BrileRexRepository.a,
    val dialog: DialogEvent = FailureDetail.a,
    val processing: Boolean = false,
    val headerItem: HeaderState = HeaderState(),
    val sectionManageInfo: SectionManageInfoList? = null,
    val trainOperationInfo: TrainOperationInfo = TrainOperationInfo(),

    // 아래는 시간표 관련 상태
    val timetableList: List<Any?> = listOf(),
    val headOfHourList: List<Any?> = listOf(),

    val adUnitId: String,
    val goBackMyStationTimetable: () -> Unit,
    val onFilterClick: (Any?, Any?, Any?) -> Unit = PreviewContentLambda(28),
    val onOperationInfoClick: () -> Unit = ProvidedValueFactory(19),
    val onClickStoreMyStation: () -> Unit = ProvidedValueFactory(20),

    val onAutoScrolled: (Any?) -> Unit = ActionHandler(24),
    val goNotificationSettings: () -> Unit = ProvidedValueFactory(21),
    val onTabSelected: (Any?) -> Unit,
    
    val onTicketClick: (Any?) -> Unit = ActionHandler(25),
    val onClickHourForFastScroll: (Any?) -> Unit = ActionHandler(26),
    val onClickCongestionLevel: () -> Unit = ProvidedValueFactory(22),
    val onBusLocationClick: () -> Unit = ProvidedValueFactory(23),

    val onFastScrolled: () -> Unit = ProvidedValueFactory(18),

    // 아래는 패스트 스크롤 관련 상태
    val fastScrollTargetIndex: Int = -1,

    // 아래는 탭 선택 관련 상태
    val selectedTabIndex: Int = 0,

    // 아래는 자동 스크롤 관련 상태
    val autoScrollMap: Map<Any?, Any?> = emptyMap(),

    val busLocation: Boolean = false,

    val trsType: TransportType? = null,

    val hasCongestionLevelData: Boolean = false
)

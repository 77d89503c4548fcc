package timetable

import app.banner.TransportType
import app.departures.HeaderState
import app.route.model.MyStationSectionManageInfoList as SectionManageInfoList
import app.ui.compose4.ActionHandler
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo

/**
 * Only adUnitId, goBackMyStationTimetable and onTabSelected lack defaults, so every construction
 * must supply them. As a data class, equals and copy cover the callback fields too, so two states
 * that differ only in a lambda instance are unequal. fastScrollTargetIndex starts at -1, below any
 * valid list index. The callbacks' defaults do nothing (the merged lambda classes that stood there,
 * app.mycollection.PreviewContentLambda and app.ui.compose4.ProvidedValueFactory, are in no file).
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
    val onFilterClick: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
    val onOperationInfoClick: () -> Unit = {},
    val onClickStoreMyStation: () -> Unit = {},

    val onAutoScrolled: (Any?) -> Any? = ActionHandler(24),
    val goNotificationSettings: () -> Unit = {},
    val onTabSelected: (Any?) -> Any?,
    
    val onTicketClick: (Any?) -> Any? = ActionHandler(25),
    val onClickHourForFastScroll: (Any?) -> Any? = ActionHandler(26),
    val onClickCongestionLevel: () -> Unit = {},
    val onBusLocationClick: () -> Unit = {},

    val onFastScrolled: () -> Unit = {},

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

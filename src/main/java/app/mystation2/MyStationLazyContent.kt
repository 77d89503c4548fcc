/*
 * Fills a LazyListScope for the station screen in a fixed order: an optional sticky title, a
 * leading row, the registered stations, and then the unregistered stations under their own section
 * row. A footer and an optional trailing row follow. Both station sections pass RouteItemContent
 * the same callbacks and the shared itemState and isLoading. Only the list, mode 0 or 1, and the
 * row index differ between them. The footer's colour and trailing row depend on footerStations,
 * which is passed separately from the two station lists.
 */
package app.mystation2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.mystation.MyStationCard
import app.route.model.MyStationOperation
import jp.co.toyota.myroute.R
import app.action.IndexedItemLambda

/**
 * マイ駅画面のLazyColumn内容を生成
 */
class MyStationLazyContent(
    private val title: String?,
    private val registeredStations: List<MyStationCard>,
    private val unregisteredStations: List<MyStationCard>,
    private val footerStations: List<MyStationCard>,
    private val onStationClick: (MyStationCard) -> Unit,
    private val modifier: Modifier,
    private val onSortClick: (MyStationCard) -> Unit,
    private val onActionClick: (String, MyStationCard, MyStationOperation?) -> Unit,
    private val onItemClick: (MyStationCard, MyStationOperation?) -> Unit,
    private val onMoreClick: (LazyListState) -> Unit,
    private val itemState: MutableState<*>,
    private val isLoading: State<Boolean>,
    private val onLoadMore: () -> Unit
) : (LazyListScope) -> Unit {
    /**
     * stickyHeader needs the experimental foundation opt-in. A null title emits no header, so the
     * list then starts with the default row.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        // --- マイ駅ヘッダー ---
        title?.let { t ->
            lazyListScope.stickyHeader {
                app.mystation.ui.RouteDetailHeader(title = t, style = 1)
            }
        }
        // --- 登録済み駅リスト ---
        lazyListScope.item(content = MyStationComposables.DefaultRowLambda)
        val registeredCount = registeredStations.size
        // Emits one item per registered station and hands RouteItemContent the whole list plus the
        // index. An empty list gives zero items, but the default row above still appears. The
        // contentType is an IndexedItemLambda of kind 18 over the same list.
        lazyListScope.items(
            count = registeredCount,
            contentType = IndexedItemLambda(
                itemKind = 18,
                list = registeredStations
            )
        ) { index: Int ->
            RouteItemContent(
                stations = registeredStations,
                onStationClick = onStationClick,
                modifier = modifier,
                onSortClick = onSortClick,
                onActionClick = onActionClick,
                onItemClick = onItemClick,
                onMoreClick = onMoreClick,
                itemState = itemState,
                isLoading = isLoading,
                mode = 0,
                index = index
            )
        }

        // --- 未登録駅リスト ---
        val unregisteredCount = unregisteredStations.size
        // Unlike the registered section, both the section row and its items are skipped when the
        // list is empty, so no bare heading appears.
        if (!unregisteredStations.isEmpty()) {
            lazyListScope.item(content = MyStationComposables.UnregisteredSectionLambda)
            lazyListScope.items(
                count = unregisteredCount,
                contentType = IndexedItemLambda(
                    itemKind = 19,
                    list = unregisteredStations
                )
            ) { index: Int ->
                RouteItemContent(
                    stations = unregisteredStations,
                    onStationClick = onStationClick,
                    modifier = modifier,
                    onSortClick = onSortClick,
                    onActionClick = onActionClick,
                    onItemClick = onItemClick,
                    onMoreClick = onMoreClick,
                    itemState = itemState,
                    isLoading = isLoading,
                    mode = 1,
                    index = index
                )
            }
        }

        // フッター: 駅が6件以下の場合は背景色を変える
        val hasFewStations = footerStations.size <= 6
        // For example, 6 footer stations give light_background and 7 give light_gray_100. The
        // value is a resource id, which is resolved to a colour inside StationFooterContent.
        val containerColor = if (hasFewStations) R.color.light_background else R.color.light_gray_100
        lazyListScope.item {
            val footerContent = StationFooterContent(
                stations = footerStations,
                onMoreClick = onLoadMore,
                backgroundColor = containerColor
            )
            // with() supplies the footer as dispatch receiver, while the item lambda provides the
            // LazyItemScope that the Content extension needs.
            with(footerContent) { Content() }
        }
        // Uses the same 12-station threshold at which StationFooterContent switches to compact
        // padding. With 7 to 11 stations, the grey background shows but there is no trailing row.
        if (footerStations.size >= 12) {
            lazyListScope.item(content = MyStationComposables.TrailingRowLambda)
        }

    }
}

/*
 * Shows saved memo groups as a scrollable tab row over a horizontal pager, one page per group,
 * drawn with Compose inside a data-binding layout. State flows one way: uiState from the view
 * model supplies the groups and selectedIndex. Tab clicks and settled swipes report back to the
 * view model, and a change in selectedIndex animates the pager to match. onCreateView has to run
 * before onViewCreated, because it sets the lateinit binding that hosts the ComposeView. Results
 * from the bottom sheet and the alert dialog reload all groups.
 */
package app.mycollection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.m_2
import app.events.AnalyticsEvent
import app.collection.group.MemoListViewModel
import app.di2.appViewModelFactory
import app.ui7.TicketUsageQrUtils
import app.ui8.ThemeAttrs
import app.ui8.observeNavResult
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import jp.co.toyota.myroute.databinding.FragmentMyCollectionGroupBinding
import kotlinx.coroutines.launch

/**
 * viewModel is created on first access from the myCollection graph's back-stack entry, through the
 * factory below. Reading it before that graph is on the back stack throws.
 */
@AndroidEntryPoint
class MyCollectionGroupFragment : Fragment() {
    /** The top screen's view model (the pages share it): it holds the top's arguments. */
    val viewModel: MemoListViewModel by navGraphViewModels(R.id.myCollection) { defaultViewModelProviderFactory }

    /**
     * Wraps the platform default factory with appViewModelFactory. The viewModel delegate's lambda
     * reads this property, so the graph-scoped model is built through the wrapper.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = appViewModelFactory(super.defaultViewModelProviderFactory)


    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMyCollectionGroupBinding
    lateinit var memoAdapter: m_2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The initial fetch happens only when logged in; otherwise the pager shows whatever groups
        // uiState already holds.
        if (viewModel.isLoggedIn.value) {
            viewModel.fetchInitialMemos()
        }
        binding.composeView.apply {
            // The composition is disposed with the view's lifecycle rather than the fragment's, so
            // it does not outlive a view destroyed while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses below STARTED, so nothing recomposes while the screen is in
                // the background.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                MaterialTheme() {
                    // initialPage is used only when the pager state is first created; later
                    // changes to selectedIndex reach the pager through the second LaunchedEffect.
                    // pageCount is a lambda, so it follows the current size of groups.
                    val pagerState = rememberPagerState(
                        initialPage = uiState.selectedIndex,
                        pageCount = { uiState.groups.size }
                    )


                    // Restarts whenever the page or the scroll state changes, but only acts once
                    // scrolling has stopped, so pages passed during a fling are not reported.
                    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
                        // Comparing with selectedIndex prevents a loop. After a tab tap the pager
                        // animates to selectedIndex, lands on a page that already matches, and
                        // reports nothing.
                        if (!pagerState.isScrollInProgress && pagerState.currentPage != uiState.selectedIndex) {
                            // Example: swiping from page 0 to page 2 and letting go settles on
                            // currentPage 2. With selectedIndex still 0, the view model receives
                            // groups[2].pfcgn and index 2.
                            val selectedGroupId = uiState.groups[pagerState.currentPage].pfcgn
                            viewModel.onTabSelected(selectedGroupId, pagerState.currentPage)
                        }
                    }
                    // A tab's selection moves the pager to its page.
                    LaunchedEffect(uiState.selectedIndex) {
                        // Skips the scroll when selectedIndex is past the last page, for example
                        // selectedIndex 3 after groups shrank to two.
                        if (uiState.selectedIndex < pagerState.pageCount) pagerState.animateScrollToPage(uiState.selectedIndex)
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .navigationBarsPadding()
                            .displayCutoutPadding()
                    ) {
                        ScrollableTabRow(
                            modifier = Modifier
                                .fillMaxWidth(),
                            selectedTabIndex = uiState.selectedIndex,
                            edgePadding = 16.dp,
                            containerColor = MaterialTheme.colorScheme.surface,
                            contentColor = MaterialTheme.colorScheme.onSurface,
                            divider = {
                                HorizontalDivider(
                                    thickness = 0.5.dp,
                                    color = DividerDefaults.color
                                )
                            },
                            indicator = { tabPositions ->
                                if (uiState.selectedIndex < tabPositions.size) {
                                    // nextIndex is clamped to the last tab. On the last tab, next
                                    // equals current and the interpolating branch is skipped.
                                    val currentPosition = tabPositions[uiState.selectedIndex]
                                    val nextIndex = (uiState.selectedIndex + 1).coerceAtMost(tabPositions.lastIndex)
                                    val nextPosition = tabPositions[nextIndex]
                                    val pagerOffset = pagerState.currentPageOffsetFraction
                                    val indicatorStartDp: Dp
                                    val indicatorWidthDp: Dp
                                    // Only a positive offset from the pager's current page moves
                                    // the bar toward the next tab; zero or negative keeps it on
                                    // the selected tab. Example: tabs at left 100 and 220 with
                                    // widths 120 and 90, offset 0.25: start = 100 + 0.25 × 120 =
                                    // 130, width = 120 − 0.25 × 30 = 112.5, end 242.5.
                                    if (pagerOffset > 0.0f && uiState.selectedIndex != nextIndex) {
                                        indicatorStartDp = lerp(currentPosition.left, nextPosition.left, pagerOffset)
                                        indicatorWidthDp = lerp(currentPosition.width, nextPosition.width, pagerOffset)
                                    } else {
                                        indicatorStartDp = currentPosition.left
                                        indicatorWidthDp = currentPosition.width
                                    }
                                    val indicatorEndDp = indicatorStartDp + indicatorWidthDp
                                    with(LocalDensity.current) {
                                        // The offset takes the smaller of start and end, and the
                                        // width their difference, so the bar's extent is the same
                                        // whichever is larger. The bar uses the background colour
                                        // when the selected group's key colour differs from it.
                                        // Otherwise, including when no group exists at that index,
                                        // it uses the content colour.
                                        TabRowDefaults.SecondaryIndicator(
                                            modifier = Modifier
                                                .wrapContentSize(align = Alignment.BottomStart)
                                                .offset(
                                                    x = if (indicatorStartDp >= indicatorEndDp) indicatorEndDp else indicatorStartDp
                                                )
                                                .width(
                                                    if (indicatorStartDp >= indicatorEndDp)
                                                        indicatorStartDp - indicatorEndDp
                                                    else
                                                        indicatorEndDp - indicatorStartDp
                                                ),
                                            height = 2.dp,
                                            color = if ((uiState.groups.getOrNull(uiState.selectedIndex)?.keyVisualColor ?: getColorTheme().backgroundColor) != getColorTheme().backgroundColor)
                                                getColorTheme().backgroundColor else getColorTheme().contentColor,
                                        )
                                    }
                                }

                            }
                        ) {
                            // One tab per group. Deleted groups are grey; a selected tab whose key
                            // colour differs from the background gets a text colour derived from
                            // the background.
                            uiState.groups.forEachIndexed { index, item ->
                                Tab(
                                    modifier = Modifier.many(!item.isDeleteFlg),
                                    selected = uiState.selectedIndex == index,
                                    onClick = {
                                        viewModel.onClickGroup(item.pfcgn, item.uuid,index, item.keyVisualColor)
                                    },
                                    text = {
                                        Text(
                                            text = item.gn,
                                            fontSize = 15.sp,
                                            fontWeight = FontWeight.Bold,
                                            color =
                                                if (!item.isDeleteFlg)
                                                    if (uiState.selectedIndex == index && item.keyVisualColor != getColorTheme().backgroundColor)
                                                        TicketUsageQrUtils.getDynamicTextColor(getColorTheme().backgroundColor)
                                                    else getColorTheme().contentColor
                                                else Color.Gray,
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis,
                                        )
                                    }
                                )
                            }
                        }

                        // Only visible pages are composed. Pages are keyed by group uuid so their
                        // state follows the group when the list reorders; an out-of-range page
                        // falls back to Unit.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.fillMaxSize(),
                            pageSpacing = 0.dp,
                            beyondViewportPageCount = 0,
                            key = { page -> uiState.groups.getOrNull(page)?.uuid ?: Unit },
                            userScrollEnabled = true,

                            ) { page ->
                            val groupModel = uiState.groups[page]
                            // A group with no memos gets a centred message instead of a list.
                            if (groupModel.hasMemos) {
                                LazyColumn(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(getColorTheme().backgroundColor),
                                ) {
                                    // Checking toggles the memo's current isChecked state at
                                    // this index.
                                    itemsIndexed(groupModel.memos) { index, memo ->
                                        MyCollectionGroupListItem(
                                            memo,
                                            onItemChecked = { _, _, -> viewModel.onItemChecked(memo, !memo.isChecked, index) },
                                        )
                                    }
                                }
                            } else {
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // The text is read from the fragment's resources rather than
                                    // from the composition.
                                    Text(
                                        text = getString(R.string.my_collection_saved_group_no_memo)
                                    )
                                }
                            }

                        }
                    }
                }
            }
        }

        // Both results are observed on the myCollection destination, each with its own listener
        // kind.
        // Either reloads the groups and what they hold.
        observeNavResult(R.id.myCollection, "bottom_sheet_result") { _: Any? -> viewModel.fetchInitialMemos() }
        observeNavResult(R.id.myCollection, "alert_group_result") { _: Any? -> viewModel.fetchInitialMemos() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached to the container here; the fragment manager adds the returned
        // view itself.
        binding = FragmentMyCollectionGroupBinding.inflate(inflater, container, false)
        // Reading viewModel here is the first access, so it creates the graph-scoped model. Using
        // viewLifecycleOwner means bound observers stop when the view is destroyed, not when the
        // fragment is.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root

    }

    /** Back on the group page clears the search, as on the list page. */
    fun clearSearchBar() = viewModel.clearCollectionSearch()

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this screen from another destination logs the
        // view again.
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.SAVED_GROUP)
    }

}

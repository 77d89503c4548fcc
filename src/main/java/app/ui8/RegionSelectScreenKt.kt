/*
 * Compose UI for picking a region from grouped, collapsible sections. RegionSelectContent wraps
 * RegionSelectScreen in a Scaffold and forwards its inner padding. The screen draws a close-icon
 * toolbar wired to the back callback, then a GroupedList fed entirely from SelectRegionUiState's
 * models and tap handlers.
 */
package app.ui8

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.GroupedList
import app.ui3.ToolbarWithTitle
import jp.co.toyota.myroute.R
import app.paging2.p
import app.paging2.f
import app.selectregion.SelectRegionUiState
import androidx.compose.ui.res.painterResource as drawableResource
import androidx.compose.ui.res.stringResource

@Composable
fun RegionSelectScreen(
	innerPadding: PaddingValues,
	onBackButtonClicked: () -> Unit,
	state: SelectRegionUiState,
) {
	Column {
		ToolbarWithTitle(
			titleText = stringResource(id = R.string.benefit_select_region),
			onLeftButtonClick = onBackButtonClicked,
			leftButtonPainter = drawableResource(id = R.drawable.ic_common_close),
		)
		// The Scaffold padding is applied only to the list, not to the toolbar above it.
		GroupedList(
			modifier = Modifier.padding(innerPadding),
			models = state.accordionModels,
			onTappedHeader = state.onTappedHeader,
			onTapped = state.onSelectRegion,
		)
	}
}

@Composable
fun RegionSelectContent(
	state: SelectRegionUiState,
	onBackButtonClicked: () -> Unit,
) {
	// The Scaffold's innerPadding is passed down rather than applied here, so RegionSelectScreen
	// decides which child receives it.
	Scaffold { innerPadding ->
		RegionSelectScreen(
			innerPadding = innerPadding,
			state = state,
			onBackButtonClicked = onBackButtonClicked,
		)
	}
}

// 向きに応じて、パックされたサイズ (上位32bit: 幅, 下位32bit: 高さ) から主軸方向の長さを取り出す
val PagerLayoutInfo.mainAxisSize: Int
	get() = (if (p == Orientation.Vertical) f() and 0xffffffffL else f() shr 32).toInt()

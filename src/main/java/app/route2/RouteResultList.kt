/*
 * Draws the route search results screen in Compose. ResultsContent reads the view model's result
 * items and search options as state and prepares an ad view for each ad unit id found among the
 * items. It then hands a remembered content lambda to a scrolling surface. When all inputs are
 * unchanged the body is skipped, and a restart block stores the same arguments so the composer can
 * call the function again by itself.
 */
package app.route2

import app.common.ScrollStates
import app.compose.util.SizeModifiers
import app.layout.ViewModifier
import app.paging2.ScrollStateDefaults
import app.query.BrushFactory
import app.result.ResultsContentRestart
import app.route.Route
import app.route.search.AdItem
import app.route.search.ResultSettings
import app.route.search.RouteEditViewModel
import androidx.compose.runtime.Composer
import app.runtime.StateCollectors
import app.runtime.UiComposer
import app.scroll.ScrollModifier
import app.shape.ColorBoxes
import app.ui.compose4.AppColors
import app.ui.compose4.AppTheme
import app.ui3.AdViews
import app.ui7.ComposeSurfaceHelpers

object RouteResultList {
    /**
     * Must be called from composition with the current composer; changed carries the caller's
     * knowledge of which parameters are already known to be changed or unchanged.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ResultsContent(
        uiState: FieldsState,
        viewModel: RouteEditViewModel,
        onItemClick: Function1<Route, Unit>,
        onSpeedClick: Function0<Unit>,
        onMultimodalSettingClick: Function0<Unit>,
        onQuestionClick: Function1<String, Unit>,
        composer: UiComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(-890805124)
        // Each parameter owns a slot in dirty, where the higher value means changed: 4 or 2 for
        // uiState, 32 or 16 for viewModel, then 256 or 128, 2048 or 1024, 16384 or 8192 and 131072
        // or 65536 for the four callbacks.
        val dirty = changed or (if (composer.changed(uiState)) 4 else 2) or (if (composer.changedInstance(viewModel)) 32 else 16) or
            (if (composer.changedInstance(onItemClick)) 256 else 128) or (if (composer.changedInstance(onSpeedClick)) 2048 else 1024) or
            (if (composer.changedInstance(onMultimodalSettingClick)) 16384 else 8192) or
            (if (composer.changedInstance(onQuestionClick)) 131072 else 65536)
        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, so the body is skipped only when all six
        // parameters report unchanged and bit 1 is clear.
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            // Both flows are collected as state, so a new emission from either one recomposes this
            // function.
            val itemsState = StateCollectors.collectAsState(viewModel.resultItems, composer)
            val optionsState = StateCollectors.collectAsState(viewModel.searchOptions, composer)
            val searchType = (optionsState.value as ResultSettings).searchType
            // Only AdItem entries contribute ids; with no ads in the list, both the id list and
            // the ad map are empty.
            val adUnitIds = (itemsState.value as Iterable<*>).filterIsInstance<AdItem>().map { it.adUnitId }
            // One remembered ad view per ad unit id shown in the list.
            composer.startReplaceGroup(-1365214943)
            // Duplicate ids leave a single map entry, because associateWith keeps one value per
            // key.
            val adViews = adUnitIds.associateWith { AdViews.rememberAdView(it as String, searchType, 0, composer, 4) }
            composer.endGroup(false)
            val scrollState = ScrollStates.rememberScrollState(composer)
            val modifier = BrushFactory.background(
                SizeModifiers.fillMaxWidth(ScrollModifier.verticalScroll(ViewModifier.EMPTY, scrollState, null), 1.0F),
                (composer.consume(AppTheme.LocalColors) as AppColors).screenBackground(),
                ColorBoxes.RECTANGLE,
            )
            val listState = ScrollStateDefaults.rememberListState(0, composer, 3)
            // The content lambda is rebuilt when any parameter's slot reads changed, when either
            // state holder changes, or when the ad map changes; otherwise the remembered lambda is
            // reused.
            val shouldUpdate = ((dirty and 0xe) == 4) or composer.changedInstance(viewModel) or composer.changed(optionsState) or
                ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or composer.changed(itemsState) or
                ((dirty and 0x380) == 256) or ((dirty and 0x70000) == 131072) or composer.changedInstance(adViews)
            var content = composer.rememberedValue()
            if (shouldUpdate || content === Composer.Empty) {
                val contentLambda = ResultsContentLambda(uiState, itemsState, optionsState, onItemClick, onQuestionClick, adViews, viewModel, onSpeedClick, onMultimodalSettingClick, 0)
                composer.updateRememberedValue(contentLambda)
                content = contentLambda
            }
            // The remembered lambda supplies the list content inside a surface that uses the
            // scrolling, full-width background modifier and the list state.
            ComposeSurfaceHelpers.drawSurface(modifier, listState, null, false, null, null, null, false, null, content as Function1<Any?, Unit>, composer, 0, 508)
        } else {
            composer.skipToGroupEnd()
        }
        // When a restart scope exists, it receives a block that reruns this function with the same
        // arguments and the original changed value.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = ResultsContentRestart(uiState, viewModel, onItemClick, onSpeedClick, onMultimodalSettingClick, onQuestionClick, changed)
        }
    }
}

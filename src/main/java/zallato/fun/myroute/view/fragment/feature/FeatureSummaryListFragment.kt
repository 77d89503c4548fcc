/*
 * Shows a feature summary screen backed by FeatureSearchViewModel, with a header, a Compose
 * summary block and a Compose paged feature list, all filled from the view model. The summary
 * block redraws whenever the summary model state changes. The list collects paging items and
 * reports seen items back to the view model, while clicks go to navigation through the context.
 * Each resume logs a screen view under AREA_SPECIAL_LIST, using the title from the navigation
 * arguments or, failing that, the one from the view model.
 */
package zallato.`fun`.myroute.view.fragment.feature

import app.elviren.SortPopupClick
import app.events.AnalyticsEvent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ListPopupWindow
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import androidx.paging.compose.collectAsLazyPagingItems
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.AbstractResultsBinding
import app.elviren.FeatureSummaryListFragmentArgs
import app.elviren.FeatureSummaryListInflateFunction
import jp.co.toyota.myroute.R
import app.ui.actions.DebouncedClickListener
import app.ui8.ThemeAttrs.logViewWithLocation
import viewbinding.ViewBindingFragment
import app.peltaria.FeatureSearchViewModel

@AndroidEntryPoint
class FeatureSummaryListFragment : ViewBindingFragment<AbstractResultsBinding>(FeatureSummaryListInflateFunction) {

    val viewModel by viewModels<FeatureSearchViewModel>()
    var listPopupWindow: ListPopupWindow? = null
    val navArgsLazy = navArgs<FeatureSummaryListFragmentArgs>()


    override fun onResume() {
        super.onResume()
        // A title passed in the navigation arguments takes precedence, and the view model's title
        // is only watched when that argument is null.
        if (navArgsLazy.value.karteViewTitle != null) {
            logViewWithLocation(
                AnalyticsEvent.AREA_SPECIAL_LIST, navArgsLazy.value.karteViewTitle!!
            )
        } else {
            // Observed with the view lifecycle owner, so logging waits until the title flow gives
            // a non-null value.
            viewModel.titleFlow.observe(viewLifecycleOwner) { title ->
                if (title != null) {
                    logViewWithLocation(AnalyticsEvent.AREA_SPECIAL_LIST, title)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.model = viewModel
        // Long titles are cut to a single line ending in an ellipsis.
        binding.headerBinding.titleView.maxLines = 1
        binding.headerBinding.titleView.ellipsize = TextUtils.TruncateAt.END
        binding.summaryView.setViewCompositionStrategy(ViewCompositionStrategy.Default)
        binding.summaryView.setContent {
            val model by viewModel.getSummaryModelStateFlow().collectAsStateWithLifecycle()
            // A null model, a null message or an empty string leaves the principal message out,
            // and the management message below follows the same rule.
            model?.principalMessage?.takeIf(String::isNotEmpty)?.let { text ->
                MessageText.Principal(
                    text = text,
                    modifier = Modifier.background(Color.White)
                        .padding(dimensionResource(R.dimen.space_4))
                )
            }
            // Banners are skipped only when the list is null.
            model?.bannerList?.let { list ->
                FeatureBanner(list = list)
            }
            model?.managementMessage?.takeIf(String::isNotEmpty)?.let { text ->
                MessageText.Management(
                    text = text,
                    modifier = Modifier.background(Color.White)
                        .padding(dimensionResource(R.dimen.space_4))
                )
            }
        }
        binding.featureListView.setViewCompositionStrategy(ViewCompositionStrategy.Default)
        binding.featureListView.setContent {
            // Paging items feed a lazily loaded list, and item exposure is reported through
            // exposeFeatureSeen.
            val model = viewModel.getFeatureResult().collectAsLazyPagingItems()
            FeatureSummary(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.space_0point5)),
                model = model,
                onItemSeenHandler = viewModel::exposeFeatureSeen,
                clickable = { requireContext().processProviderNavigation(it) }
            )
        }
        // Tab clicks pass through DebouncedClickListener before they reach SortPopupClick.
        binding.tabBinding.setOnClickListener(DebouncedClickListener(0, SortPopupClick(this)))
    }
}

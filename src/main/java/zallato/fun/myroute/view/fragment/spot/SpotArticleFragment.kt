/*
 * Shows a spot's article list in a Compose view, but only when the view model already holds both a
 * content id and a provider id. If either id is missing, it navigates back up instead.
 * onViewCreated sets up the content, merges scroll states left by the previous back-stack entry,
 * starts loading articles and collects view-model flows for group saving, check-in refreshes,
 * scrolling to top and analytics. Every route to saving ends in saveToGroup, which opens the group
 * bottom sheet with the article's key info. onResume reloads local section content and restarts
 * the favorite collector.
 */
package zallato.`fun`.myroute.view.fragment.spot

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseComposeListFragment
import app.collection.ItemType
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSpotArticleBinding
import app.core2.onDestinationReached
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import app.core2.AnalyticsLogger
import login.listenForLimitAndLogin
import login.observeLoginResult
import app.model.Article
import navigation.SpotDetailFragmentDirections
import app.fragment2.SpotArticleFragmentArgs
import app.ui8.observeNavResult
import app.contents.viewmodel.VelraTiaViewModel

@AndroidEntryPoint
class SpotArticleFragment : BaseComposeListFragment<FragmentSpotArticleBinding>(
    FragmentSpotArticleBinding::inflate
) {
    lateinit var loader: TextView
    lateinit var adapter: RecyclerView.Adapter<*>
    private val viewModel: VelraTiaViewModel by viewModels()
    private val args: SpotArticleFragmentArgs by navArgs()
    val scrollOffset = MutableStateFlow(0f)
    /**
     * Collector of favorite changes, launched in the view lifecycle scope, so it also stops when
     * the view is destroyed.
     */
    private var favoriteJob: Job? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onViewCreated, so local section
        // content is re-read each time the screen returns to the front.
        viewModel.fetchSectionContentFromLocal()
        // The previous collector is cancelled before a new one starts. Without this, each resume
        // would add another collector and every favorite change would be toggled once per
        // collector.
        favoriteJob?.cancel()
        favoriteJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.favoriteChanges.collect { viewModel.toggleFavorite(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both are read up front so a missing binding fails right away
        binding
        viewModel

        // Both ids are needed because saveToGroup puts them in the KeyInfoInput. An empty id means
        // no content is shown or observed here.
        if (viewModel.contentId.isNotEmpty() && viewModel.providerId.isNotEmpty()) {
            binding.composeView.apply {
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent { SpotArticleContent() }
            }

            // Merges the map stored under "scrollStates" in the previous screen's saved state
            // handle. If the entry, the handle or the key is absent, nothing is merged.
            findNavController().previousBackStackEntry?.savedStateHandle
                ?.get<HashMap<String, Int>>("scrollStates")?.let {
                    viewModel.scrollStates.putAll(it)
                }

            viewModel.getSpotArticles()

            binding.contentsList.setHasFixedSize(true)

            // Results under either "GROUP" or "GroupCreated" reopen the group bottom sheet with
            // the returned ids.
            observeNavResult(R.id.spotArticleFragment, "GROUP") { groupIds: List<String>? ->
                saveToGroup(groupIds)
            }
            observeNavResult(R.id.spotArticleFragment, "GroupCreated") { groupIds: List<String>? ->
                saveToGroup(groupIds)
            }

            // A login result triggers a fresh article fetch.
            observeLoginResult(R.id.spotArticleFragment) {
                viewModel.getSpotArticles()
            }

            // When this callback runs, content is reloaded from local storage rather than fetched
            // again.
            listenForLimitAndLogin(R.id.spotArticleFragment, requireContext(), this, this) {
                viewModel.fetchSectionContentFromLocal()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.addToGroup.collect { saveToGroup(it) }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.toggleCheckIn.collect { viewModel.fetchSectionContentFromLocal() }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Each emission scrolls the list back to the first item.
                viewModel.staggerCardsEventEvent.collect { binding.contentsList.scrollToPosition(0) }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.analyticsEvents.collect { (article, eventName) ->
                    logAnalyticsEvent(article, eventName)
                }
            }
        } else {
            // With no usable ids the screen leaves through navigateUp, gated on this fragment's
            // destination id.
            onDestinationReached(R.id.spotArticleFragment) {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * listId may be null, and it is passed on as a null array. The key info identifies the item by
     * ARTICLE type plus the view model's provider and content ids.
     */
    private fun saveToGroup(listId: List<String>?) {
        val directions = SpotDetailFragmentDirections.actionGlobalMyCollectionGroupBottomSheetFragment(
            tab = SavedGroupBottomSheetTopItem.WantToGo,
            listId = listId?.toTypedArray(),
            keyInfoInput = KeyInfoInput(
                type = ItemType.ARTICLE.type,
                contentsProviderId = viewModel.providerId,
                contentId = viewModel.contentId
            )
        )
        onDestinationReached(R.id.spotArticleFragment) {
            it.navigate(directions)
        }
    }

    /**
     * Ids come from the navigation args, while the title, source name and deeplink come from the
     * emitted article. toString turns each arg into the string value the map expects.
     */
    private fun logAnalyticsEvent(article: Article, eventName: String) {

        // The same value, args.contentId, fills section_id, feature_id and event_id. The article
        // title is sent as both section_title and title.
        val properties = mapOf(
            "provider_id" to args.contentsProviderId.toString(),
            "section_id" to args.contentId.toString(),
            "section_title" to article.title,
            "feature_id" to args.contentId.toString(),
            "event_id" to args.contentId.toString(),
            "title" to article.title,
            "service_name" to article.sourceName,
            "deeplink" to article.header.contentUrl
        )
        AnalyticsLogger.logEvent(
            eventName,
            properties
        )

    }
}
